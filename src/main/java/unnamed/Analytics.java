package unnamed;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.ResponseDeleteTransaction;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Deletes (rejects) a transaction: DELETE of the transaction of the enrollment, authorized with
 * the signed enrollment id. signature, userId, keyId and the callbacks are set before the task is
 * handed to its runner.
 */
public final class Analytics extends RetryingRequest {
    public static final int REQUEST_ID = 0;
    public final SmartSignRepository repository;
    public AsyncUseCase.Callback<? super ResponseDeleteTransaction> callback;
    public String signature;
    public String userId;
    public String keyId;
    public Thunk<Object> releaseAction;
    public Thunk<Object> releaseLambda;
    public Thunk<Object> pinningAction;

    @Inject
    public Analytics(AppContext appContext, unnamed.Callback requestMonitor, OAuthTokenFetcher tokenFetcher, SessionStore sessionStore, DialogHost dialogHost, SmartSignRepository repository) {
        super(appContext, requestMonitor, tokenFetcher, sessionStore, dialogHost);
        this.repository = repository;
    }

    /**
     * userId is the enrollment id and keyId the transaction id.
     */
    @Override
    public void execute() {
        try {
            ResponseDeleteTransaction response = this.repository.deleteTransactionResponseMapper.map(this.repository.api.deleteTransaction(this.signature, this.userId, this.keyId));
            post(new DeleteResultNotifier(this, response));
        } catch (ApiException2 e) {
            onError(e);
        }
    }

    /**
     * 401 fetches a new token, then sends the request again (releaseAction) or gives up
     * (releaseLambda). 1028 runs the pinning action; any other code goes to the callback.
     */
    @Override
    public void onError(ApiException2 error) {
        switch (error.errorCode) {
            case 401:
                RetryingRequest.execute$default(this, this.releaseAction, this.releaseLambda, false, 4, null);
                break;
            case 1028:
                post(new Runnable() {
                    @Override
                    public final void run() {
                        Analytics.this.pinningAction.invoke();
                    }
                });
                break;
            default:
                post(new Runnable() {
                    @Override
                    public final void run() {
                        Analytics.this.callback.onError(error);
                    }
                });
        }
    }
}
