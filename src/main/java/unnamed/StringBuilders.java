package unnamed;

/**
 * Starts a StringBuilder with its first part already appended, so that a message can be
 * chained on in one expression.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create(Object first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder newBuilder(Object first) {
        return create(first);
    }

    public static StringBuilder start(Object first) {
        return create(first);
    }

    /**
     * Appends every part in order.
     */
    public static StringBuilder of(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /**
     * Appends every part in order and returns the text.
     */
    public static String concat(Object... parts) {
        return of(parts).toString();
    }
}
