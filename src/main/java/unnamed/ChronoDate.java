package unnamed;

/**
 * A date in some calendar system. Dates of all calendars compare by their epoch day, so they
 * can be set against each other.
 */
public abstract class ChronoDate implements Temporal, TemporalAdjuster, ChronoLocalDate, Comparable<ChronoDate> {

    public abstract long toEpochDay();

    public abstract AbstractChronology getChronology();

    @Override
    public abstract ChronoDate with(TemporalField field, long newValue);

    public abstract ChronoDate plusDays(long days);

    public abstract ChronoDate plusWeeks(long weeks);

    public abstract ChronoDate plusMonths(long months);

    public abstract ChronoDate plusYears(long years);

    /**
     * Adds an amount of a unit through the day, week, month and year steps of the subclass.
     * Longer units are whole numbers of years; eras move the era field.
     */
    public ChronoDate plusAmount(long amountToAdd, TemporalAdjustable unit) {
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
                    return plusYears(Math.multiplyExact(amountToAdd, 10));
                case CENTURIES:
                    return plusYears(Math.multiplyExact(amountToAdd, 100));
                case MILLENNIA:
                    return plusYears(Math.multiplyExact(amountToAdd, 1000));
                case ERAS:
                    return with(ChronoField.ERA, Math.addExact(getLong(ChronoField.ERA), amountToAdd));
                default:
                    throw new MessageException(String.valueOf(unit));
            }
        }
        return unit.addTo(this, amountToAdd);
    }

    public ChronoDate plusUnit(long amountToAdd, TemporalAdjustable unit) {
        return (ChronoDate) plus(amountToAdd, unit);
    }

    public ChronoDate minusUnit(long amountToSubtract, TemporalAdjustable unit) {
        return (ChronoDate) minus(amountToSubtract, unit);
    }

    public ChronoDate withAdjuster(TemporalAdjuster adjuster) {
        return (ChronoDate) adjuster.adjustInto(this);
    }

    /** Every date field is supported; time fields are not. */
    @Override
    public boolean isSupported(TemporalField field) {
        if (field instanceof ChronoField) {
            return ((ChronoField) field).isDateBased();
        }
        return field != null && field.isSupportedBy(this);
    }

    public Era getEra() {
        return getChronology().eraOf(get(ChronoField.ERA));
    }

    /** This date at the start of the day in the zone. */
    public ChronoZonedDateTime<?> atTime(SignatureAlgorithm zone) {
        return new ChronoZonedDateTimeImpl<>(this, zone);
    }

    /** Sets the same epoch day on the temporal. */
    @Override
    public Temporal adjustInto(Temporal temporal) {
        return temporal.with(ChronoField.EPOCH_DAY, toEpochDay());
    }

    @Override
    public Temporal adjustTemporal(Temporal temporal) {
        return adjustInto(temporal);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <R> R query(Visitor<R> query) {
        if (query == TemporalQueries.CHRONOLOGY) {
            return (R) getChronology();
        } else if (query == TemporalQueries.PRECISION) {
            return (R) ChronoUnit.DAYS;
        } else if (query == TemporalQueries.LOCAL_DATE) {
            return (R) LocalDate.ofEpochDay(toEpochDay());
        } else if (query == TemporalQueries.LOCAL_TIME || query == TemporalQueries.ZONE
                || query == TemporalQueries.ZONE_ID || query == TemporalQueries.OFFSET) {
            return null;
        }
        return query.visit(this);
    }

    /** By epoch day, then by chronology id. */
    @Override
    public int compareTo(ChronoDate other) {
        int cmp = Long.compare(toEpochDay(), other.toEpochDay());
        if (cmp == 0) {
            cmp = getChronology().getId().compareTo(other.getChronology().getId());
        }
        return cmp;
    }
}
