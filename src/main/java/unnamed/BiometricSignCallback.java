/*
 * Turns a private key, delivered asynchronously to the login screen, into a biometric signing
 * prompt. On success it clears the loading state and initialises the presenter's shared Signature
 * with the key. It then hands the view a crypto object along with a callback that holds this
 * instance. Any failure clears loading and goes to the presenter's error handling.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;

import java.security.InvalidKeyException;
import java.security.PrivateKey;

public final class BiometricSignCallback implements AsyncUseCase.Callback {
    public BiometricSignCallback(LoginPresenter loginPresenter, String str, String str2) {
        this.owner = loginPresenter;
        this.operationId = str;
        this.signatureData = str2;
    }

    @Override
    public void onSuccess(Object o) {
        PrivateKey privateKey = (PrivateKey) o;
        NullChecks.checkParameterNotNull(privateKey, Strings2.resources.get(6225));
        try {
            ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
            // initSign must run before the Signature is wrapped, because the prompt authorises
            // this initialised object; a key that cannot sign raises InvalidKeyException.
            this.owner.signature.initSign(privateKey);
            this.owner.getView().provideCrypto(new BiometricPrompt.CryptoObject(this.owner.signature), new BiometricCallback(this));
        } catch (ApiException2 e) {
            Logger3 logger = LogUtils.logger;
            ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
            LoginPresenter.handleLoginError(this.owner, e);
        } catch (InvalidKeyException e2) {
            e2.getMessage();
            Logger3 logger = LogUtils.logger;
            ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
            // A key that cannot sign is reported as a validation error with code 2003, not as the
            // original exception.
            LoginPresenter.handleLoginError(this.owner, new ValidationException(2003, Strings2.resources.get(6226)));
        }
    }

    @Override
    public void onError(ApiException2 apiException2) {
        NullChecks.checkParameterNotNull(apiException2, Strings2.resources.get(6227));
        ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
        this.owner.showError(apiException2);
    }

    public final LoginPresenter owner;
    public final String operationId;
    public final String signatureData;
}
