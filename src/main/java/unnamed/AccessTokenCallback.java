/*
 * Handles the result of a token request made for a RetryingRequest. On success it writes the
 * access token and its expiry value into the owner's SessionStore preferences, each with its own
 * editor and a synchronous commit, and only then runs onSuccessAction, so that action reads the
 * new values. On failure it runs onFailureAction first and then, when showError is set, shows the
 * error's detail text through the owner's dialog host.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;

import mobile.santander.de.smartsign.domain.entities.ResponseOAuthToken;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class AccessTokenCallback implements AsyncUseCase.Callback {
    public final RetryingRequest owner;
    public final Thunk onSuccessAction;
    public final Thunk onFailureAction;
    public final boolean showError;

    @Override
    public void onSuccess(Object result) {
        ResponseOAuthToken response = (ResponseOAuthToken) result;
        NullChecks.checkParameterNotNull(response, Strings.resolve(7482));
        response.getAccessToken();
        Logger3 logger = LogUtils.logger;
        SessionStore settings = this.owner.settings;
        String accessToken = response.getAccessToken();
        // A missing token is replaced by a fixed resolved string rather than skipped, so the token
        // key is overwritten on every success.
        if (accessToken == null) {
            accessToken = Strings.resolve(7483);
        }
        Objects.requireNonNull(settings);
        NullChecks.checkParameterNotNull(accessToken, Strings.resolve(7484));
        SharedPreferences.Editor editor = settings.preferences.edit();
        editor.putString(Strings.resolve(3434), accessToken);
        editor.commit();
        SessionStore expirySettings = this.owner.settings;
        Long expiresIn = response.getExpiresIn();
        // A missing expires-in value is stored as 0 rather than leaving the earlier stored value
        // in place.
        long expires = expiresIn != null ? expiresIn.longValue() : 0L;
        SharedPreferences.Editor expiryEditor = expirySettings.preferences.edit();
        expiryEditor.putLong(Strings.resolve(7486), expires);
        expiryEditor.commit();
        this.onSuccessAction.invoke();
    }

    @Override
    public void onError(ApiException2 error) {
        NullChecks.checkParameterNotNull(error, Strings.resolve(7487));
        Logger3 logger = LogUtils.logger;
        this.onFailureAction.invoke();
        if (this.showError) {
            DialogHost.DialogDefaults.showTextWithDefaults(this.owner.dialogs, error.detail, null, null, 0, 0, null, 62, null);
        }
    }

    public AccessTokenCallback(RetryingRequest owner, Thunk onSuccessAction, Thunk onFailureAction, boolean showError) {
        this.owner = owner;
        this.onSuccessAction = onSuccessAction;
        this.onFailureAction = onFailureAction;
        this.showError = showError;
    }
}
