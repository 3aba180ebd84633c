package unnamed;

import mobile.santander.de.smartsign.domain.entities.ResponseGetEnrollementNounce;

/**
 * A fresh activation nounce after a failed activation: it replaces the old one, so the next
 * attempt of the biometric step activates with it.
 */
public final class NounceResponseCallback implements RetryingRequest.Callback {
    public final BiometricEnrollment owner;

    public NounceResponseCallback(BiometricEnrollment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        ResponseGetEnrollementNounce nounce = (ResponseGetEnrollementNounce) result;
        this.owner.enrollmentStatus.activationNounce = nounce.getEnrollementNounce();
        ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
    }

    @Override
    public void onError(ApiException2 error) {
        BiometricEnrollment.handleEnrollmentFailure(this.owner, error);
    }
}
