package unnamed;

import io.realm.internal.Table;

/**
 * Adds nothing of its own and passes realm, schema, table and column info to RealmProxyBase.
 */
public class zl extends RealmProxyBase {
  public zl(io.realm.a realm, RealmSchemaBase schema, Table table, RealmClassSchemaInfo columnInfo) {
    super(realm, schema, table, columnInfo);
  }
}
