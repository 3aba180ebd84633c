package unnamed;

/**
 * Reports a failed messaging-token fetch to the task's callback as an error with code 1037, the
 * code the token fetcher uses for the same failure.
 */
public final class TokenFailureEvent implements Runnable {
    public final TokenFetchTask task;
    public final Exception error;

    public TokenFailureEvent(TokenFetchTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = this.task.callback;
        // A missing callback throws instead of dropping the failure.
        NullChecks.checkNotNull(callback);
        callback.onError(new ApiException2(1037, String.valueOf(this.error.getMessage())));
    }
}
