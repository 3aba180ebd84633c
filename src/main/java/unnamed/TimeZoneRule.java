package unnamed;

import java.time.DayOfWeek;
import java.time.Month;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;

/**
 * A rule expressing when and how an offset transition occurs.
 * <p>
 * This class is immutable.
 */
public final class TimeZoneRule implements Serializable {
    /**
     * How the cutover time of day is to be interpreted.
     */
    public enum TimeDefinition {
        UTC,
        WALL,
        STANDARD
    }

    /**
     * The month of the cutover.
     */
    public final Month month;
    /**
     * The day-of-month indicator, from -28 to 31 excluding 0.
     */
    public final byte dayOfMonthIndicator;
    /**
     * The cutover day-of-week, or null.
     */
    public final DayOfWeek dayOfWeek;
    /**
     * The cutover time of day.
     */
    public final LocalTime time;
    /**
     * The cutover time definition.
     */
    public final TimeDefinition timeDefinition;
    /**
     * The standard offset at the cutover.
     */
    public final UtcOffset standardOffset;
    /**
     * The offset before the cutover.
     */
    public final UtcOffset offsetBefore;
    /**
     * The offset after the cutover.
     */
    public final UtcOffset offsetAfter;
    /**
     * Whole days to add to the cutover time of day.
     */
    public final int timeEndOfDay;

    /**
     * Reads the state from the stream.
     *
     * @param in  the input stream, not null
     * @return the created object, not null
     * @throws IOException if an error occurs
     */
    public static TimeZoneRule read(DataInput in) throws IOException {
        // Packed as month (4 bits), day-of-month indicator + 32 (6), day-of-week (3),
        // hour of the cutover or 31 (5), time definition (2), standard offset in quarter
        // hours + 128 or 255 (8), and the before and after deltas in half hours or 3 (2 each).
        int data = in.readInt();
        Month month = Month.of(data >>> 28);
        // Six bits hold the indicator plus 32, so -28..31 is stored as 4..63.
        int dayOfMonthIndicator = ((data & (63 << 22)) >>> 22) - 32;
        int dowByte = (data & (7 << 19)) >>> 19;
        // Zero means no day-of-week; 1 to 7 are the day values.
        DayOfWeek dow = dowByte == 0 ? null : DayOfWeek.of(dowByte);

        int timeByte = (data & (31 << 14)) >>> 14;
        TimeDefinition defn =
                TimeDefinition.values()[(data & (3 << 12)) >>> 12];
        int stdByte = (data & (255 << 4)) >>> 4;
        int beforeByte = (data & (3 << 2)) >>> 2;
        int afterByte = (data & 3);

        // 31 means the full seconds value follows as an extra int. Otherwise the field is whole
        // hours, so 2 gives 7200 and 24 gives 86400.
        int timeOfDay = timeByte == 31 ? in.readInt() : timeByte * 3600;
        // 255 means the seconds follow as an extra int. Otherwise the field is quarter hours plus
        // 128, so 132 gives +3600 seconds.
        UtcOffset std = stdByte == 255 ? UtcOffset.ofTotalSeconds(in.readInt()) :
                UtcOffset.ofTotalSeconds((stdByte - 128) * 900);
        // Stored as 0, 1 or 2 half hours above the standard offset, with 3 meaning an extra int.
        // Extra ints are read in the same order write emits them: time, standard, before, after.
        UtcOffset before = beforeByte == 3 ? UtcOffset.ofTotalSeconds(in.readInt()) :
                UtcOffset.ofTotalSeconds(std.totalSeconds + beforeByte * 1800);
        UtcOffset after = afterByte == 3 ? UtcOffset.ofTotalSeconds(in.readInt()) :
                UtcOffset.ofTotalSeconds(std.totalSeconds + afterByte * 1800);
        // The indicator is rejected only after all extra ints have been read.
        if (dayOfMonthIndicator < -28 || dayOfMonthIndicator > 31 || dayOfMonthIndicator == 0) {
            throw new IllegalArgumentException(Strings2.StringResources.get(7307));
        }
        // Normalised into 0..86399. Example: 86400 becomes midnight with adjustDays 1, and -3600
        // becomes 23:00 with adjustDays -1.
        long secondOfDay = (timeOfDay % 86400 + 86400) % 86400;
        LocalTime midnight = LocalTime.MIDNIGHT;
        ChronoField field = ChronoField.SECOND_OF_DAY;
        field.range.checkValidValue(secondOfDay, field);
        int hours = (int) (secondOfDay / 3600L);
        long remaining = secondOfDay - hours * 3600;
        int minutes = (int) (remaining / 60L);
        LocalTime time = LocalTime.create(hours, minutes, (int) (remaining - minutes * 60), 0);
        // Floor division of the cutover seconds by a whole day.
        int adjustDays;
        if (timeOfDay >= 0) {
            adjustDays = timeOfDay / 86400;
        } else {
            // Example: -1 gives 0 - 1 = -1, -86400 gives -1, and -86401 gives -2.
            adjustDays = (timeOfDay + 1) / 86400 - 1;
        }
        return new TimeZoneRule(month, dayOfMonthIndicator, dow, time, adjustDays, defn, std, before, after);
    }

