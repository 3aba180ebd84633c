/*
 * Lists the schema objects for the realm's tables, keeping the order in which q_2 reports table
 * names. Each table name goes through Table.c and Table.g, and a TableObjectSchema is built only
 * when the resulting table exists.
 */
package unnamed;

import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

public class TableSetSchema extends RealmSchemaBase {
   @Override
   public Set<RealmProxyBase> getTables() {
      String[] tableNames = this.realm.q_2.getTablesNames();
      int count = tableNames.length;
      // LinkedHashSet keeps the order of getTablesNames and drops duplicates.
      Set<RealmProxyBase> schemas = new LinkedHashSet(count);

      RealmProxyBase schema;
      for(int i = 0; i < count; ++i) {
         String className = Table.c(tableNames[i]);
         // A null or empty result from Table.c for any table aborts the whole listing with
         // IllegalArgumentException.
         if (className != null && !className.isEmpty()) {
            String tableName = Table.g(className);
            // A name that q_2 does not hold as a table is skipped, not reported.
            if (!this.realm.q_2.hasTable(tableName)) {
               schema = null;
            } else {
               Table table = this.realm.q_2.getTable(tableName);
               schema = new TableObjectSchema(this.realm, this, table);
            }

            if (schema != null) {
               schemas.add(schema);
            }
         } else {
            throw new IllegalArgumentException(z.f.a(6011));
         }
      }

      return schemas;
   }

   public TableSetSchema(io.realm.a realm) {
      super(realm, null);
   }
}
