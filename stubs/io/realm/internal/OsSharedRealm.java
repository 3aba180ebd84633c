// Stand-in for io.realm.internal.OsSharedRealm (Realm Java). One open handle on an in-memory store;
// all handles on the same path share the store, which lives as long as the process. A write
// transaction takes the store's write lock and a copy of every table; cancelling puts the copy back.
package io.realm.internal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.RealmCapabilities;

/**
 * Each handle registers itself under a pointer and finds or makes its path's store under a global
 * lock. Transactions must run begin, then commit or cancel, on one thread, because the store's
 * reentrant lock can only be released by the thread that took it; a second begin on the same
 * handle throws instead of blocking.
 */
public final class OsSharedRealm {
    private static final Map<String, Store> STORES = new HashMap<>();

    /** The data behind one path. */
    static final class Store {
        final Map<String, Table.Data> tables = new LinkedHashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();
        long schemaVersion = -1L;
    }

    /** VersionID: the stand-in keeps no versions. */
    public static class a {
    }

    public interface MigrationCallback {
        void onMigrationNeeded(OsSharedRealm sharedRealm, long oldVersion, long newVersion);
    }

    public final RealmCapabilities capabilities = new RealmCapabilities();
    final Store store;
    private final long nativePtr;
    private Map<String, Table.Data> saved;
    private long savedVersion;
    private boolean closed;

    public final io.realm.r configuration;

    public OsSharedRealm(io.realm.r configuration) {
        this.configuration = configuration;
        synchronized (STORES) {
            Store existing = STORES.get(configuration.c_2);
            if (existing == null) {
                existing = new Store();
                STORES.put(configuration.c_2, existing);
            }
            this.store = existing;
        }
        this.nativePtr = NativePointers.put(this);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        saved = new LinkedHashMap<>();
        synchronized (store) {
            for (Map.Entry<String, Table.Data> entry : store.tables.entrySet()) {
                saved.put(entry.getKey(), entry.getValue().copy());
            }
        }
        savedVersion = store.schemaVersion;
    }

    public void commitTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Not in a write transaction.");
        }
        saved = null;
        store.writeLock.unlock();
    }

    public void cancelTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Not in a write transaction.");
        }
        synchronized (store) {
            store.tables.keySet().retainAll(saved.keySet());
            for (Map.Entry<String, Table.Data> entry : saved.entrySet()) {
                store.tables.get(entry.getKey()).restore(entry.getValue());
            }
        }
        store.schemaVersion = savedVersion;
        saved = null;
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return saved != null;
    }

    public boolean hasTable(String name) {
        synchronized (store) {
            return store.tables.containsKey(name);
        }
    }

    public Table getTable(String name) {
        Table.Data data;
        synchronized (store) {
            data = store.tables.get(name);
        }
        if (data == null) {
            throw new IllegalArgumentException("The table does not exist: " + name);
        }
        return new Table(this, name, data);
    }

    /** Creates the table for a model class when the schema is opened. */
    public void createTableIfAbsent(String name, Class<?> modelClass) {
        synchronized (store) {
            if (!store.tables.containsKey(name)) {
                store.tables.put(name, new Table.Data(modelClass));
            }
        }
    }

    public String[] getTablesNames() {
        synchronized (store) {
            return store.tables.keySet().toArray(new String[0]);
        }
    }

    public void close() {
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
