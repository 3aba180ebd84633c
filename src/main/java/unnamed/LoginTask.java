package unnamed;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.RequestLogin;
import mobile.santander.de.smartsign.domain.entities.ResponseLogin;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class LoginTask extends RetryingRequest {
    /**
     * Zero; startLogin reads it, but the task's retryCount is set to 0 directly.
     */
    public static final int INITIAL_RETRY;
    public SmartSignRepository loginService;
    public String userId;
    public String token;
    public RequestLogin loginRequest;
    /**
     * Set by LoginPresenter.startLogin before each run; getCallback reads it for the error paths.
     */
    public RetryingRequest.Callback<? super ResponseLogin> responseCallback;
    public Thunk<UnitResult> onLogout;
    public Thunk<UnitResult> onRetryRequired;
    public Thunk<UnitResult> onMaintenanceRequired;

    static {
        INITIAL_RETRY = 0;
    }

    /**
     * Fails through NullChecks.throwCustomError if no callback is set; otherwise the wildcard is
     * narrowed with an unchecked cast so that onError can be delivered.
     */
    public final RetryingRequest.Callback<ResponseLogin> getCallback() {
        RetryingRequest.Callback<? super ResponseLogin> callback = this.responseCallback;
        if (callback == null) {
            NullChecks.throwCustomError(Res.strings.get(4486));
            throw null;
        }

        return (RetryingRequest.Callback<ResponseLogin>) callback;
    }

    @Inject
    public LoginTask(
            AppContext context,
            unnamed.Callback config,
            OAuthTokenFetcher taskHolder,
            SessionStore sessionStore,
            DialogHost dialogs,
            SmartSignRepository loginService
    ) {
        // Java requires the super call first, so the base constructor receives the arguments
        // before the null checks here run.
        super(context, config, taskHolder, sessionStore, dialogs);
        NullChecks.checkParameterNotNull(context, Res.strings.get(4474));
        NullChecks.checkParameterNotNull(config, Res.strings.get(4475));
        NullChecks.checkParameterNotNull(taskHolder, Res.strings.get(4476));
        NullChecks.checkParameterNotNull(sessionStore, Res.strings.get(4477));
        NullChecks.checkParameterNotNull(dialogs, Res.strings.get(4478));
        NullChecks.checkParameterNotNull(loginService, Res.strings.get(4479));
        this.loginService = loginService;
    }

    @Override
    public void execute() {
        // userId, loginRequest and token are read from fields set by LoginPresenter.startLogin; if
        // any one is null the call fails through NullChecks.throwCustomError before any request is
        // made.
        try {
            SmartSignRepository loginService = this.loginService;
            String userId = this.userId;
            if (userId == null) {
                NullChecks.throwCustomError(Res.strings.get(4482));
                throw null;
            }
            RequestLogin loginRequest = this.loginRequest;
            if (loginRequest == null) {
                NullChecks.throwCustomError(Res.strings.get(4481));
                throw null;
            }
            String token = this.token;
            if (token == null) {
                NullChecks.throwCustomError(Res.strings.get(4480));
                throw null;
            }
            ResponseLogin response = loginService.login(userId, loginRequest, token);
            // The response is not delivered directly; post hands a LoginDelivery for it to the
            // base class.
            this.post(new LoginDelivery(this, response));
        } catch (ApiFailure error) {
            // Only ApiFailure is caught here; it goes into the same code-based routing as any
            // other ApiException2.
            this.onError(error);
        }
    }

    @Override
    public void onError(ApiException2 error) {
        NullChecks.checkParameterNotNull(error, Res.strings.get(4483));
        switch (error.errorCode) {
            // Both the retry and logout actions must be set, or the call fails through
            // NullChecks.throwCustomError before any retry starts.
            case 401:
                Thunk<UnitResult> retryAction = this.onRetryRequired;
                if (retryAction == null) {
                    NullChecks.throwCustomError(Res.strings.get(4485));
                    throw null;
                }
                Thunk<UnitResult> failAction = this.onLogout;
                if (failAction == null) {
                    NullChecks.throwCustomError(Res.strings.get(4484));
                    throw null;
                }

                // Hands the retry action, the logout action as fail action, and false to the base
                // class's retry logic.
                RetryingRequest.execute$default(this, retryAction, failAction, false, 4, null);
                break;
            case 403:
                this.post(new Runnable() {
                    @Override
                    public final void run() {
                        // A 403 reaches the callback with its code changed: for example, an error
                        // of code 403 with detail X arrives as ApiException2(1032, X).
                        LoginTask.this.getCallback().onError(new ApiException2(1032, error.detail));
                    }
                });
                break;
            case 1028:
                this.post(new Runnable() {
                    @Override
                    public final void run() {
                        // The action is read when the posted runnable runs, not when it is posted.
                        Thunk<UnitResult> action = LoginTask.this.onMaintenanceRequired;
                        if (action == null) {
                            NullChecks.throwCustomError(Res.strings.get(7186));
                            throw null;
                        }

                        action.invoke();
                    }
                });
                break;
            // Any other code, such as 500, goes to the callback unchanged.
            default:
                this.post(new Runnable() {
                    @Override
                    public final void run() {
                        LoginTask.this.getCallback().onError(error);
                    }
                });
        }

    }

}
