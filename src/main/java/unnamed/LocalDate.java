package unnamed;

import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.Month;
import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Immutable ISO date held as year, month and day. equals, hashCode and compareDates all use only
 * these three fields.
 */
public final class LocalDate extends ChronoDate implements Serializable {

    /** The minimum supported {@code LocalDate}, '-999999999-01-01'. */
    public static final LocalDate MIN = LocalDate.of(-999999999, 1, 1);
    /** The maximum supported {@code LocalDate}, '+999999999-12-31'. */
    public static final LocalDate MAX = LocalDate.of(999999999, 12, 31);

    /** The year. */
    public final int year;
    /** The month-of-year. */
    public final short month;
    /** The day-of-month. */
    public final short day;

    static {
        // query adapter for from(); it is created but not kept
        new Visitor<LocalDate>() {
            @Override
            public LocalDate visit(TemporalAccessor temporal) {
                return LocalDate.from(temporal);
            }
        };
    }

    /**
     * Obtains an instance of {@code LocalDate} from a temporal object.
     * <p>
     * The temporal is queried with {@link TemporalQueries#LOCAL_DATE}.
     *
     * @param temporal  the temporal object to convert, not null
     * @return the local date, not null
     * @throws DateTimeException if unable to convert to a {@code LocalDate}
     */
    public static LocalDate from(TemporalAccessor temporal) {
        // Only a temporal that answers the LOCAL_DATE query converts. A null answer means it has
        // no date, and the message names the temporal's type.
        LocalDate date = temporal.query(TemporalQueries.LOCAL_DATE);
        if (date == null) {
            throw new DateTimeException(ClassNameUtils.appendClassName(temporal,
                    StringConcat3.concat(Res.strings.get(4137), temporal, Res.strings.get(4138))));
        }
        return date;
    }

    /**
     * Obtains an instance of {@code LocalDate} from a year, month and day.
     * <p>
     * This returns a {@code LocalDate} with the specified year, month and day-of-month.
     * The day must be valid for the year and month, otherwise an exception will be thrown.
     *
     * @param year  the year to represent
     * @param month  the month-of-year to represent, from 1 (January) to 12 (December)
     * @param dayOfMonth  the day-of-month to represent, from 1 to 31
     * @return the local date, not null
     * @throws DateTimeException if the day-of-month is invalid for the month-year
     */
    public static LocalDate of(int year, int month, int dayOfMonth) {
        // The three range checks run first so Month.of only ever sees 1 to 12. create then checks
        // the day against the month, so of(2023, 2, 29) passes here but throws there.
        ChronoField.YEAR.range.checkValidValue(year, ChronoField.YEAR);
        ChronoField.MONTH_OF_YEAR.range.checkValidValue(month, ChronoField.MONTH_OF_YEAR);
        ChronoField.DAY_OF_MONTH.range.checkValidValue(dayOfMonth, ChronoField.DAY_OF_MONTH);
        return create(year, Month.of(month), dayOfMonth);
    }

    /**
     * Obtains an instance of {@code LocalDate} from a year, month and day.
     * <p>
     * This returns a {@code LocalDate} with the specified year, month and day-of-month.
     * The day must be valid for the year and month, otherwise an exception will be thrown.
     *
     * @param year  the year to represent
     * @param month  the month-of-year to represent, not null
     * @param dayOfMonth  the day-of-month to represent, from 1 to 31
     * @return the local date, not null
     * @throws DateTimeException if the day-of-month is invalid for the month-year
     */
    public static LocalDate ofMonthEnum(int year, Month month, int dayOfMonth) {
        ChronoField.YEAR.range.checkValidValue(year, ChronoField.YEAR);
        // The enum already guarantees a valid month, so only null is rejected before the day is
        // checked against that month.
        MathUtil.requireNonNull(month, Res.strings.get(4139));
        ChronoField.DAY_OF_MONTH.range.checkValidValue(dayOfMonth, ChronoField.DAY_OF_MONTH);
        return create(year, month, dayOfMonth);
    }

