package unnamed;

import java.io.DataInput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * Serialized form of the calendar-system dates and eras: a type byte, then the value. Type 1 is
 * a Japanese date, 2 an imperial era and 5 a Minguo date; dates are written as their ISO year,
 * month and day. readResolve hands back the value, not this wrapper.
 */
public final class SerializedForm implements Externalizable {
    public byte type;
    public Object object;

    public SerializedForm() {
    }

    public SerializedForm(byte type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static Object readValue(byte type, DataInput in) throws IOException {
        switch (type) {
            case 1:
                return new JapaneseDate(LocalDate.of(in.readInt(), in.readByte(), in.readByte()));
            case 2:
                return ImperialEra.ofIndex(in.readByte());
            case 5:
                return new RocDate(LocalDate.of(in.readInt(), in.readByte(), in.readByte()));
            default:
                throw new StreamCorruptedException(String.valueOf(type));
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeByte(type);
        LocalDate date;
        switch (type) {
            case 1:
                date = ((JapaneseDate) object).date;
                break;
            case 2:
                out.writeByte(((ImperialEra) object).eraIndex);
                return;
            case 5:
                date = ((RocDate) object).isoDate;
                break;
            default:
                throw new InvalidClassException(String.valueOf(type));
        }
        out.writeInt(date.year);
        out.writeByte(date.month);
        out.writeByte(date.day);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        type = in.readByte();
        object = readValue(type, in);
    }

    private Object readResolve() {
        return object;
    }
}
