/*
 * Stand-in for Realm's migration callback (see Realm in this folder); the in-memory store never
 * needs one, so nothing calls it.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
