// Stand-in for io.realm.internal.TableQuery (Realm Java): a query over one in-memory table. The
// descriptor syntax is Realm's: SORT(field ASC, other DESC), field names as in the model class,
// optionally quoted with backticks.
package io.realm.internal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TableQuery {
    public final Table m;
    public final long n;
    private Comparator<Object> order;

    public TableQuery(Table table) {
        this.m = table;
        this.n = NativePointers.put(this);
    }

    /** Checks the query before it runs; a query built from descriptors is always complete here. */
    public void a() {
    }

    public void nativeRawDescriptor(long nativeQueryPtr, String descriptor, long mappingPtr) {
        TableQuery query = NativePointers.get(nativeQueryPtr);
        String text = descriptor.trim();
        if (!text.startsWith("SORT(") || !text.endsWith(")")) {
            throw new IllegalArgumentException("Invalid predicate: '" + descriptor + "'");
        }
        Comparator<Object> comparator = null;
        for (String part : text.substring(5, text.length() - 1).split(",")) {
            String[] words = part.trim().split("\\s+");
            if (words.length != 2 || !(words[1].equals("ASC") || words[1].equals("DESC"))) {
                throw new IllegalArgumentException("Invalid predicate: '" + descriptor + "'");
            }
            String name = words[0].replace("`", "");
            Field field = null;
            for (Field candidate : Table.fields(query.m.data.modelClass)) {
                if (candidate.getName().equals(name)) field = candidate;
            }
            if (field == null) {
                throw new IllegalArgumentException("Illegal Argument: '" + query.m.name + "' has no property '" + name + "'");
            }
            Comparator<Object> byField = byField(field);
            if (words[1].equals("DESC")) byField = byField.reversed();
            comparator = comparator == null ? byField : comparator.thenComparing(byField);
        }
        query.order = comparator;
    }

    private static Comparator<Object> byField(Field field) {
        // Nulls sort first, as in Realm.
        return (left, right) -> {
            @SuppressWarnings("unchecked")
            Comparable<Object> a = (Comparable<Object>) Table.read(field, left);
            Object b = Table.read(field, right);
            if (a == null) return b == null ? 0 : -1;
            if (b == null) return 1;
            return a.compareTo(b);
        };
    }

    /** Row keys of the matching rows, in query order. */
    List<Long> findAll() {
        List<Long> keys = m.rowKeys();
        if (order != null) {
            keys.sort((left, right) -> order.compare(m.getRow(left), m.getRow(right)));
        }
        return new ArrayList<>(keys);
    }

    /** Row key of the first match, or -1. */
    public static long nativeFind(long nativeQueryPtr) {
        TableQuery query = NativePointers.get(nativeQueryPtr);
        List<Long> keys = query.findAll();
        return keys.isEmpty() ? -1L : keys.get(0);
    }
}
