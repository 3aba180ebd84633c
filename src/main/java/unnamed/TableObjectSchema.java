package unnamed;

import io.realm.internal.Table;

/**
 * Schema of one table read from the store itself, with column info that cannot be copied.
 */
public class TableObjectSchema extends RealmProxyBase {
    public TableObjectSchema(io.realm.a realm, RealmSchemaBase schema, Table table) {
        super(realm, schema, table, new RealmProxyBase.ReadOnlyColumnInfo(table));
    }
}
