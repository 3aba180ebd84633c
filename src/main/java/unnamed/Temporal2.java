package unnamed;

/**
 * An instant on the time-line, held as seconds from 1970-01-01T00:00Z and a nanosecond within
 * that second.
 */
public class Temporal2 {
    public static final Temporal2 EPOCH = new Temporal2(0, 0);

    /** Seconds from the epoch. */
    public final long seconds;
    /** Nanoseconds within the second, from 0 to 999,999,999. */
    public final int nanos;

    public Temporal2(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public static Temporal2 create(long seconds, int nanoOfSecond) {
        if ((seconds | nanoOfSecond) == 0) {
            return EPOCH;
        }
        return new Temporal2(seconds, nanoOfSecond);
    }

    /**
     * The nanosecond adjustment may be any value; whole seconds in it move the second. Example:
     * (3, -1) gives second 2 and 999,999,999 ns.
     */
    public static Temporal2 ofEpochSecond(long epochSecond, long nanoAdjustment) {
        long secs = Math.addExact(epochSecond, Math.floorDiv(nanoAdjustment, 1000000000L));
        int nos = (int) Math.floorMod(nanoAdjustment, 1000000000L);
        return create(secs, nos);
    }

    public static Temporal2 from(TemporalAccessor temporal) {
        return ofEpochSecond(temporal.getLong(ChronoField.INSTANT_SECONDS), temporal.get(ChronoField.NANO_OF_SECOND));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Temporal2) {
            Temporal2 other = (Temporal2) obj;
            return seconds == other.seconds && nanos == other.nanos;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((int) (seconds ^ (seconds >>> 32))) + 51 * nanos;
    }
}
