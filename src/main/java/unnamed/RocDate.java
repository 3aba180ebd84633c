/*
 * Models a date whose year is its ISO year minus 1911, keeping an ISO LocalDate as its only state.
 * Arithmetic and with() change the ISO date and rewrap it through withDate. getLong, range and
 * with translate ChronoField ordinals 24 to 27 between the two year counts. As getLong answers
 * them, these are proleptic month, year within era, ROC year and era. Other ChronoFields go
 * straight to the ISO date.
 */
package unnamed;

import java.util.Objects;

public final class RocDate extends ChronoDateImpl<RocDate> {
    public static final int INITIAL_VALUE;
    public final LocalDate isoDate;

    static {
        INITIAL_VALUE = 0;
    }

    public RocDate(LocalDate isoDate) {
        super();
        this.isoDate = isoDate;
    }

    @Override
    public ChronoDate adjustInto(ChronoLocalDate temporal) {
        return ((RocDate)RepublicChronology.INSTANCE.date(temporal.adjustTemporal(this)));
    }

    @Override
    public ChronoDateImpl plusWithUnit(long amountToAdd, TemporalAdjustable unit) {
        return ((RocDate)super.plusWithUnit(amountToAdd, unit));
    }

    @Override
    public ChronoDateImpl plusYears(long years) {
        return this.withDate(this.isoDate.plusYears(years));
    }

    @Override
    public ChronoDateImpl plusMonths(long months) {
        return this.withDate(this.isoDate.plusMonths(months));
    }

    @Override
    public ChronoDateImpl plusDays(long days) {
        return this.withDate(this.isoDate.plusDays(days));
    }

    public final long getProlepticMonth() {
        // Counts months from month 1 of ROC year 0. ROC year 1, month 3 gives 1 * 12 + 3 - 1 = 14,
        // and years below 0 give negative counts.
        return ((long)this.getRocYear()) * 12L + (((long)this.isoDate.month)) - 1L;
    }

    public final int getRocYear() {
        // ISO year 1912 gives 1, 1911 gives 0 and 1907 gives -4; no era folding happens here.
        return this.isoDate.year - 1911;
    }

    @Override
    public RocDate with(TemporalField fld, long newValue) {
        if((fld instanceof ChronoField)) {
            // An unchanged value returns this instance at once, before any range check.
            if(this.getLong(((ChronoField)fld)) == newValue) {
                return this;
            }

            int ordinal = ((ChronoField)fld).ordinal();
            switch(ordinal) {
                case 24: {
                    RepublicChronology.INSTANCE.range(((ChronoField)fld)).checkValidValue(newValue, ((ChronoField)fld));
                    // Moves by the month difference: going from proleptic month 14 to 20 calls
                    // plusMonths(6).
                    return this.withDate(this.isoDate.plusMonths(newValue - this.getProlepticMonth()));
                }
                case 25: 
                case 26: 
                case 27: {
                    // Values outside the chronology's range for the field throw here, so the year
                    // arithmetic below sees only valid values.
                    int validValue = RepublicChronology.INSTANCE.range(((ChronoField)fld)).checkValidIntValue(newValue, ((ChronoField)fld));
                    switch(((ChronoField)fld).ordinal()) {
                        case 25: {
                            LocalDate date = this.isoDate;
                            // The year within the era keeps the current era. Value 5 gives ISO
                            // year 1916 from ROC year 1 on, and 1 - 5 + 1911 = 1907 (ROC year -4)
                            // before it.
                            if(this.getRocYear() >= 1) {
                                validValue += 1911;
                            }
                            else {
                                validValue = 1 - validValue + 1911;
                            }

                            return this.withDate(date.withYear(validValue));
                        }
                        case 26: {
                            // A plain ROC year maps straight to ISO: 50 gives 1961, and 0 gives
                            // 1911.
                            return this.withDate(this.isoDate.withYear(validValue + 1911));
                        }
                        case 27: {
                            // The new value is only range-checked. The year is mirrored across ROC
                            // year 1, which keeps the year within the era: ROC year 5 becomes -4,
                            // and -4 becomes 5.
                            return this.withDate(this.isoDate.withYear(1 - this.getRocYear() + 1911));
                        }
                        default: {
                            return this.withDate(this.isoDate.with(fld, newValue));
                        }
                    }
                }
                default: {
                    return this.withDate(this.isoDate.with(fld, newValue));
                }
            }
        }

        return fld.adjustInto(this, newValue);
    }

