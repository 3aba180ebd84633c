/*
 * Wraps another Realm mediator and restricts it to a set of model classes fixed at construction.
 * Six of the overrides first check the class against that set, which throws
 * IllegalArgumentException for any other class, and then forward to the delegate. The schema map
 * and class-set overrides return only allowed entries. The class lookup by name, l and o forward
 * without any check.
 */
package unnamed;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilteredRealmMediator extends io.realm.internal.d {

    public final io.realm.internal.d delegate;
    public final Set<Class<? extends RealmModel>> allowedClasses;

    /**
     * With a null mediator the set stays empty and acceptedClasses is not read. For example, if
     * the delegate has {A, B, C} and accepted is {B, D}, the normal mode keeps {B} and the
     * inverted mode keeps {A, C}.
     */
    public FilteredRealmMediator(io.realm.internal.d realmMediator,
                                 Collection<Class<? extends RealmModel>> acceptedClasses,
                                 boolean invertSelection) {
        delegate = realmMediator;

        Set<Class<? extends RealmModel>> filterSet = new HashSet<>();

        if (realmMediator != null) {
            Set<Class<? extends RealmModel>> modelClasses = realmMediator.h();
            if (!invertSelection) {
                for (Class<? extends RealmModel> clazz : acceptedClasses) {
                    if (modelClasses.contains(clazz)) {
                        filterSet.add(clazz);
                    }
                }
            } else {
                for (Class<? extends RealmModel> clazz : modelClasses) {
                    if (!acceptedClasses.contains(clazz)) {
                        filterSet.add(clazz);
                    }
                }
            }
        }

        // Wrapped as an unmodifiable view of a set that only this constructor holds, so the
        // allowed classes cannot change after construction.
        allowedClasses = Collections.unmodifiableSet(filterSet);
    }

    @Override
    public <E extends RealmModel> E a(io.realm.n realm, E object, boolean update,
                                       Map<RealmModel, io.realm.internal.c> cache,
                                       Set<io.realm.i> flags) {
        // The check uses the class that Util.a returns for the object's runtime class, not
        // getClass() itself.
        checkAllowed(Util.a(object.getClass()));
        //noinspection unchecked
        return delegate.a(realm, object, update, cache, flags);
    }

    @Override
    public RealmClassSchemaInfo b(Class<? extends RealmModel> clazz, OsSchemaInfo currentSchemaInfo) {
        checkAllowed(clazz);
        return delegate.b(clazz, currentSchemaInfo);
    }

    @Override
    public <E extends RealmModel> E c(E obj, int maxDepth,
                                        Map<RealmModel, io.realm.internal.c.a<RealmModel>> cache) {
        checkAllowed(Util.a(obj.getClass()));
        //noinspection unchecked
        return delegate.c(obj, maxDepth, cache);
    }

    @Override
    public <T extends RealmModel> Class<T> e(String className) {
        //noinspection unchecked
        return delegate.d(className);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> f() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> objectMap = new HashMap<>();

        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schemas = delegate.f();

        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : schemas.entrySet()) {
            if (allowedClasses.contains(entry.getKey())) {
                objectMap.put(entry.getKey(), entry.getValue());
            }
        }

        return objectMap;
    }

    @Override
    public Set<Class<? extends RealmModel>> h() {
        return allowedClasses;
    }

    @Override
    public String j(Class<? extends RealmModel> clazz) {
        checkAllowed(clazz);
        return delegate.i(clazz);
    }

    @Override
    public boolean l(Class<? extends RealmModel> clazz) {
        return delegate.k(clazz);
    }

    @Override
    public <E extends RealmModel> boolean m(Class<E> clazz) {
        checkAllowed(Util.a(clazz));
        return delegate.m(clazz);
    }

    @Override
    public <E extends RealmModel> E n(Class<E> clazz, Object baseRealm,
                                       RealmRowAccessor row, RealmClassSchemaInfo schemaInfo,
                                       boolean acceptDefaultValue, List<String> excludeFields) {
        checkAllowed(clazz);
        //noinspection unchecked
        return delegate.n(clazz, baseRealm, row, schemaInfo, acceptDefaultValue,
                excludeFields);
    }

    @Override
    public boolean o() {
        return delegate == null || delegate.o();
    }

    public final void checkAllowed(Class<? extends RealmModel> clazz) {
        if (!allowedClasses.contains(clazz)) {
            // The message is the class's simple name followed by an encoded suffix.
            throw new IllegalArgumentException(clazz.getSimpleName() + EncodedStrings.Strings.string(1327));
        }
    }
}
