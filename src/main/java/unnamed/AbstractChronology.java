package unnamed;

/**
 * A calendar system. Two chronologies are equal when their ids are.
 */
public abstract class AbstractChronology {

    public abstract String getId();

    public abstract String getCalendarType();

    public abstract ChronoDate date(TemporalAccessor temporal);

    public abstract Era eraOf(int eraValue);

    /** The chronology of the temporal, ISO when it names none. */
    public static AbstractChronology from(TemporalAccessor temporal) {
        AbstractChronology chrono = temporal.query(TemporalQueries.CHRONOLOGY);
        return chrono != null ? chrono : IsoChronology.INSTANCE;
    }

    public ValueRange range(ChronoField field) {
        return field.range;
    }

    public ChronoLocalDateTime<?> localDateTime(TemporalAccessor temporal) {
        return new ChronoLocalDateTime<>(date(temporal), LocalTime.from(temporal));
    }

    public ChronoZonedDateTime<?> zonedDateTime(Temporal2 instant, SignatureAlgorithm zone) {
        return ChronoZonedDateTimeImpl.of(this, instant, zone);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AbstractChronology && getId().equals(((AbstractChronology) obj).getId());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() ^ getId().hashCode();
    }

    @Override
    public String toString() {
        return getId();
    }
}
