/*
 * All three fields hold the same Strings2.INSTANCE, and StringTable.get looks up a string by
 * numeric id in Strings2.Pool.
 */
package unnamed;

/** A façade over {@link strings.StringTable}. */
public final class Res {
    public static final Strings2 strings = Strings2.INSTANCE;
    public static final Strings2 resources = Strings2.INSTANCE;
    public static final Strings2 loader = Strings2.INSTANCE;

    private Res() {
    }

    public static final class StringTable {
        private StringTable() {
        }

        public static String get(int id) {
            return Strings2.Pool.get(id);
        }
    }
}
