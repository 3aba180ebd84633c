/*
 * Holds a date in some chronology plus time of day, offset and zone, and derives instant and query
 * answers from those parts. Subclasses supply the parts and the field and unit arithmetic; plus
 * only forwards to plusUnit.
 */
package unnamed;

/**
 * A date-time in some calendar system with an offset and a zone. The instant is the local
 * date-time less the offset.
 */
public abstract class ChronoZonedDateTime<D extends ChronoDate> implements Temporal {

    public abstract ChronoDate toDate();

    public abstract ChronoLocalDateTime toLocalDateTime();

    public abstract LocalTime toLocalTime();

    public abstract UtcOffset getOffset();

    public abstract SignatureAlgorithm getZone();

    public abstract ChronoZonedDateTime withZone(SignatureAlgorithm zone);

    @Override
    public abstract ChronoZonedDateTime with(TemporalField field, long newValue);

    public abstract ChronoZonedDateTime plusUnit(long amountToAdd, TemporalAdjustable unit);

    public abstract ChronoZonedDateTime withAdjuster(TemporalAdjuster adjuster);

    @Override
    public ChronoZonedDateTime plus(long amountToAdd, TemporalAdjustable unit) {
        return plusUnit(amountToAdd, unit);
    }

    /** Seconds from 1970-01-01T00:00Z. */
    public long toEpochSecond() {
        // Multiplies the epoch day by 86400 and adds the second of day. For example, epoch day 1
        // at 01:00 with offset +3600 gives 86400 + 3600 - 3600 = 86400. The multiplication is not
        // overflow-checked.
        return toDate().toEpochDay() * 86400L + toLocalTime().toSecondOfDay() - getOffset().totalSeconds;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <R> R query(Visitor<R> query) {
        // The zone answers both zone queries, so a fixed-offset date-time also returns its zone
        // object here.
        if (query == TemporalQueries.ZONE_ID || query == TemporalQueries.ZONE) {
            return (R) getZone();
        } else if (query == TemporalQueries.CHRONOLOGY) {
            return (R) toDate().getChronology();
        } else if (query == TemporalQueries.PRECISION) {
            return (R) ChronoUnit.NANOS;
        } else if (query == TemporalQueries.OFFSET) {
            return (R) getOffset();
        } else if (query == TemporalQueries.LOCAL_DATE) {
            // The local date is rebuilt as ISO from the epoch day, whatever the chronology.
            return (R) LocalDate.ofEpochDay(toDate().toEpochDay());
        } else if (query == TemporalQueries.LOCAL_TIME) {
            return (R) toLocalTime();
        }
        // Any other query gets this date-time through the visitor.
        return query.visit(this);
    }

    @Override
    public String toString() {
        return toLocalDateTime().toString() + getOffset().toString() + '[' + getZone().toString() + ']';
    }
}
