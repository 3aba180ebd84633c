package unnamed;

/**
 * Delivers the action's error to its callback's onError.
 */
public final class ErrorCallbackRunner implements Runnable {
    public final RetryableAction owner;
    public final ApiException2 error;

    public ErrorCallbackRunner(RetryableAction owner, ApiException2 error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = this.owner.callback;
        // A missing callback throws instead of dropping the error.
        NullChecks.checkNotNull(callback);
        callback.onError(this.error);
    }
}
