/*
 * Stand-in for the exception Realm throws when a stored schema does not match the models (see
 * Realm in this folder); the in-memory store never throws it.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
}
