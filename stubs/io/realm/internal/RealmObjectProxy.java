/*
 * Stand-in for the interface of Realm's generated managed proxies (see io.realm.Realm); the
 * in-memory store makes no proxies.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
