package unnamed;

import mobile.santander.de.smartsign.domain.entities.ResponseSendEnrollementCode;

/**
 * Outcome of the enrollment request. Success keeps the enrollment id, the confirmation nounce and
 * the customer challenge for step one and opens the enrollment; an error is reported and shown.
 */
public final class EnrollmentResultCallback implements RetryingRequest.Callback {
    public final DisconnectedLoginPresenter presenter;

    public EnrollmentResultCallback(DisconnectedLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        ResponseSendEnrollementCode response = (ResponseSendEnrollementCode) result;
        EnrollmentStatus status = this.presenter.status;
        status.enrollmentId = response.getEnrollmentId();
        status.enrollmentCode = this.presenter.enrollmentCode;
        status.confirmationNonce = response.getConfirmationNounce();
        status.customerChallenge = response.getCustomerChallenge();
        ActivityHost.LoadableDefaults.setLoading(this.presenter.host, false, 1, null);
        this.presenter.host.listener.openEnrollment();
    }

    @Override
    public void onError(ApiException2 error) {
        ActivityHost.LoadableDefaults.setLoading(this.presenter.host, false, 1, null);
        this.presenter.errorHandler.trackError(error.errorCode);
        DialogHost.DialogDefaults.showTextWithDefaults(this.presenter.dialogHost, this.presenter.errorHandler.getDetailMessage(error),
                null, null, 0, 0, null, 62, null);
    }
}
