/*
 * Background request that fetches ResponseKeys from SmartSignRepository using a Signature and
 * RequestKeys the caller sets, then posts the result wrapped in ResponseKeysDelivery. An
 * ApiException2 from the fetch goes to onError, which routes by error code. Code 401 goes to the
 * inherited retry flow with the retry and cancel callbacks. Codes 403 and 1028 post their own
 * callbacks, and every other code posts responseCallback.onError. The caller must set these fields
 * before execute, and a missing one ends in an exception at the point where it is read.
 */
package unnamed;

import java.security.Signature;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.RequestKeys;
import mobile.santander.de.smartsign.domain.entities.ResponseKeys;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class SignedRequestTask extends RetryingRequest {
    public SmartSignRepository keyService;
    public RequestKeys requestKeys;
    public Signature signature;
    public Thunk<UnitResult> retryCallback;
    public Thunk<UnitResult> cancelCallback;
    public Thunk<UnitResult> forbiddenCallback; // For status code 403
    public Thunk<UnitResult> serverMaintenanceCallback;
    /**
     * Receives, through a posted task, errors whose code is not 401, 403 or 1028.
     */
    public Callback<? super ResponseKeys> responseCallback;

    @Inject
    public SignedRequestTask(AppContext executor, unnamed.Callback scheduler, OAuthTokenFetcher authTokenFetcher, SessionStore sessionStore, DialogHost dialogProcessor, SmartSignRepository keyService) {
        super(executor, scheduler, authTokenFetcher, sessionStore, dialogProcessor);
        NullChecks.checkParameterNotNull(executor, Strings2.resources.get(3220));
        NullChecks.checkParameterNotNull(scheduler, Strings2.resources.get(3221));
        NullChecks.checkParameterNotNull(authTokenFetcher, Strings2.resources.get(3222));
        NullChecks.checkParameterNotNull(sessionStore, Strings2.resources.get(3223));
        NullChecks.checkParameterNotNull(dialogProcessor, Strings2.resources.get(3224));
        NullChecks.checkParameterNotNull(keyService, Strings2.resources.get(3225));
        this.keyService = keyService;
    }

    @Override
    public void execute() {
        try {
            SmartSignRepository smartSignRepository = this.keyService;
            Signature signature = this.signature;
            // Signature and RequestKeys must both be assigned before execute, and each is checked
            // before fetchKeys is called.
            if (signature == null) {
                NullChecks.throwCustomError(Strings2.resources.get(3227));
                throw null;
            }
            RequestKeys requestKeys = this.requestKeys;
            if (requestKeys == null) {
                NullChecks.throwCustomError(Strings2.resources.get(3226));
                throw null;
            }
            ResponseKeys responseKeys = smartSignRepository.fetchKeys(signature, requestKeys);
            // The keys are not delivered here. They are posted as a ResponseKeysDelivery, so
            // delivery runs wherever post dispatches its tasks.
            post(new ResponseKeysDelivery(this, responseKeys));
        } catch (ApiException2 apiException) {
            onError(apiException);
        }
    }

    @Override
    public void onError(final ApiException2 error) {
        NullChecks.checkParameterNotNull(error, Strings2.resources.get(3228));
        int errorCode = error.errorCode;
        // Code 401 needs both callbacks set. It hands them to the inherited execute$default and
        // returns without posting anything.
        if (errorCode == 401) {
            Thunk<UnitResult> thunk = this.retryCallback;
            if (thunk == null) {
                NullChecks.throwCustomError(Strings2.resources.get(3230));
                throw null;
            }
            Thunk<UnitResult> thunk2 = this.cancelCallback;
            if (thunk2 == null) {
                NullChecks.throwCustomError(Strings2.resources.get(3229));
                throw null;
            }
            RetryingRequest.execute$default(this, thunk, thunk2, false, 4, null);
            return;
        }
        Runnable runnable;
        // The 403 and 1028 runnables read their callback when they run, not now, so a callback
        // assigned after onError but before the posted task runs is still used.
        if (errorCode == 403) {
            runnable = new Runnable() {
                @Override
                public final void run() {
                    Thunk<UnitResult> thunk3 = SignedRequestTask.this.forbiddenCallback;
                    if (thunk3 == null) {
                        NullChecks.throwCustomError(Strings2.resources.get(6805));
                        throw null;
                    }
                    thunk3.invoke();
                }
            };
        } else if (errorCode == 1028) {
            runnable = new Runnable() {
                @Override
                public final void run() {
                    Thunk<UnitResult> thunk3 = SignedRequestTask.this.serverMaintenanceCallback;
                    if (thunk3 == null) {
                        NullChecks.throwCustomError(Strings2.resources.get(6735));
                        throw null;
                    }
                    thunk3.invoke();
                }
            };
        } else {
            // Every other code posts its own task and returns early, skipping the shared post
            // below. error is final so the anonymous class can capture it.
            post(new Runnable() {
                @Override
                public final void run() {
                    Callback callback = SignedRequestTask.this.responseCallback;
                    if (callback != null) {
                        callback.onError(error);
                    } else {
                        NullChecks.throwCustomError(Strings2.resources.get(6745));
                        throw null;
                    }
                }
            });
            return;
        }
        // The one post shared by the 403 and 1028 cases.
        post(runnable);
    }
}
