/*
 * Describes how Java field classes map onto Realm column types, and holds the realm and table that
 * a proxy works on. Four static lookup tables are built once at class load. Each maps a class to a
 * FieldInfo giving its value type, container type and nullability. The tables cover single values
 * with lists, string-keyed dictionaries, sets, and link types. Each table is wrapped unmodifiable
 * after filling, so later code can only read it. ReadOnlyColumnInfo is a column info that refuses
 * every copy.
 */
package unnamed;

import unnamed.StringResources;

import io.realm.RealmFieldType;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

public abstract class RealmProxyBase {

    /**
     * The schema and column info arguments are not kept; only realm and nativeTable are.
     */
    public RealmProxyBase(
            final io.realm.a realm,
            final RealmSchemaBase refSchemaTable,
            final Table nativeTable,
            final RealmClassSchemaInfo columnInfo
    ) {
        this.realm = realm;
        this.table = nativeTable;
    }

    /**
     * Maps each field class to its single-value Realm type and the matching list type. Keys match
     * by exact Class, so a lookup with a subclass or an unlisted class returns null.
     */
    public static final Map<Class<?>, FieldInfo> TYPE_MAP;

    static {

        // Type Map
        HashMap<Class<?>, FieldInfo> typeMap = new HashMap<>();
        // String is a reference type and so nullable; it maps to STRING and STRING_LIST.
        typeMap.put(
                String.class,
                new FieldInfo(RealmFieldType.STRING, RealmFieldType.STRING_LIST, true)
        );
        // Primitive and boxed forms share Realm types and differ only in the flag: short is not
        // nullable and Short is, because only the boxed field can hold null.
        typeMap.put(short.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        typeMap.put(Short.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        typeMap.put(int.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        typeMap.put(Integer.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        typeMap.put(long.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        typeMap.put(Long.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        typeMap.put(float.class, new FieldInfo(RealmFieldType.FLOAT, RealmFieldType.FLOAT_LIST, false));
        typeMap.put(Float.class, new FieldInfo(RealmFieldType.FLOAT, RealmFieldType.FLOAT_LIST, true));
        typeMap.put(double.class, new FieldInfo(RealmFieldType.DOUBLE, RealmFieldType.DOUBLE_LIST, false));
        typeMap.put(Double.class, new FieldInfo(RealmFieldType.DOUBLE, RealmFieldType.DOUBLE_LIST, true));
        typeMap.put(boolean.class, new FieldInfo(RealmFieldType.BOOLEAN, RealmFieldType.BOOLEAN_LIST, false));
        typeMap.put(Boolean.class, new FieldInfo(RealmFieldType.BOOLEAN, RealmFieldType.BOOLEAN_LIST, true));
        // byte and Byte also map to INTEGER, so byte, short, int and long all share one integer
        // column type.
        typeMap.put(byte.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, false));
        typeMap.put(Byte.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_LIST, true));
        // byte[] maps to BINARY and, being an array reference, is nullable.
        typeMap.put(
                byte[].class,
                new FieldInfo(RealmFieldType.BINARY, RealmFieldType.BINARY_LIST, true)
        );
        // Date, ObjectId, Decimal128 and UUID are reference types, each mapped to its own Realm
        // type and marked nullable.
        typeMap.put(
                Date.class,
                new FieldInfo(RealmFieldType.DATE, RealmFieldType.DATE_LIST, true)
        );
        typeMap.put(
                ObjectId.class,
                new FieldInfo(RealmFieldType.OBJECT_ID, RealmFieldType.OBJECT_ID_LIST, true)
        );
        typeMap.put(
                Decimal128.class,
                new FieldInfo(RealmFieldType.DECIMAL128, RealmFieldType.DECIMAL128_LIST, true)
        );
        typeMap.put(
                UUID.class,
                new FieldInfo(RealmFieldType.UUID, RealmFieldType.UUID_LIST, true)
        );
        // io.realm.o maps to MIXED and MIXED_LIST.
        typeMap.put(
                io.realm.o.class,
                new FieldInfo(RealmFieldType.MIXED, RealmFieldType.MIXED_LIST, true)
        );

        // Only the unmodifiable view is published, so put or remove on TYPE_MAP throws
        // UnsupportedOperationException; the backing HashMap is a local that nothing else reaches.
        TYPE_MAP = Collections.unmodifiableMap(typeMap);
    }

    /**
     * Value type, collection type and nullability of a field type.
     */
    public static final class FieldInfo {
        /**
         * Arguments are the Realm type of one value, the container type (null for the link
         * entries) and whether null is allowed.
         */
        public FieldInfo(
                final RealmFieldType valueType,
                final RealmFieldType collectionValueType,
                final boolean isNullable
        ) {
        }
    }

    /**
     * Column info that refuses copying; the superclass always gets 0 and false, whatever table is
     * passed.
     */
    public static final class ReadOnlyColumnInfo extends RealmClassSchemaInfo {

        public ReadOnlyColumnInfo(Table table) {
            super(0, false);
        }

        /**
         * Any copy between column infos throws UnsupportedOperationException with a resource
         * message.
         */
        @Override
        public void copyColumnInfo(RealmClassSchemaInfo src, RealmClassSchemaInfo dst) {
            throw new UnsupportedOperationException(StringResources.get(7936));
        }

        /**
         * Copying into this instance fails the same way.
         */
        @Override
        public void copyColumnInfoFrom(RealmClassSchemaInfo src) {
            throw new UnsupportedOperationException(StringResources.get(7937));
        }
    }

    /**
     * Both fields are final, so they are set once in the constructor and never reassigned.
     */
    public final io.realm.a realm;
    public final Table table;
    /**
     * Despite the name, this table holds string-keyed dictionary types: e.g. Integer maps to
     * INTEGER values in a STRING_TO_INTEGER_MAP. Value types and nullable flags match TYPE_MAP
     * entry for entry.
     */
    public static final Map<Class<?>, FieldInfo> LIST_TYPE_MAP;

    static {
        // Dictionary Type Map
        HashMap<Class<?>, FieldInfo> listTypeMap = new HashMap<>();
        listTypeMap.put(String.class, new FieldInfo(RealmFieldType.STRING, RealmFieldType.STRING_TO_STRING_MAP, true));
        // As in TYPE_MAP, short is not nullable and Short is, and both use STRING_TO_INTEGER_MAP.
        listTypeMap.put(short.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.STRING_TO_INTEGER_MAP, false));
        listTypeMap.put(Short.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.STRING_TO_INTEGER_MAP, true));
        listTypeMap.put(int.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.STRING_TO_INTEGER_MAP, false));
        listTypeMap.put(Integer.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.STRING_TO_INTEGER_MAP, true));
        listTypeMap.put(long.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.STRING_TO_INTEGER_MAP, false));
        listTypeMap.put(Long.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.STRING_TO_INTEGER_MAP, true));
        listTypeMap.put(float.class, new FieldInfo(RealmFieldType.FLOAT, RealmFieldType.STRING_TO_FLOAT_MAP, false));
        listTypeMap.put(Float.class, new FieldInfo(RealmFieldType.FLOAT, RealmFieldType.STRING_TO_FLOAT_MAP, true));
        listTypeMap.put(double.class, new FieldInfo(RealmFieldType.DOUBLE, RealmFieldType.STRING_TO_DOUBLE_MAP, false));
        listTypeMap.put(Double.class, new FieldInfo(RealmFieldType.DOUBLE, RealmFieldType.STRING_TO_DOUBLE_MAP, true));
        listTypeMap.put(boolean.class, new FieldInfo(RealmFieldType.BOOLEAN, RealmFieldType.STRING_TO_BOOLEAN_MAP, false));
        listTypeMap.put(Boolean.class, new FieldInfo(RealmFieldType.BOOLEAN, RealmFieldType.STRING_TO_BOOLEAN_MAP, true));
        listTypeMap.put(byte.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.STRING_TO_INTEGER_MAP, false));
        listTypeMap.put(Byte.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.STRING_TO_INTEGER_MAP, true));
        // byte[] values go into a STRING_TO_BINARY_MAP.
        listTypeMap.put(byte[].class, new FieldInfo(RealmFieldType.BINARY, RealmFieldType.STRING_TO_BINARY_MAP, true));
        listTypeMap.put(Date.class, new FieldInfo(RealmFieldType.DATE, RealmFieldType.STRING_TO_DATE_MAP, true));
        listTypeMap.put(ObjectId.class, new FieldInfo(RealmFieldType.OBJECT_ID, RealmFieldType.STRING_TO_OBJECT_ID_MAP, true));
        listTypeMap.put(Decimal128.class, new FieldInfo(RealmFieldType.DECIMAL128, RealmFieldType.STRING_TO_DECIMAL128_MAP, true));
        listTypeMap.put(UUID.class, new FieldInfo(RealmFieldType.UUID, RealmFieldType.STRING_TO_UUID_MAP, true));
        // io.realm.o values go into a STRING_TO_MIXED_MAP.
        listTypeMap.put(io.realm.o.class, new FieldInfo(RealmFieldType.MIXED, RealmFieldType.STRING_TO_MIXED_MAP, true));
        LIST_TYPE_MAP = Collections.unmodifiableMap(listTypeMap);
    }

    /**
     * Set container types for the same classes, e.g. Long maps to INTEGER values in an
     * INTEGER_SET; value types and nullable flags again match TYPE_MAP.
     */
    public static final Map<Class<?>, FieldInfo> SET_TYPE_MAP;

    static {
        // Set Type Map
        HashMap<Class<?>, FieldInfo> setTypeMap = new HashMap<>();
        setTypeMap.put(String.class, new FieldInfo(RealmFieldType.STRING, RealmFieldType.STRING_SET, true));
        // Every integer width, primitive or boxed, shares INTEGER_SET.
        setTypeMap.put(short.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_SET, false));
        setTypeMap.put(Short.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_SET, true));
        setTypeMap.put(int.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_SET, false));
        setTypeMap.put(Integer.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_SET, true));
        setTypeMap.put(long.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_SET, false));
        setTypeMap.put(Long.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_SET, true));
        setTypeMap.put(float.class, new FieldInfo(RealmFieldType.FLOAT, RealmFieldType.FLOAT_SET, false));
        setTypeMap.put(Float.class, new FieldInfo(RealmFieldType.FLOAT, RealmFieldType.FLOAT_SET, true));
        setTypeMap.put(double.class, new FieldInfo(RealmFieldType.DOUBLE, RealmFieldType.DOUBLE_SET, false));
        setTypeMap.put(Double.class, new FieldInfo(RealmFieldType.DOUBLE, RealmFieldType.DOUBLE_SET, true));
        setTypeMap.put(boolean.class, new FieldInfo(RealmFieldType.BOOLEAN, RealmFieldType.BOOLEAN_SET, false));
        setTypeMap.put(Boolean.class, new FieldInfo(RealmFieldType.BOOLEAN, RealmFieldType.BOOLEAN_SET, true));
        setTypeMap.put(byte.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_SET, false));
        setTypeMap.put(Byte.class, new FieldInfo(RealmFieldType.INTEGER, RealmFieldType.INTEGER_SET, true));
        // byte[] uses BINARY_SET, so binary values can be set members.
        setTypeMap.put(byte[].class, new FieldInfo(RealmFieldType.BINARY, RealmFieldType.BINARY_SET, true));
        setTypeMap.put(Date.class, new FieldInfo(RealmFieldType.DATE, RealmFieldType.DATE_SET, true));
        setTypeMap.put(ObjectId.class, new FieldInfo(RealmFieldType.OBJECT_ID, RealmFieldType.OBJECT_ID_SET, true));
        setTypeMap.put(Decimal128.class, new FieldInfo(RealmFieldType.DECIMAL128, RealmFieldType.DECIMAL128_SET, true));
        setTypeMap.put(UUID.class, new FieldInfo(RealmFieldType.UUID, RealmFieldType.UUID_SET, true));
        setTypeMap.put(io.realm.o.class, new FieldInfo(RealmFieldType.MIXED, RealmFieldType.MIXED_SET, true));
        SET_TYPE_MAP = Collections.unmodifiableMap(setTypeMap);
    }

    /**
     * Link types, where the Realm type itself is the container, so the second slot is null; all
     * four entries are marked not nullable.
     */
    public static final Map<Class<?>, FieldInfo> LINK_TYPE_MAP;

    static {
        // Link Type Map
        HashMap<Class<?>, FieldInfo> linkTypeMap = new HashMap<>();
        // RealmObjectHelper maps to OBJECT, and LinkList maps to LIST.
        linkTypeMap.put(RealmObjectHelper.class, new FieldInfo(RealmFieldType.OBJECT, null, false));
        linkTypeMap.put(LinkList.class, new FieldInfo(RealmFieldType.LIST, null, false));
        // HeaderMap maps to STRING_TO_LINK_MAP and LinkSet to LINK_SET, the link forms of
        // dictionary and set.
        linkTypeMap.put(HeaderMap.class, new FieldInfo(RealmFieldType.STRING_TO_LINK_MAP, null, false));
        linkTypeMap.put(LinkSet.class, new FieldInfo(RealmFieldType.LINK_SET, null, false));
        // A read-only view, like the other three tables.
        LINK_TYPE_MAP = Collections.unmodifiableMap(linkTypeMap);
    }
}
