/*
 * Read-only base for a Collection in which subclasses supply count() and iterator(). size,
 * isEmpty, contains and containsAll are built on those two methods, toArray is passed on to
 * CollectionArrays, and add, addAll, clear, remove, removeAll and retainAll all throw
 * UnsupportedOperationException. KMappedMarker marks the type for Kotlin as a mapped read-only
 * collection.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractImmutableCollection<E> implements Collection<E>, KMappedMarker {
    @Override
    public final int size() {
        return count();
    }

    /**
     * Element count. size() is final and forwards here, so a subclass overrides this method rather
     * than size().
     */
    public abstract int count();

    @Override
    public boolean isEmpty() {
        return count() == 0;
    }

    @Override
    public boolean add(E e) {
        // Changes through the Collection interface are rejected, here and in addAll, clear,
        // remove, removeAll and retainAll, each with its own resource message.
        throw new UnsupportedOperationException(Strings2.resources.get(5825));
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException(Strings2.resources.get(5826));
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException(Strings2.resources.get(5827));
    }

    @Override
    public boolean contains(Object obj) {
        // Returns false as soon as count() is zero, without creating an iterator.
        if (isEmpty()) {
            return false;
        }
        Iterator<E> it = iterator();
        while (it.hasNext()) {
            // Linear scan that returns on the first equal element, so each call is O(n) and
            // containsAll over m items is O(n·m).
            if (NullChecks.areEqual(it.next(), obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection<? extends Object> collection) {
        NullChecks.checkParameterNotNull(collection, Strings2.resources.get(5828));
        // An empty argument counts as contained, even when this collection is itself empty.
        if (collection.isEmpty()) {
            return true;
        }
        Iterator<? extends Object> it = collection.iterator();
        while (it.hasNext()) {
            // Stops at the first element that is not found; each check is a full scan through
            // contains.
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException(Strings2.resources.get(5829));
    }

    @Override
    public boolean removeAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException(Strings2.resources.get(5830));
    }

    @Override
    public boolean retainAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException(Strings2.resources.get(5831));
    }

    @Override
    public Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    @Override
    public <T> T[] toArray(T[] tArr) {
        NullChecks.checkParameterNotNull(tArr, Strings2.resources.get(5832));
        return (T[]) CollectionArrays.toArray(this, tArr);
    }

    @Override
    public String toString() {
        final AbstractImmutableCollection<E> self = this;

        return Joiner.joinToString(
            this,
            Strings2.resources.get(5833),
            Strings2.resources.get(5834),
            Strings2.resources.get(5835),
            0,
            null,
            new ParamFunction() {
                @Override
                public Object invoke(Object obj) {
                    // If the collection holds itself, the element prints as resource string 3600
                    // instead of calling toString on itself, which would recurse without end.
                    return obj == self ? Strings2.resources.get(3600) : String.valueOf(obj);
                }
            },
            24
        );
    }
}
