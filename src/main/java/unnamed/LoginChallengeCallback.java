/*
 * Handles the response to a login-challenge request. When a challenge is present, the challenge
 * and user name go to the next step: a BiometricSignCallback set on the presenter's signing
 * service in enrollment mode, or a PrivateKeyCallback2 set on its session store otherwise. A
 * response without a challenge, or a failed request, hides the loading indicator and shows an
 * error. The exception is error code 1032, which opens a confirmation dialog.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.ResponseRequestLoginChallenge;

public final class LoginChallengeCallback implements RetryingRequest.Callback {
    public final LoginPresenter loginRepository;
    public final boolean enrollmentMode;
    public final String userName;

    @Override
    public void onSuccess(Object o) {
        ResponseRequestLoginChallenge value = (ResponseRequestLoginChallenge) o;
        Intrinsics.checkNotNullParameter(value, Strings.INSTANCE.get(4342));
        // Only a null challenge counts as missing, so an empty string still takes one of the two
        // callback paths.
        if (value.getLogonChallenge() != null) {
            if (this.enrollmentMode) {
                LoginPresenter presenter = this.loginRepository;
                String userName = this.userName;
                String logonChallenge = value.getLogonChallenge();
                Intrinsics.checkNotNull(logonChallenge);
                // The user name is null-checked only on the enrollment path. The other path passes
                // it on unchecked.
                Intrinsics.checkNotNullParameter(userName, Strings.INSTANCE.get(4343));
                Intrinsics.checkNotNullParameter(logonChallenge, Strings.INSTANCE.get(4344));
                // Nothing more happens here. The signing service calls the new callback later, and
                // that callback carries the challenge and user name.
                presenter.signingService.setCallback(new BiometricSignCallback(presenter, logonChallenge, userName));
            } else {
                LoginPresenter presenter = this.loginRepository;
                String userName = this.userName;
                String logonChallenge = value.getLogonChallenge();
                Intrinsics.checkNotNull(logonChallenge);
                presenter.sessionStore.setCallback(new PrivateKeyCallback2(presenter, logonChallenge, userName));
            }
        } else {
            // A response with no challenge is reported as an ApiException2 with code 1006.
            ApiException2 error = new ApiException2(1006, Strings.INSTANCE.get(4345));
            ActivityHost.LoadableDefaults.setLoading(this.loginRepository.getView(), false, 1, null);
            this.loginRepository.showError(error);
        }
    }

    @Override
    public void onError(ApiException2 error) {
        Intrinsics.checkNotNullParameter(error, Strings.INSTANCE.get(4346));
        ActivityHost.LoadableDefaults.setLoading(this.loginRepository.getView(), false, 1, null);
        // 1032 is the only code that gets the confirmation dialog, and its positive action runs
        // EnrollmentForbiddenAction. Every other code goes to showError.
        if (error.errorCode == 1032) {
            LoginPresenter presenter = this.loginRepository;
            presenter.dialogs.showConfirmationRes(R.string.error_title_1032_enrollment_forbidden,
                    R.string.error_description_1032_enrollment_forbidden,
                    R.string.error_description_1032_enrollment_forbidden_btn_negative,
                    R.string.error_description_1032_enrollment_forbidden_btn_positive,
                    new EnrollmentForbiddenAction(presenter));
        } else {
            this.loginRepository.showError(error);
        }

    }

    public LoginChallengeCallback(LoginPresenter loginRepository, boolean enrollmentMode, String userName) {
        this.loginRepository = loginRepository;
        this.enrollmentMode = enrollmentMode;
        this.userName = userName;
    }
}
