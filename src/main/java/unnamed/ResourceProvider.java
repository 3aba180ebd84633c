package unnamed;

import mobile.santander.de.smartsign.domain.entities.RequestTransaction;
import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Loads one transaction through the repository and posts it, or the failure, to the callback.
 * request and callback must be set before the task runs.
 */
public final class ResourceProvider extends RetryingRequest {
    public RequestTransaction request;
    public AsyncUseCase.Callback<? super Transaction> callback;
    public final SmartSignRepository repository;

    public ResourceProvider(AppContext executor, unnamed.Callback runner, OAuthTokenFetcher tokenFetcher, SessionStore sessionStore, DialogHost dialogHost, SmartSignRepository repository) {
        super(executor, runner, tokenFetcher, sessionStore, dialogHost);
        this.repository = repository;
    }

    /**
     * Runs the request once more.
     */
    public final void releaseDevice() {
        retry();
    }

    @Override
    public void execute() {
        try {
            post(new TransactionDelivery(this, this.repository.fetchTransaction(this.request)));
        } catch (ApiException2 error) {
            onError(error);
        }
    }

    @Override
    public void onError(final ApiException2 error) {
        post(new Runnable() {
            @Override
            public final void run() {
                ResourceProvider.this.callback.onError(error);
            }
        });
    }
}
