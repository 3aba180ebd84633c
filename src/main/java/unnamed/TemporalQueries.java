/*
 * Query objects that a TemporalAccessor runs through its query method. ZONE_ID, CHRONOLOGY and
 * PRECISION hand the accessor back to its own query, so only an accessor that overrides query
 * answers them. OFFSET, LOCAL_DATE and LOCAL_TIME each read one field and return null without it.
 * ZONE tries ZONE_ID and then OFFSET.
 */
package unnamed;

/**
 * The common queries. Zone id, chronology and precision are answered only by the temporal itself;
 * the others are worked out from its fields where it does not answer them.
 */
public final class TemporalQueries {
    /**
     * Calling visit directly just asks the accessor. The default query returns null for ZONE_ID
     * before it would call visit.
     */
    public static final Visitor<SignatureAlgorithm> ZONE_ID = new Visitor<SignatureAlgorithm>() {
        @Override
        public SignatureAlgorithm visit(TemporalAccessor temporal) {
            return temporal.query(this);
        }
    };

    public static final Visitor<AbstractChronology> CHRONOLOGY = new Visitor<AbstractChronology>() {
        @Override
        public AbstractChronology visit(TemporalAccessor temporal) {
            return temporal.query(this);
        }
    };

    /** The same query as CHRONOLOGY. */
    public static final Visitor<AbstractChronology> CHRONO = CHRONOLOGY;

    /**
     * Same shape as ZONE_ID: the answer comes only from the accessor's own query.
     */
    public static final Visitor<TemporalAdjustable> PRECISION = new Visitor<TemporalAdjustable>() {
        @Override
        public TemporalAdjustable visit(TemporalAccessor temporal) {
            return temporal.query(this);
        }
    };

    public static final Visitor<UtcOffset> OFFSET = new Visitor<UtcOffset>() {
        @Override
        public UtcOffset visit(TemporalAccessor temporal) {
            // Checked first because get throws for an unsupported ChronoField; get also checks
            // that the value fits an int.
            if (temporal.isSupported(ChronoField.OFFSET_SECONDS)) {
                return UtcOffset.ofTotalSeconds(temporal.get(ChronoField.OFFSET_SECONDS));
            }
            return null;
        }
    };

    /** The zone id, or else the offset. */
    public static final Visitor<SignatureAlgorithm> ZONE = new Visitor<SignatureAlgorithm>() {
        @Override
        public SignatureAlgorithm visit(TemporalAccessor temporal) {
            // Goes through query, so an accessor's own answer wins. When no zone id is known, the
            // offset is returned in the zone's type.
            SignatureAlgorithm zone = temporal.query(ZONE_ID);
            return zone != null ? zone : temporal.query(OFFSET);
        }
    };

    /** The same query as ZONE. */
    public static final Visitor<SignatureAlgorithm> ALGORITHM = ZONE;

    public static final Visitor<LocalDate> LOCAL_DATE = new Visitor<LocalDate>() {
        @Override
        public LocalDate visit(TemporalAccessor temporal) {
            // Only EPOCH_DAY is read here, so an accessor with other date fields but no epoch day
            // yields null.
            if (temporal.isSupported(ChronoField.EPOCH_DAY)) {
                return LocalDate.ofEpochDay(temporal.getLong(ChronoField.EPOCH_DAY));
            }
            return null;
        }
    };

    public static final Visitor<LocalTime> LOCAL_TIME = new Visitor<LocalTime>() {
        @Override
        public LocalTime visit(TemporalAccessor temporal) {
            if (temporal.isSupported(ChronoField.NANO_OF_DAY)) {
                return LocalTime.ofNanoOfDay(temporal.getLong(ChronoField.NANO_OF_DAY));
            }
            return null;
        }
    };

    /**
     * Holds only constants; no instance is ever made.
     */
    private TemporalQueries() {
    }
}
