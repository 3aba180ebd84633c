package unnamed;

/**
 * The standard units of time, in the same order as the JDK's ChronoUnit, whose durations they
 * take over.
 */
public enum ChronoUnit implements TemporalAdjustable {
    NANOS,
    MICROS,
    MILLIS,
    SECONDS,
    MINUTES,
    HOURS,
    HALF_DAYS,
    DAYS,
    WEEKS,
    MONTHS,
    YEARS,
    DECADES,
    CENTURIES,
    MILLENNIA,
    ERAS,
    FOREVER;

    /** Whole seconds in one unit. */
    public final long seconds;
    /** Nanoseconds in one unit beyond the whole seconds. */
    public final int nanos;

    ChronoUnit() {
        java.time.Duration duration = java.time.temporal.ChronoUnit.valueOf(name()).getDuration();
        this.seconds = duration.getSeconds();
        this.nanos = duration.getNano();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <R extends TemporalAccessor> R addTo(R temporal, long amount) {
        return (R) ((Temporal) temporal).plus(amount, this);
    }

    /** Days and longer, but not forever, are the date units. */
    @Override
    public boolean isSupported() {
        return compareTo(DAYS) >= 0 && this != FOREVER;
    }
}