    @Override
    public Temporal plusWithUnitAsBase(long amountToAdd, TemporalAdjustable unit) {
        return ((RocDate)super.plusWithUnit(amountToAdd, unit));
    }

    @Override
    public int hashCode() {
        Objects.requireNonNull(RepublicChronology.INSTANCE);
        return 0x89605dcf ^ this.isoDate.hashCode();
    }

    @Override
    public Temporal adjustIntoTemporal(ChronoLocalDate temporal) {
        return ((RocDate)RepublicChronology.INSTANCE.date(temporal.adjustTemporal(this)));
    }

    @Override
    public ValueRange range(TemporalField field) {
        if((field instanceof ChronoField)) {
            if(this.isSupported(field)) {
                // These ordinals take their range from the ISO date itself rather than from the
                // chronology.
                switch((((ChronoField)field)).ordinal()) {
                    case 18: 
                    case 19: 
                    case 21: {
                        return this.isoDate.range(field);
                    }
                    case 25: {
                        ValueRange yearRange = ChronoField.YEAR.range;
                        // The upper bound of the year within the era depends on the era. Before
                        // ROC year 1 it comes from the smallest ISO year; otherwise it is the
                        // largest ISO year minus 1911.
                        return ValueRange.of(1L, this.getRocYear() <= 0 ? -yearRange.minSmallest + 1L + 1911L : yearRange.maxLargest - 1911L);
                    }
                }

                return RepublicChronology.INSTANCE.range(((ChronoField)field));
            }

            throw new MessageException(TemporalMessages.concat(Strings2.StringResources.get(3749), field));
        }

        return field.rangeRefinedBy(this);
    }

    @Override
    public Temporal plusAmountChecked(long amountToAdd, TemporalAdjustable unit) {
        return ((RocDate)super.minusUnit(amountToAdd, unit));
    }

    @Override
    public final ChronoZonedDateTime<RocDate> atTime(SignatureAlgorithm zone) {
        return new ChronoZonedDateTimeImpl<>(this, zone);
    }

    @Override
    public AbstractChronology getChronology() {
        return RepublicChronology.INSTANCE;
    }

    @Override
    public Era getEra() {
        return ((RepublicEra)super.getEra());
    }

    @Override
    public ChronoDate minusUnit(long amountToAdd, TemporalAdjustable unit) {
        return ((RocDate)super.minusUnit(amountToAdd, unit));
    }

    @Override
    public ChronoDate plusWithUnitSafe(long amountToAdd, TemporalAdjustable unit) {
        return ((RocDate)super.plusWithUnit(amountToAdd, unit));
    }

    @Override
    public long toEpochDay() {
        return this.isoDate.toEpochDay();
    }

    public final RocDate withDate(LocalDate localDate) {
        // Returns this when the ISO dates are equal, so an unchanged date stays the same instance.
        return localDate.equals(this.isoDate) ? this : new RocDate(localDate);
    }

    /**
     * Serialization writes a SerializedForm proxy holding this date instead of the object's
     * fields.
     */
    private Object writeReplace() {
        return new SerializedForm((byte) 5, this);
    }

    @Override
    public boolean equals(Object obj) {
        // Two RocDates are equal exactly when their ISO dates are equal; other types never are.
        return this == obj ? true : (obj instanceof RocDate) && (this.isoDate.equals(((RocDate)obj).isoDate)) ? true : false;
    }

    @Override
    public long getLong(TemporalField field) {
        if((field instanceof ChronoField)) {
            switch((((ChronoField)field)).ordinal()) {
                case 24: {
                    return this.getProlepticMonth();
                }
                // The year within the era is at least 1: ROC year 5 gives 5, ROC year 0 gives 1,
                // and ROC year -4 gives 5.
                case 25: {
                    int rocYear = this.getRocYear();
                    if(rocYear < 1) {
                        rocYear = 1 - rocYear;
                    }

                    return ((long)rocYear);
                }
                case 26: {
                    return ((long)this.getRocYear());
                }
                case 27: {
                    // Era 1 from ROC year 1 on, era 0 for ROC year 0 and earlier.
                    return this.getRocYear() < 1 ? 0 : 1;
                }
                default: {
                    return this.isoDate.getLong(field);
                }
            }
        }

        return field.getFrom(this);
    }
}
