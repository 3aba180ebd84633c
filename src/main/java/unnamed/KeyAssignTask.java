/*
 * Runnable that hands an already fetched private key to the fetch task's callback through
 * onSuccess. If that callback is unset, it calls NullChecks.throwCustomError and then throws
 * NullPointerException, so onSuccess is never reached without a callback.
 */
package unnamed;

import java.security.PrivateKey;

public final class KeyAssignTask implements Runnable
{
    public final PrivateKey privateKey;
    public final PrivateKeyFetchTask keyFetcher;

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = keyFetcher.callback;
        if (callback == null) {
            NullChecks.throwCustomError(Strings2.Pool.get(4779));
            throw null;
        }
        callback.onSuccess(privateKey);
    }

    public KeyAssignTask(PrivateKey privateKey, PrivateKeyFetchTask keyFetcher) {
        this.privateKey = privateKey;
        this.keyFetcher = keyFetcher;
    }
}
