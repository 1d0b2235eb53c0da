/*
 * Stand-in for Realm's model base class (see Realm in this folder): models are stored as they are.
 */
package io.realm;

public abstract class RealmObject {
}
