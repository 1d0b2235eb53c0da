/*
 * Stand-in for Realm's query (see Realm in this folder). Conditions read fields by name; or()
 * starts a new group of conditions, and an object matches when every condition of one group holds,
 * so that a.b.or().c.d means (a and b) or (c and d).
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Conditions wait until findAll, which reads each named field by reflection from every stored
 * object and copies the matches into a new list.
 */
public class RealmQuery<E> {

    private abstract static class Condition {
        final String fieldName;

        Condition(String fieldName) {
            this.fieldName = fieldName;
        }

        abstract boolean holds(Object value);
    }

    private final List<E> objects;
    private final List<List<Condition>> groups = new ArrayList<>();

    RealmQuery(List<E> objects) {
        this.objects = objects;
        groups.add(new ArrayList<Condition>());
    }

    private RealmQuery<E> add(Condition condition) {
        groups.get(groups.size() - 1).add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, final Object expected) {
        return add(new Condition(fieldName) {
            @Override
            boolean holds(Object value) {
                return same(value, expected);
            }
        });
    }

    public RealmQuery<E> notEqualTo(String fieldName, final Object expected) {
        return add(new Condition(fieldName) {
            @Override
            boolean holds(Object value) {
                return !same(value, expected);
            }
        });
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(new Condition(fieldName) {
            @Override
            boolean holds(Object value) {
                return value != null;
            }
        });
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(new Condition(fieldName) {
            @Override
            boolean holds(Object value) {
                return value != null && !value.toString().isEmpty();
            }
        });
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Condition>());
        return this;
    }

    public E findFirst() {
        List<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    /**
     * The list is a snapshot that later writes never change, unlike Realm's live results.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (E object : objects) {
            for (List<Condition> group : groups) {
                if (matches(object, group)) {
                    results.add(object);
                    break;
                }
            }
        }
        return results;
    }

    private static boolean matches(Object object, List<Condition> group) {
        for (Condition condition : group) {
            if (!condition.holds(read(object, condition.fieldName))) {
                return false;
            }
        }
        return true;
    }

    private static Object read(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName());
    }

    private static boolean same(Object value, Object expected) {
        if (value instanceof Number && expected instanceof Number) {
            // Numbers are compared by longValue, so 2.5 equals 2 here, whereas Realm compares
            // floating values exactly.
            return ((Number) value).longValue() == ((Number) expected).longValue();
        }
        return value == null ? expected == null : value.equals(expected);
    }
}
