/*
 * Static lookups by int id. Lookup and Decoder repeat get under other names, and every method
 * passes the id unchanged to strings.StringTable.get.
 */
package unnamed;

/** A façade over {@link strings.StringTable}. */
public final class StringResources {
    private StringResources() {
    }

    public static String get(int id) {
        return strings.StringTable.get(id);
    }

    public static String getString(int id) {
        return strings.StringTable.get(id);
    }

    public static final class Lookup {
        private Lookup() {
        }

        public static String get(int id) {
            return strings.StringTable.get(id);
        }
    }

    public static final class Decoder {
        private Decoder() {
        }

        public static String get(int id) {
            return strings.StringTable.get(id);
        }
    }
}
