package unnamed;

import androidx.biometric.BiometricPrompt;

/**
 * Result3 of the biometric prompt that approves the signer key during enrollment. Approval goes on
 * with the enrollment; an error or a cancel drops the signer key.
 */
public final class BiometricSignatureCallback extends BiometricAuthenticator.AuthCallback {
    public final BiometricEnrollment enrollment;

    public BiometricSignatureCallback(BiometricEnrollment enrollment) {
        this.enrollment = enrollment;
    }

    @Override
    public void onSucceeded(BiometricPrompt.AuthenticationResult result) {
        this.enrollment.startEnrollment();
    }

    @Override
    public void onError(int errorCode, CharSequence errorMessage, boolean showDialog) {
        Logger3 logger = LogUtils.logger;
        this.enrollment.signerPublicKey = null;
        if (showDialog) {
            DialogHost.DialogDefaults.showTextWithDefaults(this.enrollment.dialogs, errorMessage.toString(), null, null, 0, 0, null, 62, null);
        }
    }

    @Override
    public void onFailed() {
        Logger3 logger = LogUtils.logger;
    }

    @Override
    public void onCancelled() {
        this.enrollment.signerPublicKey = null;
    }
}
