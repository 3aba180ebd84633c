/*
 * Immutable year held as a single int, answering three fields: the plain year, the year within its
 * era and the era. of, with, plusYears and plus check values against the YEAR range. Every
 * unit-based addition in plus goes through plusYears or a field change. minus negates into plus,
 * query answers chronology and precision itself, and adjustTemporal writes the year into another
 * ISO temporal. Equality, ordering and hashing use only the int.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.format.SignStyle;
import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * A year in the ISO-8601 calendar system, such as {@code 2007}.
 */
public final class Year
        extends AbstractTemporalAccessor
        implements Temporal, ChronoLocalDate, Comparable, Serializable {

    public static final int ZERO = 0;

    /**
     * The year being represented.
     */
    public final int year;

    /**
     * Validates against the YEAR range before constructing; the public constructor stores any int
     * without this check.
     */
    public static Year of(int year) {
        ChronoField field = ChronoField.YEAR;
        field.range.checkValidValue(year, field);
        return new Year(year);
    }

    @Override
    public int compareTo(Object other) {
        return year - ((Year) other).year;
    }

    @Override
    public Temporal adjustInto(ChronoLocalDate adjuster) {
        return (Year) adjuster.adjustTemporal(this);
    }

    @Override
    public <R> R query(Visitor<R> query) {
        if (query == TemporalQueries.CHRONOLOGY) {
            return (R) IsoChronology.INSTANCE;
        } else if (query == TemporalQueries.PRECISION) {
            return (R) ChronoUnit.YEARS;
        }
        if (query != TemporalQueries.LOCAL_DATE && query != TemporalQueries.LOCAL_TIME
                && query != TemporalQueries.ZONE && query != TemporalQueries.ZONE_ID
                && query != TemporalQueries.OFFSET) {
            return super.query(query);
        }
        return null;
    }

    @Override
    public Temporal minus(long amount, TemporalAdjustable unit) {
        // Long.MIN_VALUE has no positive counterpart, so it is applied as MAX_VALUE and then one
        // more unit instead of being negated.
        return amount == Long.MIN_VALUE ? plus(Long.MAX_VALUE, unit).plus(1L, unit) : plus(-amount, unit);
    }

    @Override
    public Year plus(long years, TemporalAdjustable unit) {
        if (unit instanceof ChronoUnit) {
            // Ordinal 10 adds plain years. Ordinals 11 to 13 scale the amount by 10, 100 and 1000
            // with overflow-checked multiplication, and ordinal 14 adds to the era field. Any
            // other ChronoUnit is rejected.
            switch (((ChronoUnit) unit).ordinal()) {
                case 10:
                    return plusYears(years);
                case 11:
                    return plusYears(MathUtil.multiplyExact(years, 10));
                case 12:
                    return plusYears(MathUtil.multiplyExact(years, 100));
                case 13:
                    return plusYears(MathUtil.multiplyExact(years, 1000));
                case 14: {
                    ChronoField era = ChronoField.ERA;
                    return with(era, MathUtil.addExact(getLong(era), years));
                }
                default:
                    throw new MessageException(Strings.RESOURCES.get(754) + unit);
            }
        }
        // A unit that is not a ChronoUnit adds itself to this year.
        return (Year) unit.addTo(this, years);
    }

    @Override
    public Year with(TemporalField field, long newValue) {
        if (field instanceof ChronoField) {
            ChronoField f = (ChronoField) field;
            f.range.checkValidValue(newValue, f);
            switch (f.ordinal()) {
                case 25:
                    // Ordinal 25 counts within the current era. Year -4 with value 3 gives 1 - 3 =
                    // -2, while year 2007 with value 3 gives 3.
                    return Year.of((int) (year < 1 ? 1L - newValue : newValue));
                case 26:
                    return Year.of((int) newValue);
                case 27:
                    // Switching era mirrors the year as 1 - year, so 2007 becomes -2006 and 0
                    // becomes 1. Asking for the current era returns this.
                    return getLong(ChronoField.ERA) == newValue ? this : Year.of(1 - year);
                default:
                    throw new MessageException(TemporalMessages.format(Strings.RESOURCES.get(755), field));
            }
        }
        return (Year) field.adjustInto(this, newValue);

    }

    /**
     * Returns a copy of this year with the specified period in years added.
     *
     * @param yearsToAdd the years to add, may be negative
     * @return a {@code Year} based on this year with the period added, not null
     */
    public Year plusYears(long yearsToAdd) {
        if (yearsToAdd == 0L) {
            return this;
        }
        // The sum is computed as a long and must fit the YEAR range before of checks it again.
        return of(ChronoField.YEAR.checkValidIntValue(this.year + yearsToAdd));
    }

    private Object writeReplace() {
        return new SerializedValue((byte) 67, this);
    }

    private Object readResolve()
            throws ObjectStreamException {
        // Serialization writes a SerializedValue via writeReplace, so a Year read back directly
        // from a stream is refused.
        throw new InvalidObjectException(Strings.RESOURCES.get(751));
    }

    /**
     * Outputs this year as a {@code String}.
     *
     * @return a string representation of this year, not null
     */
    @Override
    public String toString() {
        return Integer.toString(year);
    }

    static {
        // Query that resolves a Year from any temporal accessor
        new Visitor() {
            @Override
            public Object visit(TemporalAccessor temporal) {
                if (temporal instanceof Year) {
                    return (Year) temporal;
                }
                try {
                    // Temporals of another chronology are first converted with LocalDate.from
                    // before the YEAR field is read.
                    if (!IsoChronology.INSTANCE.equals(AbstractChronology.from(temporal))) {
                        temporal = LocalDate.from(temporal);
                    }
                    return Year.of(temporal.get(ChronoField.YEAR));
                } catch (DateTimeException ex) {
                    // A conversion failure is rethrown with a message naming the temporal and its
                    // class.
                    throw new DateTimeException(ClassNameUtils.appendClassName(temporal, StringConcat3.concat(Strings.RESOURCES.get(1099), temporal, Strings.RESOURCES.get(1100))));
                }
            }
        };
        new DateTimeFormatterBuilder().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).toFormatter();
    }

    public Year(int year) {
        this.year = year;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof Year) {
            return year == ((Year) obj).year;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return year;
    }

    @Override
    public boolean isSupported(TemporalField field) {
        if (field instanceof ChronoField) {
            // Only these three ChronoFields are supported. Other fields decide for themselves, and
            // null is unsupported.
            return field == ChronoField.YEAR || field == ChronoField.YEAR_OF_ERA || field == ChronoField.ERA;
        }
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public ValueRange range(TemporalField field) {
        if (field == ChronoField.YEAR_OF_ERA) {
            // Years of era run from 1 up to 1,000,000,000 before year 1, and up to 999,999,999
            // from year 1 on.
            return ValueRange.of(1L, year <= 0 ? 1000000000L : 999999999L);
        }
        return super.range(field);
    }

    @Override
    public int get(TemporalField field) {
        // getLong gives the raw value, and the range check then returns it as an int or throws.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public long getLong(TemporalField field) {
        if (field instanceof ChronoField) {
            switch (((ChronoField) field).ordinal()) {
                case 25:
                    // Years before 1 count backwards: year 0 gives 1 and year -5 gives 6.
                    return year < 1 ? 1 - year : year;
                case 26:
                    return year;
                case 27:
                    // The era is 0 for years before 1 and 1 otherwise.
                    return year < 1 ? 0 : 1;
            }
            throw new MessageException(TemporalMessages.format(Strings.RESOURCES.get(752), field));
        }
        return field.getFrom(this);
    }

    @Override
    public Temporal adjustTemporal(Temporal temporal) {
        // Only ISO temporals are accepted, and the year is written through their YEAR field.
        if (!AbstractChronology.from(temporal).equals(IsoChronology.INSTANCE)) {
            throw new DateTimeException(Strings.RESOURCES.get(753));
        }
        return temporal.with(ChronoField.YEAR, year);
    }

}
