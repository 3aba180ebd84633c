/*
 * Continues a biometric enrollment step once a key pair is ready. onSuccess initialises the
 * presenter's shared Signature with the pair's private key, clears the loading state and opens a
 * biometric prompt. The prompt's CryptoObject wraps that signature, its texts are the view's
 * message, title and subtitle, and its listener is a SignAuthListener holding this callback and
 * the pair. Any exception on that path, or an error result, clears loading and navigates back.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;

import java.security.KeyPair;
import java.security.PrivateKey;

public final class BiometricSignCallback2 implements AsyncUseCase.Callback {
    public final EnrollmentPresenter owner;
    public final PrivateKey privateKey;
    public final String alias;

    @Override
    public void onSuccess(Object result) {
        KeyPair keys = (KeyPair) result;
        NullChecks.checkParameterNotNull(keys, Strings.resolve(3911));

        try {
            // initSign must run before the CryptoObject is built below, since the prompt receives
            // this same Signature instance.
            this.owner.signature.initSign(keys.getPrivate());
            ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
            EnrollmentPresenter presenter = this.owner;
            BiometricAuthenticator authenticator = presenter.biometric;
            String identifier = presenter.getView().getMessage();
            String secret = this.owner.getView().getSubtitle();
            BiometricAuthenticator.authenticate(authenticator, identifier, null, this.owner.getView().getTitle(), secret,
                    new BiometricPrompt.CryptoObject(this.owner.signature), false, new SignAuthListener(this, keys), 2);
        } catch (Exception e) {
            e.getLocalizedMessage();
            Logger3 logger = LogUtils.logger;
            ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
            this.owner.getView().navigateBack();
        }
    }

    @Override
    public void onError(ApiException2 error) {
        NullChecks.checkParameterNotNull(error, Strings.resolve(3912));
        ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
        this.owner.getView().navigateBack();
        EnrollmentPresenter presenter = this.owner;
        // Only the error path shows a dialog; the exception path in onSuccess just navigates back.
        DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogHost, presenter.errorMapper.getDetailMessage(error), null, null, 0, 0, null, 62, null);
    }

    public BiometricSignCallback2(EnrollmentPresenter owner, PrivateKey privateKey, String alias) {
        this.owner = owner;
        this.privateKey = privateKey;
        this.alias = alias;
    }
}
