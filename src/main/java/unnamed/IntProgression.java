/*
 * Models an arithmetic run of ints. The constructor keeps first and step and rounds the requested
 * end to the last value the step reaches, and the iterator and isEmpty then read those fields.
 */
package unnamed;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The ints from first to last, taking every step-th one. last is the last value actually
 * reached, so for 1 to 10 with step 4 it is 9.
 */
public class IntProgression implements Iterable<Integer> {
    public static final IntProgression.Companion Companion = new IntProgression.Companion(null);

    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        this.last = lastElement(start, endInclusive, step);
        this.step = step;
    }

    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            // With a positive step, the gap (end minus start) mod step is taken off: 1 to 10 step
            // 4 has gap 1, which gives 9.
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        return start <= end ? end : end + differenceModulo(start, end, -step);
    }

    private static int differenceModulo(int a, int b, int c) {
        // Reducing each operand first keeps the subtraction inside the modulus, so distant ints
        // such as MIN_VALUE and MAX_VALUE cannot overflow it.
        return Math.floorMod(Math.floorMod(a, c) - Math.floorMod(b, c), c);
    }

    @Override
    public IntIterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
