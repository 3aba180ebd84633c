package unnamed;

/**
 * Screen contract for activation. It also supplies the crypto object for biometric prompts.
 */
public interface ActivationView extends ActivityHost, BiometricAuthenticator.CryptoProvider {
    void dismissDialog();

    void showActivationForm();

    void showBiometricsPrompt();

    void showErrorDialog();

    void showProgress();

    /**
     * Back to the splash screen, which picks the screen for the app's new state.
     */
    void restartApp();
}
