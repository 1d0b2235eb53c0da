/*
 * Stand-in for the accessor interface that Realm's annotation processor generates for
 * RealmLoginModel (see Realm in this folder).
 */
package io.realm;

import in.ac.pelsania.students.unnatbharatabhiyan.realm.RealmLoginInstitueModel;

public interface in_ac_pelsania_students_unnatbharatabhiyan_realm_RealmLoginModelRealmProxyInterface {
    RealmLoginInstitueModel realmGet$Institute();

    void realmSet$Institute(RealmLoginInstitueModel institute);

    RealmList realmGet$UBAvillages();

    void realmSet$UBAvillages(RealmList uBAvillages);

    String realmGet$token();

    void realmSet$token(String token);
}
