package unnamed;

import io.realm.BaseRealm;
import io.realm.internal.Table;

/**
 * Adds nothing of its own and passes realm, schema, table and column info to px.
 */
public class zl extends px {
  public zl(BaseRealm realm, sx schema, Table table, c6 columnInfo) {
    super(realm, schema, table, columnInfo);
  }
}