    /**
     * Obtains an instance of {@code LocalDate} from the epoch day count.
     * <p>
     * This returns a {@code LocalDate} with the specified epoch-day,
     * where day 0 is 1970-01-01. Negative numbers represent earlier days.
     *
     * @param epochDay  the Epoch Day to convert, based on the epoch 1970-01-01
     * @return the local date, not null
     */
    public static LocalDate ofEpochDay(long epochDay) {
        ChronoField.EPOCH_DAY.range.checkValidValue(epochDay, ChronoField.EPOCH_DAY);
        // 719528 is the number of days from 0000-01-01 to 1970-01-01: five 400-year cycles of
        // 146097 days (730485) minus the 10957 days of 1970 to 1999.
        long zeroDay = epochDay + 719528L;
        // find the march-based year
        zeroDay -= 60;  // adjust to 0000-03-01 so leap day is at end of four year cycle
        long adjust = 0;
        if (zeroDay < 0) {
            // adjust negative years to positive for calculation
            long adjustCycles = (zeroDay + 1) / 146097L - 1;
            adjust = adjustCycles * 400;
            zeroDay += -adjustCycles * 146097L;
        }
        // 146097 days make 400 years. The estimate can be one year too high, never too low; the
        // check below corrects it.
        long yearEst = (400 * zeroDay + 591) / 146097L;
        // This is the day within the March-based year: days up to yearEst are 365 per year plus
        // year/4 - year/100 + year/400 leap days.
        long doyEst = zeroDay - (365 * yearEst + yearEst / 4 - yearEst / 100 + yearEst / 400);
        if (doyEst < 0) {
            // fix estimate
            yearEst--;
            doyEst = zeroDay - (365 * yearEst + yearEst / 4 - yearEst / 100 + yearEst / 400);
        }
        yearEst += adjust;  // reset any negative year
        // The value is 0 for March 1 and at most 365.
        int marchDoy0 = (int) doyEst;

        // convert march-based values back to january-based
        int marchMonth0 = (marchDoy0 * 5 + 2) / 153;
        int month = (marchMonth0 + 2) % 12 + 1;
        int dom = marchDoy0 - (marchMonth0 * 306 + 5) / 10 + 1;
        // January and February belong to the next calendar year, so marchMonth0 10 or 11 adds one.
        yearEst += marchMonth0 / 10;

        // check year now we are certain it is correct
        int year = ChronoField.YEAR.checkValidIntValue(yearEst);
        // Month and day are valid by construction, so the unvalidated constructor is used.
        return new LocalDate(year, month, dom);
    }

    /**
     * Gets the day-of-year field.
     *
     * @return the day-of-year, from 1 to 365, or 366 in a leap year
     */
    public int getDayOfYear() {
        // firstDayOfYear is the day-of-year of the month's first day, hence the -1. Example: March
        // 1 in a non-leap year gives 60.
        return Month.of(month).firstDayOfYear(isLeapYear()) + day - 1;
    }

    /**
     * Checks if this date is before the specified date.
     *
     * @param other  the other date to compare to, not null
     * @return true if this date is before the specified date
     */
    public boolean isBefore(ChronoDate other) {
        // Two LocalDates are compared field by field. Any other ChronoDate is compared by epoch
        // day, so dates in different chronologies still compare.
        return (other instanceof LocalDate ?
                compareDates((LocalDate) other) < 0 :
                toEpochDay() < other.toEpochDay());
    }

