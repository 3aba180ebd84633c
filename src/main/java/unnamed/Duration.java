package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.regex.Pattern;

/**
 * A duration of time, stored as seconds and nanoseconds.
 */
public final class Duration implements Comparable, Serializable {

	/**
	 * A constant for a duration of zero.
	 */
	public static final Duration ZERO = new Duration(0L, 0);

	static {
		BigInteger.valueOf(1000000000L);
		Pattern.compile(Strings.INSTANCE.get(4294), Pattern.CASE_INSENSITIVE);
	}

	/**
	 * The number of seconds in the duration.
	 */
	public final long seconds;
	/**
	 * The number of nanoseconds, from 0 to 999,999,999.
	 */
	public final int nanos;

	/**
	 * Compares this duration to the specified {@code Duration}, first by seconds, then by nanoseconds.
	 *
	 * @param other the other duration to compare to
	 * @return the comparator value, negative if less, positive if greater
	 */
	@Override
	public int compareTo(Object other) {
		Duration otherDuration = (Duration) other;
		// Seconds decide the order; nanos only matter when the seconds are equal.
		int cmp = MathUtil.compareLongs(this.seconds, otherDuration.seconds);
		if (cmp != 0) {
			return cmp;
		}
		// Both nanos values lie within 0 to 999,999,999, so this subtraction cannot overflow.
		return this.nanos - otherDuration.nanos;
	}

	/**
	 * Constructs an instance of {@code Duration} using seconds and nanoseconds.
	 *
	 * @param seconds the length of the duration in seconds
	 * @param nanos the number of nanoseconds within the second, from 0 to 999,999,999
	 */
	public Duration(long seconds, int nanos) {
		// No range check is done; callers must pass nanos already within 0 to 999,999,999.
		this.seconds = seconds;
		this.nanos = nanos;
	}

	/**
	 * Obtains a {@code Duration} using seconds and nanoseconds, reusing {@link #ZERO} when both are zero.
	 *
	 * @param seconds the length of the duration in seconds
	 * @param nanos the number of nanoseconds
	 * @return a {@code Duration}, not null
	 */
	public static Duration create(long seconds, int nanos) {
		// The OR is zero only when both values are zero, so (0, 0) returns the shared ZERO.
		if ((seconds | nanos) == 0L) {
			return ZERO;
		}
		return new Duration(seconds, nanos);
	}

	/**
	 * Obtains a {@code Duration} representing a number of nanoseconds.
	 *
	 * @param nanos the duration in nanoseconds, positive or negative
	 * @return a {@code Duration}, not null
	 */
	public static Duration ofNanos(long nanos) {
		// For -1 nanos, the remainder is -1, so it becomes 999,999,999 nanos and -1 second.
		long secs = nanos / 1000000000L;
		int nos = (int) (nanos % 1000000000L);
		if (nos < 0) {
			nos += 1000000000;
			secs -= 1L;
		}
		return create(secs, nos);
	}

	/**
	 * Obtains a {@code Duration} representing a number of seconds.
	 *
	 * @param seconds the length of the duration in seconds, positive or negative
	 * @return a {@code Duration}, not null
	 */
	public static Duration ofSeconds(long seconds) {
		return create(seconds, 0);
	}

	/**
	 * Obtains a {@code Duration} using seconds and a nanosecond adjustment
	 * that is normalised into the range 0 to 999,999,999.
	 *
	 * @param seconds the length of the duration in seconds, positive or negative
	 * @param nanoAdjustment the nanosecond adjustment to the number of seconds, positive or negative
	 * @return a {@code Duration}, not null
	 */
	public static Duration ofSeconds(long seconds, long nanoAdjustment) {
		// floorDiv and floorMod keep nanos non-negative. For example, (3, -1) gives 2 seconds and
		// 999,999,999 nanos. addExact throws if the seconds overflow.
		return create(MathUtil.addExact(seconds, MathUtil.floorDiv(nanoAdjustment, 1000000000L)),
				MathUtil.floorMod(nanoAdjustment, 1000000000));
	}

	/**
	 * Defends against malicious streams.
	 *
	 * @return never
	 * @throws InvalidObjectException always
	 */
	private Object readResolve() throws ObjectStreamException {
		// Direct deserialization always fails; instances are only written and read through the
		// SerializedValue form.
		throw new InvalidObjectException(Strings.INSTANCE.get(4295));
	}

	private Object writeReplace() {
		return new SerializedValue((byte) 1, this);
	}

	/**
	 * Checks if this duration is equal to the specified {@code Duration}.
	 *
	 * @param obj the object to check, null returns false
	 * @return true if seconds and nanoseconds are both equal
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof Duration) {
			Duration other = (Duration) obj;
			return this.seconds == other.seconds &&
					this.nanos == other.nanos;
		}
		return false;
	}

	/**
	 * A hash code for this duration.
	 *
	 * @return a suitable hash code
	 */
	@Override
	public int hashCode() {
		// For example, 1 second and 2 nanos hash to 1 + 102 = 103.
		return ((int) (seconds ^ (seconds >>> 32))) + (51 * nanos);
	}

	/**
	 * A string representation of this duration with hours, minutes and seconds parts.
	 *
	 * @return a string representation of this duration, not null
	 */
	@Override
	public String toString() {
		// This is an identity check, so a zero duration made by the constructor does not take this
		// branch.
		if (this == ZERO) {
			return Strings.INSTANCE.get(4296);
		}
		long effectiveTotalSecs = seconds;
		// For example, 3725 seconds give 1 hour, 2 minutes and 5 seconds. A negative total gives
		// negative parts.
		long hours = effectiveTotalSecs / 3600L;
		int minutes = (int) ((effectiveTotalSecs % 3600L) / 60L);
		int secs = (int) (effectiveTotalSecs % 60L);
		StringBuilder buf = new StringBuilder(24);
		buf.append(Strings.INSTANCE.get(4297));
		if (hours != 0L) {
			buf.append(hours);
			buf.append('H');
		}
		if (minutes != 0) {
			buf.append(minutes);
			buf.append('M');
		}
		if (secs == 0 && nanos == 0 && buf.length() > 2) {
			return buf.toString();
		}
		// A negative second count with positive nanos is a value closer to zero. For example, -3 s
		// + 500,000,000 ns is -2.5, so the whole part shown is secs + 1.
		if (secs < 0 && nanos > 0) {
			// Here secs + 1 would be 0 and print without its sign, so a table string is appended
			// instead.
			if (secs == -1) {
				buf.append(Strings.INSTANCE.get(4298));
			} else {
				buf.append(secs + 1);
			}
		} else {
			buf.append(secs);
		}
		if (nanos > 0) {
			// Example: 5,000,000 nanos append 1005000000 and trim to 1005, then the leading '1'
			// becomes '.', giving ".005". For negative seconds, 500,000,000 nanos give
			// 2,000,000,000 - 500,000,000 = 1500000000, which ends as ".5".
			int pos = buf.length();
			// the leading digit is overwritten by the decimal point below
			buf.append(secs < 0 ? 2000000000 - nanos : nanos + 1000000000);
			while (buf.charAt(buf.length() - 1) == '0') {
				buf.setLength(buf.length() - 1);
			}
			buf.setCharAt(pos, '.');
		}
		buf.append('S');
		return buf.toString();
	}

}
