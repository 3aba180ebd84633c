package unnamed;

import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.RequestGetEnrollementNounce;
import mobile.santander.de.smartsign.domain.entities.ResponseGetEnrollementNounce;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Nounce Request Task
 */
public final class NounceRequestTask extends RetryingRequest {

    public SmartSignRepository useCase;
    public RetryingRequest.Callback<? super ResponseGetEnrollementNounce> callback;
    public Thunk<UnitResult> onSuccess;
    public Thunk<UnitResult> onFailure;
    public Thunk<UnitResult> onRetry;
    public RequestGetEnrollementNounce request;

    /**
     * Bit 2 of i installs the default success action, which retries the request; without that bit
     * the given onSuccess is used. Stores the request and callbacks, then hands the task to its
     * background runner.
     */
    public static void start(NounceRequestTask task, RequestGetEnrollementNounce request, Thunk onSuccess, Thunk onFailure, Thunk onRetry, RetryingRequest.Callback callback, int i) {
        Thunk defaultAction;
        if ((i & 2) != 0) {
            defaultAction = new DefaultRetryAction(task);
        } else {
            defaultAction = onSuccess;
        }
        Objects.requireNonNull(task);
        NullChecks.checkParameterNotNull(defaultAction, Strings2.resources.get(2023));
        task.callback = callback;
        task.request = request;
        task.onSuccess = defaultAction;
        task.onFailure = onFailure;
        task.onRetry = onRetry;
        task.taskCallback.accept(task);
    }

    /**
     * The request must have been set by start; without it this throws. The mapped result is handed
     * to post as an EnrollmentNonceRunnable. An ApiException2 from the call goes to onError.
     */
    @Override
    public void execute() {
        try {
            String enrollementId, sign;

            SmartSignRepository repository2 = this.useCase;
            RequestGetEnrollementNounce request2 = this.request;
            if (request2 != null) {
                Objects.requireNonNull(repository2);
                NullChecks.checkParameterNotNull(request2, Strings2.resources.get(2024));
                enrollementId = request2.getEnrollementId();
                sign = request2.getEnrollmentIdBase64L1Signature();
                ResponseGetEnrollementNounce nounce = repository2.enrollmentNonceResponseMapper.map(repository2.api.getEnrollmentNonce(sign, enrollementId));
                post(new EnrollmentNonceRunnable(this, nounce));

            } else {
                NullChecks.throwCustomError(Strings2.resources.get(2025));
                throw null;
            }

        } catch (ApiException2 e) {
            onError(e);
        }
    }

    /**
     * Code 401 schedules a retry with onSuccess and onFailure, and both must be set. Code 1028
     * runs onRetry, and any other code goes to the callback's onError. Those two paths run through
     * post, and each throws if its handler is missing.
     */
    @Override
    public void onError(ApiException2 apiException) {
        NullChecks.checkParameterNotNull(apiException, Strings2.resources.get(2026));
        int i = apiException.errorCode;
        if (i != 401) {
            if (i != 1028) {
                post(new Runnable() {
                    @Override
                    public final void run() {
                        AsyncUseCase.Callback callback = NounceRequestTask.this.callback;
                        if (callback == null) {
                            NullChecks.throwCustomError(Strings2.resources.get(1383));
                            throw null;
                        }
                        callback.onError(apiException);
                    }
                });
                return;
            }
            post(new Runnable() {
                @Override
                public final void run() {
                    Thunk<UnitResult> onRetry = NounceRequestTask.this.onRetry;
                    if (onRetry == null) {
                        NullChecks.throwCustomError(Strings2.resources.get(1410));
                        throw null;
                    }
                    onRetry.invoke();
                }
            });
            return;
        }
        Thunk<UnitResult> thunk = this.onSuccess;
        if (thunk != null) {
            Thunk<UnitResult> thunk2 = this.onFailure;
            if (thunk2 != null) {
                RetryingRequest.execute$default(this, thunk, thunk2, false, 4, null);
                return;
            }
            NullChecks.throwCustomError(Strings2.resources.get(2027));
            throw null;
        }
        NullChecks.throwCustomError(Strings2.resources.get(2028));
        throw null;
    }

    /**
     * All dependencies must be non-null. The repository is kept as useCase for execute.
     */
    @Inject
    public NounceRequestTask(AppContext appContext, unnamed.Callback requestMonitor, OAuthTokenFetcher tokenFetcher, SessionStore sessionStore, DialogHost dialogHost, SmartSignRepository smartSignRepository) {
        super(appContext, requestMonitor, tokenFetcher, sessionStore, dialogHost);
        NullChecks.checkParameterNotNull(appContext, Strings2.resources.get(2017));
        NullChecks.checkParameterNotNull(requestMonitor, Strings2.resources.get(2018));
        NullChecks.checkParameterNotNull(tokenFetcher, Strings2.resources.get(2019));
        NullChecks.checkParameterNotNull(sessionStore, Strings2.resources.get(2020));
        NullChecks.checkParameterNotNull(dialogHost, Strings2.resources.get(2021));
        NullChecks.checkParameterNotNull(smartSignRepository, Strings2.resources.get(2022));
        this.useCase = smartSignRepository;
    }

}
