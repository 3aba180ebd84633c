/*
 * source picks, per field, which of the two temporals answers, and isSupported, range and getLong
 * all ask that one. query answers chronology and zone from the wrapper's own fields and leaves
 * precision to the wrapped temporal.
 */
package unnamed;

/**
 * The temporal being printed, seen through the formatter's override chronology and zone. Date
 * fields come from the converted date where there is one; everything else from the temporal.
 */
public final class ResolvedParse implements TemporalAccessor {
    public final ChronoDate date;
    public final TemporalAccessor temporal;
    public final AbstractChronology chrono;
    public final SignatureAlgorithm zone;

    public ResolvedParse(ChronoDate date, TemporalAccessor temporal, AbstractChronology chrono, SignatureAlgorithm zone) {
        this.date = date;
        this.temporal = temporal;
        this.chrono = chrono;
        this.zone = zone;
    }

    private TemporalAccessor source(TemporalField field) {
        // Only a date-based ChronoField goes to date, and only when date is set: with both
        // present, YEAR reads from date and HOUR_OF_DAY from temporal.
        return date != null && field instanceof ChronoField && ((ChronoField) field).isDateBased() ? date : temporal;
    }

    @Override
    public boolean isSupported(TemporalField field) {
        return source(field).isSupported(field);
    }

    @Override
    public ValueRange range(TemporalField field) {
        return source(field).range(field);
    }

    @Override
    public long getLong(TemporalField field) {
        return source(field).getLong(field);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <R> R query(Visitor<R> query) {
        if (query == TemporalQueries.CHRONOLOGY) {
            return (R) chrono;
        } else if (query == TemporalQueries.ZONE_ID) {
            return (R) zone;
        } else if (query == TemporalQueries.PRECISION) {
            return temporal.query(query);
        }
        // Any other query is evaluated against this wrapper, so it reads fields through source.
        return query.visit(this);
    }

    @Override
    public String toString() {
        return temporal.toString();
    }
}
