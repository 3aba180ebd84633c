/*
 * A retrying request that sends an identifier, secret and challenge to the repository API's
 * revokeToken call and routes the outcome. start() stores the inputs and the callbacks, resets
 * retryCount and passes itself to taskCallback. execute() makes the call and posts
 * CallbackRunnable3 when it returns. An ApiException2 goes to onError: 401 retries through the
 * base class with the success and fallback thunks, 1028 posts onRetry, and any other code posts
 * the callback's onError. Reading a field that was never set throws Kotlin's
 * uninitialized-property error.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class SignInOperation extends RetryingRequest {
    /**
     * Always 0 and not read in this class.
     */
    public static final int INITIAL_STATE;
    /**
     * Null until start() sets it, along with the fields below; execute() throws an
     * uninitialized-property error if it runs first.
     */
    public String identifier;
    public String secret;
    public String challenge;
    /**
     * After a 401, passed with onFallback to the base class's retry path.
     */
    public Thunk<UnitResult> onSuccess;
    public Thunk<UnitResult> onFallback;
    public RetryingRequest.Callback<? super Boolean> callback;
    public Thunk<UnitResult> onRetry;
    public SmartSignRepository loginHelper;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public void execute() {
        try {
            // Each input is copied to a local and must already be set. The same string-table label
            // serves both the uninitialized-property error and the parameter check.
            SmartSignRepository loginHelper = this.loginHelper;
            String identifier = this.identifier;
            String identifierLabel = Res.strings.get(7193);
            if (identifier == null) {
                Intrinsics.throwUninitializedPropertyAccessException(identifierLabel);
                // Never reached, since the call above always throws.
                throw null;
            }

            String secret = this.secret;
            String secretLabel = Res.strings.get(7194);
            if (secret == null) {
                Intrinsics.throwUninitializedPropertyAccessException(secretLabel);
                throw null;
            }

            String challenge = this.challenge;
            String challengeLabel = Res.strings.get(7195);
            if (challenge == null) {
                Intrinsics.throwUninitializedPropertyAccessException(challengeLabel);
                throw null;
            }

            Intrinsics.checkNotNullParameter(identifier, identifierLabel);
            Intrinsics.checkNotNullParameter(secret, secretLabel);
            Intrinsics.checkNotNullParameter(challenge, challengeLabel);
            // Success is reported only by posting a runnable. Only ApiException2 is caught here, so
            // other exceptions leave execute().
            loginHelper.api.revokeToken(identifier, secret, challenge);
            // Success handling is posted rather than run inline, like both error branches below.
            this.post(new CallbackRunnable3(this));
        } catch (ApiException2 error) {
            this.onError(error);
        }
    }

    @Override
    public void onError(final ApiException2 error) {
        // The error is dispatched on its errorCode, and each branch checks its own fields first.
        Intrinsics.checkNotNullParameter(error, Res.strings.get(7196));
        int errorCode = error.errorCode;
        if (errorCode == 401) {
            Thunk<UnitResult> onSuccess = this.onSuccess;
            // Both thunks are checked before the retry, so a missing one fails here rather than
            // inside the base class.
            if (onSuccess == null) {
                Intrinsics.throwUninitializedPropertyAccessException(Res.strings.get(7198));
                throw null;
            }

            Thunk<UnitResult> onFallback = this.onFallback;
            if (onFallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException(Res.strings.get(7197));
                throw null;
            }

            // Kotlin default-argument bridge: mask 4 marks the third argument as defaulted, so the
            // false passed here is replaced by its declared default. The trailing null is the
            // unused marker.
            RetryingRequest.execute$default(this, onSuccess, onFallback, false, 4, null);
        } else if (errorCode == 1028) {
            this.post(new Runnable() {
                @Override
                public final void run() {
                    Thunk<UnitResult> onRetry = SignInOperation.this.onRetry;
                    if (onRetry == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(Res.strings.get(2385));
                        throw null;
                    }

                    onRetry.invoke();
                }
            });
        } else {
            // Every other code reaches the caller's callback, also through post().
            this.post(new Runnable() {
                @Override
                public final void run() {
                    AsyncUseCase.Callback callback = SignInOperation.this.callback;
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(Res.strings.get(2380));
                        throw null;
                    }

                    callback.onError(error);
                }
            });
        }
    }

    /**
     * All seven arguments must be non-null. retryCount is reset so each start() begins a fresh
     * retry sequence. The fields are assigned before taskCallback.accept(this), so anything it
     * triggers sees them.
     */
    public final void start(String identifier, String secret, String challenge, Thunk<UnitResult> onSuccess, Thunk<UnitResult> onFallback, Thunk<UnitResult> onRetry, RetryingRequest.Callback<? super Boolean> callback) {
        Intrinsics.checkNotNullParameter(identifier, Res.strings.get(7199));
        Intrinsics.checkNotNullParameter(secret, Res.strings.get(7200));
        Intrinsics.checkNotNullParameter(challenge, Res.strings.get(7201));
        Intrinsics.checkNotNullParameter(onSuccess, Res.strings.get(7202));
        Intrinsics.checkNotNullParameter(onFallback, Res.strings.get(7203));
        Intrinsics.checkNotNullParameter(onRetry, Res.strings.get(7204));
        Intrinsics.checkNotNullParameter(callback, Res.strings.get(7205));
        this.identifier = identifier;
        this.secret = secret;
        this.challenge = challenge;
        this.onSuccess = onSuccess;
        this.onFallback = onFallback;
        this.callback = callback;
        this.onRetry = onRetry;
        this.retryCount = 0;
        this.taskCallback.accept(this);
    }

    /**
     * Injected; every argument except loginHelper goes on to RetryingRequest.
     */
    @Inject
    public SignInOperation(AppContext appContext, unnamed.Callback config, OAuthTokenFetcher taskHolder, SessionStore sessionStore, DialogHost eventLogger, SmartSignRepository loginHelper) {
        super(appContext, config, taskHolder, sessionStore, eventLogger);
        Intrinsics.checkNotNullParameter(appContext, Res.strings.get(7187));
        Intrinsics.checkNotNullParameter(config, Res.strings.get(7188));
        Intrinsics.checkNotNullParameter(taskHolder, Res.strings.get(7189));
        Intrinsics.checkNotNullParameter(sessionStore, Res.strings.get(7190));
        Intrinsics.checkNotNullParameter(eventLogger, Res.strings.get(7191));
        Intrinsics.checkNotNullParameter(loginHelper, Res.strings.get(7192));
        this.loginHelper = loginHelper;
    }
}
