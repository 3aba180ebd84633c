package unnamed;

import io.realm.internal.Table;
import io.realm.internal.objectstore.OsKeyPathMapping;

import java.util.Set;

/**
 * Schema of an open realm: the table of each model class, and the column info cached for it.
 */
public abstract class RealmSchemaBase {
    public final io.realm.a realm;
    public final RealmSchemaCache schemaCache;
    /** Key path mapping handed to sort descriptors. */
    public final OsKeyPathMapping e = new OsKeyPathMapping();

    public RealmSchemaBase(io.realm.a realm, RealmSchemaCache schemaCache) {
        this.realm = realm;
        this.schemaCache = schemaCache;
    }

    public abstract Set<RealmProxyBase> getTables();

    /**
     * The table of a model class.
     */
    public Table d(Class<?> clazz) {
        return realm.q_2.getTable(Table.g(realm.o.j.i((Class<? extends RealmModel>) clazz)));
    }

    /**
     * Column info is read only through a schema that was given a cache.
     */
    public final void checkIndices() {
        if (schemaCache == null) {
            throw new IllegalStateException();
        }
    }
}