    //-----------------------------------------------------------------------
    /**
     * Returns an adjusted copy of this date.
     * <p>
     * This returns a new {@code LocalDate}, based on this one, with the specified field
     * replaced by the new value. When the month or year changes and the day-of-month
     * becomes invalid, the day-of-month is adjusted to the last valid day of that month.
     * <p>
     * If the field is not a {@code ChronoField}, then the result of this method
     * is obtained by invoking {@code TemporalField.adjustInto(Temporal, long)}
     * passing {@code this} as the argument.
     * <p>
     * This instance is immutable and unaffected by this method call.
     *
     * @param field  the field to set in the result, not null
     * @param newValue  the new value of the field in the result
     * @return a {@code LocalDate} based on {@code this} with the specified field set, not null
     * @throws MessageException if the field is not supported
     */
    @Override
    public LocalDate with(TemporalField field, long newValue) {
        if (field instanceof ChronoField) {
            ChronoField f = (ChronoField) field;
            // This checks only the field's general range. A day-of-month of 31 passes here and is
            // rejected later for a 30-day month.
            f.range.checkValidValue(newValue, f);
            switch (f) {
                case DAY_OF_WEEK:
                    // This moves within the same Monday-to-Sunday week. Example: a Wednesday (3)
                    // set to 1 goes back 2 days.
                    return plusDays(newValue - getDayOfWeek().getValue());
                case ALIGNED_DAY_OF_WEEK_IN_MONTH:
                    return plusDays(newValue - getLong(ChronoField.ALIGNED_DAY_OF_WEEK_IN_MONTH));
                case ALIGNED_DAY_OF_WEEK_IN_YEAR:
                    return plusDays(newValue - getLong(ChronoField.ALIGNED_DAY_OF_WEEK_IN_YEAR));
                case DAY_OF_MONTH: {
                    int day = (int) newValue;
                    // Unlike month and year, a day that does not fit the month throws instead of
                    // being clamped.
                    return (this.day == day ? this : of(year, month, day));
                }
                case DAY_OF_YEAR:
                    return withDayOfYear((int) newValue);
                case EPOCH_DAY:
                    return LocalDate.ofEpochDay(newValue);
                case ALIGNED_WEEK_OF_MONTH:
                    return plusWeeks(newValue - getLong(ChronoField.ALIGNED_WEEK_OF_MONTH));
                case ALIGNED_WEEK_OF_YEAR:
                    return plusWeeks(newValue - getLong(ChronoField.ALIGNED_WEEK_OF_YEAR));
                case MONTH_OF_YEAR: {
                    int month = (int) newValue;
                    if (this.month == month) {
                        return this;
                    }
                    ChronoField.MONTH_OF_YEAR.range.checkValidValue(month, ChronoField.MONTH_OF_YEAR);
                    // The day is clamped to the new month's length, so 2007-03-31 with month 4
                    // gives 2007-04-30.
                    return resolvePreviousValid(year, month, day);
                }
                case PROLEPTIC_MONTH:
                    return plusMonths(newValue - getLong(ChronoField.PROLEPTIC_MONTH));
                case YEAR_OF_ERA:
                    // In the era before year 1, year-of-era n is year 1 - n, so the era is kept.
                    // Example: year -5 with 10 gives -9.
                    return withYear((int) (year >= 1 ? newValue : 1 - newValue));
                case YEAR:
                    return withYear((int) newValue);
                case ERA:
                    // Switching era maps year y to 1 - y, so 2024 becomes -2023. The range check
                    // above limits newValue to 0 or 1.
                    return (getLong(ChronoField.ERA) == newValue ? this : withYear(1 - year));
            }
            // Reached for any ChronoField not listed above, including every time-based field.
            throw new MessageException(TemporalMessages.format(Res.strings.get(4144), field));
        }
        return field.adjustInto(this, newValue);
    }

    /**
     * Returns a copy of this {@code LocalDate} with the day-of-year altered.
     * <p>
     * If the day-of-year is out of range, an exception is thrown.
     * <p>
     * This instance is immutable and unaffected by this method call.
     *
     * @param dayOfYear  the day-of-year to set in the result, from 1 to 365-366
     * @return a {@code LocalDate} based on this date with the requested day, not null
     * @throws DateTimeException if the day-of-year is invalid for the year
     */
    public LocalDate withDayOfYear(int dayOfYear) {
        if (this.getDayOfYear() == dayOfYear) {
            return this;
        }

        int y = year;
        ChronoField.YEAR.range.checkValidValue(y, ChronoField.YEAR);
        ChronoField.DAY_OF_YEAR.range.checkValidValue(dayOfYear, ChronoField.DAY_OF_YEAR);
        boolean leap = IsoChronology.INSTANCE.isLeapYear(y);
        if (dayOfYear == 366 && !leap) {
            throw new DateTimeException(StringBuilders.concat(Res.strings.get(4145), y, Res.strings.get(4146)));
        }
        // No month is longer than 31 days, so this guess is the right month or the one before it.
        // Example: day 60 in a non-leap year guesses February, whose last day is 59, so it moves
        // to March 1.
        Month moy = Month.of((dayOfYear - 1) / 31 + 1);
        int monthEnd = moy.firstDayOfYear(leap) + moy.length(leap) - 1;
        if (dayOfYear > monthEnd) {
            // The guess is at most December, because (366 - 1) / 31 + 1 = 12. The modulo only
            // keeps the index in 0 to 11.
            moy = Month.of((moy.ordinal() + 1) % 12 + 1);
        }
        int dom = dayOfYear - moy.firstDayOfYear(leap) + 1;
        return create(y, moy, dom);
    }

