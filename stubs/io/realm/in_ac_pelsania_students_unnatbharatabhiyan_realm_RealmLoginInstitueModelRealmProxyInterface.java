/*
 * Stand-in for the accessor interface that Realm's annotation processor generates for
 * RealmLoginInstitueModel (see Realm in this folder).
 */
package io.realm;

public interface in_ac_pelsania_students_unnatbharatabhiyan_realm_RealmLoginInstitueModelRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$institute();

    void realmSet$institute(String institute);

    String realmGet$coordinator();

    void realmSet$coordinator(String coordinator);

    String realmGet$email();

    void realmSet$email(String email);

    String realmGet$mobile();

    void realmSet$mobile(String mobile);

    String realmGet$state();

    void realmSet$state(String state);

    String realmGet$villages();

    void realmSet$villages(String villages);
}
