package unnamed;

import androidx.biometric.BiometricPrompt;

/**
 * Passes the prompt's results to the authenticator's callback. A cancel by the user (code 10) is
 * reported as onCancelled; every other error goes to onError with the errorAlert flag.
 */
public final class BiometricPromptCallback extends BiometricPrompt.AuthenticationCallback {
    public final BiometricAuthenticator authenticator;
    public final BiometricAuthenticator.AuthCallback callback;
    public final boolean errorAlert;

    public BiometricPromptCallback(BiometricAuthenticator authenticator, BiometricAuthenticator.AuthCallback callback, boolean errorAlert) {
        this.authenticator = authenticator;
        this.callback = callback;
        this.errorAlert = errorAlert;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
            this.callback.onCancelled();
        } else {
            this.callback.onError(errorCode, errString, this.errorAlert);
        }
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        this.callback.onSucceeded(result);
    }

    @Override
    public void onAuthenticationFailed() {
        this.callback.onFailed();
    }
}
