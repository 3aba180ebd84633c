/*
 * Immutable value for a change of UTC offset at a local date-time. It holds the local time as read
 * with the earlier offset, plus the offsets before and after. Equality and hashing use all three
 * values, while ordering uses the instant reached through the earlier offset. Serialization goes
 * through a PayloadWrapper tagged 2.
 */
package unnamed;

import java.io.Serializable;

public final class OffsetTransition
        implements Comparable, Serializable
{

    @Override
    public int compareTo(Object obj) 
    {
        OffsetTransition aOffsetTransition = (OffsetTransition) obj;
        Temporal2 dateTimeAndOffset1 = getDateTimeBefore();
        Temporal2 dateTimeAndOffset2 = aOffsetTransition.getDateTimeBefore();
        // Seconds decide the order, and only on equal seconds does the nano difference become the
        // result.
        int output = MathUtil.compare(dateTimeAndOffset1.seconds, dateTimeAndOffset2.seconds);
        if (output == 0)
            output = dateTimeAndOffset1.nanos - dateTimeAndOffset2.nanos;
        return output;
    }

    public LocalDateTimeFactory getDateTimeAfter()
    {
        // Shifts the local time by the change in offset; e.g. 3600 seconds before and 7200 after
        // moves 02:00 forward to 03:00, and a smaller later offset moves it back.
        return localDateTime.plusSeconds(offsetAfter.totalSeconds - offsetBefore.totalSeconds);
    }

    public Temporal2 getDateTimeBefore() 
    {
        return Temporal2.ofEpochSecond(localDateTime.toEpochSecond(offsetBefore), localDateTime.time.nano);
    }

    public boolean isGap() 
    {
        // A larger later offset means local clocks jump forward, so the change is a gap; an equal
        // or smaller one is reported as not a gap.
        return offsetAfter.totalSeconds > offsetBefore.totalSeconds;
    }

    @Override
    public int hashCode() 
    {
        // Rotating the later offset by 16 bits stops swapped before and after offsets from giving
        // the same hash.
        return (localDateTime.hashCode() ^ offsetBefore.totalSeconds) ^ Integer.rotateLeft(offsetAfter.totalSeconds, 16);
    }

   public OffsetTransition(long epochSecond, UtcOffset offsetBefore, UtcOffset offsetAfter) 
    {
        // Converts the instant to a local time with the earlier offset and zero nanoseconds.
        this.localDateTime = LocalDateTimeFactory.ofEpochSecond(epochSecond, 0, offsetBefore);
        this.offsetBefore = offsetBefore;
        this.offsetAfter = offsetAfter;
    }
    
    public OffsetTransition(LocalDateTimeFactory localDateTimefactory, UtcOffset before, UtcOffset after)
    {
        this.localDateTime = localDateTimefactory;
        this.offsetBefore = before;
        this.offsetAfter = after;
    }
    
    private Object writeReplace()
    {
        // Serialization writes this tagged wrapper in place of the object's own fields.
        return new PayloadWrapper((byte)2, this);
    }
    
    @Override
    public boolean equals(Object another) 
    {
        if(another == this) 
        {
            return true;
        } 
        else if(!(another instanceof OffsetTransition)) 
        {
            return false;
        } 
        else 
        {
            OffsetTransition instant = (OffsetTransition) another;
            return localDateTime.equals(instant.localDateTime) && offsetBefore.equals(instant.offsetBefore) && 
                offsetAfter.equals(instant.offsetAfter);
        }
    }
    
    @Override
    public String toString() 
    {
        StringBuilder buf = StringBuilders.create(Strings2.resources.get(1328));
        buf.append(isGap() ? Strings2.resources.get(1329) : Strings2.resources.get(1330));
        buf.append(Strings2.resources.get(1331));
        buf.append(localDateTime);
        buf.append(offsetBefore);
        buf.append(Strings2.resources.get(1332));
        buf.append(offsetAfter);
        buf.append(']');
        return buf.toString();
    }

    public final LocalDateTimeFactory localDateTime;
    public final UtcOffset offsetBefore;
    public final UtcOffset offsetAfter;

}
