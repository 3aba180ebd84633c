package unnamed;

/**
 * Read access to the fields of a date, time or offset. Fields that are not supported throw on
 * get and range; queries fall back to the query's own visit.
 */
public interface TemporalAccessor {
    boolean isSupported(TemporalField field);

    long getLong(TemporalField field);

    default ValueRange range(TemporalField field) {
        if (field instanceof ChronoField) {
            if (isSupported(field)) {
                return field.range();
            }
            throw new MessageException(String.valueOf(field));
        }
        return field.rangeRefinedBy(this);
    }

    default int get(TemporalField field) {
        return range(field).checkValidIntValue(getLong(field), field);
    }

    // Zone id, chronology and precision are unknown unless the accessor answers them itself.
    default <R> R query(Visitor<R> query) {
        if (query == TemporalQueries.ZONE_ID || query == TemporalQueries.CHRONOLOGY || query == TemporalQueries.PRECISION) {
            return null;
        }
        return query.visit(this);
    }
}
