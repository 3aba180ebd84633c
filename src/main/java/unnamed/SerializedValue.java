/*
 * Externalizable carrier that writes a one-byte type tag followed by a tag-specific binary layout
 * for date, time, offset and zone values, and reads them back the same way. writeExternal and
 * readValue must stay in step: each tag's fields are written and read in the same order and
 * widths. On deserialization, readExternal rebuilds the value and readResolve replaces the carrier
 * with it, so callers receive the value itself. Tags 5, 6 and 66 read a nested tagged zone by
 * recursion.
 */
package unnamed;

import java.time.DateTimeException;
import java.io.DataInput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;
import java.util.regex.Pattern;

public final class SerializedValue implements Externalizable {
    /**
     * Selects the layout; a tag outside the handled set fails on write with InvalidClassException
     * and on read with StreamCorruptedException.
     */
    public byte type;
    /**
     * Must be of the class that matches the tag, since writeExternal casts it without checking.
     */
    public Object value;

    /**
     * Static so that nested values can be decoded without a carrier; the caller has already
     * consumed the tag byte.
     */
    public static Object readValue(byte type, DataInput entries) throws IOException {
        switch (type) {
            case 1:
                return Duration.create(entries.readLong(), entries.readInt());
            case 2:
                return Temporal2.create(entries.readLong(), entries.readInt());
            case 3:
                // Month and day are single bytes, matching case 3 of writeExternal.
                return LocalDate.of(entries.readInt(), entries.readByte(), entries.readByte());
            case 4:
                return LocalDateTimeFactory.read(entries);
            case 5:
                // Tag 5 carries another tag byte, so the result is whatever that inner tag decodes
                // to.
                return readValue(entries.readByte(), entries);
            case 6: {
                int serialVersion1 = ZonedDateTime.SERIAL_VERSION;
                LocalDateTimeFactory dateTime = LocalDateTimeFactory.read(entries);
                UtcOffset offset = UtcOffset.readExternal(entries);
                // The zone is preceded by its own tag byte, so it is read by recursion. A tag that
                // yields anything other than a SignatureAlgorithm fails the cast.
                SignatureAlgorithm zone = (SignatureAlgorithm) readValue(entries.readByte(), entries);
                MathUtil.requireNonNull(zone, Strings2.strings.get(67));
                // A zone that is itself an offset must equal the stored offset; a zone of any
                // other kind is accepted with any offset.
                if (zone instanceof UtcOffset && !offset.equals(zone)) {
                    throw new IllegalArgumentException(Strings2.strings.get(68));
                }
                return new ZonedDateTime(dateTime, offset, zone);
            }
            case 7:
                Pattern pattern = ZoneRegion.pattern;
                String id = entries.readUTF();
                // Zone ids are sorted by looked-up literals: some are rejected with
                // DateTimeException, some become a region with UTC rules, and ids with known
                // prefixes have the rest parsed as an offset.
                if (id.equals(Strings2.strings.get(54)) || id.startsWith(Strings2.strings.get(55)) || id.startsWith(Strings2.strings.get(56))) {
                    throw new DateTimeException(StringUtils.concat(Strings2.strings.get(66), id));
                } else if (id.equals(Strings2.strings.get(57)) || id.equals(Strings2.strings.get(58)) || id.equals(Strings2.strings.get(59))) {
                    return new ZoneRegion(id, UtcOffset.UTC.getCodec());
                } else if (id.startsWith(Strings2.strings.get(60)) || id.startsWith(Strings2.strings.get(61)) || id.startsWith(Strings2.strings.get(62)) || id.startsWith(Strings2.strings.get(63))) {
                    // For three-character prefixes, the characters from index 3 on are parsed as
                    // an offset. If that offset totals 0 seconds, the region id is just the first
                    // three characters; otherwise the offset's own id is appended.
                    UtcOffset offset = UtcOffset.parse(id.substring(3));
                    return offset.totalSeconds == 0 ? new ZoneRegion(id.substring(0, 3), offset.getCodec()) : new ZoneRegion(id.substring(0, 3) + offset.id, offset.getCodec());
                } else if (id.startsWith(Strings2.strings.get(64)) || id.startsWith(Strings2.strings.get(65))) {
                    // Same scheme for two-character prefixes, except that the resulting id starts
                    // with a fixed looked-up prefix instead of the id's own first characters.
                    UtcOffset offset = UtcOffset.parse(id.substring(2));
                    return offset.totalSeconds == 0 ? new ZoneRegion(Strings2.strings.get(59), offset.getCodec()) : new ZoneRegion(StringBuilders.create(Strings2.strings.get(59)).append(offset.id).toString(), offset.getCodec());
                } else {
                    return ZoneRegion.of(id, false);
                }
            case 8:
                return UtcOffset.readExternal(entries);
            case 64:
                int serialVersion = ZoneRulesHolder.SERIAL_VERSION;
                return ZoneRulesHolder.of(entries.readByte(), entries.readByte());
            case 66:
                int serialVersion5 = ZoneOffsetPair.SERIAL_VERSION;
                // Unlike tag 6, the zone comes first here and the offset second, matching the
                // write order for tag 66.
                SignatureAlgorithm zone3 = (SignatureAlgorithm) readValue(entries.readByte(), entries);
                UtcOffset offset3 = UtcOffset.readExternal(entries);
                return new ZoneOffsetPair(zone3, offset3);
            case 67:
                int serialVersion4 = Year.ZERO;
                return Year.of(entries.readInt());
            case 68:
                int serialVersion3 = YearMonth.SERIAL_VERSION;
                return YearMonth.of(entries.readInt(), entries.readByte());
            case 69:
                int serialVersion2 = OffsetDateTimeValue.SERIAL_VERSION;
                LocalDateTimeFactory dateTime2 = LocalDateTimeFactory.read(entries);
                UtcOffset offset2 = UtcOffset.readExternal(entries);
                return new OffsetDateTimeValue(dateTime2, offset2);
            default:
                throw new StreamCorruptedException(Strings2.strings.get(53));
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        byte type = this.type;
        Object value = this.value;
        // The tag goes first because readExternal reads it back before dispatching to readValue.
        out.writeByte(type);
        switch (type) {
            case 1:
                Duration secs = (Duration) value;
                out.writeLong(secs.seconds);
                out.writeInt(secs.nanos);
                return;
            case 2:
                Temporal2 jDuration = (Temporal2) value;
                out.writeLong(jDuration.seconds);
                out.writeInt(jDuration.nanos);
                return;
            case 3:
                LocalDate date = (LocalDate) value;
                out.writeInt(date.year);
                out.writeByte(date.month);
                out.writeByte(date.day);
                return;
            case 4:
                ((LocalDateTimeFactory) value).write(out);
                return;
            // Delegates to the zone's writeTo, which has to emit its own tag byte so that
            // readValue's recursive read can decode it.
            case 5:
                ((SignatureAlgorithm) value).writeTo(out);
                return;
            case 6:
                ZonedDateTime zonedDateTime = (ZonedDateTime) value;
                // Written as date-time, offset, then zone, the exact order in which case 6 of
                // readValue reads them.
                zonedDateTime.dateTime.write(out);
                zonedDateTime.offset.writeInternal(out);
                zonedDateTime.zone.writeTo(out);
                return;
            case 7:
                out.writeUTF(((ZoneRegion) value).id);
                return;
            case 8:
                ((UtcOffset) value).writeInternal(out);
                return;
            case 64:
                ZoneRulesHolder rules = (ZoneRulesHolder) value;
                out.writeByte(rules.first);
                out.writeByte(rules.second);
                return;
            case 66:
                ZoneOffsetPair odo = (ZoneOffsetPair) value;
                odo.zone.writeTo(out);
                odo.offset.writeInternal(out);
                return;
            case 67:
                out.writeInt(((Year) value).year);
                return;
            case 68:
                YearMonth ym = (YearMonth) value;
                out.writeInt(ym.year);
                out.writeByte(ym.month);
                return;
            case 69:
                OffsetDateTimeValue odt = (OffsetDateTimeValue) value;
                odt.dateTime.write(out);
                odt.offset.writeInternal(out);
                return;
            default:
                throw new InvalidClassException(Strings2.strings.get(69));
        }
    }

    /**
     * Externalizable deserialization requires a public no-arg constructor; it then calls
     * readExternal to fill the fields.
     */
    public SerializedValue() {
    }

    public SerializedValue(byte type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Called by Java serialization after readExternal, substituting the decoded value for this
     * carrier.
     */
    private Object readResolve() {
        return this.value;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        this.type = in.readByte();
        this.value = readValue(this.type, in);
    }
}
