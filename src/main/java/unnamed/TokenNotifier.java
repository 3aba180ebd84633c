/*
 * Runnable that delivers one OAuth token response to the fetcher's callback. The callback is read
 * when run executes and must be set by then, or a custom error is thrown. The token must also be
 * non-null, or checkNotNull fails before delivery.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.ResponseOAuthToken;

public final class TokenNotifier implements Runnable {
    public final OAuthTokenFetcher fetcher;
    public final ResponseOAuthToken token;

    public TokenNotifier(OAuthTokenFetcher fetcher, ResponseOAuthToken token) {
        this.fetcher = fetcher;
        this.token = token;
    }

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = this.fetcher.callback;
        if (callback == null) {
            NullChecks.throwCustomError(Strings.resources.get(3106));
            throw null;
        }

        ResponseOAuthToken token = this.token;
        NullChecks.checkNotNull(token);
        callback.onSuccess(token);
    }
}
