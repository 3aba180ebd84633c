/*
 * Forwards Realm's migration callback to a MigrationHandler, wrapping the shared realm in a
 * RealmSchemaInitializer and passing both schema versions through unchanged.
 */
package unnamed;

import io.realm.internal.OsSharedRealm;

public class RealmMigrationAdapter implements OsSharedRealm.MigrationCallback {
    public final MigrationHandler callback;

    @Override
    public void onMigrationNeeded(OsSharedRealm realm, long oldVersion, long newVersion) {
        this.callback.migrate(new RealmSchemaInitializer(realm), oldVersion, newVersion);
    }

    public RealmMigrationAdapter(MigrationHandler callback) {
        super();
        this.callback = callback;
    }
}
