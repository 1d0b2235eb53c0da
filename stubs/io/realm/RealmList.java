/*
 * Stand-in for Realm's list field type (see Realm in this folder): a plain list.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
