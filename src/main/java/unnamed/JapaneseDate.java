/*
 * Wraps an ISO LocalDate as a date in the Japanese imperial calendar, deriving the era and the
 * year within that era from the ISO year whenever an instance is built or deserialized. The
 * constructor rejects dates before MIN_DATE, and every change of value goes through withDate, so
 * each new instance is validated and has its era recomputed. Reads and writes of field ordinals
 * 19, 25 and 27 (day of year, year of era and era index, as getLong returns them) are answered
 * from the era data. Most other ChronoFields are delegated to the wrapped date, and equality and
 * hashing depend on the ISO date alone.
 */
package unnamed;

import java.time.DateTimeException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Calendar;
import java.util.Objects;

public final class JapaneseDate extends DateBase<JapaneseDate> {

    /**
     * Earliest accepted date; the constructor throws DateTimeException for anything earlier, and
     * this also covers results of date arithmetic because they pass through withDate.
     */
    public static final LocalDate MIN_DATE = LocalDate.of(1873, 1, 1);

    public final LocalDate date;
    /**
     * Transient, so readObject recomputes it from date instead of reading it from the stream.
     */
    public transient ImperialEra era;
    /**
     * Year within the era, counted from 1: for an era starting in 1989, the ISO year 1990 gives
     * 1990 - 1988 = 2.
     */
    public transient int yearOffset;