    /**
     * Creates an instance defining a transition between offsets.
     *
     * @param month  the month of the cutover
     * @param dayOfMonthIndicator  the day-of-month indicator
     * @param dayOfWeek  the cutover day-of-week, or null
     * @param time  the cutover time of day
     * @param timeEndOfDay  the whole days to add to the cutover time of day
     * @param timeDefinition  how to interpret the cutover
     * @param standardOffset  the standard offset at the cutover
     * @param offsetBefore  the offset before the cutover
     * @param offsetAfter  the offset after the cutover
     */
    public TimeZoneRule(
            Month month,
            int dayOfMonthIndicator,
            DayOfWeek dayOfWeek,
            LocalTime time,
            int timeEndOfDay,
            TimeDefinition timeDefinition,
            UtcOffset standardOffset,
            UtcOffset offsetBefore,
            UtcOffset offsetAfter) {
        this.month = month;
        // Stored as a byte; -28..31 fits.
        this.dayOfMonthIndicator = (byte) dayOfMonthIndicator;
        this.dayOfWeek = dayOfWeek;
        this.time = time;
        this.timeEndOfDay = timeEndOfDay;
        this.timeDefinition = timeDefinition;
        this.standardOffset = standardOffset;
        this.offsetBefore = offsetBefore;
        this.offsetAfter = offsetAfter;
    }

    /**
     * Writes the state to the stream.
     *
     * @param out  the output stream, not null
     * @throws IOException if an error occurs
     */
    public void write(DataOutput out) throws IOException {
        // Total cutover seconds including whole days. Example: end of day is one day plus
        // midnight, which is 86400.
        int timeSecs = timeEndOfDay * 86400 + time.toSecondOfDay();
        int stdOffset = standardOffset.totalSeconds;
        int beforeDiff = offsetBefore.totalSeconds - stdOffset;
        int afterDiff = offsetAfter.totalSeconds - stdOffset;
        // Whole hours up to a day fit five bits. 86400 is written as 24 because time.hour would be
        // 0. Anything else uses 31, and the seconds follow.
        int timeByte = timeSecs % 3600 == 0 && timeSecs >= 0 && timeSecs <= 86400 ?
                (timeSecs == 86400 ? 24 : time.hour) : 31;
        // Quarter-hour offsets are stored plus 128 in eight bits; +5:30 is 19800 / 900 + 128 =
        // 150. Other offsets use 255.
        int stdByte = stdOffset % 900 == 0 ? (stdOffset / 900) + 128 : 255;
        // Only differences of 0, 30 or 60 minutes fit the two-bit fields.
        int beforeByte = (beforeDiff == 0 || beforeDiff == 1800
                || beforeDiff == 3600 ? beforeDiff / 1800 : 3);
        int afterByte = (afterDiff == 0 || afterDiff == 1800
                || afterDiff == 3600 ? afterDiff / 1800 : 3);
        int dowByte = dayOfWeek == null ? 0 : dayOfWeek.getValue();
        // The bit layout must match read: month at 28, indicator at 22, day at 19, time at 14,
        // definition at 12, standard at 4, then before and after.
        int b = (month.getValue() << 28) + ((dayOfMonthIndicator + 32) << 22) + (dowByte << 19)
                + (timeByte << 14) + (timeDefinition.ordinal() << 12) + (stdByte << 4) + (beforeByte << 2) + afterByte;
        out.writeInt(b);
        // Extra ints follow in the fixed order that read consumes them.
        if (timeByte == 31) {
            out.writeInt(timeSecs);
        }
        if (stdByte == 255) {
            out.writeInt(stdOffset);
        }
        if (beforeByte == 3) {
            out.writeInt(offsetBefore.totalSeconds);
        }
        if (afterByte == 3) {
            out.writeInt(offsetAfter.totalSeconds);
        }
    }

