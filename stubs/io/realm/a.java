// Stand-in for io.realm.BaseRealm (obfuscated io.realm.a): an open instance of an in-memory store.
package io.realm;

import java.io.Closeable;

import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.UncheckedRow;
import unnamed.RealmSchemaBase;

public abstract class a implements Closeable {
    /** Configuration. */
    public final r o;
    /** The shared realm. */
    public OsSharedRealm q_2;
    private final q cache;

    public a(q cache, OsSchemaInfo schemaInfo, OsSharedRealm.a version) {
        this.cache = cache;
        this.o = cache.c;
        this.q_2 = new OsSharedRealm(o);
        cache.opened();
    }

    public a(OsSharedRealm sharedRealm) {
        this.cache = null;
        this.o = sharedRealm.configuration;
        this.q_2 = sharedRealm;
    }

    /** Throws when this instance is closed. */
    public void b() {
        if (q_2 == null || q_2.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** Queries are allowed on every thread (the configuration's default). */
    public void a() {
    }

    /** Throws unless a write transaction is open. */
    public void c() {
        if (!q_2.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** In a write transaction. */
    public boolean r() {
        b();
        return q_2.isInTransaction();
    }

    /** Frozen: the stand-in has no frozen versions. */
    public boolean o() {
        return false;
    }

    /** The object of a row. */
    @SuppressWarnings("unchecked")
    public <E> E f(Class<E> clazz, String dynamicClassName, UncheckedRow row) {
        return (E) row.getObject();
    }

    /** The schema. */
    public abstract RealmSchemaBase k();

    @Override
    public void close() {
        if (!q_2.isClosed()) {
            q_2.close();
            if (cache != null) cache.closed();
        }
    }
}
