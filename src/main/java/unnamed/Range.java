/*
 * Comparable bounds where both the start and the end belong to the range.
 */
package unnamed;

public interface Range<T extends Comparable<? super T>> {
    T getStart();

    T getEndInclusive();
}