    public JapaneseDate(LocalDate date) {
        if (date.isBefore(MIN_DATE)) {
            throw new DateTimeException(Res.strings.get(4790));
        }
        ImperialEra era = ImperialEra.ofDate(date);
        // The base is the year before the era starts, which makes the era's first year 1 rather
        // than 0.
        int year = era.since.year - 1;
        this.era = era;
        this.yearOffset = date.year - year;
        this.date = date;
    }

    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        // Era and year of era are transient and are rebuilt from the ISO date.
        ImperialEra era = ImperialEra.ofDate(date);
        // Must match the constructor's derivation, or a deserialized date would report a different
        // year of era than a freshly built one.
        int year = era.since.year - 1;
        this.era = era;
        this.yearOffset = date.year - year;
    }

    @Override
    public ChronoDate fromChronoDate(ChronoLocalDate chronoLocalDate) {
        // Lets the given date adjust this one, then converts the result back through
        // JapaneseChronology; the cast fails if that yields another date type.
        return (JapaneseDate) JapaneseChronology.INSTANCE.date(chronoLocalDate.adjustTemporal(this));
    }

    @Override
    public DateBase plus(long l, TemporalAdjustable temporalAdjuster) {
        return (JapaneseDate) super.plus(l, temporalAdjuster);
    }

    @Override
    public DateBase plusDays(long l) {
        // Day, week and year arithmetic runs on the ISO date and is rewrapped, so the era is
        // recomputed and a result before MIN_DATE throws.
        return this.withDate(this.date.plusDays(l));
    }

    @Override
    public DateBase plusWeeks(long l) {
        return this.withDate(this.date.plusWeeks(l));
    }

    @Override
    public DateBase plusYears(long l) {
        return this.withDate(this.date.plusYears(l));
    }

    // Actual range of the given Calendar field for this date in the Japanese imperial calendar.
    public final ValueRange range(int i) {
        Calendar calendar = Calendar.getInstance(JapaneseChronology.LOCALE);
        // Field 0 of Calendar is ERA; it is set to the era index plus 2 before year, month and day
        // are set.
        calendar.set(0, this.era.eraIndex + 2);
        // Calendar months are zero-based, hence month - 1; the year passed is the year of era, not
        // the ISO year.
        calendar.set(this.yearOffset, this.date.month - 1, this.date.day);
        return ValueRange.of(calendar.getActualMinimum(i), calendar.getActualMaximum(i));
    }

    // In the first year of an era the day is counted from the start of that era.
    public final long getDayOfYear() {
        if (this.yearOffset == 1) {
            // If the era began on day 120 of its ISO year, a date on day 130 of that year gives
            // 130 - 120 + 1 = 11.
            return this.date.getDayOfYear() - this.era.since.getDayOfYear() + 1;
        }
        return this.date.getDayOfYear();
    }

    @Override
    public JapaneseDate with(TemporalField temporalField, long l) {
        if (temporalField instanceof ChronoField) {
            ChronoField chronoField = (ChronoField) temporalField;
            // An unchanged value returns this without any range check or new object.
            if (this.getLong(chronoField) == l) {
                return this;
            }
            switch (chronoField.ordinal()) {
                case 19, 25, 27 -> {
                    // The value is checked against the chronology's overall range for the field
                    // and narrowed to int before use.
                    int n = JapaneseChronology.INSTANCE.range(chronoField).checkValidIntValue(l, chronoField);
                    switch (chronoField.ordinal()) {
                        case 19: {
                            // Moves by the difference from the current day of year: going from 40
                            // to 45 adds 5 days. In an era's first year, both values count from
                            // the era start.
                            return this.withDate(this.date.plusDays(n - this.getDayOfYear()));
                        }
                        case 25:{
                            return this.withEraYear(this.era, n);
                        }
                        case 27:{
                            // Changing the era keeps the year of era, so the new ISO year is the
                            // new era's start year plus yearOffset minus one.
                            return this.withEraYear(ImperialEra.ofIndex(n), this.yearOffset);
                        }
                    }
                }

            }
            // Other ChronoFields are set on the ISO date and rewrapped, which checks MIN_DATE
            // again.
            return this.withDate(this.date.with(temporalField, l));
        }
        return temporalField.adjustInto(this, l);
    }

    public final JapaneseDate withEraYear(ImperialEra imperialEra, int n) {
        Objects.requireNonNull(JapaneseChronology.INSTANCE);
        // A null era fails this instanceof test, so it is reported as ClassCastException.
        if (!(imperialEra instanceof ImperialEra)) {
            throw new ClassCastException(Res.strings.get(4791));
        }
        // For an era starting in 1989, year of era 3 gives 1989 + 3 - 1 = 1991.
        int n2 = imperialEra.since.year + n - 1;
        // Year of era must lie between 1 and the inclusive count of years from this era's start
        // year to the next era's year: starts of 1989 and 2019 allow 1 to 31. The check runs
        // before the year is changed.
        ValueRange.of(1L, imperialEra.getNext().year - imperialEra.since.year + 1).checkValidValue(n, ChronoField.YEAR_OF_ERA);
        return this.withDate(this.date.withYear(n2));
    }

    @Override
    public Temporal addUnits(long l, TemporalAdjustable temporalAdjuster) {
        // Goes through the base class plus, the same path that plus and plusUnit use.
        return (JapaneseDate) super.plus(l, temporalAdjuster);
    }

    @Override
    public long getLong(TemporalField temporalField) {
        if (temporalField instanceof ChronoField) {
            switch(((ChronoField)temporalField).ordinal()) {
                // Ordinals 16 and 17, and 21 and 22 below, are refused with MessageException
                // instead of being read from the ISO date.
                case 16:
                case 17: {
                    throw new MessageException(TemporalMessages.format(Res.strings.get(4792), temporalField));
                }
                case 19: {
                    return this.getDayOfYear();
                }
                case 25: {
                    return this.yearOffset;
                }
                case 27: {
                    return this.era.eraIndex;
                }
                case 21:
                case 22:{
                    throw new MessageException(TemporalMessages.format(Res.strings.get(4792), temporalField));
                }
            }
            // Every other ChronoField is read from the ISO date unchanged.
            return this.date.getLong(temporalField);
        }
        return temporalField.getFrom(this);
    }

    @Override
    public int hashCode() {
        Objects.requireNonNull(JapaneseChronology.INSTANCE);
        // Combines a fixed constant with the date's hash, consistent with equals comparing only
        // the date.
        return -688086063 ^ this.date.hashCode();
    }

    @Override
    public Temporal adjustedBy(ChronoLocalDate chronoLocalDate) {
        return (JapaneseDate) JapaneseChronology.INSTANCE.date(chronoLocalDate.adjustTemporal(this));
    }

    @Override
    public ValueRange range(TemporalField temporalField) {
        if (temporalField instanceof ChronoField) {
            if (this.isSupported(temporalField)) {
                ChronoField chronoField = (ChronoField) temporalField;
                // Calendar.DAY_OF_YEAR and Calendar.YEAR depend on the era of this date.
                int n = switch (chronoField.ordinal()) {
                    case 19 -> 6;
                    case 25 -> 1;
                    default -> {
                        yield -1;
                    }
                };
                if (n != -1) {
                    return this.range(n);
                }
                // Fields with no per-date Calendar field use the chronology's fixed range.
                return JapaneseChronology.INSTANCE.range(chronoField);
            }
            // Unsupported fields, including the four aligned fields refused by isSupported, end
            // here.
            throw new MessageException(TemporalMessages.format(Res.strings.get(4793), temporalField));
        }
        return temporalField.rangeRefinedBy(this);
    }

    @Override
    public Temporal subtractUnits(long l, TemporalAdjustable temporalAdjuster) {
        // Goes through the base class minusUnit, like minusUnit below.
        return (JapaneseDate) super.minusUnit(l, temporalAdjuster);
    }

    @Override
    public final ChronoZonedDateTime<JapaneseDate> atTime(SignatureAlgorithm zoneId) {
        return new ChronoZonedDateTimeImpl<>(this, zoneId);
    }

    @Override
    public AbstractChronology getChronology() {
        return JapaneseChronology.INSTANCE;
    }

    @Override
    public Era getEra() {
        return this.era;
    }

    @Override
    public ChronoDate minusUnit(long l, TemporalAdjustable temporalAdjuster) {
        return (JapaneseDate) super.minusUnit(l, temporalAdjuster);
    }

    @Override
    public ChronoDate plusUnit(long l, TemporalAdjustable temporalAdjuster) {
        return (JapaneseDate) super.plus(l, temporalAdjuster);
    }

    private Object writeReplace() {
        // Serialized as SerializedForm with type byte 1.
        return new SerializedForm((byte) 1, this);
    }

    @Override
    public long toEpochDay() {
        return this.date.toEpochDay();
    }

    public final JapaneseDate withDate(LocalDate localDate) {
        // An unchanged date returns this; any other date goes through the constructor, which
        // checks MIN_DATE and recomputes era and yearOffset.
        return localDate.equals(this.date) ? this : new JapaneseDate(localDate);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof JapaneseDate) {
            JapaneseDate japaneseDate = (JapaneseDate) object;
            // Only the ISO dates are compared, since era and yearOffset follow from them.
            return this.date.equals(japaneseDate.date);
        }
        return false;
    }

    @Override
    public boolean isSupported(TemporalField temporalField) {
        // The four aligned fields are reported unsupported before the base class is asked, so
        // range and getLong callers see them as unavailable.
        if (temporalField == ChronoField.ALIGNED_DAY_OF_WEEK_IN_MONTH || temporalField == ChronoField.ALIGNED_DAY_OF_WEEK_IN_YEAR || temporalField == ChronoField.ALIGNED_WEEK_OF_MONTH || temporalField == ChronoField.ALIGNED_WEEK_OF_YEAR) {
            return false;
        }
        return super.isSupported(temporalField);
    }
}
