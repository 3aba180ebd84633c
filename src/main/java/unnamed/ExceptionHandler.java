package unnamed;

/**
 * A context element that handles exceptions no caller caught.
 */
public interface ExceptionHandler extends CoroutineContext.Element2 {
    CoroutineContext.Key2<ExceptionHandler> Key = new CoroutineContext.Key2<ExceptionHandler>() {
    };

    void handleException(CoroutineContext context, Throwable exception);
}
