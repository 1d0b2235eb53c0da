/*
 * Stand-in for the accessor interface that Realm's annotation processor generates for
 * RealmLoginUBAVillageModel (see Realm in this folder).
 */
package io.realm;

public interface in_ac_pelsania_students_unnatbharatabhiyan_realm_RealmLoginUBAVillageModelRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long id);

    String realmGet$village_name();

    void realmSet$village_name(String village_name);

    long realmGet$discrict_id();

    void realmSet$discrict_id(long discrict_id);

    String realmGet$district_name();

    void realmSet$district_name(String district_name);

    long realmGet$status();

    void realmSet$status(long status);

    String realmGet$add_date();

    void realmSet$add_date(String add_date);
}
