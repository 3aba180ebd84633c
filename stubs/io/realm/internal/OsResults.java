// Stand-in for io.realm.internal.OsResults (Realm Java): the rows a query found, read by position.
package io.realm.internal;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Rows a query found, read by position through a pointer that stands for the query. Unlike Realm's
 * live results, the row keys are worked out once, on first use, and then kept, so later changes to
 * the table never show in them.
 */
public class OsResults {
    /** Mode of results made from a query. */
    public static int t = 0;

    /** What a results pointer stands for. */
    static final class Found {
        final TableQuery query;
        List<Long> rowKeys;

        Found(TableQuery query) {
            this.query = query;
        }

        List<Long> rows() {
            if (rowKeys == null) rowKeys = query.findAll();
            return rowKeys;
        }
    }

    public final long m;
    public final Table o;
    /** Loaded: the query has run. */
    public boolean p;

    public OsResults(OsSharedRealm sharedRealm, Table table, long nativePtr) {
        this.o = table;
        this.m = nativePtr;
    }

    public static long nativeCreateResults(long sharedRealmPtr, long nativeQueryPtr) {
        TableQuery query = NativePointers.get(nativeQueryPtr);
        return NativePointers.put(new Found(query));
    }

    public static void nativeEvaluateQueryIfNeeded(long nativePtr, boolean wantsNotifications) {
        Found found = NativePointers.get(nativePtr);
        found.rows();
    }

    /** Called when the results have been computed; the first call marks them loaded. */
    public void notifyChangeListeners(long nativeChangeSetPtr) {
        // Only marks the results loaded and ignores the change set; unlike Realm, no change
        // listener is called.
        p = true;
    }

    /** Size. */
    public long a() {
        Found found = NativePointers.get(m);
        return found.rows().size();
    }

    public static long nativeGetRow(long nativePtr, int index) {
        Found found = NativePointers.get(nativePtr);
        return found.rows().get(index);
    }

    public static Object nativeGetValue(long nativePtr, int index) {
        Found found = NativePointers.get(nativePtr);
        return found.query.m.getRow(found.rows().get(index));
    }

    /** Iterator over the results; c reads the element at a position. */
    public abstract static class a<T> implements java.util.Iterator<T> {
        public final OsResults iteratorOsResults;
        public int pos = -1;

        public a(OsResults osResults) {
            this.iteratorOsResults = osResults;
        }

        public abstract T c(int index, OsResults osResults);

        @Override
        public boolean hasNext() {
            return pos + 1 < iteratorOsResults.a();
        }

        @Override
        public T next() {
            if (!hasNext()) throw new NoSuchElementException();
            pos++;
            return c(pos, iteratorOsResults);
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove() is not supported by RealmResults iterators.");
        }
    }

    public abstract static class b<T> extends a<T> implements ListIterator<T> {
        public b(OsResults osResults, int start) {
            super(osResults);
            if (start < 0 || start > osResults.a()) {
                throw new IndexOutOfBoundsException("Starting location must be a valid index: [0, " + (osResults.a() - 1) + "]. Index was " + start);
            }
            this.pos = start - 1;
        }

        @Override
        public boolean hasPrevious() {
            return pos >= 0;
        }

        @Override
        public T previous() {
            if (!hasPrevious()) throw new NoSuchElementException();
            T element = c(pos, iteratorOsResults);
            pos--;
            return element;
        }

        @Override
        public int nextIndex() {
            return pos + 1;
        }

        @Override
        public int previousIndex() {
            return pos;
        }

        @Override
        public void set(T object) {
            throw new UnsupportedOperationException("Replacing an element is not supported.");
        }

        @Override
        public void add(T object) {
            throw new UnsupportedOperationException("Adding an element is not supported.");
        }
    }
}
