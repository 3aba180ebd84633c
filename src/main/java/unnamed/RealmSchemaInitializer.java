/*
 * Realm instance subclass; its k() returns the TableSetSchema created in each constructor. The
 * configuration constructor first runs a schema-version check under the global lock io.realm.q.e.
 * It looks up an entry for realmConfig.c_2: with none, the check runs with 0, otherwise with
 * cache.e() while also holding that entry's lock. The OsSharedRealm constructor skips the check.
 */
package unnamed;

import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;

public class RealmSchemaInitializer extends io.realm.a {

    public final RealmSchemaBase mediator;

    public RealmSchemaInitializer(io.realm.q configuration, OsSharedRealm.a autoChangeListener) {
        super(configuration, null, autoChangeListener);
        io.realm.r realmConfig = configuration.c;
        // Marks an unversioned, writable realm with the unversioned schema version when no other instance holds it.
        class SchemaVersionCheck {
            public void run(int schemaVersion) {
                // Only a version of 0 or less continues; a positive version leaves the realm
                // untouched.
                if (schemaVersion > 0) {
                    return;
                }
                io.realm.r realmConfiguration = configuration.c;
                boolean skipVersioning = realmConfiguration.m;
                // When the m flag of the configuration is true, no version is read or written.
                if (skipVersioning) {
                    return;
                }
                long currentVersion = OsObjectStore.nativeGetSchemaVersion(RealmSchemaInitializer.this.q_2.getNativePtr());
                if (currentVersion != -1L) {
                    return;
                }
                RealmSchemaInitializer.this.q_2.beginTransaction();
                // The version is read again inside the write transaction, so a change made between
                // the first read and beginTransaction is not overwritten.
                long versionInTransaction = OsObjectStore.nativeGetSchemaVersion(RealmSchemaInitializer.this.q_2.getNativePtr());
                if (versionInTransaction == -1L) {
                    long nativePtr = RealmSchemaInitializer.this.q_2.getNativePtr();
                    OsObjectStore.nativeSetSchemaVersion(nativePtr, -1L);
                }
                // The commit runs even when the second read found a version and nothing was
                // written.
                RealmSchemaInitializer.this.q_2.commitTransaction();
            }
        }
        SchemaVersionCheck check = new SchemaVersionCheck();
        synchronized (io.realm.q.e) {
            io.realm.q cache = io.realm.q.c(realmConfig.c_2, false);
            if (cache == null) {
                check.run(0);
            } else {
                synchronized (cache) {
                    check.run(cache.e());
                }
            }
        }
        this.mediator = new TableSetSchema(this);
    }

    public RealmSchemaInitializer(OsSharedRealm sharedRealm1) {
        super(sharedRealm1);
        this.mediator = new TableSetSchema(this);
    }

    @Override
    public RealmSchemaBase k() {
        return this.mediator;
    }
}
