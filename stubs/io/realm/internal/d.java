// Stand-in for io.realm.internal.RealmProxyMediator under its obfuscated name io.realm.internal.d:
// it knows the model classes of a configuration and copies their objects.
package io.realm.internal;

import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.RealmClassSchemaInfo;
import unnamed.RealmModel;
import unnamed.RealmRowAccessor;

/**
 * The final d, i and k pass straight to e, j and l, with i first mapping the class through Util.a,
 * which in this stub returns it unchanged.
 */
public abstract class d {
    /** copyOrUpdate. */
    public abstract <E extends RealmModel> E a(io.realm.n realm, E object, boolean update, Map<RealmModel, c> cache, Set<io.realm.i> flags);

    /** createColumnInfo. */
    public abstract RealmClassSchemaInfo b(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    /** createDetachedCopy. */
    public abstract <E extends RealmModel> E c(E realmObject, int maxDepth, Map<RealmModel, c.a<RealmModel>> cache);

    /** getClazz. */
    public final <T extends RealmModel> Class<T> d(String className) {
        return e(className);
    }

    /** getClazzImpl. */
    public abstract <T extends RealmModel> Class<T> e(String className);

    /** getExpectedObjectSchemaInfoMap. */
    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> f();

    /** getModelClasses. */
    public abstract Set<Class<? extends RealmModel>> h();

    /** getSimpleClassName. */
    public final String i(Class<? extends RealmModel> clazz) {
        return j(Util.a(clazz));
    }

    /** getSimpleClassNameImpl. */
    public abstract String j(Class<? extends RealmModel> clazz);

    /** hasPrimaryKey. */
    public final boolean k(Class<? extends RealmModel> clazz) {
        return l(clazz);
    }

    /** hasPrimaryKeyImpl. */
    public abstract boolean l(Class<? extends RealmModel> clazz);

    /** isEmbedded. */
    public abstract <E extends RealmModel> boolean m(Class<E> clazz);

    /** newInstance. */
    public abstract <E extends RealmModel> E n(Class<E> clazz, Object baseRealm, RealmRowAccessor row, RealmClassSchemaInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields);

    /** transformerApplied. */
    public abstract boolean o();
}
