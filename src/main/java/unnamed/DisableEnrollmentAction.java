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
    public Thunk onFailure;
    public Thunk onRetry;
    public boolean showError;
    public Thunk onError;
    public final SmartSignRepository repository;

    public DisableEnrollmentAction(AppContext executor, unnamed.Callback poster, OAuthTokenFetcher tokenFetcher, SessionStore sessionStore, DialogHost dialogHost, SmartSignRepository repository) {
        super(executor, poster, tokenFetcher, sessionStore, dialogHost);
        this.repository = repository;
    }

    /**
     * As with the other signed requests: onSuccess and onFailure follow a token refresh after 401
     * (onSuccess usually runs the request again), onRetry handles 1028 (refused server
     * certificate), and other errors go to callback, or to onError while no callback is set.
     */
    public final void execute(String signature, String enrollmentId, Thunk onSuccess, Thunk onFailure, Thunk onRetry, boolean showError, Thunk onError) {
        this.signature = signature;
        this.enrollmentId = enrollmentId;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onRetry = onRetry;
        this.showError = showError;
        this.onError = onError;
        this.retryCount = 0;
        this.taskCallback.accept(this);
    }

    @Override
    public void execute() {
        try {
            ResponseDisableEnrollment response = repository.disableEnrollmentResponseMapper.transform(
                    repository.api.disableEnrollment(signature, enrollmentId));
            post(new DisableEnrollmentRunnable(this, response));
        } catch (ApiException2 e) {
            onError(e);
        }
    }

    @Override
    public void onError(ApiException2 error) {
        if (error.errorCode == 401) {
            RetryingRequest.execute$default(this, onSuccess, onFailure, showError, 0, null);
        } else if (error.errorCode == 1028) {
            post(() -> onRetry.invoke());
        } else if (callback != null) {
            post(() -> callback.onError(error));
        } else {
            post(() -> onError.invoke());
        }
    }
}
