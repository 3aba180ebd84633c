/*
 * Handles the result of sending the customer signature during enrollment. Each outcome first
 * clears the loading state and logs a TAN success or failure event. On success, the activation
 * nonce and signature go into the shared status and the view moves on. An API error shows either a
 * dedicated dialog for codes 1041 to 1043 or the mapped detail text. A failure response shows a
 * title and detail, then passes any new challenge and confirmation nonce back.
 */
package unnamed;

import java.util.Objects;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiError;
import mobile.santander.de.smartsign.domain.entities.ResponseSendCustomerSignature;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;

public final class SignatureCallback implements EnrollmentService.SignatureResultListener {
    public final EnrollmentState enrollmentModel;

    public SignatureCallback(EnrollmentState enrollmentState) {
        this.enrollmentModel = enrollmentState;
    }

    @Override
    public void onSuccess(Object o) {
        ResponseSendCustomerSignature responseSendCustomerSignature = (ResponseSendCustomerSignature) o;
        // A null response is rejected before any state changes.
        NullChecks.checkParameterNotNull(responseSendCustomerSignature, StringResources.Decoder.get(539));
        ActivityHost.LoadableDefaults.setLoading(this.enrollmentModel.view, false, 1, null);
        this.enrollmentModel.status.activationNounce = responseSendCustomerSignature.getActivationNounce();
        EnrollmentState enrollmentState = this.enrollmentModel;
        enrollmentState.analytics.logEvent(AnalyticsTracker.AnalyticsEvent.ENROLLMENT_TAN_SUCCESS, enrollmentState.trackingParams);
        // The status fields are filled before proceed, so the next enrollment step can read the
        // nonce and signature.
        enrollmentState.status.signatureData = enrollmentState.signature;
        this.enrollmentModel.view.proceed();
    }

    @Override
    public void onError(ApiException2 apiException2) {
        NullChecks.checkParameterNotNull(apiException2, StringResources.Decoder.get(540));
        EnrollmentScreen screen = this.enrollmentModel.view;
        Pair messages = null;
        ActivityHost.LoadableDefaults.setLoading(screen, false, 1, null);
        EnrollmentState enrollmentState = this.enrollmentModel;
        enrollmentState.analytics.logEvent(AnalyticsTracker.AnalyticsEvent.ENROLLMENT_TAN_FAILURE, enrollmentState.trackingParams);
        int errorCode = apiException2.errorCode;
        // Codes other than 1041, 1042 and 1043 get the generic text dialog and are tracked by
        // their code.
        if (errorCode != 1041 && errorCode != 1042 && errorCode != 1043) {
            EnrollmentState enrollmentState2 = this.enrollmentModel;
            DialogHost.DialogDefaults.showTextWithDefaults(enrollmentState2.dialogs, enrollmentState2.errorMessages.getDetailMessage(apiException2), null, null, 0, 0, null, 62, null);
            this.enrollmentModel.errorMessages.trackError(apiException2.errorCode);
            Logger3 logger = LogUtils.logger;
        } else {
            EnrollmentState enrollmentState2 = this.enrollmentModel;
            Objects.requireNonNull(enrollmentState2);
            int code = apiException2.errorCode;
            // OTP-related codes get their own title/description pair
            if (code == 1041) {
                Integer title = R.string.error_title_1041_otp_expired;
                Integer description = R.string.error_description_1041_otp_expired;
                messages = new Pair<>(title, description);
            } else if (code == 1042) {
                Integer title = R.string.error_title_1042_user_blocked;
                Integer description = R.string.error_description_1042_user_blocked;
                messages = new Pair<>(title, description);
            } else if (code == 1043) {
                Integer title = R.string.error_title_1043_cannot_confirm_otp;
                Integer description = R.string.error_description_1043_cannot_confirm_otp;
                messages = new Pair<>(title, description);
            }
            // Always set here, because this branch is reached only for the three codes above;
            // 1042, for example, picks the user-blocked title and description.
            if (messages != null) {
                enrollmentState2.dialogs.showMessageRes(((Number) messages.first).intValue(), ((Number) messages.second).intValue(), new ErrorDialogListener(enrollmentState2));
            }
        }
    }

    @Override
    public void onApiFailure(ApiFailure apiFailure) {
        ActivityHost.LoadableDefaults.setLoading(this.enrollmentModel.view, false, 1, null);
        EnrollmentState enrollmentState = this.enrollmentModel;
        enrollmentState.analytics.logEvent(AnalyticsTracker.AnalyticsEvent.ENROLLMENT_TAN_FAILURE, enrollmentState.trackingParams);
        EnrollmentState enrollmentState2 = this.enrollmentModel;
        // The dialog closes with no extra action, and the challenge and nonce updates below run at
        // once rather than on dismissal.
        enrollmentState2.dialogs.showMessage(enrollmentState2.errorMessages.getTitle(apiFailure), this.enrollmentModel.errorMessages.getDetailMessage(apiFailure), new NoOpDialogCallback());
        EnrollmentScreen screen = this.enrollmentModel.view;
        ApiError apiError = apiFailure.apiError;
        // Without an apiError, both the new challenge and the confirmation nonce become null,
        // which clears any earlier nonce.
        screen.showChallenge(apiError != null ? apiError.getNewChallenge() : null);
        EnrollmentStatus enrollmentStatus = this.enrollmentModel.status;
        ApiError apiError2 = apiFailure.apiError;
        enrollmentStatus.confirmationNonce = apiError2 != null ? apiError2.getConfirmationNounce() : null;
    }
}
