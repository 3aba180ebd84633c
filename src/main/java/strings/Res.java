package strings;

/** A façade over {@link StringTable}. */
public final class Res {
    private Res() {
    }

    public static String get(int id) {
        return StringTable.get(id);
    }
}
