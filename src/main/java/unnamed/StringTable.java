package unnamed;

/** A façade over {@link strings.StringTable}. */
public final class StringTable {
    public static final Strings2 strings = Strings2.INSTANCE;
    public static final Strings2 store = Strings2.INSTANCE;

    private StringTable() {
    }
}
