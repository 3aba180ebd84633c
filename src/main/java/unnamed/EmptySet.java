/*
 * Immutable set with no elements and no state, shared through one INSTANCE behind a private
 * constructor. Every query answers as an empty set would, and every mutator throws
 * UnsupportedOperationException. Equality and hashing follow the java.util.Set contract, so this
 * set matches any other empty Set.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.collections.EmptyIterator;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class EmptySet implements Set<Object>, Serializable, KMappedMarker {
    public static final EmptySet INSTANCE = new EmptySet();

    @Override
    public boolean equals(Object other) {
        // Any Set with no elements counts as equal, whatever its class.
        return other instanceof Set && ((Set) other).isEmpty();
    }

    @Override
    public int hashCode() {
        // Zero is the sum of the element hashes of no elements, as Set.hashCode requires, so equal
        // empty sets hash alike.
        return 0;
    }

    @Override
    public String toString() {
        return Res.StringTable.get(924);
    }

    private EmptySet() {
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException(Res.StringTable.get(915));
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException(Res.StringTable.get(916));
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException(Res.StringTable.get(917));
    }

    @Override
    public final boolean contains(Object element) {
        // Every element gives false; the Void branch only adds a null check.
        if (!(element instanceof Void)) {
            return false;
        } else {
            NullChecks.checkParameterNotNull((Void) element, Res.StringTable.get(918));
            return false;
        }
    }

    @Override
    public boolean containsAll(Collection elements) {
        NullChecks.checkParameterNotNull(elements, Res.StringTable.get(919));
        // Only an empty collection is contained in an empty set.
        return elements.isEmpty();
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException(Res.StringTable.get(920));
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException(Res.StringTable.get(921));
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException(Res.StringTable.get(922));
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    @Override
    public <T> T[] toArray(T[] array) {
        NullChecks.checkParameterNotNull(array, Res.StringTable.get(923));
        return (T[]) CollectionArrays.toArray(this, array);
    }
}
