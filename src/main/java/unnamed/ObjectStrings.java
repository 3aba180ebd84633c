/*
 * Builds short text descriptions of objects from the simple class name, the identity hash in hex
 * or toString.
 */
package unnamed;

public final class ObjectStrings {
    public static final String getSimpleClassName(Object o) {
        String simpleName = o.getClass().getSimpleName();
        return simpleName;
    }

    public static final String identityHashHex(Object o) {
        String hexString = Integer.toHexString(System.identityHashCode(o));
        return hexString;
    }

    /**
     * ValueHolder instances use their own toString. Any other continuation gets toString plus @
     * and its identity hash in hex, such as text@1b6d3586. If toString throws, the failure is
     * caught and the full class name takes its place.
     */
    public static final String describe(Continuation2<?> continuation) {
        Object it;
        String description;
        if (continuation instanceof ValueHolder) {
            description = continuation.toString();
        } else {
            try {
                Result3.Companion companion = Result3.companion;
                it = continuation + "@" + ObjectStrings.identityHashHex(continuation);
            } catch (Throwable throwable) {
                Result3.Companion companion = Result3.companion;
                it = ErrorHandler.toFailure(throwable);
            }
            // exceptionOrNull is non-null only when the try failed, which selects the class-name
            // fallback; otherwise the built string is used.
            description = (String) (Result3.exceptionOrNull(it) != null ? continuation.getClass().getName() + "@" + ObjectStrings.identityHashHex(continuation) : it);
        }
        return description;
    }
}
