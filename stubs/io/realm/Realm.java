/*
 * Stand-in for Realm, whose native library is built for Android only and cannot load on a JVM:
 * a plain in-memory store with the members that the app calls. One store for each configuration
 * name; queries return the stored objects themselves.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stores are keyed by configuration name, so every instance built from the same name shares one
 * class-to-list map, and its transactions share one lock.
 */
public class Realm {

    private static final Map<String, Map<Class<?>, List<Object>>> stores = new ConcurrentHashMap<>();
    private static final Map<String, ReentrantLock> writeLocks = new ConcurrentHashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Map<Class<?>, List<Object>> store;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = stores.computeIfAbsent(configuration.name, name -> new ConcurrentHashMap<>());
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return stores.remove(configuration.name) != null;
    }

    @SuppressWarnings("unchecked")
    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>((List<E>) objects(clazz));
    }

    private List<Object> objects(Class<?> clazz) {
        return store.computeIfAbsent(clazz, c -> new CopyOnWriteArrayList<>());
    }

    /**
     * Writers take the store's lock here and leave it at commitTransaction.
     */
    public void beginTransaction() {
        writeLocks.computeIfAbsent(configuration.name, name -> new ReentrantLock()).lock();
    }

    public void commitTransaction() {
        writeLocks.get(configuration.name).unlock();
    }

    public void insert(Object object) {
        // Keeps the object itself and needs no open transaction, unlike Realm, which copies the
        // object into the database and throws outside a write transaction.
        objects(object.getClass()).add(object);
    }

    public void deleteAll() {
        store.clear();
    }

    /**
     * An in-memory store holds nothing to release.
     */
    public void close() {
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * The transaction runs on a thread of its own; the outcome is reported on the calling
     * thread's Looper.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        final Handler handler = new Handler(Looper.myLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Realm realm = new Realm(configuration);
                Throwable error = null;
                realm.beginTransaction();
                try {
                    transaction.execute(realm);
                } catch (RuntimeException e) {
                    error = e;
                } finally {
                    // Commits even when the transaction threw, so changes made before the throw
                    // stay, unlike Realm, which cancels the transaction on error.
                    realm.commitTransaction();
                }
                final Throwable failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            onSuccess.onSuccess();
                        } else if (onError != null) {
                            onError.onError(failure);
                        }
                    }
                });
            }
        }).start();
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
