package res;

/** A façade over {@link strings.StringTable}. */
public final class StringTable {
    private StringTable() {
    }

    public static String get(int id) {
        return strings.StringTable.get(id);
    }
}
