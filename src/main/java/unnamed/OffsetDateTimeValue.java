package unnamed;

import java.io.Serializable;

/**
 * A local date-time with a fixed offset, as read back from its serialized form.
 */
public final class OffsetDateTimeValue implements Serializable {
    public static final int SERIAL_VERSION = 0;

    public final LocalDateTimeFactory dateTime;
    public final UtcOffset offset;

    public OffsetDateTimeValue(LocalDateTimeFactory dateTime, UtcOffset offset) {
        this.dateTime = dateTime;
        this.offset = offset;
    }
}
