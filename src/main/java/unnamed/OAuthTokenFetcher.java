package unnamed;

import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestOAuthToken;
import mobile.santander.de.smartsign.domain.entities.ResponseOAuthToken;

public final class OAuthTokenFetcher extends AsyncUseCase {
    public SmartSignRepository apiService;
    public String authCode;
    public Callback<? super ResponseOAuthToken> callback;
    public Thunk<UnitResult> action;

    @Override
    public void execute() {
        try {
            SmartSignRepository repository = this.apiService;
            String code = this.authCode;
            // The code is checked before anything else. A missing code reports an unset field and
            // never reaches the API.
            if(code == null) {
                NullChecks.throwCustomError(Strings2.StringResources.get(3528));
                throw null;
            }
            Objects.requireNonNull(repository);
            NullChecks.checkParameterNotNull(code, Strings2.StringResources.get(3527));
            // The request carries only the constructor's defaults. The code is sent as its own
            // argument.
            ApiRequestOAuthToken request = new ApiRequestOAuthToken();
            ResponseOAuthToken token = repository.oauthTokenResponseMapper.map(repository.api.requestOAuthToken(code, request));
            this.post(new TokenNotifier(this, token));
        }
        catch(final ApiException2 e) {
            // Error code 1028 runs the caller's action instead of reporting. Every other API error
            // goes to the callback's onError, while other exception types are not caught here.
            if(e.errorCode == 1028) {
                this.post(new ActionRunner(this));
            }
            else {
                this.post(new Runnable() {
                    @Override
                    public final void run() {
                        OAuthTokenFetcher.this.callback.onError(e);
                    }
                });
            }
        }
    }

    /**
     * Only action is checked here; code is checked when the task runs. All fields are stored
     * before the runner starts the task, so execute sees them.
     */
    public final void start(String code, Thunk<UnitResult> action, Callback<? super ResponseOAuthToken> callback) {
        NullChecks.checkParameterNotNull(action, Strings2.StringResources.get(3529));
        this.authCode = code;
        this.callback = callback;
        this.action = action;
        this.taskCallback.accept(this);
    }

    @Inject
    public OAuthTokenFetcher(AppContext appContext, unnamed.Callback executionThread, SmartSignRepository repository) {
        super(appContext, executionThread);
        NullChecks.checkParameterNotNull(appContext, Strings2.StringResources.get(3524));
        NullChecks.checkParameterNotNull(executionThread, Strings2.StringResources.get(3525));
        NullChecks.checkParameterNotNull(repository, Strings2.StringResources.get(3526));
        this.apiService = repository;
    }
}
