/*
 * Stand-in for Realm's editable schema (see Realm in this folder); the in-memory store has none.
 */
package io.realm;

public class RealmSchema {
}
