package unnamed;

/**
 * Arithmetic that fails on overflow, floor division and null checks for the date and time code.
 */
public final class MathUtil {
    private MathUtil() {
    }

    /**
     * Returns value, or throws NullPointerException naming the parameter when it is null.
     */
    public static <T> T requireNonNull(T value, String parameterName) {
        if (value == null) {
            throw new NullPointerException(parameterName);
        }
        return value;
    }

    public static <T> T requireNonNullArg(T value, String parameterName) {
        return requireNonNull(value, parameterName);
    }

    public static boolean equalsNullable(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return equalsNullable(a, b);
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    public static int compareLongs(long a, long b) {
        return Long.compare(a, b);
    }

    /** Throws ArithmeticException on overflow, as do the two below. */
    public static long addExact(long a, long b) {
        return Math.addExact(a, b);
    }

    public static long subtractExact(long a, long b) {
        return Math.subtractExact(a, b);
    }

    public static long multiplyExact(long a, long b) {
        return Math.multiplyExact(a, b);
    }

    /** For example, floorDiv(-1, 60) is -1 and floorMod(-1, 60) is 59. */
    public static long floorDiv(long a, long b) {
        return Math.floorDiv(a, b);
    }

    public static int floorMod(long a, int b) {
        return Math.floorMod(a, b);
    }
}