    /**
     * Returns an adjusted {@code LocalDate} with specified year.
     * <p>
     * If month and day of month became invalid for year, day of month
     * will be changed to the last valid day.
     *
     * @param newYear  the new value
     * @return a {@code LocalDate} based on this date with new year, not null
     */
    public LocalDate withYear(int newYear) {
        if (year == newYear) {
            return this;
        }
        ChronoField.YEAR.range.checkValidValue(newYear, ChronoField.YEAR);
        // Clamps February 29 to February 28 when the new year is not a leap year.
        return resolvePreviousValid(newYear, month, day);
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the value of the specified field from this date as a {@code long}.
     * <p>
     * {@code EPOCH_DAY} and {@code PROLEPTIC_MONTH} are computed here, other
     * {@code ChronoField} values come from {@link #getFieldValue(TemporalField)}.
     * <p>
     * If the field is not a {@code ChronoField}, then the result of this method
     * is obtained by invoking {@code TemporalField.getFrom(TemporalAccessor)}
     * passing {@code this} as the argument.
     *
     * @param field  the field to get, not null
     * @return the value for the field
     */
    @Override
    public long getLong(TemporalField field) {
        if (field instanceof ChronoField) {
            // EPOCH_DAY and PROLEPTIC_MONTH do not fit an int, so they are computed here;
            // getFieldValue throws for both.
            if (field == ChronoField.EPOCH_DAY) {
                return toEpochDay();
            }
            if (field == ChronoField.PROLEPTIC_MONTH) {
                // Months counted from year 0, using long so extreme years do not overflow.
                // Example: 2024-03 gives 24288 + 2 = 24290.
                return (year * 12L + (month - 1));
            }
            return getFieldValue(field);
        }
        return field.getFrom(this);
    }

    /**
     * Gets the value of the specified field from this date as an {@code int}.
     *
     * @param field  the field to get, not null
     * @return the value for the field
     */
    @Override
    public int get(TemporalField field) {
        if (field instanceof ChronoField) {
            // Every ChronoField goes straight to getFieldValue, so EPOCH_DAY and PROLEPTIC_MONTH
            // throw here rather than being narrowed.
            return getFieldValue(field);
        }
        return range(field).checkValidIntValue(getLong(field), field);
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the range of valid values for the specified field.
     * <p>
     * For {@code DAY_OF_MONTH}, {@code DAY_OF_YEAR}, {@code ALIGNED_WEEK_OF_MONTH}
     * and {@code YEAR_OF_ERA} the range depends on the month and year of this date.
     * Other date-based fields return their own range, time-based fields
     * throw a {@code MessageException}.
     * <p>
     * If the field is not a {@code ChronoField}, then the result of this method
     * is obtained by invoking {@code TemporalField.rangeRefinedBy(TemporalAccessor)}
     * passing {@code this} as the argument.
     *
     * @param field  the field to query the range for, not null
     * @return the range of valid values for the field, not null
     * @throws MessageException if the field is not date-based
     */
    @Override
    public ValueRange range(TemporalField field) {
        if (field instanceof ChronoField) {
            ChronoField f = (ChronoField) field;
            if (f.isDateBased()) {
                switch (f) {
                    case DAY_OF_MONTH: return ValueRange.of(1, month != 2
                            ? (month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31)
                            : (isLeapYear() ? 29 : 28));
                    case DAY_OF_YEAR: return ValueRange.of(1, isLeapYear() ? 366 : 365);
                    // Only a non-leap February has exactly 28 days, which is four full aligned
                    // weeks. Every other month reaches week 5.
                    case ALIGNED_WEEK_OF_MONTH: return ValueRange.of(1, Month.of(month) == Month.FEBRUARY && !isLeapYear() ? 4 : 5);
                    case YEAR_OF_ERA:
                        // Year -999999999 is year-of-era 1 - (-999999999) = 1000000000, one more
                        // than the largest year-of-era after year 1.
                        return (year <= 0 ? ValueRange.of(1, 1000000000L) : ValueRange.of(1, 999999999L));
                }
                return field.range();
            }
            // Time-based fields have no value on a date.
            throw new MessageException(TemporalMessages.format(Res.strings.get(4147), field));
        }
        return field.rangeRefinedBy(this);
    }

    /**
     * Gets the value of a {@code ChronoField} as an {@code int}.
     * <p>
     * {@code EPOCH_DAY} and {@code PROLEPTIC_MONTH} do not fit an {@code int} and throw.
     *
     * @param field  the field to get, a {@code ChronoField}
     * @return the value for the field
     */
    public final int getFieldValue(TemporalField field) {
        String errorText = Res.strings.get(4141);
        // Only ChronoField may be passed; any other field type fails on this cast.
        switch ((ChronoField) field) {
            case DAY_OF_WEEK:
                return getDayOfWeek().getValue();
            case ALIGNED_DAY_OF_WEEK_IN_MONTH:
                // Aligned weeks start on day 1 of the month, not on Monday. Example: day 15 gives
                // 1, day 29 is in aligned week 5.
                return ((day - 1) % 7) + 1;
            case ALIGNED_DAY_OF_WEEK_IN_YEAR:
                return ((getDayOfYear() - 1) % 7) + 1;
            case DAY_OF_MONTH:
                return day;
            case DAY_OF_YEAR:
                return getDayOfYear();
            case EPOCH_DAY:
                throw new DateTimeException(TemporalMessages.format(errorText, field));
            case ALIGNED_WEEK_OF_MONTH:
                return ((day - 1) / 7) + 1;
            case ALIGNED_WEEK_OF_YEAR:
                return ((getDayOfYear() - 1) / 7) + 1;
            case MONTH_OF_YEAR:
                return month;
            case PROLEPTIC_MONTH:
                throw new DateTimeException(TemporalMessages.format(errorText, field));
            case YEAR_OF_ERA:
                // Year 0 is year-of-era 1 in the era before year 1.
                return (year >= 1 ? year : 1 - year);
            case YEAR:
                return year;
            case ERA:
                return (year >= 1 ? 1 : 0);
        }
        throw new MessageException(TemporalMessages.format(Res.strings.get(4142), field));
    }

    /**
     * Gets the era applicable at this date.
     *
     * @return the era applicable at this date, not null
     */
    @Override
    public Era getEra() {
        return super.getEra();
    }

    //-----------------------------------------------------------------------
    /**
     * Queries this date using the specified query.
     * <p>
     * The {@link TemporalQueries#LOCAL_DATE} query returns this date,
     * other queries are handled by {@link ChronoDate#query(Visitor)}.
     *
     * @param <R> the type of the result
     * @param query  the query to invoke, not null
     * @return the query result, null may be returned (defined by the query)
     */
    @SuppressWarnings("unchecked")
    @Override
    public <R> R query(Visitor<R> query) {
        if (query == TemporalQueries.LOCAL_DATE) {
            // from() depends on this branch to return the date itself.
            return (R) this;
        }
        return super.query(query);
    }

    /**
     * Determines if this date is equal to another date.
     * <p>
     * Compares this {@code LocalDate} with another ensuring that the date is the same.
     *
     * @param obj  the object to check, null returns false
     * @return true if this is equal to the other date
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LocalDate) {
            return compareDates((LocalDate) obj) == 0;
        }
        return false;
    }

    /**
     * A hash code for this date.
     *
     * @return a suitable hash code
     */
    @Override
    public int hashCode() {
        int yearValue = year;
        int monthValue = month;
        int dayValue = day;
        // The day fits bits 0 to 4 and the month bits 6 to 9, beside the year shifted left by 11.
        // Example: 2024-03-15 gives 4145152 + 192 + 15 = 4145359.
        return (yearValue & 0xFFFFF800) ^ ((yearValue << 11) + (monthValue << 6) + (dayValue));
    }

    //-----------------------------------------------------------------------
    /**
     * Outputs this date as a {@code String}.
     * <p>
     * Years below 1000 are padded to four digits, years above 9999 get a leading '+'.
     *
     * @return a string representation of this date, not null
     */
    @Override
    public String toString() {
        int yearValue = year;
        int monthValue = month;
        int dayValue = day;
        int absYear = Math.abs(yearValue);
        StringBuilder buf = new StringBuilder(10);
        if (absYear < 1000) {
            if (yearValue < 0) {
                // Pads a small negative year to four digits. Example: -5 becomes -10005, and
                // deleting index 1 leaves -0005. For 5, 10005 minus its first character gives
                // 0005.
                buf.append(yearValue - 10000).deleteCharAt(1);
            } else {
                buf.append(yearValue + 10000).deleteCharAt(0);
            }
        } else {
            if (yearValue > 9999) {
                buf.append('+');
            }
            buf.append(yearValue);
        }
        String belowTen = Res.strings.get(4148);
        String tenOrMore = Res.strings.get(4149);
        // The text placed before month and day depends only on whether the value is below ten.
        return buf.append(monthValue < 10 ? belowTen : tenOrMore)
            .append(monthValue)
            .append(dayValue >= 10 ? tenOrMore : belowTen)
            .append(dayValue)
            .toString();
    }

    //-----------------------------------------------------------------------
    @Override
    public Temporal adjustInto(Temporal temporal) {
        return super.adjustInto(temporal);
    }

    @Override
    public LocalDate withAdjuster(TemporalAdjuster adjuster) {
        if (adjuster instanceof LocalDate) {
            // A LocalDate used as an adjuster replaces the whole date.
            return (LocalDate) adjuster;
        }
        return (LocalDate) adjuster.adjustInto(this);
    }

    @Override
    public Temporal with(TemporalAdjuster adjuster) {
        return withAdjuster(adjuster);
    }

    @Override
    public int compareTo(ChronoDate other) {
        if (other instanceof LocalDate) {
            return compareDates((LocalDate) other);
        }
        return super.compareTo(other);
    }

    @Override
    public boolean isSupported(TemporalField field) {
        return super.isSupported(field);
    }

    @Override
    public LocalDate plus(long amountToAdd, TemporalAdjustable unit) {
        if (unit instanceof ChronoUnit) {
            switch ((ChronoUnit) unit) {
                case DAYS:
                    return plusDays(amountToAdd);
                case WEEKS:
                    return plusWeeks(amountToAdd);
                case MONTHS:
                    return plusMonths(amountToAdd);
                case YEARS:
                    return plusYears(amountToAdd);
                case DECADES:
                    return plusYears(MathUtil.multiplyExact(amountToAdd, 10));
                case CENTURIES:
                    return plusYears(MathUtil.multiplyExact(amountToAdd, 100));
                case MILLENNIA:
                    return plusYears(MathUtil.multiplyExact(amountToAdd, 1000));
                case ERAS:
                    // with() accepts only era 0 or 1, so adding eras beyond that range throws.
                    return with(ChronoField.ERA, MathUtil.addExact(getLong(ChronoField.ERA), amountToAdd));
            }
            throw new MessageException(Res.strings.get(4143) + unit);
        }
        return unit.addTo(this, amountToAdd);
    }

    @Override
    public LocalDate minus(long amountToSubtract, TemporalAdjustable unit) {
        // Long.MIN_VALUE cannot be negated, so it is applied as MAX_VALUE plus one more unit.
        return (amountToSubtract == Long.MIN_VALUE ? plus(Long.MAX_VALUE, unit).plus(1, unit) : plus(-amountToSubtract, unit));
    }

    @Override
    public ChronoDate minusUnit(long amountToSubtract, TemporalAdjustable unit) {
        return minus(amountToSubtract, unit);
    }

    @Override
    public ChronoDate plusUnit(long amountToAdd, TemporalAdjustable unit) {
        return plus(amountToAdd, unit);
    }

    //-----------------------------------------------------------------------
    /**
     * Returns a copy of this {@code LocalDate} with the specified number of years added.
     * <p>
     * If the resulting day-of-month is invalid, the last valid day of the month is selected,
     * so 2008-02-29 plus one year gives 2009-02-28.
     * <p>
     * This instance is immutable and unaffected by this method call.
     *
     * @param yearsToAdd  the years to add, may be negative
     * @return a {@code LocalDate} based on this date with the years added, not null
     */
    public LocalDate plusYears(long yearsToAdd) {
        if (yearsToAdd == 0) {
            return this;
        }
        int newYear = ChronoField.YEAR.checkValidIntValue(year + yearsToAdd);  // safe overflow
        return resolvePreviousValid(newYear, month, day);
    }

    /**
     * Returns a copy of this {@code LocalDate} with the specified number of months added.
     * <p>
     * If the resulting day-of-month is invalid, the last valid day of the month is selected,
     * so 2007-03-31 plus one month gives 2007-04-30.
     * <p>
     * This instance is immutable and unaffected by this method call.
     *
     * @param monthsToAdd  the months to add, may be negative
     * @return a {@code LocalDate} based on this date with the months added, not null
     */
    public LocalDate plusMonths(long monthsToAdd) {
        if (monthsToAdd == 0) {
            return this;
        }
        // floorDiv and floorMod keep negative month counts correct. Example: 0000-01 minus one
        // month gives a count of -1, which is year -1, month 12.
        long monthCount = year * 12L + (month - 1);
        long calcMonths = monthCount + monthsToAdd;
        int newYear = ChronoField.YEAR.checkValidIntValue(MathUtil.floorDiv(calcMonths, 12L));
        int newMonth = MathUtil.floorMod(calcMonths, 12) + 1;
        return resolvePreviousValid(newYear, newMonth, day);
    }

    /**
     * Returns a copy of this {@code LocalDate} with the specified number of weeks added.
     * <p>
     * For example, 2008-12-31 plus one week would result in 2009-01-07.
     * <p>
     * This instance is immutable and unaffected by this method call.
     *
     * @param weeksToAdd  the weeks to add, may be negative
     * @return a {@code LocalDate} based on this date with the weeks added, not null
     */
    public LocalDate plusWeeks(long weeksToAdd) {
        return plusDays(MathUtil.multiplyExact(weeksToAdd, 7));
    }

    /**
     * Returns a copy of this {@code LocalDate} with the specified number of days added.
     * <p>
     * For example, 2008-12-31 plus one day would result in 2009-01-01.
     * <p>
     * This instance is immutable and unaffected by this method call.
     *
     * @param daysToAdd  the days to add, may be negative
     * @return a {@code LocalDate} based on this date with the days added, not null
     */
    public LocalDate plusDays(long daysToAdd) {
        if (daysToAdd == 0) {
            return this;
        }
        // addExact throws on long overflow, and ofEpochDay rejects results outside the supported
        // range.
        long mjDay = MathUtil.addExact(toEpochDay(), daysToAdd);
        return LocalDate.ofEpochDay(mjDay);
    }

    //-----------------------------------------------------------------------
    @Override
    public long toEpochDay() {
        long y = year;
        long m = month;
        long total = 0;
        total += 365 * y;
        if (y >= 0) {
            // Counts leap years before y, including year 0. Example: y = 1 gives 1 - 1 + 1 = 1.
            // For negative years, the leap years from y to -1 are subtracted.
            total += (y + 3) / 4 - (y + 99) / 100 + (y + 399) / 400;
        } else {
            total -= y / -4 - y / -100 + y / -400;
        }
        // Days before month m, counting February as 30 days. The step below takes 1 or 2 days back
        // off, so March gives 61 - 1 = 60 in a leap year.
        total += ((367 * m - 362) / 12);
        total += day - 1;
        if (m > 2) {
            total--;
            if (!isLeapYear()) {
                total--;
            }
        }
        // The total counts from 0000-01-01, so it is shifted to 1970-01-01. 1970-01-01 itself
        // gives 719528 - 719528 = 0.
        return total - 719528L;
    }

    //-----------------------------------------------------------------------
    /**
     * Compares the date of this {@code LocalDate} with another date.
     * <p>
     * The comparison is by year, then month, then day.
     *
     * @param other  the other date to compare to, not null
     * @return the comparator value, negative if less, positive if greater
     */
    public int compareDates(LocalDate other) {
        // For years inside the supported range, the difference is at most 1999999998 and fits an
        // int.
        int cmp = (year - other.year);
        if (cmp == 0) {
            cmp = (month - other.month);
            if (cmp == 0) {
                cmp = (day - other.day);
            }
        }
        return cmp;
    }

    //-----------------------------------------------------------------------
    /**
     * Returns the day-of-week that this date falls on.
     *
     * @return the day-of-week, not null
     */
    public DayOfWeek getDayOfWeek() {
        // Epoch day 0 is a Thursday, so +3 makes Monday 0. floorMod keeps days before 1970 in 0 to
        // 6.
        int dow0 = MathUtil.floorMod(toEpochDay() + 3, 7);
        return DayOfWeek.of(dow0 + 1);
    }

    //-----------------------------------------------------------------------
    /**
     * Is this date in a leap year?
     *
     * @return true if this date is in a leap year
     */
    public boolean isLeapYear() {
        return IsoChronology.INSTANCE.isLeapYear(year);
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the chronology of this date.
     *
     * @return the ISO chronology, not null
     */
    @Override
    public AbstractChronology getChronology() {
        return IsoChronology.INSTANCE;
    }

    @Override
    public ZonedDateTime atTime(SignatureAlgorithm zone) {
        return LocalDateTimeFactory.atTime(this, zone);
    }

    //-------------------------------------------------------------------------
    /**
     * Creates a date from the given values without validating them.
     *
     * @param year  the year to represent
     * @param month  the month-of-year to represent
     * @param day  the day-of-month to represent
     */
    public LocalDate(int year, int month, int day) {
        // Nothing is validated here; callers must pass a real date. Month and day are stored as
        // short.
        this.year = year;
        this.month = (short) month;
        this.day = (short) day;
    }

    /**
     * Factory method which performs validation.
     */
    public static LocalDate create(int year, Month month, int day) {
        // Every month has at least 28 days, so the month length is only looked up for days 29 to
        // 31.
        if (day > 28) {
            int dom = month.length(IsoChronology.INSTANCE.isLeapYear(year));
            if (day > dom) {
                // Day 29 can only fail for February in a non-leap year, which has its own message.
                if (day == 29) {
                    throw new DateTimeException(StringBuilders.concat(Res.strings.get(4132), year, Res.strings.get(4133)));
                } else {
                    throw new DateTimeException(StringBuilders.create(Res.strings.get(4134)).append(month.name())
                            .append(Res.strings.get(4135)).append(day).append(Res.strings.get(4136)).toString());
                }
            }
        }
        return new LocalDate(year, month.getValue(), day);
    }

    /**
     * Resolves the date, resolving days past the end of month.
     *
     * @param year  the year to represent
     * @param month  the month-of-year to represent, from 1 to 12
     * @param day  the day-of-month to represent, from 1 to 31
     * @return the resolved date, not null
     */
    public static LocalDate resolvePreviousValid(int year, int month, int day) {
        // Clamps the day to the month's length; 31-day months are left as they are. of() still
        // validates the year and the other ranges.
        switch (month) {
            case 2:
                day = Math.min(day, IsoChronology.INSTANCE.isLeapYear(year) ? 29 : 28);
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = Math.min(day, 30);
                break;
        }
        return of(year, month, day);
    }

    //-----------------------------------------------------------------------
    /**
     * Defend against malicious streams.
     *
     * @throws InvalidObjectException always
     */
    private Object readResolve() throws ObjectStreamException {
        // Direct deserialization of this class always fails; instances are written through the
        // form returned by writeReplace.
        throw new InvalidObjectException(Res.strings.get(4140));
    }

    /**
     * Replaces this date with its serialized form, tagged with type 3.
     *
     * @return the serialized form, not null
     */
    private Object writeReplace() {
        return new SerializedValue((byte) 3, this);
    }
}
