package unnamed;

public final class Constants {

    /**
     * Both values are built once at class load from resource strings and shared by every user.
     */
    public static final JsonValue keyHeader = new JsonValue(Strings2.resources.get(1982));
    public static final JsonValue tokenHeader = new JsonValue(Strings2.resources.get(1983));

}
