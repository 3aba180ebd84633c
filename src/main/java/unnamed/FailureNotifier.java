/*
 * Built with a token fetcher and an exception, and run later as a Runnable. It reads the fetcher's
 * callback only when run executes, so whichever callback is set at that moment receives the error.
 */
package unnamed;

/**
 * Reports an exception to the token fetcher's callback as an error with code 1037.
 */
public final class FailureNotifier implements Runnable {
    public final TokenFetcher validator;

    public final Exception receiver;

    @Override
    public final void run() {
        final AsyncUseCase.Callback callbackInstance = this.validator.callback;
        String msg = this.receiver.getMessage();
        // An exception without a message falls back to a text from the string table.
        if (msg == null) {
            msg = Strings2.resources.get(1192);
        }

        callbackInstance.onError(new ApiException2(1037, msg));
    }

    public FailureNotifier(final TokenFetcher validator, final Exception receiver) {
        this.validator = validator;
        this.receiver = receiver;
    }
}
