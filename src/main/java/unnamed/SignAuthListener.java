package unnamed;

import android.util.Base64;

import androidx.biometric.BiometricPrompt;

import java.security.KeyPair;

import mobile.santander.de.smartsign.domain.entities.KeyInfo;
import mobile.santander.de.smartsign.domain.entities.PublicKey;
import mobile.santander.de.smartsign.domain.entities.RequestKeys;
import mobile.santander.de.smartsign.domain.entities.ResponseKeys;

/**
 * Last step of switching fingerprint on. Once the prompt has unlocked the presenter's Signature, the
 * new public key, signed with the device key, is posted with the nonce; the request itself is
 * signed with the fingerprint key. Any other outcome of the prompt switches the option back off.
 */
public final class SignAuthListener extends BiometricAuthenticator.AuthCallback {
    public final BiometricSignCallback2 owner;
    public final KeyPair keyPair;

    public SignAuthListener(BiometricSignCallback2 owner, KeyPair keyPair) {
        this.owner = owner;
        this.keyPair = keyPair;
    }

    @Override
    public void onSucceeded(BiometricPrompt.AuthenticationResult result) {
        final EnrollmentPresenter presenter = this.owner.owner;
        try {
            // Hash, algorithm and level are those of the biometric key sent at activation.
            PublicKey key = new PublicKey();
            KeyInfo keyInfo = new KeyInfo();
            keyInfo.setHash(z.f.a(3465));
            keyInfo.setAlgorithm(z.f.a(3466));
            key.setKeyInfo(keyInfo);
            key.setLevel(z.f.a(3468));
            key.setKeyData(Base64.encodeToString(this.keyPair.getPublic().getEncoded(), Base64.NO_WRAP));
            RequestKeys request = new RequestKeys();
            request.setNounce(this.owner.alias);
            request.setPublicKey(key);
            request.setEnrollementId(presenter.sessionStore.readSecretPrimary());
            request.setSessionAuthorization(presenter.sessionStore.getToken());
            request.setSignedPublicKeyDataInBase64WithL2(presenter.cryptoHelper.sign(key.getKeyData(), this.owner.privateKey));
            presenter.getView().showLoading();
            SignedRequestTask task = presenter.signedRequestTask;
            task.signature = presenter.signature;
            task.requestKeys = request;
            task.retryCallback = new DefaultRetryAction(task);
            task.cancelCallback = new ConnectRetryAction(presenter);
            task.forbiddenCallback = new ConnectRetryAction(presenter);
            task.serverMaintenanceCallback = new SslPinningAction(presenter);
            task.responseCallback = new RetryingRequest.Callback<ResponseKeys>() {
                @Override
                public void onSuccess(ResponseKeys response) {
                    // The stored value is what the settings screen reads to show the switch on.
                    presenter.sessionStore.storeOrRemove(response.getKeyId());
                    ActivityHost.LoadableDefaults.setLoading(presenter.getView(), false, 1, null);
                    presenter.getView().showErrorDialog();
                }

                @Override
                public void onError(ApiException2 error) {
                    SignAuthListener.this.reset(presenter);
                    DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogHost, presenter.errorMapper.getDetailMessage(error), null, null, 0, 0, null, 62, null);
                }
            };
            task.taskCallback.accept(task);
        } catch (ApiException2 error) {
            this.reset(presenter);
            DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogHost, presenter.errorMapper.getDetailMessage(error), null, null, 0, 0, null, 62, null);
        }
    }

    @Override
    public void onError(int errorCode, CharSequence errString, boolean showDialog) {
        EnrollmentPresenter presenter = this.owner.owner;
        this.reset(presenter);
        if (showDialog) {
            DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogHost, errString.toString(), null, null, 0, 0, null, 62, null);
        }
    }

    /**
     * A single unrecognised finger; the prompt stays open.
     */
    @Override
    public void onFailed() {
        Logger3 logger = LogUtils.logger;
    }

    @Override
    public void onCancelled() {
        this.reset(this.owner.owner);
    }

    /**
     * Clears loading and switches the option back off.
     */
    public final void reset(EnrollmentPresenter presenter) {
        ActivityHost.LoadableDefaults.setLoading(presenter.getView(), false, 1, null);
        presenter.getView().navigateBack();
    }
}
