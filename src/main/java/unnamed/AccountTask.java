package unnamed;

import mobile.santander.de.smartsign.domain.entities.RequestUpdateToken;
import mobile.santander.de.smartsign.domain.entities.ResponseUpdateToken;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Sends this device's push token to its enrollment (PUT on the enrollment), authorised by a
 * signature of the token. updateToken fills the request and its handlers, then runs the task.
 */
public final class AccountTask extends RetryingRequest {
    public String signature;
    public String enrollmentId;
    public RequestUpdateToken request;
    public AsyncUseCase.Callback<? super ResponseUpdateToken> callback;
    public Thunk<UnitResult> onAuthRequired;
    public Thunk<UnitResult> onDeviceLocked;
    public Thunk<UnitResult> onFailed;
    public final SmartSignRepository repository;

    public AccountTask(AppContext executor, unnamed.Callback poster, OAuthTokenFetcher tokenFetcher, SessionStore sessionStore, DialogHost dialogHost, SmartSignRepository repository) {
        super(executor, poster, tokenFetcher, sessionStore, dialogHost);
        this.repository = repository;
    }

    /**
     * Bit 8 of mask leaves the callback unset.
     */
    public static void updateToken(AccountTask task, String signature, String enrollmentId, RequestUpdateToken request, AsyncUseCase.Callback callback, Thunk onAuthRequired, Thunk onDeviceLocked, Thunk onFailed, int mask) {
        task.signature = signature;
        task.enrollmentId = enrollmentId;
        task.request = request;
        task.callback = (mask & 8) != 0 ? null : callback;
        task.onAuthRequired = onAuthRequired;
        task.onDeviceLocked = onDeviceLocked;
        task.onFailed = onFailed;
        task.retryCount = 0;
        task.taskCallback.accept(task);
    }

    @Override
    public void execute() {
        try {
            ResponseUpdateToken response = repository.updateTokenResponseMapper.transform(
                    repository.api.updateToken(signature, repository.updateTokenRequestMapper.untransform(request), enrollmentId));
            post(() -> {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            });
        } catch (ApiFailure e) {
            onError(e);
        }
    }

    /**
     * 401 fetches a new token and runs the request again, 1028 (refused server certificate) runs
     * onDeviceLocked, anything else onFailed.
     */
    @Override
    public void onError(ApiException2 error) {
        if (error.errorCode == 401) {
            RetryingRequest.execute$default(this, onAuthRequired, onFailed, false, 4, null);
        } else if (error.errorCode == 1028) {
            post(() -> onDeviceLocked.invoke());
        } else {
            post(() -> onFailed.invoke());
        }
    }
}
