package unnamed;

import java.io.Serializable;

/**
 * A zone together with an offset, as read back from its serialized form.
 */
public final class ZoneOffsetPair implements Serializable {
    public static final int SERIAL_VERSION = 0;

    public final SignatureAlgorithm zone;
    public final UtcOffset offset;

    public ZoneOffsetPair(SignatureAlgorithm zone, UtcOffset offset) {
        this.zone = zone;
        this.offset = offset;
    }
}
