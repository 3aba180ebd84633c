/*
 * Strings.string returns whatever strings.StringTable.get gives for the id, with no caching or
 * checks.
 */
package unnamed;

/** A façade over {@link strings.StringTable}. */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static final class Strings {
        private Strings() {
        }

        public static String string(int id) {
            return strings.StringTable.get(id);
        }
    }
}
