package unnamed;

/**
 * Tells the fetcher's callback that the token request succeeded; there is no value to pass.
 */
public final class TokenFetchSuccess implements Runnable {
    public final TokenFetcher fetcher;

    public TokenFetchSuccess(TokenFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = this.fetcher.callback;
        // A missing callback throws instead of dropping the result.
        NullChecks.checkNotNull(callback);
        callback.onSuccess(UnitResult.INSTANCE);
    }
}
