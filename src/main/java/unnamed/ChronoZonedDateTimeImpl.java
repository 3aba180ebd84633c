/*
 * Wraps an ISO ZonedDateTime together with a chronology, and turns dates into chronology dates
 * only when they are read or changed. Date fields and units of a day or longer go through
 * toDate(); the changed date goes back into the ISO value by epoch day through withDate. Time
 * fields, time units and zone changes go straight to the ISO value.
 */
package unnamed;

import java.io.Serializable;

/**
 * A zoned date-time in a calendar system other than ISO, kept as the ISO zoned date-time and
 * the chronology. Date fields and date units work in the chronology's terms.
 */
public final class ChronoZonedDateTimeImpl<D extends ChronoDate> extends ChronoZonedDateTime<D> implements Serializable {
    public final AbstractChronology chrono;
    public final ZonedDateTime dateTime;

    public ChronoZonedDateTimeImpl(AbstractChronology chrono, ZonedDateTime dateTime) {
        this.chrono = chrono;
        this.dateTime = dateTime;
    }

    /** The date at the start of its day in the zone. */
    public ChronoZonedDateTimeImpl(D date, SignatureAlgorithm zone) {
        // The epoch day links the two calendars, so the date becomes the ISO date with the same
        // day number before the zone is applied.
        this(date.getChronology(), LocalDate.ofEpochDay(date.toEpochDay()).atTime(zone));
    }

    public static <D extends ChronoDate> ChronoZonedDateTimeImpl<D> of(AbstractChronology chrono, Temporal2 instant, SignatureAlgorithm zone) {
        // Built from the instant's seconds and nanos, so the local fields come from the zone's
        // rules.
        return new ChronoZonedDateTimeImpl<>(chrono, ZonedDateTime.create(instant.seconds, instant.nanos, zone));
    }

    // The ISO date moved to the given date, keeping the time, zone and, where valid, the offset.
    private ChronoZonedDateTimeImpl<D> withDate(ChronoDate date) {
        // Going through the epoch day means this works for dates of any chronology, not only this
        // one.
        LocalDateTimeFactory ldt = LocalDateTimeFactory.of(LocalDate.ofEpochDay(date.toEpochDay()), dateTime.dateTime.time);
        return new ChronoZonedDateTimeImpl<>(chrono, dateTime.resolveLocal(ldt));
    }

    @Override
    public ChronoDate toDate() {
        // Converted again on every call, with nothing cached.
        return chrono.date(dateTime.dateTime.date);
    }

    @Override
    public ChronoLocalDateTime toLocalDateTime() {
        return new ChronoLocalDateTime<>(toDate(), dateTime.dateTime.time);
    }

    @Override
    public LocalTime toLocalTime() {
        return dateTime.dateTime.time;
    }

    @Override
    public UtcOffset getOffset() {
        return dateTime.offset;
    }

    @Override
    public SignatureAlgorithm getZone() {
        return dateTime.zone;
    }

    @Override
    public ChronoZonedDateTimeImpl<D> withZone(SignatureAlgorithm zone) {
        return new ChronoZonedDateTimeImpl<>(chrono, (ZonedDateTime) dateTime.withZone(zone));
    }

    @Override
    public ChronoZonedDateTimeImpl<D> with(TemporalField field, long newValue) {
        // In this branch a field such as MONTH_OF_YEAR means the month in this chronology, not the
        // ISO month.
        if (field instanceof ChronoField && ((ChronoField) field).isDateBased()) {
            return withDate(toDate().with(field, newValue));
        }
        // Time and other fields change the ISO value directly. The chronology is carried over
        // unchanged.
        return new ChronoZonedDateTimeImpl<>(chrono, dateTime.with(field, newValue));
    }

    @Override
    public ChronoZonedDateTimeImpl<D> plusUnit(long amountToAdd, TemporalAdjustable unit) {
        // isSupported is true only for DAYS through ERAS, so a month or year is added in this
        // calendar's terms.
        if (unit instanceof ChronoUnit && unit.isSupported()) {
            return withDate(toDate().plusAmount(amountToAdd, unit));
        }
        // Time units and FOREVER go to the ISO value's arithmetic.
        return new ChronoZonedDateTimeImpl<>(chrono, dateTime.plusUnit(amountToAdd, unit));
    }

    @Override
    public ChronoZonedDateTime withAdjuster(TemporalAdjuster adjuster) {
        return (ChronoZonedDateTime) adjuster.adjustInto(this);
    }

    @Override
    public boolean isSupported(TemporalField field) {
        // Support depends only on the ISO value, even though date fields are read through the
        // chronology.
        return dateTime.isSupported(field);
    }

    @Override
    public long getLong(TemporalField field) {
        if (field instanceof ChronoField && ((ChronoField) field).isDateBased()) {
            // Read through the chronology date, so for example YEAR gives this calendar's year
            // number.
            return toDate().getLong(field);
        }
        return dateTime.getLong(field);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ChronoZonedDateTimeImpl) {
            ChronoZonedDateTimeImpl<?> other = (ChronoZonedDateTimeImpl<?>) obj;
            // Two values for the same instant and zone are not equal when their chronologies
            // differ.
            return chrono.equals(other.chrono) && dateTime.equals(other.dateTime);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same two parts that equals compares, so equal values get equal hashes.
        return chrono.hashCode() ^ dateTime.hashCode();
    }
}
