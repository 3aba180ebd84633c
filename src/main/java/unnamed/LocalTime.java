/*
 * Holds a time of day as hour, minute, second and nano parts, and converts between those parts and
 * counts of seconds or nanoseconds since midnight. The factories check the count against the
 * ChronoField range, split it into parts and pass them to create, which hands back the shared
 * MIDNIGHT for an all-zero time. getLong derives each supported ChronoField from the stored parts.
 * with() works through the nano-of-day and comes back through ofNanoOfDay. Ordering, equality and
 * hashing all compare only toNanoOfDay().
 */
package unnamed;

/**
 * A time of day without a date or zone, such as 10:15:30, to nanosecond precision.
 */
public class LocalTime implements TemporalAccessor, Comparable<LocalTime> {
    /**
     * 24 × 3600 × 1,000,000,000 nanoseconds; with() uses it as the modulus that keeps results
     * inside one day.
     */
    public static final long NANOS_PER_DAY = 86400000000000L;
    public static final LocalTime MIDNIGHT = new LocalTime(0, 0, 0, 0);

    /**
     * The constructor casts without checking, so the parts must already be in range: hour 0-23,
     * minute and second 0-59, nano 0-999,999,999.
     */
    public final byte hour;
    public final byte minute;
    public final byte second;
    public final int nano;

    public LocalTime(int hour, int minute, int second, int nano) {
        this.hour = (byte) hour;
        this.minute = (byte) minute;
        this.second = (byte) second;
        this.nano = nano;
    }

    /** Builds a time from values the caller has already checked. */
    public static LocalTime create(int hour, int minute, int second, int nano) {
        // The bitwise OR is zero only when all four arguments are zero.
        if ((hour | minute | second | nano) == 0) {
            return MIDNIGHT;
        }
        return new LocalTime(hour, minute, second, nano);
    }

    public static LocalTime ofSecondOfDay(long secondOfDay, int nanoOfSecond) {
        ChronoField.SECOND_OF_DAY.range.checkValidValue(secondOfDay, ChronoField.SECOND_OF_DAY);
        ChronoField.NANO_OF_SECOND.range.checkValidValue(nanoOfSecond, ChronoField.NANO_OF_SECOND);
        // Example: 3725 seconds gives 1 hour, leaving 125 seconds, which gives 2 minutes and 5
        // seconds, so 01:02:05.
        int hours = (int) (secondOfDay / 3600);
        secondOfDay -= hours * 3600L;
        int minutes = (int) (secondOfDay / 60);
        return create(hours, minutes, (int) (secondOfDay - minutes * 60L), nanoOfSecond);
    }

    public static LocalTime ofNanoOfDay(long nanoOfDay) {
        ChronoField.NANO_OF_DAY.range.checkValidValue(nanoOfDay, ChronoField.NANO_OF_DAY);
        // Example: 3,600,000,000,500 nanos splits into second 3600 and nano 500, giving
        // 01:00:00.000000500.
        return ofSecondOfDay(nanoOfDay / 1000000000L, (int) (nanoOfDay % 1000000000L));
    }

    public static LocalTime from(TemporalAccessor temporal) {
        LocalTime time = temporal.query(TemporalQueries.LOCAL_TIME);
        if (time == null) {
            throw new MessageException(String.valueOf(temporal));
        }
        return time;
    }

    public int toSecondOfDay() {
        // At most 86,399, which fits an int.
        return hour * 3600 + minute * 60 + second;
    }

    public long toNanoOfDay() {
        // The long literal makes the multiplication long; 86,399 × 10^9 would overflow an int.
        return toSecondOfDay() * 1000000000L + nano;
    }

