// Stand-in for Realm (io.realm:realm-android-library), a native database engine whose Android
// library cannot load on a JVM: an in-memory object store per configuration (folder and file
// name), with write transactions and the queries this app calls.
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<String, Map<Class<?>, List<RealmObject>>> stores = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmObject>> store;
    private boolean closed;

    private Realm(Map<Class<?>, List<RealmObject>> store) {
        this.store = store;
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<Class<?>, List<RealmObject>> store = stores.get(configuration.getPath());
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(configuration.getPath(), store);
        }
        return new Realm(store);
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return getInstance(defaultConfiguration);
    }

    /**
     * No rollback: an exception inside keeps earlier changes, unlike Realm, which cancels the
     * transaction.
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (store) {
            transaction.execute(this);
        }
    }

    /**
     * Stores the object itself, not a managed copy, and needs no open transaction, unlike Realm,
     * which throws outside one.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkOpen();
        List<RealmObject> objects = store.get(object.getClass());
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(object.getClass(), objects);
        }
        objects.add(object);
        return object;
    }

    public void deleteAll() {
        checkOpen();
        store.clear();
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        checkOpen();
        List<E> objects = (List<E>) store.get(type);
        return new RealmQuery<>(objects == null ? new ArrayList<E>() : objects);
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
