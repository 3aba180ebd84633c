/*
 * Byte and object array helpers: fixed-size list views, range copies into a destination array, and
 * bounds-checked range extraction. The $default variants fill omitted arguments from a bit mask
 * and then copy with System.arraycopy, so each copy moves endIndex minus startIndex elements into
 * the destination, starting at its offset.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {
    public static final <T> List<T> asFixedList(T[] tArr) {
        NullChecks.checkParameterNotNull(tArr, StringTable.strings.getString(1613));
        // Arrays.asList returns a view backed by tArr: set writes through to the array, and add or
        // remove throw UnsupportedOperationException.
        List<T> asList = Arrays.asList(tArr);
        NullChecks.checkNotNullFormatted(asList, StringTable.strings.getString(1614));
        return asList;
    }

    public static byte[] copyInto$default(byte[] bArr, byte[] bArr2, int i, int i2, int i3, int i4) {
        // Mask bit 2 defaults the destination offset to 0, bit 4 the start index to 0, and bit 8
        // the end index to the source length; a mask of 14 copies all of bArr to the front of
        // bArr2.
        if ((i4 & 2) != 0) {
            i = 0;
        }
        if ((i4 & 4) != 0) {
            i2 = 0;
        }
        if ((i4 & 8) != 0) {
            i3 = bArr.length;
        }
        copyInto(bArr, bArr2, i, i2, i3);
        return bArr2;
    }

    public static final byte[] copyInto(byte[] bArr, byte[] bArr2, int i, int i2, int i3) {
        NullChecks.checkParameterNotNull(bArr, StringTable.strings.getString(1615));
        NullChecks.checkParameterNotNull(bArr2, StringTable.strings.getString(1616));
        System.arraycopy(bArr, i2, bArr2, i, i3 - i2);
        return bArr2;
    }

    public static final byte[] copyOfRange(byte[] bArr, int i, int i2) {
        NullChecks.checkParameterNotNull(bArr, StringTable.strings.getString(1618));
        int i3 = bArr.length;
        // Only the end index is checked here. For length 4, the range 1 to 3 returns two bytes,
        // while end 5 throws with a message built from the end and the length.
        if (i2 <= i3) {
            byte[] copyOfRange = Arrays.copyOfRange(bArr, i, i2);
            NullChecks.checkNotNullFormatted(copyOfRange, StringTable.strings.getString(1619));
            return copyOfRange;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringTable.strings.getString(1620));
        stringBuilder.append(i2);
        stringBuilder.append(StringTable.strings.getString(1621));
        stringBuilder.append(i3);
        stringBuilder.append(StringTable.strings.getString(1622));
        throw new IndexOutOfBoundsException(stringBuilder.toString());
    }

    /**
     * Uses the same mask defaults as copyInto$default, but copies directly with System.arraycopy
     * and returns objArr2.
     */
    public static Object[] copyArrayInto$default(Object[] objArr, Object[] objArr2, int i, int i2, int i3, int i4) {
        if ((i4 & 2) != 0) {
            i = 0;
        }
        if ((i4 & 4) != 0) {
            i2 = 0;
        }
        if ((i4 & 8) != 0) {
            i3 = objArr.length;
        }
        NullChecks.checkParameterNotNull(objArr, StringTable.strings.getString(1617));
        System.arraycopy(objArr, i2, objArr2, i, i3 - i2);
        return objArr2;
    }
}
