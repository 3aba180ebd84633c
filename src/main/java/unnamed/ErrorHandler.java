package unnamed;

/**
 * Helpers for results that hold either a value or a Result3.Failure, and the small settings and
 * exception hooks that the coroutine copies use.
 */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    /** Wraps exception as the failed form of a result; the five names below do the same. */
    public static Object createFailure(Throwable exception) {
        return new Result3.Failure(exception);
    }

    public static Object toFailure(Throwable exception) {
        return createFailure(exception);
    }

    public static Object wrap(Throwable exception) {
        return createFailure(exception);
    }

    public static Object wrapFailure(Throwable exception) {
        return createFailure(exception);
    }

    public static Object failure(Throwable exception) {
        return createFailure(exception);
    }

    public static Object handle(Throwable exception) {
        return createFailure(exception);
    }

    /** Throws the exception of a failed result and does nothing for a value. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Result3.Failure) {
            ErrorHandler.<RuntimeException>sneakyThrow(((Result3.Failure) result).exception);
        }
    }

    public static void check(Object result) {
        throwOnFailure(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * Reads a system property as a boolean; an absent property gives defaultValue.
     */
    public static boolean getBoolean(String name, boolean defaultValue) {
        String value = System.getProperty(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static boolean register(String name, boolean defaultValue) {
        return getBoolean(name, defaultValue);
    }

    /**
     * Hands an exception that no one else handles to the context's ExceptionHandler, or, without
     * one, to ExceptionDispatcher. A failing handler is reported together with the exception.
     */
    public static void handleException(CoroutineContext context, Throwable exception) {
        try {
            ExceptionHandler handler = context.get(ExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable t) {
            if (exception != t) {
                RuntimeException failure = new RuntimeException(t);
                failure.addSuppressed(exception);
                exception = failure;
            }
        }
        ExceptionDispatcher.dispatchUncaught(context, exception);
    }

    /** Modes 1 and 2 are the cancellable resume modes. */
    public static boolean isCancellableMode(int mode) {
        return mode == 1 || mode == 2;
    }

    /**
     * Turns a result into the state stored on completion: a value with a cancellation handler is
     * kept together with it, anything else (a failure too) is stored as it is.
     */
    public static Object getCOMPLETION_SUCCESS(Object result, ParamFunction<? super Throwable, UnitResult> onCancellation) {
        if (!(result instanceof Result3.Failure) && onCancellation != null) {
            return new CompletionValue(result, onCancellation);
        }
        return result;
    }

    /** A stored state back as a result: failures are already in the result's failed form. */
    public static Object recoverResult(Object state, Object continuation) {
        return state;
    }
}
