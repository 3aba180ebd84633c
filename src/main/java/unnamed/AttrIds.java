/*
 * Holds one fixed array of twelve attribute resource ids in a class that cannot be instantiated.
 */
package unnamed;

public final class AttrIds {
    /** Attribute resource ids. */
    public static final int[] ATTRS = new int[]{2130968627, 2130968628, 2130968909, 2130968910, 2130968926,
            2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130969090};

    private AttrIds() {
    }
}
