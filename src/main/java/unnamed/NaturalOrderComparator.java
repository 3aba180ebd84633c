/*
 * Singleton Comparator that orders objects by their own compareTo.
 */
package unnamed;

import unnamed.StringResources;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {

    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    private NaturalOrderComparator() {
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Each argument must implement Comparable, or the cast throws ClassCastException; a null
        // passes the cast and is then rejected by the parameter check.
        Comparable self = (Comparable) obj1;
        Comparable other = (Comparable) obj2;

        NullChecks.checkParameterNotNull(self, StringResources.get(7840));
        NullChecks.checkParameterNotNull(other, StringResources.get(7841));
        return self.compareTo(other);
    }

    /**
     * Returns the shared DescendingComparator instead of wrapping this one.
     */
    @Override
    public final Comparator<java.lang.Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) DescendingComparator.INSTANCE;
    }
}
