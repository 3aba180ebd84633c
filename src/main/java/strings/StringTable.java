package strings;

/**
 * The one table behind every hidden-string façade (z.f, Res, Strings2, StringResources, …). Each
 * id gives a stable, opaque placeholder: the same id always gives the same value, and different ids
 * differ. Nothing is decoded here.
 */
public final class StringTable {
    private StringTable() {
    }

    public static String get(int id) {
        return String.valueOf(id);
    }

    public static String a(int id) {
        return get(id);
    }

    public static String getString(int id) {
        return get(id);
    }

    /** The encoded constants of a class are not decoded, so its fields keep what they hold. */
    public static void initClass(Class<?> type, int count) {
    }
}
