package unnamed;

import mobile.santander.de.smartsign.domain.entities.ResponseDisableEnrollment;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Disables this device's enrollment (DELETE on the enrollment), authorised by a signature of the
 * enrollment id. The result goes to callback through DisableEnrollmentRunnable; execute fills the
 * request and its handlers, then runs the task.
 */
public final class DisableEnrollmentAction extends RetryingRequest {
    public String signature;
    public String enrollmentId;
    public AsyncUseCase.Callback callback;
    public Thunk onSuccess;
    public Thunk onAuthRequired;
    public Thunk onDeviceLocked;
    public boolean requiresAuth;
    public Thunk onFailed;
    public final SmartSignRepository repository;

    public DisableEnrollmentAction(AppContext executor, unnamed.Callback poster, OAuthTokenFetcher tokenFetcher, SessionStore sessionStore, DialogHost dialogHost, SmartSignRepository repository) {
        super(executor, poster, tokenFetcher, sessionStore, dialogHost);
        this.repository = repository;
    }

    public final void execute(String signature, String enrollmentId, Thunk onSuccess, Thunk onAuthRequired, Thunk onDeviceLocked, boolean requiresAuth, Thunk onFailed) {
        this.signature = signature;
        this.enrollmentId = enrollmentId;
        this.onSuccess = onSuccess;
        this.onAuthRequired = onAuthRequired;
        this.onDeviceLocked = onDeviceLocked;
        this.requiresAuth = requiresAuth;
        this.onFailed = onFailed;
        this.retryCount = 0;
        this.taskCallback.accept(this);
    }

    @Override
    public void execute() {
        try {
            ResponseDisableEnrollment response = repository.disableEnrollmentResponseMapper.transform(
                    repository.api.disableEnrollment(signature, enrollmentId));
            // The thunk runs first; a set callback then gets the result.
            post(() -> onSuccess.invoke());
            if (callback != null) {
                post(new DisableEnrollmentRunnable(this, response));
            }
        } catch (ApiFailure e) {
            onError(e);
        }
    }

    /**
     * 401 fetches a new token and runs the request again, 1028 (refused server certificate) runs
     * onDeviceLocked, anything else onFailed and the callback's onError.
     */
    @Override
    public void onError(ApiException2 error) {
        if (error.errorCode == 401) {
            RetryingRequest.execute$default(this, onAuthRequired, onFailed, requiresAuth, 0, null);
        } else if (error.errorCode == 1028) {
            post(() -> onDeviceLocked.invoke());
        } else {
            post(() -> {
                onFailed.invoke();
                if (callback != null) {
                    callback.onError(error);
                }
            });
        }
    }
}
