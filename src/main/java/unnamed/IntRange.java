/*
 * Closed integer interval with step 1, built on IntProgression. Every range whose first exceeds
 * its last is empty. All empty ranges compare equal and share hash code -1, and EMPTY uses 1..0 as
 * the shared empty instance.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange extends IntProgression implements Range<Integer> {

    public static final IntRange.Companion Companion = new IntRange.Companion(null);
    public static final IntRange EMPTY = new IntRange(1, 0);

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntRange)) return false;
        if (this.isEmpty() && ((IntRange) other).isEmpty()) {
            return true;
        } else {
            return this.first == ((IntRange) other).first
                    && this.last == ((IntRange) other).last;
        }
    }

    @Override
    public int hashCode() {
        // Example: the non-empty range 2..5 hashes to 31*2+5 = 67.
        return this.isEmpty() ? -1 : 31 * this.first + this.last;
    }

    /**
     * Inclusive at both ends. An empty range contains nothing, since no value can be at least
     * first and at most a smaller last.
     */
    public boolean containsInt(int value) {
        return this.first <= value && value <= this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public Integer getEndInclusive() {
        return this.last;
    }

    @Override
    public Integer getStart() {
        return this.first;
    }

    @Override
    public String toString() {
        return this.first + Strings2.resources.get(203) + this.last;
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
