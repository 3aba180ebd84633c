// Stand-in for io.realm.internal.RealmProxyMediator (Realm Java) under its plain member names, for
// the tree's CompositeRealmMediator. The configuration's mediator is io.realm.internal.d.
package io.realm.internal;

import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.ImportFlag;
import io.realm.Realm;
import unnamed.RealmClassSchemaInfo;
import unnamed.RealmModel;
import unnamed.RealmRowAccessor;

/**
 * The final wrappers pass straight to the abstract Impl methods, the class-name one after mapping
 * a proxy class to its model class; subclasses supply the rest.
 */
public abstract class RealmProxyMediator {
    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    public abstract RealmClassSchemaInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    public final String getSimpleClassName(Class<? extends RealmModel> clazz) {
        return getSimpleClassNameImpl(Util.getOriginalModelClass(clazz));
    }

    public abstract String getSimpleClassNameImpl(Class<? extends RealmModel> clazz);

    public final <T extends RealmModel> Class<T> getClazz(String className) {
        return getClazzImpl(className);
    }

    public abstract <T extends RealmModel> Class<T> getClazzImpl(String className);

    public final boolean hasPrimaryKey(Class<? extends RealmModel> clazz) {
        return hasPrimaryKeyImpl(clazz);
    }

    public abstract boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz);

    public abstract <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, RealmRowAccessor row, RealmClassSchemaInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields);

    public abstract Set<Class<? extends RealmModel>> getModelClasses();

    public abstract <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);

    public abstract <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache);

    public abstract <E extends RealmModel> boolean isEmbedded(Class<E> clazz);

    public boolean transformerApplied() {
        return false;
    }
}
