package unnamed;

import androidx.biometric.BiometricPrompt;

import java.security.PrivateKey;

/**
 * Biometric path of signing: once the private key is loaded, arms the presenter's Signature with
 * it and asks for biometric approval bound to that Signature. BiometricAuthCallback signs when
 * the prompt succeeds.
 */
public final class BiometricAuthCallback2 implements AsyncUseCase.Callback<PrivateKey> {
    public final SignTransactionPresenter owner;

    public BiometricAuthCallback2(SignTransactionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(PrivateKey privateKey) {
        try {
            this.owner.signatureVerifier.initSign(privateKey);
        } catch (java.security.InvalidKeyException e) {
            String message = e.getMessage();
            this.owner.showError(new ValidationException(2003, message != null ? message : e.toString()));
            return;
        }
        SignView view = this.owner.getView();
        BiometricAuthenticator.authenticate(this.owner.appConfig, view.getBiometricTitle(), null, view.getBiometricButtonLabel(),
                view.getBiometricDescription(), new BiometricPrompt.CryptoObject(this.owner.signatureVerifier), true, new BiometricAuthCallback(this), 0);
    }

    @Override
    public void onError(ApiException2 error) {
        this.owner.showError(error);
    }
}
