package unnamed;

/**
 * Joins a text, a number and a text, as the date-time messages are built.
 */
public final class ConcatInt {
    private ConcatInt() {
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
