/*
 * Wraps an ISO LocalDate and reports its fields in Buddhist years (ISO year plus 543); day and
 * month fields and all arithmetic go straight to the ISO date. Changes return a new instance
 * through withDate, or the same instance when the ISO date is unchanged.
 */
package unnamed;

/**
 * A date in the Thai Buddhist calendar: an ISO date whose years are counted 543 years ahead.
 */
public final class ThaiBuddhistDate extends ChronoDateImpl<ThaiBuddhistDate> {
    /** Years between the Buddhist era and the ISO calendar. */
    public static final int YEARS_DIFFERENCE = 543;

    public final LocalDate isoDate;

    public ThaiBuddhistDate(LocalDate isoDate) {
        this.isoDate = isoDate;
    }

    public int getBuddhistYear() {
        return isoDate.year + YEARS_DIFFERENCE;
    }

    @Override
    public AbstractChronology getChronology() {
        return ThaiBuddhistChronology.INSTANCE;
    }

    @Override
    public long toEpochDay() {
        return isoDate.toEpochDay();
    }

    @Override
    public long getLong(TemporalField field) {
        if (field instanceof ChronoField) {
            int year = getBuddhistYear();
            switch ((ChronoField) field) {
                case PROLEPTIC_MONTH:
                    // Months counted from Buddhist year 0. For example, ISO March 2024 is year
                    // 2567, giving 2567*12 + 3 - 1 = 30806.
                    return year * 12L + isoDate.month - 1;
                case YEAR_OF_ERA:
                    // Years before Buddhist year 1 count back from 1: year 0 gives 1, and year -5
                    // gives 6.
                    return year >= 1 ? year : 1 - year;
                case YEAR:
                    return year;
                case ERA:
                    return year >= 1 ? 1 : 0;
                default:
                    return isoDate.getLong(field);
            }
        }
        return field.getFrom(this);
    }

    @Override
    public ThaiBuddhistDate with(TemporalField field, long newValue) {
        if (field instanceof ChronoField) {
            ChronoField f = (ChronoField) field;
            // Setting a field to its current value returns this and skips the range check.
            if (getLong(f) == newValue) {
                return this;
            }
            switch (f) {
                case PROLEPTIC_MONTH:
                    ThaiBuddhistChronology.INSTANCE.range(f).checkValidValue(newValue, f);
                    // Shifts by the difference in months, so day overflow follows
                    // LocalDate.plusMonths.
                    return withDate(isoDate.plusMonths(newValue - getLong(f)));
                case YEAR_OF_ERA: {
                    int value = ThaiBuddhistChronology.INSTANCE.range(f).checkValidIntValue(newValue, f);
                    // Keeps the current era. In the BE era, 2567 maps to ISO 2024; before it,
                    // value v maps to Buddhist year 1 - v.
                    return withDate(isoDate.withYear((getBuddhistYear() >= 1 ? value : 1 - value) - YEARS_DIFFERENCE));
                }
                case YEAR: {
                    int value = ThaiBuddhistChronology.INSTANCE.range(f).checkValidIntValue(newValue, f);
                    return withDate(isoDate.withYear(value - YEARS_DIFFERENCE));
                }
                case ERA:
                    ThaiBuddhistChronology.INSTANCE.range(f).checkValidIntValue(newValue, f);
                    // A different valid era mirrors the year around 1 and keeps year-of-era. For
                    // example, ISO 2024 (2567) becomes Buddhist year -2566, ISO -3109, which is
                    // still year-of-era 2567.
                    return withDate(isoDate.withYear(1 - getBuddhistYear() - YEARS_DIFFERENCE));
                default:
                    return withDate(isoDate.with(field, newValue));
            }
        }
        return field.adjustInto(this, newValue);
    }

    @Override
    public ThaiBuddhistDate plusYears(long years) {
        return withDate(isoDate.plusYears(years));
    }

    @Override
    public ThaiBuddhistDate plusMonths(long months) {
        return withDate(isoDate.plusMonths(months));
    }

    @Override
    public ThaiBuddhistDate plusDays(long days) {
        return withDate(isoDate.plusDays(days));
    }

    public ThaiBuddhistDate withDate(LocalDate date) {
        // Reuses this when the date is equal, so unchanged operations allocate nothing.
        return date.equals(isoDate) ? this : new ThaiBuddhistDate(date);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ThaiBuddhistDate && isoDate.equals(((ThaiBuddhistDate) obj).isoDate);
    }

    @Override
    public int hashCode() {
        // Only the ISO date decides equality, and every instance has the same chronology id, so
        // equal dates hash alike.
        return getChronology().getId().hashCode() ^ isoDate.hashCode();
    }
}
