package unnamed;

/**
 * Attached to an uncaught exception to show the context it was thrown in; it has no stack trace
 * of its own.
 */
public final class ContextException extends RuntimeException {
    public final transient CoroutineContext context;

    public ContextException(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public String getLocalizedMessage() {
        return context.toString();
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
