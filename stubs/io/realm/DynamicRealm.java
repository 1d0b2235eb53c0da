/*
 * Stand-in for Realm's schema-level Realm handed to a migration (see Realm in this folder).
 */
package io.realm;

public class DynamicRealm {

    public RealmSchema getSchema() {
        return new RealmSchema();
    }
}
