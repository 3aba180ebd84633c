/*
 * Serializes time-zone rule data in a compact binary layout: a type byte, then a payload written
 * by writeExternal and read back by readPayload. Type 1 is TransitionZoneRules, type 2 an
 * OffsetTransition and type 3 a single TimeZoneRule. Timestamps shrink to three bytes when they
 * are whole multiples of 900 seconds within a fixed range. Offsets shrink to one byte when they
 * are whole quarter hours. readResolve swaps the wrapper for its payload, so deserialization
 * yields the rules object itself.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

public final class PayloadWrapper implements Externalizable {
    /**
     * 1, 2 or 3; any other value makes writeExternal throw InvalidClassException.
     */
    public byte tag;
    public Object payload;

    /**
     * Reads exactly the layout writeExternal produces for each type; an unknown type byte throws
     * StreamCorruptedException.
     */
    public static Object readPayload(byte type, DataInput input) throws IOException, ClassNotFoundException {
        int index;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    throw new StreamCorruptedException(z.f.a(2415));
                } else {
                    return TimeZoneRule.read(input);
                }
            } else {
                long timestamp = readTimestamp(input);
                UtcOffset before = readCompactTime(input);
                UtcOffset after = readCompactTime(input);
                // A transition between equal offsets is rejected as invalid input.
                if (before.equals(after)) {
                    throw new IllegalArgumentException(z.f.a(2416));
                } else {
                    return new OffsetTransition(timestamp, before, after);
                }
            }
        } else {
            // Type 1 layout: an int count and that many timestamps, then count + 1 offsets, and
            // the same for the savings arrays; each offset array is always one longer than its
            // transition array.
            int standardCount = input.readInt();
            long[] standardTransitions = new long[standardCount];

            UtcOffset[] standardOffsets;
            for(index = 0; index < standardCount; ++index) {
                standardTransitions[index] = readTimestamp(input);
            }

            standardOffsets = new UtcOffset[standardCount + 1];

            int value;
            for(value = 0; value < standardOffsets.length; ++value) {
                standardOffsets[value] = readCompactTime(input);
            }

            value = input.readInt();
            long[] savingsTransitions = new long[value];

            for(index = 0; index < value; ++index) {
                savingsTransitions[index] = readTimestamp(input);
            }

            UtcOffset[] wallOffsets = new UtcOffset[value + 1];
            index = 0;

            while(true) {
                if (index >= wallOffsets.length) {
                    // The rule count is read as a signed byte, so it matches what was written only
                    // for counts up to 127.
                    byte ruleCount = input.readByte();
                    TimeZoneRule[] rules = new TimeZoneRule[ruleCount];

                    for(index = 0; index < ruleCount; ++index) {
                        rules[index] = TimeZoneRule.read(input);
                    }

                    return new TransitionZoneRules(standardTransitions, standardOffsets, savingsTransitions, wallOffsets, rules);
                }

                wallOffsets[index] = readCompactTime(input);
                ++index;
            }
        }
    }

    // Reads either a packed three-byte quarter-hour count or, after a 255 marker, a full long.
    public static long readTimestamp(DataInput input) throws IOException {
        // Example: a timestamp of 0 is stored as packed 5084160, which gives the bytes 77, 148, 0;
        // reading computes 5084160 * 900 - 4575744000 = 0.
        int first = input.readByte() & 255;
        if (first == 255) {
            return input.readLong();
        } else {
            int packed = (first << 16) + ((input.readByte() & 255) << 8) + (input.readByte() & 255);
            return (long)packed * 900L - 4575744000L;
        }
    }

    public static UtcOffset readCompactTime(DataInput input) throws IOException {
        byte code = input.readByte();
        // A code other than 127 is a signed count of quarter hours: code 4 gives 3600 seconds, and
        // code -20 gives -18000.
        return code == 127 ? UtcOffset.ofTotalSeconds(input.readInt()) : UtcOffset.ofTotalSeconds(code * 900);
    }

    // Whole quarter-hour offsets fit in one byte; 127 marks a following full int.
    public static void writeCompactMinutes(UtcOffset offset, DataOutput output) throws IOException {
        int totalSeconds = offset.totalSeconds;
        int code;
        // Example: 19800 seconds is 22 quarter hours and is written as one byte; 1000 seconds is
        // not a whole quarter hour, so the output is 127 followed by the int 1000.
        if (totalSeconds % 900 == 0) {
            code = totalSeconds / 900;
        } else {
            code = 127;
        }

        output.writeByte(code);
        if (code == 127) {
            output.writeInt(totalSeconds);
        }

    }

    public static void writeTimestamp(long timestamp, DataOutput output) throws IOException {
        // Values outside [-4575744000, 10413792000) or not divisible by 900 take the 255 marker
        // plus a full long. The upper bound keeps the packed first byte at 254 or below, so 255
        // never appears as a packed first byte.
        if (timestamp < -4575744000L || timestamp >= 10413792000L || timestamp % 900L != 0L) {
            output.writeByte(255);
            output.writeLong(timestamp);
        } else {
            timestamp += 4575744000L;
            int packed = (int)(timestamp / 900L);
            output.writeByte(packed >>> 16 & 255);
            output.writeByte(packed >>> 8 & 255);
            output.writeByte(packed & 255);
        }
    }

    public PayloadWrapper(byte tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    /**
     * Public no-argument constructor that Externalizable needs before readExternal fills the
     * fields.
     */
    public PayloadWrapper() {
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        byte type = this.tag;
        Object value = this.payload;
        output.writeByte(type);
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    throw new InvalidClassException(z.f.a(2417));
                }

                ((TimeZoneRule)value).write(output);
            } else {
                OffsetTransition transition = (OffsetTransition)value;
                // The instant is written as the transition's local date-time converted with the
                // before offset, and both offsets follow. readPayload reads these three values in
                // the same order.
                writeTimestamp(transition.localDateTime.toEpochSecond(transition.offsetBefore), output);
                writeCompactMinutes(transition.offsetBefore, output);
                writeCompactMinutes(transition.offsetAfter, output);
            }
        } else {
            // Field order here must match readPayload's type 1 branch exactly; any reordering
            // breaks reading.
            TransitionZoneRules rules = (TransitionZoneRules)value;
            output.writeInt(rules.standardTransitions.length);
            long[] transitions = rules.standardTransitions;
            int count = transitions.length;

            long transition;
            int i;
            for(i = 0; i < count; ++i) {
                transition = transitions[i];
                writeTimestamp(transition, output);
            }

            UtcOffset[] offsets = rules.standardOffsets;
            count = offsets.length;

            UtcOffset offset;
            for(i = 0; i < count; ++i) {
                offset = offsets[i];
                writeCompactMinutes(offset, output);
            }

            output.writeInt(rules.savingsInstantTransitions.length);
            transitions = rules.savingsInstantTransitions;
            count = transitions.length;

            for(i = 0; i < count; ++i) {
                transition = transitions[i];
                writeTimestamp(transition, output);
            }

            offsets = rules.wallOffsets;
            count = offsets.length;

            for(i = 0; i < count; ++i) {
                offset = offsets[i];
                writeCompactMinutes(offset, output);
            }

            // The rule count is written as one byte, matching the signed byte readPayload reads.
            output.writeByte(rules.lastRules.length);
            TimeZoneRule[] lastRules = rules.lastRules;
            count = lastRules.length;

            for(i = 0; i < count; ++i) {
                lastRules[i].write(output);
            }
        }

    }

    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        this.tag = input.readByte();
        // The tag must be read first, because it selects which layout readPayload parses.
        this.payload = readPayload(this.tag, input);
    }

    /**
     * Serialization substitutes the payload for the wrapper, so callers receive the rules object,
     * not a PayloadWrapper.
     */
    private Object readResolve() {
        return this.payload;
    }
}
