// Stand-in for io.realm.internal.Table (Realm Java). A table is a view, through one open handle, on
// the rows of one model class in the in-memory store. Each row is a detached copy of the object
// that was inserted, under a row key; linked objects are copied with it.
package io.realm.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import unnamed.NativeReferenceRegistry;
import unnamed.RealmModel;

public class Table {
    private static final String TABLE_PREFIX = "class_";

    /** Rows of one table, in insertion order. */
    static final class Data {
        final Class<?> modelClass;
        final Field primaryKey;
        final LinkedHashMap<Long, Object> rows = new LinkedHashMap<>();
        long nextKey;

        Data(Class<?> modelClass) {
            this.modelClass = modelClass;
            Field key = null;
            for (Field field : fields(modelClass)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) key = field;
            }
            this.primaryKey = key;
        }

        synchronized Data copy() {
            Data copy = new Data(modelClass);
            Map<Object, Object> cache = new IdentityHashMap<>();
            for (Map.Entry<Long, Object> row : rows.entrySet()) {
                copy.rows.put(row.getKey(), Table.copy(row.getValue(), Integer.MAX_VALUE, cache));
            }
            copy.nextKey = nextKey;
            return copy;
        }

        synchronized void restore(Data saved) {
            rows.clear();
            rows.putAll(saved.rows);
            nextKey = saved.nextKey;
        }
    }

    public final long m;
    /** The stand-in holds no native memory, so no reference registry is needed. */
    public final NativeReferenceRegistry n = null;
    final OsSharedRealm sharedRealm;
    final String name;
    final Data data;

    Table(OsSharedRealm sharedRealm, String name, Data data) {
        this.sharedRealm = sharedRealm;
        this.name = name;
        this.data = data;
        this.m = NativePointers.put(this);
    }

    /** Table name for a class name. */
    public static String g(String className) {
        return className == null ? null : TABLE_PREFIX + className;
    }

    /** Class name for a table name, or null when the name is not a class table. */
    public static String c(String tableName) {
        return tableName != null && tableName.startsWith(TABLE_PREFIX) ? tableName.substring(TABLE_PREFIX.length()) : null;
    }

    /** Changes are allowed only inside a write transaction. */
    public void a() {
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public static void nativeClear(long nativeTablePtr) {
        Table table = NativePointers.get(nativeTablePtr);
        synchronized (table.data) {
            table.data.rows.clear();
        }
    }

    /** Stores a copy of object; with update, a row with the same primary key is replaced. */
    public void insert(Object object, boolean update) {
        a();
        Object copy = copy(object, Integer.MAX_VALUE, new IdentityHashMap<>());
        synchronized (data) {
            insertCopy(object, copy, update);
        }
    }

    private void insertCopy(Object object, Object copy, boolean update) {
        if (data.primaryKey != null) {
            Object key = read(data.primaryKey, object);
            for (Map.Entry<Long, Object> row : data.rows.entrySet()) {
                Object other = read(data.primaryKey, row.getValue());
                if (key == null ? other == null : key.equals(other)) {
                    if (!update) {
                        throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
                    }
                    row.setValue(copy);
                    return;
                }
            }
        }
        data.rows.put(data.nextKey++, copy);
    }

    /** The stored object of a row, or null when the row is gone. */
    public Object getRow(long rowKey) {
        synchronized (data) {
            return data.rows.get(rowKey);
        }
    }

    /** True when object is a row of this table (the stand-in's managed objects are the rows). */
    public boolean containsRow(Object object) {
        synchronized (data) {
            for (Object row : data.rows.values()) {
                if (row == object) return true;
            }
            return false;
        }
    }

    List<Long> rowKeys() {
        synchronized (data) {
            return new ArrayList<>(data.rows.keySet());
        }
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies a model object field by field; linked model objects and lists of them are copied to
     * maxDepth levels, deeper links become null. Objects reached twice are copied once.
     */
    @SuppressWarnings("unchecked")
    public static <E> E copy(E object, int maxDepth, Map<Object, Object> cache) {
        if (object == null) return null;
        Object done = cache.get(object);
        if (done != null) return (E) done;
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            cache.put(object, copy);
            for (Field field : fields(object.getClass())) {
                if (Modifier.isFinal(field.getModifiers())) continue;
                field.set(copy, copyValue(field.get(object), maxDepth, cache));
            }
            return (E) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A model class needs a no-argument constructor: " + object.getClass(), e);
        }
    }

    private static Object copyValue(Object value, int maxDepth, Map<Object, Object> cache) {
        if (value instanceof RealmModel) {
            return maxDepth > 0 ? copy(value, maxDepth - 1, cache) : null;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) list.add(copyValue(element, maxDepth, cache));
            return list;
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }
}
