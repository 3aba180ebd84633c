/*
 * Singleton ISO calendar system: it answers leap-year, era and identity questions, builds dates
 * through LocalDate.from and builds zoned values from an instant's seconds and nanos.
 */
package unnamed;

import java.io.Serializable;

/**
 * The ISO calendar system, the proleptic Gregorian calendar.
 */
public final class IsoChronology extends AbstractChronology implements Serializable {
    public static final IsoChronology INSTANCE = new IsoChronology();

    private IsoChronology() {
    }

    /** Divisible by four, except centuries not divisible by 400. */
    public boolean isLeapYear(long prolepticYear) {
        // The bit test and the % checks also hold for negative years, because each is only
        // compared with zero: -4 is a leap year and -100 is not.
        return ((prolepticYear & 3) == 0) && ((prolepticYear % 100) != 0 || (prolepticYear % 400) == 0);
    }

    @Override
    public String getId() {
        return "ISO";
    }

    @Override
    public String getCalendarType() {
        return "iso8601";
    }

    @Override
    public LocalDate date(TemporalAccessor temporal) {
        return LocalDate.from(temporal);
    }

    @Override
    public Era eraOf(int eraValue) {
        return IsoEra.of(eraValue);
    }

    @Override
    public ChronoZonedDateTime<?> zonedDateTime(Temporal2 instant, SignatureAlgorithm zone) {
        return ZonedDateTime.create(instant.seconds, instant.nanos, zone);
    }

    private Object readResolve() {
        // Deserialization returns the shared instance, so identity comparisons with INSTANCE keep
        // working.
        return INSTANCE;
    }

    /** Before the common era (0) and the common era (1). */
    public static final class IsoEra extends Era {
        public static final IsoEra BCE = new IsoEra(0);
        public static final IsoEra CE = new IsoEra(1);

        public final int value;

        private IsoEra(int value) {
            this.value = value;
        }

        public static IsoEra of(int eraValue) {
            // Only values that the ERA field's range accepts get past this check; of those, 0 maps
            // to BCE and any other value to CE.
            ChronoField.ERA.range.checkValidValue(eraValue, ChronoField.ERA);
            return eraValue == 0 ? BCE : CE;
        }
    }
}
