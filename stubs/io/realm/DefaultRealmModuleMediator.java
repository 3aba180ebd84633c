// Stand-in for the mediator that Realm's annotation processor generates (io.realm.DefaultRealmModuleMediator):
// it lists the app's model classes and copies their objects by reflection instead of by proxy classes.
package io.realm;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.c;
import io.realm.internal.d;
import unnamed.RealmClassSchemaInfo;
import unnamed.RealmLinkedList;
import unnamed.RealmModel;
import unnamed.RealmRelationLink;
import unnamed.RealmRowAccessor;
import unnamed.TransactionRecord;

public class DefaultRealmModuleMediator extends d {
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(TransactionRecord.class, RealmLinkedList.class, RealmRelationLink.class)));

    @Override
    public <E extends RealmModel> E a(n realm, E object, boolean update, Map<RealmModel, c> cache, Set<i> flags) {
        Table table = realm.v.d(object.getClass());
        // The object passed in is stored in the in-memory table and returned as it is. Realm
        // instead returns a managed proxy copy.
        table.insert(object, update);
        return object;
    }

    @Override
    public RealmClassSchemaInfo b(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);
        // The in-memory store has no column keys to copy.
        return new RealmClassSchemaInfo(0, false) {
            @Override
            public void copyColumnInfo(RealmClassSchemaInfo src, RealmClassSchemaInfo dst) {
            }
        };
    }

    @Override
    public <E extends RealmModel> E c(E realmObject, int maxDepth, Map<RealmModel, c.a<RealmModel>> cache) {
        c.a<RealmModel> cached = cache.get(realmObject);
        if (cached != null && cached.a <= 0) {
            @SuppressWarnings("unchecked")
            E copy = (E) cached.b;
            return copy;
        }
        // The copy is cached with depth 0, so the check above reuses it for any later call on the
        // same object, whatever maxDepth that call asks for.
        E copy = Table.copy(realmObject, maxDepth, new IdentityHashMap<>());
        cache.put(realmObject, new c.a<>(0, copy));
        return copy;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends RealmModel> Class<T> e(String className) {
        for (Class<? extends RealmModel> clazz : MODEL_CLASSES) {
            if (clazz.getSimpleName().equals(className)) return (Class<T>) clazz;
        }
        throw new IllegalArgumentException("Class '" + className + "' is not part of the schema for this Realm.");
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> f() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infos = new HashMap<>();
        for (Class<? extends RealmModel> clazz : MODEL_CLASSES) infos.put(clazz, new OsObjectSchemaInfo());
        return infos;
    }

    @Override
    public Set<Class<? extends RealmModel>> h() {
        return MODEL_CLASSES;
    }

    @Override
    public String j(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
        return clazz.getSimpleName();
    }

    @Override
    public boolean l(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
        for (Class<?> type = clazz; type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) return true;
            }
        }
        return false;
    }

    @Override
    public <E extends RealmModel> boolean m(Class<E> clazz) {
        checkClass(clazz);
        return false;
    }

    @Override
    public <E extends RealmModel> E n(Class<E> clazz, Object baseRealm, RealmRowAccessor row, RealmClassSchemaInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        checkClass(clazz);
        try {
            // The row and column info are not read. A new instance is built through the class's
            // no-argument constructor, where Realm builds a proxy bound to the row. A model class
            // without such a constructor fails with IllegalStateException.
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean o() {
        return true;
    }

    private static void checkClass(Class<?> clazz) {
        if (!MODEL_CLASSES.contains(clazz)) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
    }
}
