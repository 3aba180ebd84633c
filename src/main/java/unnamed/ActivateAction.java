/*
 * Runs an activation call and routes its outcome. start$default writes the request, result
 * callback and three handlers into this instance's fields and hands the instance to taskCallback.
 * execute later reads those fields, maps the request through the repository, calls api.activate
 * with the enrollment id and maps the reply back. A mapped response is posted inside an
 * ActivationTask, and failures go to onError, which picks a retry, the device-locked handler or
 * the callback by error code. Each start overwrites the fields left by the previous one.
 */
package unnamed;

import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestActivate;
import mobile.santander.de.smartsign.domain.entities.RequestActivate;
import mobile.santander.de.smartsign.domain.entities.ResponseActivate;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Activation request run through RetryingRequest. start$default fills the request and handlers,
 * then hands this action to its background runner.
 */
public final class ActivateAction extends RetryingRequest {

    /**
     * Per-start state written by start$default and read by execute and onError; when one is null
     * at the point of use, a custom error is raised instead of skipping the step.
     */
    public RequestActivate activateRequest;
    public RetryingRequest.Callback<? super ResponseActivate> callback;
    public SmartSignRepository dependencies;
    /**
     * On a 401 both auth handlers are passed to execute$default; onDeviceLocked runs only for
     * error code 1028.
     */
    public Thunk<UnitResult> onAuthFailed;
    public Thunk<UnitResult> onAuthRequired;
    public Thunk<UnitResult> onDeviceLocked;

    @Inject
    public ActivateAction(AppContext executor, unnamed.Callback authCallback, OAuthTokenFetcher tokenFetcher, SessionStore sessionStore, DialogHost dialogHost, SmartSignRepository dependencies) {
        super(executor, authCallback, tokenFetcher, sessionStore, dialogHost);
        NullChecks.checkParameterNotNull(executor, Strings2.resources.get(5922));
        NullChecks.checkParameterNotNull(authCallback, Strings2.resources.get(5923));
        NullChecks.checkParameterNotNull(tokenFetcher, Strings2.resources.get(5924));
        NullChecks.checkParameterNotNull(sessionStore, Strings2.resources.get(5925));
        NullChecks.checkParameterNotNull(dialogHost, Strings2.resources.get(5926));
        NullChecks.checkParameterNotNull(dependencies, Strings2.resources.get(5927));
        this.dependencies = dependencies;
    }

    /**
     * Bit 2 of i marks thunk as omitted: i = 2 swaps in an ActionLambda over this action, and i =
     * 0 keeps thunk. thunk2, thunk3 and callback get no default and are stored as passed.
     */
    public static void start$default(ActivateAction activateAction, RequestActivate requestActivate, Thunk thunk, Thunk thunk2, Thunk thunk3, RetryingRequest.Callback callback, int i) {
        Thunk defaultAuthRequired;
        if ((i & 2) != 0) {
            defaultAuthRequired = new ActionLambda(activateAction);
        } else {
            defaultAuthRequired = thunk;
        }
        Objects.requireNonNull(activateAction);
        // Only the auth-required handler is null-checked at start, so a null passed with bit 2
        // clear fails here before any field is changed.
        NullChecks.checkParameterNotNull(defaultAuthRequired, Strings2.resources.get(5928));
        // All state is assigned before the runner starts it, so execute sees it. retryCount is reset to 0
        // on every start.
        activateAction.activateRequest = requestActivate;
        activateAction.callback = callback;
        activateAction.onAuthRequired = defaultAuthRequired;
        activateAction.onAuthFailed = thunk2;
        activateAction.onDeviceLocked = thunk3;
        activateAction.retryCount = 0;
        activateAction.taskCallback.accept(activateAction);
    }

    @Override
    public void execute() {
        try {
            SmartSignRepository repository = this.dependencies;
            RequestActivate requestActivate = this.activateRequest;
            // execute requires start to have set activateRequest first.
            if (requestActivate == null) {
                NullChecks.throwCustomError(Strings2.resources.get(5931));
                throw null;
            }
            Objects.requireNonNull(repository);
            NullChecks.checkParameterNotNull(requestActivate, Strings2.resources.get(5929));
            // The repository builds the API request model from the domain request, and the
            // enrollment id is sent separately as the first argument of api.activate.
            ApiRequestActivate apiActivateRequest = repository.activateRequestMapper.unmap(requestActivate);
            String enrollementId = requestActivate.getEnrollementId();
            BidirectionalConverter mapper = repository.activateResponseMapper;
            ApiService api = repository.api;
            NullChecks.checkNotNull(enrollementId);
            NullChecks.checkNotNull(apiActivateRequest);
            // The raw reply goes through activateResponseMapper and is cast to ResponseActivate; a
            // null result is handled below as a failure.
            ResponseActivate response = (ResponseActivate) mapper.map(api.activate(enrollementId, apiActivateRequest));
            if (response != null) {
                post(new ActivationTask(response, this));
            } else {
                // A null mapped response becomes an ApiException2 with code 500, which matches
                // neither 401 nor 1028 in onError and so reaches callback.onError.
                onError(new ApiException2(500, Strings2.resources.get(5930)));
            }
        } catch (ApiFailure e) {
            onError(e);
        }
    }

    @Override
    public void onError(ApiException2 error) {
        NullChecks.checkParameterNotNull(error, Strings2.resources.get(5932));
        int errorCode = error.errorCode;
        // 401 retries through execute$default, and both auth handlers must already be set. 1028
        // posts onDeviceLocked. Every other code is posted to the callback. Every outcome is
        // posted rather than run inline.
        if (errorCode == 401) {
            Thunk<UnitResult> onAuthRequired = this.onAuthRequired;
            if (onAuthRequired == null) {
                NullChecks.throwCustomError(Strings2.resources.get(5934));
                throw null;
            }
            Thunk<UnitResult> onAuthFailed = this.onAuthFailed;
            if (onAuthFailed == null) {
                NullChecks.throwCustomError(Strings2.resources.get(5933));
                throw null;
            }
            // Both handlers are passed as they are, with false and mask 4; how the retry runs and
            // when the handlers fire is decided in RetryingRequest.
            RetryingRequest.execute$default(this, onAuthRequired, onAuthFailed, false, 4, null);
        } else if (errorCode == 1028) {
            post(new Runnable() {
                @Override
                public final void run() {
                    // The handler is read when the task runs, not when it is posted, so a start in
                    // between changes which handler fires.
                    Thunk<UnitResult> thunk = ActivateAction.this.onDeviceLocked;
                    if (thunk != null) {
                        thunk.invoke();
                    } else {
                        NullChecks.throwCustomError(Strings2.resources.get(3533));
                        throw null;
                    }
                }
            });
        } else {
            post(new Runnable() {
                @Override
                public final void run() {
                    AsyncUseCase.Callback callback = ActivateAction.this.callback;
                    if (callback == null) {
                        NullChecks.throwCustomError(Strings2.resources.get(3520));
                        throw null;
                    }
                    callback.onError(error);
                }
            });
        }
    }
}
