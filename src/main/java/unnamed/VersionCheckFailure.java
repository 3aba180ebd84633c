/*
 * A task that passes the stored error to the use case's callback through onError; the callback is
 * read when run executes, not when built.
 */
package unnamed;

/**
 * Hands a failed version check to its callback.
 */
public final class VersionCheckFailure implements Runnable {
    public final VersionCheckUseCase useCase;
    public final ApiException2 error;

    public VersionCheckFailure(VersionCheckUseCase useCase, ApiException2 error) {
        this.useCase = useCase;
        this.error = error;
    }

    @Override
    public void run() {
        useCase.callback.onError(error);
    }
}
