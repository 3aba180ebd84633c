/*
 * Combines several Realm proxy mediators into one, sending each operation to the mediator that
 * owns the model class involved. The constructor builds two tables, model class to mediator and
 * internal class name to model class. It rejects two mediators that claim one name for different
 * classes. Per-class calls go through mediatorFor, which throws RealmException for an unregistered
 * class. Whole-schema calls such as getExpectedObjectSchemaInfoMap and transformerApplied visit
 * each mediator.
 */
package unnamed;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Util;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompositeRealmMediator extends RealmProxyMediator {
    /**
     * Read-only after construction. If the same class comes from two mediators, the later mediator
     * keeps it.
     */
    public final Map<Class<? extends RealmModel>, RealmProxyMediator> mediatorsByClass;
    /**
     * Filled only in the constructor; getClazzImpl uses it to find the model class, and so the
     * mediator, for a name.
     */
    public final Map<String, Class<? extends RealmModel>> modelClassesByName = new HashMap<>();

    public CompositeRealmMediator(RealmProxyMediator... mediators) {
        Map<Class<? extends RealmModel>, RealmProxyMediator> mutableMediatorsByClass = new HashMap<>();

        for (RealmProxyMediator mediator : mediators) {
            for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                String realmClassName = mediator.getSimpleClassName(clazz);
                // Clashes are found by the mediator's internal name, not by Java class, so two
                // different classes sharing one name fail even across mediators.
                Class<? extends RealmModel> existingClass = this.modelClassesByName.get(realmClassName);
                // Two mediators may not map the same internal class name to different model classes.
                if (existingClass != null && !existingClass.equals(clazz)) {
                    Object[] formatArgs = new Object[]{existingClass, clazz, mutableMediatorsByClass.get(existingClass), mediator, realmClassName};
                    String errMsg = String.format(Res.strings.get(7145), formatArgs);
                    throw new IllegalStateException(errMsg);
                }

                mutableMediatorsByClass.put(clazz, mediator);
                this.modelClassesByName.put(realmClassName, clazz);
            }
        }

        this.mediatorsByClass = Collections.unmodifiableMap(mutableMediatorsByClass);
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        return this.mediatorFor(clazz).getSimpleClassName(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object primaryKeyValue, RealmRowAccessor row, RealmClassSchemaInfo schemaInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        return this.mediatorFor(clazz).newInstance(clazz, primaryKeyValue, row, schemaInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>();

        // A mediator that owns several classes appears once per class in values(), so its map is
        // merged repeatedly; later puts simply overwrite the same keys.
        for (RealmProxyMediator mediator : this.mediatorsByClass.values()) {
            Map<Class<? extends RealmModel>, OsObjectSchemaInfo> objectSchemaInfoMap = mediator.getExpectedObjectSchemaInfoMap();
            map.putAll(objectSchemaInfoMap);
        }

        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return this.mediatorsByClass.keySet();
    }

    @Override
    public <T extends RealmModel> Class<T> getClazzImpl(String className) {
        // An unknown name gives null from the map, and mediatorFor(null) then fails on
        // clazz.getSimpleName() with a NullPointerException rather than a RealmException.
        RealmProxyMediator mediator = this.mediatorFor(this.modelClassesByName.get(className));
        return mediator.getClazz(className);
    }

    @Override
    public boolean transformerApplied() {
        // True only if every registered mediator reports true; with no mediators it returns true.
        for (Map.Entry<Class<? extends RealmModel>, RealmProxyMediator> entry : this.mediatorsByClass.entrySet()) {
            if (!entry.getValue().transformerApplied()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E unmanagedObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Maps the object's runtime proxy class back to its model class before the lookup, since
        // the table is keyed by model classes.
        return this.mediatorFor(Util.getOriginalModelClass(unmanagedObject.getClass())).copyOrUpdate(realm, unmanagedObject, update, cache, flags);
    }

    @Override
    public RealmClassSchemaInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        return this.mediatorFor(clazz).createColumnInfo(clazz, schemaInfo);
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return this.mediatorFor(Util.getOriginalModelClass(realmObject.getClass())).createDetachedCopy(realmObject, maxDepth, cache);
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        return this.mediatorFor(Util.getOriginalModelClass(clazz)).isEmbedded(clazz);
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return this.mediatorFor(clazz).hasPrimaryKey(clazz);
    }

    /**
     * Central routing lookup. The error message is the class's simple name followed by a fixed
     * suffix from the string table.
     */
    public final RealmProxyMediator mediatorFor(Class<? extends RealmModel> clazz) {
        RealmProxyMediator mediator = this.mediatorsByClass.get(clazz);
        if (mediator == null) {
            throw new RealmException(clazz.getSimpleName() + Res.strings.get(7146));
        } else {
            return mediator;
        }
    }
}
