/*
 * Registry of cipher suites keyed by name. Static initialization creates the shared companion, the
 * name comparator and the insertion-ordered BY_NAME map, then registers each known name and keeps
 * selected suites in static fields. forName resolves a name by exact lookup, then by the alternate
 * spelling from normalizeName, and otherwise creates a new suite. Each result is cached under the
 * name asked for, so repeated lookups return the same instance. A suite carries only its name,
 * which toString returns.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * No equals is defined, so two suites are equal only when they are the same object; forName's
 * caching makes repeated names yield that same object.
 */
public final class CipherSuite {
    /**
     * Declared before the static block, so it is already set when the registrations pass it in.
     */
    public static final Companion COMPANION = new Companion(null);
    /**
     * Orders names by their characters from index 4 onward, so names that differ only in their
     * first four characters compare as equal when the rest matches. When one remaining part is a
     * prefix of the other, the shorter name sorts first.
     */
    public static final Comparator<String> NAME_COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String first, String second) {
            NullChecks.checkParameterNotNull(first, StringTable.strings.getString(7293));
            NullChecks.checkParameterNotNull(second, StringTable.strings.getString(7294));
            // Only indexes below the shorter length are compared; when the shorter name has at
            // most four characters, the loop does nothing and the lengths alone decide.
            int min = Math.min(first.length(), second.length());
            // Characters are compared from index 4 on.
            for (int i = 4; i < min; i++) {
                char charFirst = first.charAt(i);
                char charSecond = second.charAt(i);
                if (charFirst != charSecond) {
                    // Example: XXXXAB and YYYYAC agree at index 4 and first differ at index 5,
                    // where B before C gives -1.
                    if (NullChecks.compareInts(charFirst, charSecond) < 0) {
                        return -1;
                    }
                    return 1;
                }
            }
            // All compared characters are equal here: lengths 6 and 8 give -1, and equal lengths
            // give 0 even if the first four characters differ.
            int length = first.length();
            int length1 = second.length();
            if (length == length1) {
                return 0;
            }
            if (length < length1) {
                return -1;
            }
            return 1;
        }
    };
    /**
     * Must be initialized before the static block, which runs after it in textual order; each
     * register call puts into this map, so moving this line below the block would make those calls
     * fail on null. LinkedHashMap keeps registration order, and a repeated name replaces the
     * earlier entry.
     */
    public static final Map<String, CipherSuite> BY_NAME = new LinkedHashMap<>();
    /**
     * Fields like this keep a suite from the static block's registrations for direct use; each is
     * set exactly once there.
     */
    public static final CipherSuite CIPHER_SUITE_10;
    public static final CipherSuite CIPHER_SUITE_47;
    public static final CipherSuite CIPHER_SUITE_53;
    public static final CipherSuite CIPHER_SUITE_156;
    public static final CipherSuite CIPHER_SUITE_157;
    public static final CipherSuite CIPHER_SUITE_49171;
    public static final CipherSuite CIPHER_SUITE_49172;
    public static final CipherSuite CIPHER_SUITE_49195;
    public static final CipherSuite CIPHER_SUITE_49196;
    public static final CipherSuite CIPHER_SUITE_49199;
    public static final CipherSuite CIPHER_SUITE_49200;
    public static final CipherSuite CIPHER_SUITE_52392;
    public static final CipherSuite CIPHER_SUITE_52393;
    public static final CipherSuite CIPHER_SUITE_4865;
    public static final CipherSuite CIPHER_SUITE_4866;
    public static final CipherSuite CIPHER_SUITE_4867;
    /**
     * The name given at creation: either a registered name or whatever name forName was asked for.
     */
    public final String name;

    /**
     * Holds the lookup and registration helpers; forName is synchronized on this single instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument only selects this signature; the constructor delegates to the
         * private one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Swaps one known prefix for the other: a name starting with the first table string gets
         * the second string plus the name from index 4, and the reverse. Any other name comes back
         * unchanged, and the prefix match is case-sensitive.
         */
        public final String normalizeName(String str) {
            String first = StringTable.strings.getString(860);
            boolean startsWithFirst = StringsKt.startsWith(str, first, false, 2);
            String substringLabel = StringTable.strings.getString(861);
            String second = StringTable.strings.getString(862);
            StringBuilder stringBuilder;
            if (startsWithFirst) {
                stringBuilder = StringBuilders.create(second);
            } else {
                // Checked only after the first prefix fails, so a name that starts with both gets
                // the second prefix.
                if (!StringsKt.startsWith(str, second, false, 2)) {
                    return str;
                }
                stringBuilder = StringBuilders.create(first);
            }
            // Drops exactly the first four characters, whichever prefix matched; the builder
            // already holds the other prefix.
            String substring = str.substring(4);
            NullChecks.checkNotNullFormatted(substring, substringLabel);
            return stringBuilder.append(substring).toString();
        }

        /**
         * Creates a suite holding the name and records it in BY_NAME, replacing any suite already
         * stored under that name.
         */
        public static final CipherSuite register(Companion companion, String str, int i) {
            CipherSuite cipherSuite = new CipherSuite(str, null);
            CipherSuite.BY_NAME.put(str, cipherSuite);
            return cipherSuite;
        }

        /**
         * Synchronized because BY_NAME is a plain LinkedHashMap that this method both reads and
         * writes.
         */
        public final synchronized CipherSuite forName(String javaName) {
            NullChecks.checkParameterNotNull(javaName, StringTable.strings.getString(859));
            Map<String, CipherSuite> byName = CipherSuite.BY_NAME;
            // Exact hit: a registered or previously resolved name returns its cached instance.
            CipherSuite cipherSuite = byName.get(javaName);
            if (cipherSuite == null) {
                // Second try with the prefix swapped, so the alternate spelling of a registered
                // name finds the same suite.
                cipherSuite = byName.get(normalizeName(javaName));
                if (cipherSuite == null) {
                    // Unknown names still get a suite, so forName never returns null for a
                    // non-null name.
                    cipherSuite = new CipherSuite(javaName, null);
                }
                // Caching under the name asked for makes the next call for this spelling a direct
                // hit; the map grows by one entry for each new spelling resolved.
                byName.put(javaName, cipherSuite);
            }
            return cipherSuite;
        }
    }

    static {
        // Runs once during class initialization, which the JVM serializes, so these puts need no
        // lock; only the later forName calls do.
        Companion.register(COMPANION, StringTable.strings.getString(1666), 1);
        Companion.register(COMPANION, StringTable.strings.getString(1667), 2);
        Companion.register(COMPANION, StringTable.strings.getString(1668), 3);
        Companion.register(COMPANION, StringTable.strings.getString(1669), 4);
        Companion.register(COMPANION, StringTable.strings.getString(1670), 5);
        Companion.register(COMPANION, StringTable.strings.getString(1671), 8);
        Companion.register(COMPANION, StringTable.strings.getString(1672), 9);
        // Registration order becomes the map's iteration order; each suite kept in a field comes
        // from the same call that records it in the map.
        CIPHER_SUITE_10 = Companion.register(COMPANION, StringTable.strings.getString(1673), 10);
        Companion.register(COMPANION, StringTable.strings.getString(1674), 17);
        Companion.register(COMPANION, StringTable.strings.getString(1675), 18);
        Companion.register(COMPANION, StringTable.strings.getString(1676), 19);
        Companion.register(COMPANION, StringTable.strings.getString(1677), 20);
        Companion.register(COMPANION, StringTable.strings.getString(1678), 21);
        Companion.register(COMPANION, StringTable.strings.getString(1679), 22);
        Companion.register(COMPANION, StringTable.strings.getString(1680), 23);
        Companion.register(COMPANION, StringTable.strings.getString(1681), 24);
        Companion.register(COMPANION, StringTable.strings.getString(1682), 25);
        Companion.register(COMPANION, StringTable.strings.getString(1683), 26);
        Companion.register(COMPANION, StringTable.strings.getString(1684), 27);
        Companion.register(COMPANION, StringTable.strings.getString(1685), 30);
        Companion.register(COMPANION, StringTable.strings.getString(1686), 31);
        Companion.register(COMPANION, StringTable.strings.getString(1687), 32);
        Companion.register(COMPANION, StringTable.strings.getString(1688), 34);
        Companion.register(COMPANION, StringTable.strings.getString(1689), 35);
        Companion.register(COMPANION, StringTable.strings.getString(1690), 36);
        Companion.register(COMPANION, StringTable.strings.getString(1691), 38);
        Companion.register(COMPANION, StringTable.strings.getString(1692), 40);
        Companion.register(COMPANION, StringTable.strings.getString(1693), 41);
        Companion.register(COMPANION, StringTable.strings.getString(1694), 43);
        CIPHER_SUITE_47 = Companion.register(COMPANION, StringTable.strings.getString(1695), 47);
        Companion.register(COMPANION, StringTable.strings.getString(1696), 50);
        Companion.register(COMPANION, StringTable.strings.getString(1697), 51);
        Companion.register(COMPANION, StringTable.strings.getString(1698), 52);
        CIPHER_SUITE_53 = Companion.register(COMPANION, StringTable.strings.getString(1699), 53);
        Companion.register(COMPANION, StringTable.strings.getString(1700), 56);
        Companion.register(COMPANION, StringTable.strings.getString(1701), 57);
        Companion.register(COMPANION, StringTable.strings.getString(1702), 58);
        Companion.register(COMPANION, StringTable.strings.getString(1703), 59);
        Companion.register(COMPANION, StringTable.strings.getString(1704), 60);
        Companion.register(COMPANION, StringTable.strings.getString(1705), 61);
        Companion.register(COMPANION, StringTable.strings.getString(1706), 64);
        Companion.register(COMPANION, StringTable.strings.getString(1707), 65);
        Companion.register(COMPANION, StringTable.strings.getString(1708), 68);
        Companion.register(COMPANION, StringTable.strings.getString(1709), 69);
        Companion.register(COMPANION, StringTable.strings.getString(1710), 103);
        Companion.register(COMPANION, StringTable.strings.getString(1711), 106);
        Companion.register(COMPANION, StringTable.strings.getString(1712), 107);
        Companion.register(COMPANION, StringTable.strings.getString(1713), 108);
        Companion.register(COMPANION, StringTable.strings.getString(1714), 109);
        Companion.register(COMPANION, StringTable.strings.getString(1715), 132);
        Companion.register(COMPANION, StringTable.strings.getString(1716), 135);
        Companion.register(COMPANION, StringTable.strings.getString(1717), 136);
        Companion.register(COMPANION, StringTable.strings.getString(1718), 138);
        Companion.register(COMPANION, StringTable.strings.getString(1719), 139);
        Companion.register(COMPANION, StringTable.strings.getString(1720), 140);
        Companion.register(COMPANION, StringTable.strings.getString(1721), 141);
        Companion.register(COMPANION, StringTable.strings.getString(1722), 150);
        CIPHER_SUITE_156 = Companion.register(COMPANION, StringTable.strings.getString(1723), 156);
        CIPHER_SUITE_157 = Companion.register(COMPANION, StringTable.strings.getString(1724), 157);
        Companion.register(COMPANION, StringTable.strings.getString(1725), 158);
        Companion.register(COMPANION, StringTable.strings.getString(1726), 159);
        Companion.register(COMPANION, StringTable.strings.getString(1727), 162);
        Companion.register(COMPANION, StringTable.strings.getString(1728), 163);
        Companion.register(COMPANION, StringTable.strings.getString(1729), 166);
        Companion.register(COMPANION, StringTable.strings.getString(1730), 167);
        Companion.register(COMPANION, StringTable.strings.getString(1731), 255);
        Companion.register(COMPANION, StringTable.strings.getString(1732), 22016);
        Companion.register(COMPANION, StringTable.strings.getString(1733), 49153);
        Companion.register(COMPANION, StringTable.strings.getString(1734), 49154);
        Companion.register(COMPANION, StringTable.strings.getString(1735), 49155);
        Companion.register(COMPANION, StringTable.strings.getString(1736), 49156);
        Companion.register(COMPANION, StringTable.strings.getString(1737), 49157);
        Companion.register(COMPANION, StringTable.strings.getString(1738), 49158);
        Companion.register(COMPANION, StringTable.strings.getString(1739), 49159);
        Companion.register(COMPANION, StringTable.strings.getString(1740), 49160);
        Companion.register(COMPANION, StringTable.strings.getString(1741), 49161);
        Companion.register(COMPANION, StringTable.strings.getString(1742), 49162);
        Companion.register(COMPANION, StringTable.strings.getString(1743), 49163);
        Companion.register(COMPANION, StringTable.strings.getString(1744), 49164);
        Companion.register(COMPANION, StringTable.strings.getString(1745), 49165);
        Companion.register(COMPANION, StringTable.strings.getString(1746), 49166);
        Companion.register(COMPANION, StringTable.strings.getString(1747), 49167);
        Companion.register(COMPANION, StringTable.strings.getString(1748), 49168);
        Companion.register(COMPANION, StringTable.strings.getString(1749), 49169);
        Companion.register(COMPANION, StringTable.strings.getString(1750), 49170);
        CIPHER_SUITE_49171 = Companion.register(COMPANION, StringTable.strings.getString(1751), 49171);
        CIPHER_SUITE_49172 = Companion.register(COMPANION, StringTable.strings.getString(1752), 49172);
        Companion.register(COMPANION, StringTable.strings.getString(1753), 49173);
        Companion.register(COMPANION, StringTable.strings.getString(1754), 49174);
        Companion.register(COMPANION, StringTable.strings.getString(1755), 49175);
        Companion.register(COMPANION, StringTable.strings.getString(1756), 49176);
        Companion.register(COMPANION, StringTable.strings.getString(1757), 49177);
        Companion.register(COMPANION, StringTable.strings.getString(1758), 49187);
        Companion.register(COMPANION, StringTable.strings.getString(1759), 49188);
        Companion.register(COMPANION, StringTable.strings.getString(1760), 49189);
        Companion.register(COMPANION, StringTable.strings.getString(1761), 49190);
        Companion.register(COMPANION, StringTable.strings.getString(1762), 49191);
        Companion.register(COMPANION, StringTable.strings.getString(1763), 49192);
        Companion.register(COMPANION, StringTable.strings.getString(1764), 49193);
        Companion.register(COMPANION, StringTable.strings.getString(1765), 49194);
        CIPHER_SUITE_49195 = Companion.register(COMPANION, StringTable.strings.getString(1766), 49195);
        CIPHER_SUITE_49196 = Companion.register(COMPANION, StringTable.strings.getString(1767), 49196);
        Companion.register(COMPANION, StringTable.strings.getString(1768), 49197);
        Companion.register(COMPANION, StringTable.strings.getString(1769), 49198);
        CIPHER_SUITE_49199 = Companion.register(COMPANION, StringTable.strings.getString(1770), 49199);
        CIPHER_SUITE_49200 = Companion.register(COMPANION, StringTable.strings.getString(1771), 49200);
        Companion.register(COMPANION, StringTable.strings.getString(1772), 49201);
        Companion.register(COMPANION, StringTable.strings.getString(1773), 49202);
        Companion.register(COMPANION, StringTable.strings.getString(1774), 49205);
        Companion.register(COMPANION, StringTable.strings.getString(1775), 49206);
        CIPHER_SUITE_52392 = Companion.register(COMPANION, StringTable.strings.getString(1776), 52392);
        CIPHER_SUITE_52393 = Companion.register(COMPANION, StringTable.strings.getString(1777), 52393);
        Companion.register(COMPANION, StringTable.strings.getString(1778), 52394);
        Companion.register(COMPANION, StringTable.strings.getString(1779), 52396);
        CIPHER_SUITE_4865 = Companion.register(COMPANION, StringTable.strings.getString(1780), 4865);
        CIPHER_SUITE_4866 = Companion.register(COMPANION, StringTable.strings.getString(1781), 4866);
        CIPHER_SUITE_4867 = Companion.register(COMPANION, StringTable.strings.getString(1782), 4867);
        Companion.register(COMPANION, StringTable.strings.getString(1783), 4868);
        Companion.register(COMPANION, StringTable.strings.getString(1784), 4869);
    }

    /**
     * The second parameter only marks the signature; each call here passes null.
     */
    public CipherSuite(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this.name = str;
    }

    @Override
    public String toString() {
        // String conversion yields the plain name exactly as passed to the constructor.
        return this.name;
    }
}
