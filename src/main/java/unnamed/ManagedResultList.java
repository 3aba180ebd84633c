/*
 * Presents native Realm query results as a read-only java.util.List. create picks an Accessor that
 * reads one element: RowList passes row handles to realm.f, ValueList returns raw values, and the
 * Integer, Short, Byte and io.realm.o variants narrow or wrap them. get, contains and the Itr and
 * ListItr iterators all read through that one accessor, and contains, get and size first call
 * realm.b(). Every add, remove, set, retain and clear method throws UnsupportedOperationException.
 */
package unnamed;

import io.realm.OrderedRealmCollection;
import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.core.NativeRealmAny;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public abstract class ManagedResultList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    /**
     * Single reading strategy shared by get and both iterator classes, so all element reads
     * convert values the same way.
     */
    public final Accessor<E> accessor;
    public final io.realm.a realm;
    /**
     * When results.p is false the list acts empty: size returns 0 and contains returns false.
     */
    public final OsResults results;

    // Reads single elements of the native results as values of the element type.
    public abstract static class Accessor<T> {
        public final io.realm.a realm;
        public final OsResults results;
        public final Class<T> clazz;
        /**
         * clazz and fieldName are read only by RowList, which forwards them to realm.f.
         */
        public final String fieldName;

        /**
         * getValue reads from this accessor's own results, while getValueFromResults reads from
         * the results an iterator passes in.
         */
        public abstract T getValue(int index);

        public abstract T getValueFromResults(int index, OsResults osResults);

        public Accessor(io.realm.a realm, OsResults osResults, Class<T> cls, String str) {
            this.realm = realm;
            this.results = osResults;
            this.clazz = cls;
            this.fieldName = str;
        }
    }

    /**
     * cls is not stored; the element type is fixed by the accessor.
     */
    public ManagedResultList(io.realm.a realm, OsResults osResults, Class<E> cls, Accessor<E> accessor) {
        this.realm = realm;
        this.results = osResults;
        this.accessor = accessor;
    }

    /**
     * Class matching is by exact identity: with isValueList true, Integer, Short, Byte and
     * io.realm.o get their own accessors and e.g. Long.class falls to ValueList; with isValueList
     * false every class, even Integer, gets a RowList.
     */
    public static <T> Accessor<T> create(boolean isValueList, io.realm.a realm, OsResults osResults, Class<T> cls, String str) {
        if (isValueList) {
            if (cls == Integer.class) {
                return new IntegerList(realm, osResults, Integer.class, str);
            }
            if (cls == Short.class) {
                return new ShortList(realm, osResults, Short.class, str);
            }
            if (cls == Byte.class) {
                return new ByteList(realm, osResults, Byte.class, str);
            }
            if (cls == io.realm.o.class) {
                return new RealmAnyList(realm, osResults, io.realm.o.class, str);
            }
            return new ValueList<>(realm, osResults, cls, str);
        }
        return new RowList<>(realm, osResults, cls, str);
    }

    @Override
    @Deprecated
    public void add(int index, E element) {
        throw new UnsupportedOperationException(Strings2.resources.get(397));
    }

    @Override
    @Deprecated
    public boolean add(E element) {
        throw new UnsupportedOperationException(Strings2.resources.get(398));
    }

    @Override
    @Deprecated
    public boolean addAll(int index, Collection<? extends E> collection) {
        throw new UnsupportedOperationException(Strings2.resources.get(399));
    }

    @Override
    @Deprecated
    public boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException(Strings2.resources.get(400));
    }

    @Override
    @Deprecated
    public void clear() {
        throw new UnsupportedOperationException(Strings2.resources.get(401));
    }

    @Override
    public boolean contains(Object obj) {
        this.realm.b();
        if (this.results.p) {
            // An argument whose t().c is io.realm.internal.a.INSTANCE returns false without
            // scanning the elements.
            if (obj instanceof io.realm.internal.c && ((io.realm.internal.c) obj).t().c == io.realm.internal.a.INSTANCE) {
                return false;
            }
            // Linear scan with a fresh Itr; the first match returns true, so cost grows with the
            // number of elements before it.
            OsResults.a iterator = new Itr();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                // byte arrays compare by content, since array equals is identity; e.g. two
                // separate arrays holding {1, 2} match.
                if ((element instanceof byte[]) && (obj instanceof byte[])) {
                    if (Arrays.equals((byte[]) element, (byte[]) obj)) {
                        return true;
                    }
                } else {
                    // Other values match through element.equals(obj), and a null element matches
                    // only a null argument.
                    if (!(element == null || !element.equals(obj))) {
                        return true;
                    }
                    if (element == null && obj == null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public E get(int index) {
        this.realm.b();
        return this.accessor.getValue(index);
    }

    @Override
    public Iterator<E> iterator() {
        return new Itr();
    }

    @Override
    public ListIterator<E> listIterator() {
        return new ListItr(0);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return new ListItr(index);
    }

    @Override
    @Deprecated
    public E remove(int index) {
        throw new UnsupportedOperationException(Strings2.resources.get(402));
    }

    @Override
    @Deprecated
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException(Strings2.resources.get(403));
    }

    @Override
    @Deprecated
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException(Strings2.resources.get(404));
    }

    @Override
    @Deprecated
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException(Strings2.resources.get(405));
    }

    @Override
    @Deprecated
    public E set(int index, E element) {
        throw new UnsupportedOperationException(Strings2.resources.get(406));
    }

    @Override
    public int size() {
        this.realm.b();
        if (!this.results.p) {
            return 0;
        }
        long count = results.a();
        // Counts above Integer.MAX_VALUE are clamped; e.g. 3000000000 results report 2147483647.
        return count > 2147483647L ? Integer.MAX_VALUE : (int) count;
    }

    /**
     * Itr and ListItr only supply the element read step c, which asks the accessor for the value
     * at that index in the iterator's results.
     */
    public class Itr extends OsResults.a<E> {
        public Itr() {
            super(ManagedResultList.this.results);
        }

        @Override
        public E c(int index, OsResults osResults) {
            return ManagedResultList.this.accessor.getValueFromResults(index, osResults);
        }
    }

    public class ListItr extends OsResults.b<E> {
        public ListItr(int index) {
            // Iteration starts at the given index, e.g. 0 for listIterator().
            super(ManagedResultList.this.results, index);
        }

        @Override
        public E c(int index, OsResults osResults) {
            return ManagedResultList.this.accessor.getValueFromResults(index, osResults);
        }
    }

    public static class ValueList<T> extends Accessor<T> {
        public ValueList(io.realm.a realm, OsResults osResults, Class<T> cls, String str) {
            super(realm, osResults, cls, str);
        }

        @Override
        public T getValue(int index) {
            // The native value is cast to T without a check, so a type mismatch shows up only
            // where the caller uses the element.
            return (T) OsResults.nativeGetValue(this.results.m, index);
        }

        @Override
        public T getValueFromResults(int index, OsResults osResults) {
            return (T) OsResults.nativeGetValue(osResults.m, index);
        }
    }

    public static class IntegerList extends ValueList {
        public IntegerList(io.realm.a realm, OsResults osResults, Class cls, String str) {
            super(realm, osResults, cls, str);
        }

        @Override
        public Object getValue(int index) {
            // The native read yields a Long that is narrowed by cast, so e.g. 4294967297L becomes
            // 1; null stays null.
            Long value = (Long) super.getValue(index);
            return value == null ? null : Integer.valueOf((int) value.longValue());
        }

        @Override
        public Object getValueFromResults(int index, OsResults osResults) {
            Long value = (Long) super.getValueFromResults(index, osResults);
            if (value == null) {
                return null;
            }
            return Integer.valueOf((int) value.longValue());
        }
    }

    public static class ShortList extends ValueList {
        public ShortList(io.realm.a realm, OsResults osResults, Class cls, String str) {
            super(realm, osResults, cls, str);
        }

        @Override
        public Object getValue(int index) {
            // Narrowed to short by cast: e.g. 65537L becomes 1 and 32768L becomes -32768; null
            // stays null.
            Long value = (Long) super.getValue(index);
            return value == null ? null : Short.valueOf((short) value.longValue());
        }

        @Override
        public Object getValueFromResults(int index, OsResults osResults) {
            Long value = (Long) super.getValueFromResults(index, osResults);
            if (value == null) {
                return null;
            }
            return Short.valueOf((short) value.longValue());
        }
    }

    public static class ByteList extends ValueList {
        public ByteList(io.realm.a realm, OsResults osResults, Class cls, String str) {
            super(realm, osResults, cls, str);
        }

        @Override
        public Object getValue(int index) {
            // Narrowed to byte by cast: e.g. 257L becomes 1 and 200L becomes -56; null stays null.
            Long value = (Long) super.getValue(index);
            return value == null ? null : Byte.valueOf((byte) value.longValue());
        }

        @Override
        public Object getValueFromResults(int index, OsResults osResults) {
            Long value = (Long) super.getValueFromResults(index, osResults);
            if (value == null) {
                return null;
            }
            return Byte.valueOf((byte) value.longValue());
        }
    }

    public static class RealmAnyList extends ValueList {
        public RealmAnyList(io.realm.a realm, OsResults osResults, Class cls, String str) {
            super(realm, osResults, cls, str);
        }

        @Override
        public Object getValue(int index) {
            // Each read creates a new io.realm.o around the result of io.realm.p.a for the native
            // value, so repeated reads return distinct objects.
            return new io.realm.o(io.realm.p.a(this.realm, (NativeRealmAny) super.getValue(index)));
        }

        @Override
        public Object getValueFromResults(int index, OsResults osResults) {
            return new io.realm.o(io.realm.p.a(this.realm, (NativeRealmAny) super.getValueFromResults(index, osResults)));
        }
    }

    public static class RowList<T> extends Accessor<T> {
        public RowList(io.realm.a realm, OsResults osResults, Class<T> cls, String str) {
            super(realm, osResults, cls, str);
        }

        /**
         * Looks up the native row at index in the results' table, wraps it in an UncheckedRow
         * built with table.n, and returns what realm.f yields for clazz, fieldName and that row.
         */
        @Override
        public T getValue(int index) {
            io.realm.a realm = this.realm;
            Class<T> cls = this.clazz;
            String fieldName = this.fieldName;
            OsResults osResults = this.results;
            Table table = osResults.o;
            long nativeGetRow = OsResults.nativeGetRow(osResults.m, index);
            NativeReferenceRegistry nativeReferenceRegistry = table.n;
            return realm.f(cls, fieldName, new UncheckedRow(nativeReferenceRegistry, table, nativeGetRow));
        }

        /**
         * Same steps against the iterator's osResults and its table; realm, clazz and fieldName
         * still come from this accessor.
         */
        @Override
        public T getValueFromResults(int index, OsResults osResults) {
            Table table = osResults.o;
            long nativeGetRow = OsResults.nativeGetRow(osResults.m, index);
            NativeReferenceRegistry nativeReferenceRegistry = table.n;
            return this.realm.f(this.clazz, this.fieldName, new UncheckedRow(nativeReferenceRegistry, table, nativeGetRow));
        }
    }
}
