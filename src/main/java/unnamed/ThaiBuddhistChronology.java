/*
 * A singleton chronology whose dates, ranges and eras are expressed relative to ISO. A date wraps
 * a LocalDate built from the accessor, unless the accessor is already a ThaiBuddhistDate. Eras
 * come from ThaiBuddhistEra and zoned date-times from ChronoZonedDateTimeImpl. readResolve returns
 * INSTANCE so deserialization keeps one instance. range adjusts three fields chosen by ordinal and
 * passes every other field through unchanged.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The Thai Buddhist calendar system, whose years are offset by 543 from the ISO year.
 */
public final class ThaiBuddhistChronology extends AbstractChronology implements Serializable {

    /**
     * The singleton instance for the Thai Buddhist chronology.
     */
    public static final ThaiBuddhistChronology INSTANCE = new ThaiBuddhistChronology();

    static {
        HashMap eraFullNames = new HashMap<>();
        HashMap eraShortNames = new HashMap<>();
        HashMap eraNarrowNames = new HashMap<>();
        String[] secondFullNames = new String[2];
        String[] firstFullNames = new String[2];
        String firstFullName = firstFullNames[0] = Strings2.resources.get(1624);
        String secondFullName = firstFullNames[1] = Strings2.resources.get(1625);
        secondFullNames[0] = firstFullName;
        secondFullNames[1] = secondFullName;
        String firstKey = Strings2.resources.get(1626);
        eraFullNames.put(firstKey, firstFullNames);
        String secondKey = Strings2.resources.get(1627);
        eraFullNames.put(secondKey, secondFullNames);
        eraShortNames.put(firstKey, new String[]{Strings2.resources.get(1628), Strings2.resources.get(1629)});
        String[] secondShortNames = new String[2];
        secondShortNames[0] = Strings2.resources.get(1630);
        String sharedEraName = secondShortNames[1] = Strings2.resources.get(1631);
        eraShortNames.put(secondKey, secondShortNames);
        eraNarrowNames.put(firstKey, new String[]{Strings2.resources.get(1632), Strings2.resources.get(1633)});
        eraNarrowNames.put(secondKey, new String[]{Strings2.resources.get(1634), sharedEraName});
    }

    /**
     * Restricted constructor.
     */
    private ThaiBuddhistChronology() {
    }

    /**
     * Resolve singleton.
     *
     * @return the singleton instance, not null
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public String getId() {
        return Strings2.resources.get(1635);
    }

    @Override
    public String getCalendarType() {
        return Strings2.resources.get(1636);
    }

    @Override
    public ChronoDate date(TemporalAccessor temporal) {
        return temporal instanceof ThaiBuddhistDate ? (ThaiBuddhistDate) temporal : new ThaiBuddhistDate(LocalDate.from(temporal));
    }

    @Override
    public Era eraOf(int eraValue) {
        return ThaiBuddhistEra.of(eraValue);
    }

    public ValueRange range(ChronoField field) {
        // Cases depend on ChronoField's declaration order, because the switch tests ordinals
        // rather than constants.
        switch (field.ordinal()) {
        case 24: {
            ValueRange range = ChronoField.PROLEPTIC_MONTH.range;
            // Moves both proleptic-month bounds by 6516, which is 543 years of 12 months each.
            return ValueRange.of(range.minSmallest + 6516L, range.maxLargest + 6516L);
        }
        case 25: {
            ValueRange range = ChronoField.YEAR.range;
            // The minimum is 1. The smallest maximum comes from the negated shifted ISO minimum:
            // an ISO minimum of -1000 would give 1000 - 543 + 1 = 458. The largest maximum is the
            // ISO maximum plus 543.
            return ValueRange.of(1L, -(range.minSmallest + 543L) + 1L, range.maxLargest + 543L);
        }
        case 26: {
            ValueRange range = ChronoField.YEAR.range;
            // Both bounds rise by 543, so ISO year 2000 maps to 2543.
            return ValueRange.of(range.minSmallest + 543L, range.maxLargest + 543L);
        }
        default:
            return field.range;
        }
    }

    @Override
    public ChronoZonedDateTime<ThaiBuddhistDate> zonedDateTime(Temporal2 instant, SignatureAlgorithm zone) {
        return ChronoZonedDateTimeImpl.of(this, instant, zone);
    }

    @Override
    public ChronoLocalDateTime<ThaiBuddhistDate> localDateTime(TemporalAccessor temporal) {
        // Only narrows the superclass result's generic type. The cast is unchecked, so nothing is
        // verified at runtime here.
        return (ChronoLocalDateTime<ThaiBuddhistDate>) super.localDateTime(temporal);
    }
}
