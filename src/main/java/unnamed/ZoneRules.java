package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * The offsets a zone has over time: the offset at an instant, and the offsets valid for a local
 * date-time, which are none in a gap and two in an overlap.
 */
public abstract class ZoneRules {

    public abstract boolean isFixedOffset();

    public abstract UtcOffset getOffset(Temporal2 instant);

    public abstract List<UtcOffset> getValidOffsets(LocalDateTimeFactory localDateTime);

    /** The transition at the local date-time, or null where it is in no gap or overlap. */
    public abstract OffsetTransition getTransition(LocalDateTimeFactory localDateTime);

    public abstract boolean isValidOffset(LocalDateTimeFactory localDateTime, UtcOffset offset);

    /**
     * Rules of a zone that always has the same offset.
     */
    public static final class FixedOffset extends ZoneRules implements Serializable {
        public final UtcOffset offset;

        public FixedOffset(UtcOffset offset) {
            this.offset = offset;
        }

        @Override
        public boolean isFixedOffset() {
            return true;
        }

        @Override
        public UtcOffset getOffset(Temporal2 instant) {
            return offset;
        }

        @Override
        public List<UtcOffset> getValidOffsets(LocalDateTimeFactory localDateTime) {
            return Collections.singletonList(offset);
        }

        @Override
        public OffsetTransition getTransition(LocalDateTimeFactory localDateTime) {
            return null;
        }

        @Override
        public boolean isValidOffset(LocalDateTimeFactory localDateTime, UtcOffset offset) {
            return this.offset.equals(offset);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof FixedOffset) {
                return offset.equals(((FixedOffset) obj).offset);
            }
            if (obj instanceof TransitionZoneRules) {
                TransitionZoneRules rules = (TransitionZoneRules) obj;
                return rules.isFixedOffset() && offset.equals(rules.getOffset(Temporal2.EPOCH));
            }
            return false;
        }

        @Override
        public int hashCode() {
            return offset.hashCode();
        }

        @Override
        public String toString() {
            return offset.toString();
        }
    }
}
