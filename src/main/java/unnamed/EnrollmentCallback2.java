/*
 * Handles the result of a login request for LoginPresenter. On success it stores the returned id
 * as the session token, starts a session with the returned expiry, clears the loading state and
 * closes the dialog. On failure it clears loading first, then either shows a dedicated
 * confirmation for one error code or passes the error to the presenter's generic error display.
 */
package unnamed;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.ResponseLogin;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class EnrollmentCallback2 implements RetryingRequest.Callback {
    public final LoginPresenter presenter;

    public EnrollmentCallback2(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public void onSuccess(Object obj) {
        ResponseLogin responseLogin = (ResponseLogin) obj;
        NullChecks.checkParameterNotNull(responseLogin, Strings2.resources.get(1970));
        LoginPresenter loginPresenter = this.presenter;
        SessionStore settings = loginPresenter.settings;
        String accessToken = responseLogin.getId();
        // A null id stores a fixed fallback string instead, so the token setter never receives
        // null.
        settings.setToken(accessToken == null ? Strings2.resources.get(1971) : accessToken);
        loginPresenter.settings.startSession(responseLogin.getExpiresIn());
        ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
        this.presenter.getView().dismissDialog();
    }

    @Override
    public void onError(ApiException2 apiException) {
        NullChecks.checkParameterNotNull(apiException, Strings2.resources.get(1972));
        // Loading is turned off before branching, so both the confirmation and the generic error
        // appear with the loading indicator off.
        ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
        // Only code 1032 shows the enrollment-forbidden confirmation. Every other code goes to
        // showError.
        if (apiException.errorCode != 1032) {
            this.presenter.showError(apiException);
            return;
        }
        LoginPresenter loginPresenter = this.presenter;
        loginPresenter.dialogs.showConfirmationRes(R.string.error_title_1032_enrollment_forbidden,
                R.string.error_description_1032_enrollment_forbidden,
                R.string.error_description_1032_enrollment_forbidden_btn_negative,
                R.string.error_description_1032_enrollment_forbidden_btn_positive,
                new EnrollmentForbiddenAction(loginPresenter));
    }
}
