/*
 * Pairs an ISO LocalDate with a LocalTime. ChronoField reads, ranges and changes go to the time
 * when the field is time-based and to the date otherwise. Arithmetic funnels into
 * plusWithOverflow, which carries whole days from the time into the date. Epoch-second conversions
 * apply a UtcOffset, and read and write share one binary layout.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * An ISO date-time without a zone, such as 2007-12-03T10:15:30. Date fields are read from the
 * date, time fields from the time.
 */
public class LocalDateTimeFactory extends ChronoLocalDateTime<LocalDate>
        implements Temporal, Comparable<LocalDateTimeFactory> {

    public LocalDateTimeFactory(LocalDate date, LocalTime time) {
        super(date, time);
    }

    public static LocalDateTimeFactory of(LocalDate date, LocalTime time) {
        return new LocalDateTimeFactory(date, time);
    }

    /** The local date-time at the given instant seen at the given offset. */
    public static LocalDateTimeFactory ofEpochSecond(long epochSecond, int nanoOfSecond, UtcOffset offset) {
        // Rejects a nano-of-second outside the field's range before any arithmetic.
        ChronoField.NANO_OF_SECOND.range.checkValidValue(nanoOfSecond, ChronoField.NANO_OF_SECOND);
        long localSecond = epochSecond + offset.totalSeconds;
        // Floor division keeps times before the epoch correct: epochSecond -1 at offset 0 gives
        // day -1 and second 86399, that is 23:59:59 on the previous day.
        long localEpochDay = Math.floorDiv(localSecond, 86400L);
        int secsOfDay = (int) Math.floorMod(localSecond, 86400L);
        return new LocalDateTimeFactory(LocalDate.ofEpochDay(localEpochDay), LocalTime.ofSecondOfDay(secsOfDay, nanoOfSecond));
    }

    public static LocalDateTimeFactory from(TemporalAccessor temporal) {
        // The same type is returned as is and a ZonedDateTime hands over its local part; anything
        // else must yield both a date and a time.
        if (temporal instanceof LocalDateTimeFactory) {
            return (LocalDateTimeFactory) temporal;
        } else if (temporal instanceof ZonedDateTime) {
            return ((ZonedDateTime) temporal).dateTime;
        }
        return new LocalDateTimeFactory(LocalDate.from(temporal), LocalTime.from(temporal));
    }

    /** The start of the date in the zone: midnight, or the first valid time after a gap. */
    public static ZonedDateTime atTime(LocalDate date, SignatureAlgorithm zone) {
        return ZonedDateTime.ofLocal(new LocalDateTimeFactory(date, LocalTime.MIDNIGHT), zone, null);
    }

    public static LocalDateTimeFactory read(DataInput in) throws IOException {
        // Reads the fields in exactly the order write emits them: int year, byte month, byte day,
        // long nano-of-day.
        LocalDate date = LocalDate.of(in.readInt(), in.readByte(), in.readByte());
        LocalTime time = LocalTime.ofNanoOfDay(in.readLong());
        return new LocalDateTimeFactory(date, time);
    }

    public void write(DataOutput out) throws IOException {
        out.writeInt(date.year);
        out.writeByte(date.month);
        out.writeByte(date.day);
        out.writeLong(time.toNanoOfDay());
    }

    public long toEpochSecond(UtcOffset offset) {
        // Local seconds minus the offset: at offset +3600, 01:00 on epoch day 0 gives epoch second
        // 0.
        return date.toEpochDay() * 86400L + time.toSecondOfDay() - offset.totalSeconds;
    }

    public LocalDateTimeFactory plusSeconds(long seconds) {
        return plusWithOverflow(seconds, 0);
    }

    /**
     * Adds seconds and nanos, carrying whole days into the date. Example: 23:00 plus 7200 seconds
     * is 01:00 on the next day.
     */
    public LocalDateTimeFactory plusWithOverflow(long seconds, long nanos) {
        if ((seconds | nanos) == 0) {
            return this;
        }
        // Whole days are split off first so the nano sum stays within about two days; floorMod
        // keeps the leftover seconds non-negative, and floor division also absorbs negative nanos.
        // Example: 00:00 minus 1 second gives days -1 and 86399 seconds, so 23:59:59 on the day
        // before.
        long days = Math.floorDiv(seconds, 86400L);
        long nanoOfDay = time.toNanoOfDay() + Math.floorMod(seconds, 86400L) * 1000000000L + nanos;
        days += Math.floorDiv(nanoOfDay, LocalTime.NANOS_PER_DAY);
        LocalTime newTime = LocalTime.ofNanoOfDay(Math.floorMod(nanoOfDay, LocalTime.NANOS_PER_DAY));
        return new LocalDateTimeFactory(date.plusDays(days), newTime);
    }

    /**
     * Date units move the date. Time units are split into seconds and nanos first, so that large
     * amounts of small units do not overflow.
     */
    public LocalDateTimeFactory plusUnit(long amountToAdd, TemporalAdjustable unit) {
        if (unit instanceof ChronoUnit) {
            ChronoUnit u = (ChronoUnit) unit;
            // Units whose isSupported is true move the date alone, and the time is kept.
            if (u.isSupported()) {
                return new LocalDateTimeFactory(date.plus(amountToAdd, u), time);
            }
            if (u.seconds > 0) {
                // multiplyExact throws ArithmeticException rather than wrapping when the amount in
                // seconds overflows a long.
                return plusWithOverflow(Math.multiplyExact(amountToAdd, u.seconds), 0);
            }
            // Sub-second units are split into whole seconds and leftover nanos: for a unit of
            // 1000000 nanos, perSecond is 1000, so 2500 units give 2 seconds and 500000000 nanos,
            // and -1 unit gives -1 second and 999000000 nanos.
            long perSecond = 1000000000L / u.nanos;
            return plusWithOverflow(Math.floorDiv(amountToAdd, perSecond), Math.floorMod(amountToAdd, perSecond) * u.nanos);
        }
        return unit.addTo(this, amountToAdd);
    }

    @Override
    public LocalDateTimeFactory plus(long amountToAdd, TemporalAdjustable unit) {
        return plusUnit(amountToAdd, unit);
    }

    @Override
    public LocalDateTimeFactory with(TemporalField field, long newValue) {
        if (field instanceof ChronoField) {
            // Time-based ChronoFields change only the time; every other ChronoField goes to the
            // date.
            if (((ChronoField) field).isTimeBased()) {
                return new LocalDateTimeFactory(date, time.with(field, newValue));
            }
            return new LocalDateTimeFactory(date.with(field, newValue), time);
        }
        return field.adjustInto(this, newValue);
    }

    @Override
    public boolean isSupported(TemporalField field) {
        if (field instanceof ChronoField) {
            return ((ChronoField) field).isDateBased() || ((ChronoField) field).isTimeBased();
        }
        // Fields of other types decide support themselves; a null field is reported as unsupported
        // instead of failing.
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public ValueRange range(TemporalField field) {
        if (field instanceof ChronoField) {
            return ((ChronoField) field).isTimeBased() ? time.range(field) : date.range(field);
        }
        return field.rangeRefinedBy(this);
    }

    @Override
    public long getLong(TemporalField field) {
        if (field instanceof ChronoField) {
            return ((ChronoField) field).isTimeBased() ? time.getLong(field) : date.getLong(field);
        }
        return field.getFrom(this);
    }

    @Override
    public <R> R query(Visitor<R> query) {
        // Local date and time, ISO chronology and nano precision are answered here; zone and
        // offset are null because the value has neither. Other queries fall back to the interface
        // default.
        if (query == TemporalQueries.LOCAL_DATE) {
            @SuppressWarnings("unchecked")
            R result = (R) date;
            return result;
        }
        if (query == TemporalQueries.LOCAL_TIME) {
            @SuppressWarnings("unchecked")
            R result = (R) time;
            return result;
        }
        if (query == TemporalQueries.CHRONOLOGY) {
            @SuppressWarnings("unchecked")
            R result = (R) IsoChronology.INSTANCE;
            return result;
        }
        if (query == TemporalQueries.PRECISION) {
            @SuppressWarnings("unchecked")
            R result = (R) ChronoUnit.NANOS;
            return result;
        }
        if (query == TemporalQueries.ZONE || query == TemporalQueries.OFFSET) {
            return null;
        }
        return Temporal.super.query(query);
    }

    public boolean isBefore(LocalDateTimeFactory other) {
        return compareTo(other) < 0;
    }

    @Override
    public int compareTo(LocalDateTimeFactory other) {
        // The date is compared first, so the time only breaks ties within one day.
        int cmp = date.compareDates(other.date);
        return cmp != 0 ? cmp : time.compareTo(other.time);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LocalDateTimeFactory) {
            LocalDateTimeFactory other = (LocalDateTimeFactory) obj;
            return date.equals(other.date) && time.equals(other.time);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return date.hashCode() ^ time.hashCode();
    }
}
