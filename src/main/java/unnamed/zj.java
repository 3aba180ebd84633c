/*
 * Singleton extending d5 that converts temporals to ak values by epoch day, maps era numbers to bk
 * constants, and builds zoned results through c5.H. Its identifiers come from resource strings.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

public final class zj extends d5 implements Serializable {
    /**
     * Sole instance; the constructor is private.
     */
    public static final zj o = new zj();

    static {
        HashMap longNames = new HashMap<>();
        HashMap shortNames = new HashMap<>();
        HashMap narrowNames = new HashMap<>();
        String[] names = {Res.strings.get(4357), Res.strings.get(4358)};
        String key = Res.strings.get(4359);
        longNames.put(key, names);
        shortNames.put(key, new String[]{Res.strings.get(4360), Res.strings.get(4361)});
        narrowNames.put(key, new String[]{Res.strings.get(4362), Res.strings.get(4363)});
    }

    /**
     * A temporal already of type ak is returned as it is; any other temporal is read through its
     * EPOCH_DAY field and a new ak is built from that day count.
     */
    @Override
    public w4 e(j70 temporal) {
        ak date;
        if (temporal instanceof ak) {
            date = (ak) temporal;
        } else {
            long epochDay = temporal.h(v4.EPOCH_DAY);
            date = new ak(epochDay);
        }
        return date;
    }

    @Override
    public re i(int era) {
        bk result;
        if (era != 0) {
            if (era != 1) {
                throw new h8(Res.strings.get(4364));
            }
            result = bk.AH;
        } else {
            result = bk.BEFORE_AH;
        }
        return result;
    }

    @Override
    public b5<ak> o(mm instant, jb0 zone) {
        return c5.H(this, instant, zone);
    }

    private zj() {
    }

    /** Keeps the singleton on deserialization. */
    private Object readResolve() {
        return o;
    }

    @Override
    public String k() {
        return Res.strings.get(4365);
    }

    @Override
    public String l() {
        return Res.strings.get(4366);
    }

    @Override
    public x4<ak> m(j70 temporal) {
        // Narrows the inherited result to x4<ak> with an unchecked cast.
        return (x4<ak>) super.m(temporal);
    }
}