    //-----------------------------------------------------------------------
    /**
     * Returns a suitable hash code.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Built from the same fields equals compares, so equal rules hash alike.
        return ((time.toSecondOfDay() + timeEndOfDay) << 15) + ((month.ordinal() << 11) + ((dayOfMonthIndicator + 32) << 5)
                + ((dayOfWeek == null ? 7 : dayOfWeek.ordinal()) << 2) + (timeDefinition.ordinal()))
                ^ standardOffset.totalSeconds ^ offsetBefore.totalSeconds ^ offsetAfter.totalSeconds;
    }

    //-----------------------------------------------------------------------
    /**
     * Returns a string describing this object.
     *
     * @return a string describing this rule, not null
     */
    @Override
    public String toString() {
        StringBuilder buf = StringBuilders.newBuilder(Strings2.StringResources.get(7308));
        buf.append(offsetAfter.totalSeconds - offsetBefore.totalSeconds > 0 ? Strings2.StringResources.get(7309) : Strings2.StringResources.get(7310));
        buf.append(offsetBefore);
        buf.append(Strings2.StringResources.get(7311));
        buf.append(offsetAfter);
        buf.append(Strings2.StringResources.get(7312));
        if (dayOfWeek != null) {
            // Negative indicators count from the month end. The printed count is -indicator - 1,
            // so -3 prints 2.
            if (dayOfMonthIndicator == -1) {
                buf.append(dayOfWeek.name());
                buf.append(Strings2.StringResources.get(7313));
                buf.append(month.name());
            } else if (dayOfMonthIndicator < 0) {
                buf.append(dayOfWeek.name());
                buf.append(Strings2.StringResources.get(7314));
                buf.append(-dayOfMonthIndicator - 1);
                buf.append(Strings2.StringResources.get(7315));
                buf.append(month.name());
            } else {
                buf.append(dayOfWeek.name());
                buf.append(Strings2.StringResources.get(7316));
                buf.append(month.name());
                buf.append(' ');
                buf.append(dayOfMonthIndicator);
            }
        } else {
            buf.append(month.name()).append(' ').append(dayOfMonthIndicator);
        }
        buf.append(Strings2.StringResources.get(7317));
        if (timeEndOfDay == 0) {
            buf.append(time);
        } else {
            int mins = time.toSecondOfDay() / 60;
            // Times past a day print as hours beyond 24. Example: one day plus midnight prints
            // 24:00.
            long totalMins = timeEndOfDay * 24 * 60 + mins;
            long hours = MathUtil.floorDiv(totalMins, 60L);
            long minutes = MathUtil.floorMod(totalMins, 60);
            if (hours < 10) {
                buf.append(0);
            }
            buf.append(hours);
            buf.append(':');
            if (minutes < 10) {
                buf.append(0);
            }
            buf.append(minutes);
        }
        buf.append(Strings2.StringResources.get(7318))
                .append(timeDefinition)
                .append(Strings2.StringResources.get(7319)).append(standardOffset)
                .append(']');
        return buf.toString();
    }

    private Object writeReplace() {
        // Serialized through a wrapper tagged 3 instead of default field serialization.
        return new PayloadWrapper((byte) 3, this);
    }

    /**
     * Checks if this rule equals another time zone rule, comparing all fields.
     *
     * @param otherRule  the other rule, null returns false
     * @return true if equal
     */
    @Override
    public boolean equals(Object otherRule) {
        if (otherRule == this) {
            return true;
        }
        if (otherRule instanceof TimeZoneRule) {
            TimeZoneRule other = (TimeZoneRule) otherRule;
            return (this.month == other.month &&
                    this.dayOfMonthIndicator == other.dayOfMonthIndicator &&
                    this.dayOfWeek == other.dayOfWeek &&
                    this.timeDefinition == other.timeDefinition &&
                    this.timeEndOfDay == other.timeEndOfDay &&
                    this.time.equals(other.time) &&
                    this.standardOffset.equals(other.standardOffset) &&
                    this.offsetBefore.equals(other.offsetBefore) &&
                    this.offsetAfter.equals(other.offsetAfter));
        }
        return false;
    }

}
