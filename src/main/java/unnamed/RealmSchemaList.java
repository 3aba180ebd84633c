/*
 * Builds the set of table schema objects for every model class the Realm's schema source reports,
 * keeping that source's order. Each class name maps to a table. A table missing from the store
 * contributes null, and a present table is paired with its column info, which is looked up by name
 * and cached on first use.
 */
package unnamed;

import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class RealmSchemaList extends RealmSchemaBase {
    public RealmSchemaList(io.realm.a aVar, RealmSchemaCache realmSchemaCache) {
        super(aVar, realmSchemaCache);
    }

    @Override
    public Set<RealmProxyBase> getTables() {
        io.realm.internal.d dVar = this.realm.o.j;
        Set h = dVar.h();
        Set<RealmProxyBase> linkedHashSet = new LinkedHashSet<>(h.size());
        for (Class cls : (Set<Class>) h) {
            String i = dVar.i(cls);
            // A class with a null or empty name stops the whole build with
            // IllegalArgumentException.
            if (i != null && !i.isEmpty()) {
                String g = Table.g(i);
                zl obj;
                if (!this.realm.q_2.hasTable(g)) {
                    // A LinkedHashSet holds at most one null, so several missing tables collapse
                    // into a single null entry.
                    obj = null;
                } else {
                    Table table = this.realm.q_2.getTable(g);
                    io.realm.a realm = this.realm;
                    checkIndices();
                    RealmSchemaCache schemaCache = this.schemaCache;
                    RealmClassSchemaInfo columnInfo = schemaCache.nameCache.get(i);
                    // Not cached yet: find the model class with this name and cache its column info.
                    if (columnInfo == null) {
                        for (Object candidate : schemaCache.factory.h()) {
                            Class candidateClass = (Class) candidate;
                            if (schemaCache.factory.i(candidateClass).equals(i)) {
                                columnInfo = schemaCache.getSchema(candidateClass);
                                schemaCache.nameCache.put(i, columnInfo);
                                break;
                            }
                        }
                    }
                    // No model class has this name, so the build fails with a RealmException
                    // naming it.
                    if (columnInfo == null) {
                        throw new RealmException(String.format(Locale.US, StringResources.Decoder.get(691), i));
                    }
                    obj = new zl(realm, this, table, columnInfo);
                }
                linkedHashSet.add(obj);
            } else {
                throw new IllegalArgumentException(StringResources.Decoder.get(692));
            }
        }
        return linkedHashSet;
    }
}