    @Override
    public boolean isSupported(TemporalField field) {
        // Of the ChronoFields, only the time-based ones are supported; other fields decide through
        // isSupportedBy, and null gives false.
        if (field instanceof ChronoField) {
            return ((ChronoField) field).isTimeBased();
        }
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public long getLong(TemporalField field) {
        if (!(field instanceof ChronoField)) {
            return field.getFrom(this);
        }
        long nanoOfDay = toNanoOfDay();
        // Example: hour 13 gives 1, and clock-hour 1; hour 0 gives 0, and clock-hour 12.
        int hourOfAmPm = hour % 12;
        switch ((ChronoField) field) {
            case NANO_OF_SECOND: return nano;
            case NANO_OF_DAY: return nanoOfDay;
            case MICRO_OF_SECOND: return nano / 1000;
            case MICRO_OF_DAY: return nanoOfDay / 1000;
            case MILLI_OF_SECOND: return nano / 1000000;
            case MILLI_OF_DAY: return nanoOfDay / 1000000;
            case SECOND_OF_MINUTE: return second;
            case SECOND_OF_DAY: return toSecondOfDay();
            case MINUTE_OF_HOUR: return minute;
            case MINUTE_OF_DAY: return hour * 60 + minute;
            case HOUR_OF_AMPM: return hourOfAmPm;
            case CLOCK_HOUR_OF_AMPM: return hourOfAmPm == 0 ? 12 : hourOfAmPm;
            case HOUR_OF_DAY: return hour;
            // Midnight is hour 0, but clock-hour 24.
            case CLOCK_HOUR_OF_DAY: return hour == 0 ? 24 : hour;
            // 0 before noon, 1 from 12:00 on.
            case AMPM_OF_DAY: return hour / 12;
            // Any ChronoField not listed above, date fields included, throws.
            default: throw new MessageException(String.valueOf(field));
        }
    }

    /**
     * Moves the time by the difference between the new and the current value, counted in the
     * field's steps, wrapping within the day. Example: clock-hour 24 (midnight) set to 1 moves -23
     * hours, which wraps to 01:00.
     */
    public LocalTime with(TemporalField field, long newValue) {
        ChronoField f = (ChronoField) field;
        // An out-of-range value throws here instead of being wrapped.
        f.range.checkValidValue(newValue, f);
        // The change from the current value is scaled by the field's baseNanos; the result can be
        // negative or pass a full day, which floorMod then folds back into 0 to NANOS_PER_DAY - 1.
        long nanoOfDay = toNanoOfDay() + (newValue - getLong(f)) * f.baseNanos;
        return ofNanoOfDay(Math.floorMod(nanoOfDay, NANOS_PER_DAY));
    }

    @Override
    public <R> R query(Visitor<R> query) {
        // A time has nanosecond precision and is its own LOCAL_TIME; date, zone, offset and
        // chronology queries get null because a time has none.
        if (query == TemporalQueries.PRECISION) {
            @SuppressWarnings("unchecked")
            R precision = (R) ChronoUnit.NANOS;
            return precision;
        }
        if (query == TemporalQueries.LOCAL_TIME) {
            @SuppressWarnings("unchecked")
            R time = (R) this;
            return time;
        }
        if (query == TemporalQueries.CHRONOLOGY || query == TemporalQueries.ZONE_ID || query == TemporalQueries.ZONE
                || query == TemporalQueries.OFFSET || query == TemporalQueries.LOCAL_DATE) {
            return null;
        }
        // Any other query does its own work on this time.
        return query.visit(this);
    }

    @Override
    public int compareTo(LocalTime other) {
        return Long.compare(toNanoOfDay(), other.toNanoOfDay());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LocalTime) {
            return toNanoOfDay() == ((LocalTime) obj).toNanoOfDay();
        }
        return false;
    }

    @Override
    public int hashCode() {
        long nod = toNanoOfDay();
        // Folds the high 32 bits into the low ones so that both halves of the nano-of-day affect
        // the hash.
        return (int) (nod ^ (nod >>> 32));
    }

    /** HH:mm, then :ss when seconds or nanos are set, then the fraction in groups of three digits. */
    @Override
    public String toString() {
        // 18 chars fit the longest form, HH:mm:ss plus nine fraction digits.
        StringBuilder buf = new StringBuilder(18);
        buf.append(hour < 10 ? "0" : "").append(hour).append(minute < 10 ? ":0" : ":").append(minute);
        // Seconds are left out only when both seconds and nanos are zero, so 10:15:00 prints as
        // 10:15.
        if (second > 0 || nano > 0) {
            buf.append(second < 10 ? ":0" : ":").append(second);
            if (nano > 0) {
                buf.append('.');
                if (nano % 1000000 == 0) {
                    // Adding 1000 and dropping the leading 1 pads to three digits: 5,000,000 nanos
                    // gives 1005, then "005".
                    buf.append(Integer.toString(nano / 1000000 + 1000).substring(1));
                } else if (nano % 1000 == 0) {
                    // Whole microseconds give six digits, padded in the same way.
                    buf.append(Integer.toString(nano / 1000 + 1000000).substring(1));
                } else {
                    buf.append(Integer.toString(nano + 1000000000).substring(1));
                }
            }
        }
        return buf.toString();
    }
}
