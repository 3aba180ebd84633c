package unnamed;

import strings.StringTable;

/**
 * The instance form of the hidden-string table: the fields of Strings2, Res, Strings and
 * StringTable hand it out under the names their callers use. Every lookup goes to
 * {@link StringTable}.
 */
public final class Strings2 {
    public static final Strings2 INSTANCE = new Strings2();
    public static final Strings2 resources = INSTANCE;
    public static final Strings2 stringResources = INSTANCE;
    public static final Strings2 strings = INSTANCE;
    public static final Strings2 table = INSTANCE;

    private Strings2() {
    }

    public String get(int id) {
        return StringTable.get(id);
    }

    public String getString(int id) {
        return get(id);
    }

    public String string(int id) {
        return get(id);
    }

    public String lookup(int id) {
        return get(id);
    }

    public String getResString(int id) {
        return get(id);
    }

    public String decode(int id) {
        return get(id);
    }

    /** The table needs no set-up; callers that ask for it first go on at once. */
    public void init() {
    }

    public void load() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static final class StringResources {
        private StringResources() {
        }

        public static String get(int id) {
            return StringTable.get(id);
        }

        public static String getString(int id) {
            return StringTable.get(id);
        }
    }

    public static final class Pool {
        private Pool() {
        }

        public static String get(int id) {
            return StringTable.get(id);
        }
    }

    public static final class Resources2 {
        private Resources2() {
        }

        public static void initialize() {
        }
    }

    public static final class Initializer {
        private Initializer() {
        }

        public static void init() {
        }
    }
}
