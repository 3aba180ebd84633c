package unnamed;

import java.time.DateTimeException;
import java.io.Serializable;

/**
 * The range of valid values for a date-time field.
 * <p>
 * The minimum may vary between a smallest and a largest value,
 * and so may the maximum.
 */
public final class ValueRange implements Serializable {

    /**
     * The smallest minimum value.
     */
    public final long minSmallest;
    /**
     * The largest minimum value.
     */
    public final long minLargest;
    /**
     * The smallest maximum value.
     */
    public final long maxSmallest;
    /**
     * The largest maximum value.
     */
    public final long maxLargest;

    /**
     * Obtains a fixed value range.
     *
     * @param min  the minimum value
     * @param max  the maximum value
     * @return the ValueRange for min, max, not null
     * @throws IllegalArgumentException if the minimum is greater than the maximum
     */
    public static ValueRange of(long min, long max) {
        // min equal to max is allowed and gives a range of a single value.
        if (min > max) {
            throw new IllegalArgumentException(Res.StringTable.get(7134));
        }
        return new ValueRange(min, min, max, max);
    }

    /**
     * Obtains a variable value range with a fixed minimum.
     *
     * @param min  the minimum value
     * @param maxSmallest  the smallest maximum value
     * @param maxLargest  the largest maximum value
     * @return the ValueRange for min, smallest max, largest max, not null
     */
    public static ValueRange of(long min, long maxSmallest, long maxLargest) {
        // Passing min as both minimums routes the fixed-minimum case through the full ordering
        // checks.
        return of(min, min, maxSmallest, maxLargest);
    }

    /**
     * Obtains a fully variable value range.
     *
     * @param minSmallest  the smallest minimum value
     * @param minLargest  the largest minimum value
     * @param maxSmallest  the smallest maximum value
     * @param maxLargest  the largest maximum value
     * @return the ValueRange for smallest min, largest min, smallest max, largest max, not null
     * @throws IllegalArgumentException
     *  if the smallest minimum is greater than the largest minimum,
     *  or the smallest maximum is greater than the largest maximum,
     *  or the largest minimum is greater than the largest maximum
     */
    public static ValueRange of(long minSmallest, long minLargest, long maxSmallest, long maxLargest) {
        // The checks cover minSmallest <= minLargest, maxSmallest <= maxLargest and minLargest <=
        // maxLargest. The smallest maximum is not compared with either minimum. Example: of(1, 1,
        // 28, 31) passes all three.
        if (minSmallest > minLargest) {
            throw new IllegalArgumentException(Res.StringTable.get(7137));
        }
        if (maxSmallest > maxLargest) {
            throw new IllegalArgumentException(Res.StringTable.get(7136));
        }
        if (minLargest > maxLargest) {
            throw new IllegalArgumentException(Res.StringTable.get(7135));
        }
        return new ValueRange(minSmallest, minLargest, maxSmallest, maxLargest);
    }

    /**
     * Constructor.
     *
     * @param minSmallest  the smallest minimum value
     * @param minLargest  the largest minimum value
     * @param maxSmallest  the smallest maximum value
     * @param maxLargest  the largest maximum value
     */
    public ValueRange(long minSmallest, long minLargest, long maxSmallest, long maxLargest) {
        this.minSmallest = minSmallest;
        this.minLargest = minLargest;
        this.maxSmallest = maxSmallest;
        this.maxLargest = maxLargest;
    }

    //-----------------------------------------------------------------------
    /**
     * Checks that the specified value is within the outer range of valid values.
     *
     * @param value  the value to check
     * @param field  the field being checked, may be null
     * @return the value that was passed in
     */
    public long checkValidValue(long value, TemporalField field) {
        // Only the outer bounds are checked. Example: for 1 to 28/31, the value 30 passes even
        // though some maxima are 28.
        if (!(value >= minSmallest && value <= maxLargest)) {
            String separator = Res.StringTable.get(7140);
            if (field != null) {
                throw new DateTimeException(Res.StringTable.get(7141) + field + Res.StringTable.get(7142) + this + separator + value);
            }
            throw new DateTimeException(Res.StringTable.get(7143) + this + separator + value);
        }
        return value;
    }

    /**
     * Checks that the specified value is valid and that the whole range fits in an {@code int}.
     *
     * @param value  the value to check
     * @param field  the field being checked, may be null
     * @return the value that was passed in
     * @throws DateTimeException if the value is invalid or the range exceeds an {@code int}
     */
    public int checkValidIntValue(long value, TemporalField field) {
        // Fails whenever the range itself exceeds int, even if the value fits. Example: a range of
        // 0 to 2^32 rejects 5. A null field prints as "null" in the message.
        if (!(minSmallest >= Integer.MIN_VALUE && maxLargest <= Integer.MAX_VALUE)
                || !(value >= minSmallest && value <= maxLargest)) {
            throw new DateTimeException(Res.StringTable.get(7138) + field + Res.StringTable.get(7139) + value);
        }
        // The cast cannot overflow, because the value lies within bounds that fit an int.
        return (int) value;
    }

    //-----------------------------------------------------------------------
    /**
     * Checks if this range equals another range, comparing all four values.
     *
     * @param obj  the object to check, null returns false
     * @return true if this is equal to the other range
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ValueRange) {
            ValueRange other = (ValueRange) obj;
            return minSmallest == other.minSmallest && minLargest == other.minLargest &&
                maxSmallest == other.maxSmallest && maxLargest == other.maxLargest;
        }
        return false;
    }

    /**
     * A hash code for this range.
     *
     * @return a suitable hash code
     */
    @Override
    public int hashCode() {
        // + binds tighter than the shifts, and shift distances on a long use only their low six
        // bits, so field values wrap into the range 0 to 63.
        long hash = minSmallest + minLargest << (int) (minLargest + 16L) >> (int) (maxSmallest + 48L)
                << (int) (maxSmallest + 32L) >> (int) (32L + maxLargest) << (int) (maxLargest + 48L) >> 16;
        // Folds the 64-bit value into 32 bits.
        return (int) (hash ^ (hash >>> 32));
    }

    /**
     * Outputs this range as a {@code String}; the largest minimum and the smallest
     * maximum are only written, after a slash, where they differ from the minimum or maximum.
     *
     * @return a string representation of this range, not null
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append(minSmallest);
        // Example: of(1, 28, 31) prints 1, then the separator string, then 28/31.
        if (minSmallest != minLargest) {
            buf.append('/').append(minLargest);
        }
        buf.append(Res.StringTable.get(7144)).append(maxSmallest);
        if (maxSmallest != maxLargest) {
            buf.append('/').append(maxLargest);
        }
        return buf.toString();
    }

}
