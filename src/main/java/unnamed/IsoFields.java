package unnamed;

/**
 * The ISO quarter and week-based-year fields. Their values are worked out by the JDK's IsoFields
 * on the ISO date of the temporal.
 */
public final class IsoFields {
    /** Read to load the fields before use. */
    public static final int LOADED = 1;
    /** Read to load the fields before use. */
    public static final int DAY_OF_QUARTER = 1;

    private IsoFields() {
    }

    public enum Field implements TemporalField {
        QUARTER_OF_YEAR(java.time.temporal.IsoFields.QUARTER_OF_YEAR),
        WEEK_OF_WEEK_BASED_YEAR(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR),
        WEEK_BASED_YEAR(java.time.temporal.IsoFields.WEEK_BASED_YEAR);

        public final java.time.temporal.TemporalField jdk;

        Field(java.time.temporal.TemporalField jdk) {
            this.jdk = jdk;
        }

        private static java.time.LocalDate iso(TemporalAccessor temporal) {
            return java.time.LocalDate.ofEpochDay(temporal.getLong(ChronoField.EPOCH_DAY));
        }

        private static ValueRange convert(java.time.temporal.ValueRange r) {
            return ValueRange.of(r.getMinimum(), r.getLargestMinimum(), r.getSmallestMaximum(), r.getMaximum());
        }

        @Override
        public ValueRange range() {
            return convert(jdk.range());
        }

        /** Only ISO dates have these fields. */
        @Override
        public boolean isSupportedBy(TemporalAccessor temporal) {
            return temporal.isSupported(ChronoField.EPOCH_DAY) && AbstractChronology.from(temporal).equals(IsoChronology.INSTANCE);
        }

        @Override
        public ValueRange rangeRefinedBy(TemporalAccessor temporal) {
            return convert(jdk.rangeRefinedBy(iso(temporal)));
        }

        @Override
        public long getFrom(TemporalAccessor temporal) {
            return jdk.getFrom(iso(temporal));
        }

        @SuppressWarnings("unchecked")
        @Override
        public <R extends Temporal> R adjustInto(R temporal, long newValue) {
            java.time.LocalDate adjusted = jdk.adjustInto(iso(temporal), newValue);
            return (R) temporal.with(ChronoField.EPOCH_DAY, adjusted.toEpochDay());
        }
    }
}
