package z;

/** A façade over {@link strings.StringTable}. */
public final class f {
    private f() {
    }

    public static String a(int id) {
        return strings.StringTable.get(id);
    }
}
