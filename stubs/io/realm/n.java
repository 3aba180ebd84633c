// Stand-in for io.realm.Realm (obfuscated io.realm.n): an instance of an in-memory store whose
// tables hold the configuration's model classes.
package io.realm;

import android.content.Context;
import android.os.Looper;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.log.RealmLog;
import unnamed.RealmModel;
import unnamed.RealmSchemaBase;
import unnamed.RealmSchemaCache;
import unnamed.RealmSchemaList;

/**
 * Each instance creates one table per model class of the configuration's mediator when it is
 * built; inserts, reads and transactions then go through the schema's tables and the shared
 * handle.
 */
public class n extends io.realm.a {
    /** Lock of the default configuration. */
    public static final Object w = new Object();
    private static Context applicationContext;

    /** The schema. */
    public final RealmSchemaBase v;

    /** A write transaction's body. */
    public interface a {
        void a(n realm);
    }

    private n(q cache) {
        super(cache, null, null);
        this.v = new RealmSchemaList(this, new RealmSchemaCache(o.j, new OsSchemaInfo()));
        for (Class<? extends RealmModel> clazz : o.j.h()) {
            q_2.createTableIfAbsent(Table.g(o.j.i(clazz)), clazz);
        }
    }

    /** init: keeps the application context. */
    public static synchronized void X(Context context, String userAgent) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // Only the application context is kept; unlike Realm.init, no native library is loaded and
        // no default configuration is set.
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
    }

    /** getInstance. */
    public static n W(r configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        q cache = q.c(configuration.c_2, true);
        synchronized (q.e) {
            if (cache.c == null) cache.c = configuration;
        }
        // A new instance on every call, with no open count taken; Realm instead returns the
        // instance cached for the thread and path.
        return new n(cache);
    }

    /** executeTransaction: commits when the body returns, cancels when it throws. */
    public void V(n.a transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        b();
        Looper looper = q_2.capabilities.looper;
        if (looper != null && looper == Looper.getMainLooper() && !o.p) {
            throw new RealmException("Running transactions on the UI thread has been disabled. It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        b();
        q_2.beginTransaction();
        try {
            transaction.a(this);
            b();
            q_2.commitTransaction();
        } catch (Throwable e) {
            if (r()) {
                b();
                q_2.cancelTransaction();
            } else {
                RealmLog.b("Could not cancel transaction, not currently in a transaction.");
            }
            throw e;
        }
    }

    /** insert. */
    public void R(RealmModel object) {
        b();
        c();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        v.d(object.getClass()).insert(object, false);
    }

    /** insertOrUpdate. */
    public void K(RealmModel object) {
        b();
        c();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        v.d(object.getClass()).insert(object, true);
    }

    /** get: the object of a row. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E e(Class<E> clazz, String dynamicClassName, long rowKey) {
        return (E) v.d(clazz).getRow(rowKey);
    }

    /** checkMaxDepth. */
    public void u(int maxDepth) {
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
    }

    /** checkValidObjectForDetach. */
    public void A(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!v.d(object.getClass()).containsRow(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    @Override
    public RealmSchemaBase k() {
        return v;
    }
}
