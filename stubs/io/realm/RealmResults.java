/*
 * Stand-in for Realm's query results (see Realm in this folder): the matching stored objects.
 */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
}
