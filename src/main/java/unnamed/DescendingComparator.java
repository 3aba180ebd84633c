/*
 * Orders Comparable values largest first by calling compareTo on the second argument with the
 * first; reversed gives the natural-order comparator.
 */
package unnamed;

import java.util.Comparator;

/**
 * Reverse natural order: compares the second value with the first.
 */
public final class DescendingComparator implements Comparator {
    public static final DescendingComparator INSTANCE = new DescendingComparator();
    /**
     * A second name for the same singleton.
     */
    public static final DescendingComparator reverseComparator = INSTANCE;

    private DescendingComparator() {
    }

    @Override
    public int compare(Object first, Object second) {
        // compare(3, 5) calls 5.compareTo(3), which is positive, so 5 sorts ahead of 3.
        return ((Comparable) second).compareTo(first);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrderComparator.INSTANCE;
    }
}
