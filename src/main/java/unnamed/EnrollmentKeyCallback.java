/*
 * Handles the result of loading a private key for the login presenter, updating its view and then
 * either cancelling the login or reporting the error.
 */
package unnamed;

import java.security.PrivateKey;
import java.util.Objects;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class EnrollmentKeyCallback implements AsyncUseCase.Callback {
    public final LoginPresenter presenter;

    public EnrollmentKeyCallback(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public void onSuccess(Object o) {
        // A result that is not a PrivateKey fails the cast, and a null key is rejected here.
        NullChecks.checkParameterNotNull((PrivateKey) o, StringResources.Decoder.get(549));
        // The key is there, so the fingerprint icon is shown.
        this.presenter.getView().showProgress();
        Objects.requireNonNull(SessionStore.companion);
        // The login is cancelled only while migrationDone is false.
        if (SessionStore.migrationDone) {
            return;
        }
        this.presenter.cancelLogin();
    }

    @Override
    public void onError(ApiException2 apiException2) {
        NullChecks.checkParameterNotNull(apiException2, StringResources.Decoder.get(550));
        this.presenter.getView().hideLoading(false);
        // Error code 2005 only clears the loading state; every other code is also shown as an
        // error.
        if (apiException2.errorCode == 2005) {
            return;
        }
        this.presenter.showError(apiException2);
    }
}
