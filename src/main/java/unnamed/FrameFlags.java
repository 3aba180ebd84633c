/*
 * Builds a one-line description of a frame from its direction, stream id, length, type code and
 * flag bits. The static initializer fills two lookup tables once. BINARY_NAMES holds a bit string
 * for every value from 0 to 255. FLAG_NAMES names the known flag combinations below 64 and falls
 * back to those bit strings. formatFrame joins the result of typeName, which indexes
 * FRAME_TYPE_NAMES, with formatFlags, which picks a table by type.
 */
package unnamed;

public final class FrameFlags {
    public static final FrameFlags INSTANCE = new FrameFlags();
    public static final ByteString TAG = ByteString.Companion.encodeUtf8(Strings.RESOURCES.get(3601));
    public static final String[] FRAME_TYPE_NAMES = new String[]{Strings.RESOURCES.get(3602), Strings.RESOURCES.get(3603), Strings.RESOURCES.get(3604), Strings.RESOURCES.get(3605), Strings.RESOURCES.get(3606), Strings.RESOURCES.get(3607), Strings.RESOURCES.get(3608), Strings.RESOURCES.get(3609), Strings.RESOURCES.get(3610), Strings.RESOURCES.get(3611)};
    /**
     * Indexed directly by the flag bits; the 64 slots cover every combination of bits 1, 4, 8 and
     * 32.
     */
    public static final String[] FLAG_NAMES = new String[64];
    public static final String[] BINARY_NAMES;

    private FrameFlags() {
    }


    static {
        BINARY_NAMES = new String[256];

        for (int i = 0; i < BINARY_NAMES.length; ++i) {
            Object[] args = new Object[1];
            String bits = Integer.toBinaryString(i);
            NullChecks.checkNotNullFormatted(bits, Strings.RESOURCES.get(3612));
            args[0] = bits;
            String formatted = ListUtil.format(Strings.RESOURCES.get(3613), args);
            NullChecks.checkParameterNotNull(formatted, Strings.RESOURCES.get(3614));
            // Spaces that the format inserts around the bit string become '0', so the padding
            // shows as leading zeros.
            String padded = formatted.replace(' ', '0');
            NullChecks.checkNotNullFormatted(padded, Strings.RESOURCES.get(3615));
            BINARY_NAMES[i] = padded;
        }


        FLAG_NAMES[0] = Strings.RESOURCES.get(3616);
        FLAG_NAMES[1] = Strings.RESOURCES.get(3617);
        int prefixCount = 1;
        int[] prefixFlags = new int[]{1};
        FLAG_NAMES[8] = Strings.RESOURCES.get(3618);

        for (int index = 0; index < prefixCount; ++index) {
            int prefixFlag = prefixFlags[index];
            // Adds the bit-8 suffix to each prefix name, so flag 1 fills entry 9 with name[1] plus
            // that suffix.
            FLAG_NAMES[prefixFlag | 8] = FLAG_NAMES[prefixFlag] + Strings.RESOURCES.get(3619);
        }

        FLAG_NAMES[4] = Strings.RESOURCES.get(3620);
        FLAG_NAMES[32] = Strings.RESOURCES.get(3621);
        FLAG_NAMES[36] = Strings.RESOURCES.get(3622);
        int[] frameFlags = new int[]{4, 32, 36};

        for (int index = 0; index < 3; ++index) {
            int frameFlag = frameFlags[index];

            for (int prefixIndex = 0; prefixIndex < prefixCount; ++prefixIndex) {
                int prefixFlag = prefixFlags[prefixIndex];
                int combined = prefixFlag | frameFlag;
                String[] names = FLAG_NAMES;
                String prefix = names[prefixFlag];
                String separator = Strings.RESOURCES.get(3623);
                // With prefix 1 and flag 4, entry 5 becomes name[1], the separator and name[4],
                // and entry 13 (5 | 8) gets the same text plus the bit-8 suffix. Flags 32 and 36
                // fill entries 33, 41, 37 and 45 the same way.
                names[combined] = prefix + separator + names[frameFlag];
                names[combined | 8] = StringBuilders.concat((new StringBuilder()).append(names[prefixFlag]).append(separator), names[frameFlag], Strings.RESOURCES.get(3619));
            }
        }

        // Any combination left unnamed, such as 2 or 16, shows as its bit string.
        for (int index = 0; index < FLAG_NAMES.length; ++index) {
            if (FLAG_NAMES[index] == null) {
                FLAG_NAMES[index] = BINARY_NAMES[index];
            }
        }

    }

    public final String typeName(int type) {
        String name;
        // Type codes at or above the table length are formatted with their number rather than
        // looked up.
        if (type < FRAME_TYPE_NAMES.length) {
            name = FRAME_TYPE_NAMES[type];
        } else {
            Object[] args = new Object[]{type};
            name = ListUtil.format(Strings.RESOURCES.get(3624), args);
        }

        return name;
    }

    private final String formatFlags(int type, int flags) {
        String flagString;
        // Zero flags map to one fixed string, whatever the type.
        if (flags == 0) {
            flagString = Strings.RESOURCES.get(3625);
        } else if (type != 2 && type != 3) {
            if (type != 4 && type != 6) {
                if (type != 7 && type != 8) {
                    // Flags of 64 or more skip the name table and use BINARY_NAMES, which covers
                    // values up to 255.
                    if (flags < FLAG_NAMES.length) {
                        flagString = FLAG_NAMES[flags];
                        NullChecks.checkNotNull(flagString);
                    } else {
                        flagString = BINARY_NAMES[flags];
                    }

                    String oldValue;
                    String newValue;
                    // Type 5 with bit 4 and type 0 with bit 32 reword part of the combined name by
                    // plain text replacement.
                    if (type == 5 && (flags & 4) != 0) {
                        oldValue = Strings.RESOURCES.get(3626);
                        newValue = Strings.RESOURCES.get(3627);
                        flagString = StringsKt.replace(flagString, oldValue, newValue, false, 4);
                    } else if (type == 0 && (flags & 32) != 0) {
                        oldValue = Strings.RESOURCES.get(3628);
                        newValue = Strings.RESOURCES.get(3629);
                        flagString = StringsKt.replace(flagString, oldValue, newValue, false, 4);
                    }
                } else {
                    flagString = BINARY_NAMES[flags];
                }
            } else if (flags == 1) {
                flagString = Strings.RESOURCES.get(3630);
            } else {
                flagString = BINARY_NAMES[flags];
            }
        } else {
            flagString = BINARY_NAMES[flags];
        }

        return flagString;
    }

    public final String formatFrame(boolean outbound, int streamId, int length, int type, int flags) {
        String typeString = this.typeName(type);
        String flagString = this.formatFlags(type, flags);
        // The direction marker depends on outbound, and the five arguments fill the format in this
        // order.
        Object[] args = new Object[]{outbound ? Strings.RESOURCES.get(3631) : Strings.RESOURCES.get(3632), streamId, length, typeString, flagString};
        return ListUtil.format(Strings.RESOURCES.get(3633), args);
    }
}
