package unnamed;

/**
 * A field of date-time, such as month-of-year or hour-of-day.
 */
public interface TemporalField {
    ValueRange range();

    boolean isSupportedBy(TemporalAccessor temporal);

    ValueRange rangeRefinedBy(TemporalAccessor temporal);

    long getFrom(TemporalAccessor temporal);

    <R extends Temporal> R adjustInto(R temporal, long newValue);
}
