/*
 * Receives the outcome of an asynchronous key-generation step for a biometric enrollment. On
 * success it stores the public key on the shared enrollment and then asks that enrollment to
 * ensure a server key. On error it logs a biometrics-failure analytics event with the activation
 * arguments, then hands the error to the enrollment's failure handler.
 */
package unnamed;

import java.security.PublicKey;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;

public final class BiometricsKeyCallback implements AsyncUseCase.Callback {
    public final BiometricEnrollment enrollment;

    public BiometricsKeyCallback(BiometricEnrollment enrollment) {
        this.enrollment = enrollment;
    }

    @Override
    public void onSuccess(Object result) {
        // The untyped result is cast to PublicKey, so any other type throws ClassCastException
        // before the null check runs.
        PublicKey publicKey = (PublicKey) result;
        NullChecks.checkParameterNotNull(publicKey, Strings.resources.get(3037));
        BiometricEnrollment enrollment = this.enrollment;
        enrollment.publicKey = publicKey;
        enrollment.ensureServerKey();
    }

    @Override
    public void onError(ApiException2 e) {
        NullChecks.checkParameterNotNull(e, Strings.resources.get(3038));
        Logger3 logger = LogUtils.logger;
        BiometricEnrollment enrollment = this.enrollment;
        enrollment.analytics.logEvent(AnalyticsTracker.AnalyticsEvent.ENROLLMENT_BIOMETRICS_FAILURE, enrollment.getActivationArgs());
        BiometricEnrollment.handleEnrollmentFailure(this.enrollment, e);
    }
}
