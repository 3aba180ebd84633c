package unnamed;

/**
 * The short-named null checks that the compiled Kotlin code calls. Each passes straight to the
 * matching check in NullChecks.
 */
public final class xm {
    private xm() {
    }

    public static boolean a(Object first, Object second) {
        return NullChecks.areEqual(first, second);
    }

    public static void c(Object value) {
        NullChecks.checkNotNull(value);
    }

    public static void d(Object value, String message) {
        NullChecks.checkNotNullMessage(value, message);
    }

    public static void e(Object value, String expression) {
        NullChecks.checkNotNullFormatted(value, expression);
    }

    public static void f(Object value, String paramName) {
        NullChecks.checkParameterNotNull(value, paramName);
    }

    public static void g(Object value, String paramName) {
        NullChecks.checkParameterNotNull(value, paramName);
    }

    public static void m(String propertyName) {
        NullChecks.throwCustomError(propertyName);
    }
}
