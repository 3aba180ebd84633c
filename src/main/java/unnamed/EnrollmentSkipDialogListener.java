/*
 * Handles both buttons of a two-button dialog shown by a biometric enrollment fragment. Positive
 * logs the skip event, clears the fragment's signer public key and then starts enrollment.
 * Negative prepares a biometric signature instead.
 */
package unnamed;

import android.content.DialogInterface;

import mobile.santander.de.smartsign.utils.AnalyticsTracker.AnalyticsEvent;

public final class EnrollmentSkipDialogListener implements DialogHost.TwoButtonListener {
    public final BiometricEnrollment fragment;

    @Override
    public void onPositive(DialogInterface dialog) {
        SignNavigation.launchWithBundle(this.fragment.analytics, AnalyticsEvent.ENROLLMENT_BIOMETRICS_SKIP);
        BiometricEnrollment fragment = this.fragment;
        fragment.signerPublicKey = null;
        fragment.startEnrollment();
    }

    public EnrollmentSkipDialogListener(BiometricEnrollment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        fragment.prepareBiometricSignature();
    }
}
