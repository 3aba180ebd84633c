package unnamed;

/**
 * Result of clearing the cached history when the history screen goes away with a date filter
 * set. Nothing waits for it any more, so both outcomes are dropped.
 */
public final class ResetCallback implements AsyncUseCase.Callback<Boolean> {
    @Override
    public void onSuccess(Boolean result) {
    }

    @Override
    public void onError(ApiException2 error) {
    }
}
