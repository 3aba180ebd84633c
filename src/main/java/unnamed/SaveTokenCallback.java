/*
 * Saves the access token and its expiry from an OAuth token response into the session's shared
 * preferences. Each value is written only when the response has it, with its own synchronous
 * commit. A missing session store raises a custom error. onError only checks its argument.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;

import mobile.santander.de.smartsign.domain.entities.ResponseOAuthToken;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class SaveTokenCallback implements AsyncUseCase.Callback {
    public SaveTokenCallback(ExtendedService splashPresenter) {
        this.service = splashPresenter;
    }

    @Override
    public void onSuccess(Object o) {
        ResponseOAuthToken responseOAuthToken = (ResponseOAuthToken) o;
        NullChecks.checkParameterNotNull(responseOAuthToken, Strings2.resources.get(3430));
        Logger3 logger = LogUtils.logger;
        BaseStep baseStep = this.service;
        // The service must be set; a null service fails with NullPointerException before the
        // response is read.
        Objects.requireNonNull(baseStep);
        NullChecks.checkParameterNotNull(responseOAuthToken, Strings2.resources.get(3431));
        String accessToken = responseOAuthToken.getAccessToken();
        String str = Strings2.resources.get(3432);
        // A null access token leaves any stored token as it is, and the method moves on to the
        // expiry.
        if (accessToken != null) {
            SessionStore sessionStore = baseStep.storage;
            if (sessionStore != null) {
                NullChecks.checkParameterNotNull(accessToken, Strings2.resources.get(3433));
                SharedPreferences.Editor edit = sessionStore.preferences.edit();
                edit.putString(Strings2.resources.get(3434), accessToken);
                // commit writes synchronously before returning, unlike apply, so the token is
                // stored before the expiry is handled.
                edit.commit();
            } else {
                NullChecks.throwCustomError(str);
                throw null;
            }
        }
        Number expiresIn = responseOAuthToken.getExpiresIn();
        if (expiresIn != null) {
            // Stored as a long whatever the response's numeric type is; e.g. a Double of 3599.9 is
            // stored as 3599.
            long longValue = expiresIn.longValue();
            SessionStore sessionStore2 = baseStep.storage;
            if (sessionStore2 != null) {
                SharedPreferences.Editor edit2 = sessionStore2.preferences.edit();
                edit2.putLong(Strings2.resources.get(3435), longValue);
                edit2.commit();
                return;
            }
            NullChecks.throwCustomError(str);
            throw null;
        }
    }

    @Override
    public void onError(ApiException2 apiException2) {
        NullChecks.checkParameterNotNull(apiException2, Strings2.resources.get(3436));
        Logger3 logger = LogUtils.logger;
    }

    public final ExtendedService service;
}
