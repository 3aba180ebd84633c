package unnamed;

import android.app.Activity;

import java.security.PublicKey;

import javax.inject.Inject;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Presenter of enrollment step two. A valid PIN pair is encrypted with a new secret key into the
 * session store; then the device public key and a signing key pair are made. Without the biometric
 * step the device is activated here with both keys, otherwise step three does that.
 */
public final class PinEnrollmentPresenter implements ErrorDialogHandler<PinEnrollmentView> {

    public final ResultDispatcher dispatcher;
    public final PublicKeyProvider keyRequester;
    public final KeyPairTask keyPairTask;
    public final ActivateAction activateAction;
    public final CryptoHelper encryptor;
    public final SessionStore store;
    public final EnrollmentStatus status;
    public final BiometricAuthenticator biometricAuthenticator;
    public final KeyStoreOperations keyStore;
    public final SettingsRepository deviceInfo;
    public final AuthRepository tokenStore;
    public final ErrorMessages errorMessages;
    public final DialogHost dialogHost;
    public final AnalyticsTracker analyticsTracker;

    public PinEnrollmentView view;
    public boolean loading;

    /**
     * The device public key, set once the key provider delivered it.
     */
    public PublicKey publicKey;

    @Inject
    public PinEnrollmentPresenter(ResultDispatcher dispatcher, PublicKeyProvider keyRequester, KeyPairTask keyPairTask,
                                  ActivateAction activateAction, CryptoHelper encryptor, SessionStore store, EnrollmentStatus status,
                                  BiometricAuthenticator biometricAuthenticator, KeyStoreOperations keyStore, SettingsRepository deviceInfo,
                                  AuthRepository tokenStore, ErrorMessages errorMessages, DialogHost dialogHost,
                                  AnalyticsTracker analyticsTracker) {
        this.dispatcher = dispatcher;
        this.keyRequester = keyRequester;
        this.keyPairTask = keyPairTask;
        this.activateAction = activateAction;
        this.encryptor = encryptor;
        this.store = store;
        this.status = status;
        this.biometricAuthenticator = biometricAuthenticator;
        this.keyStore = keyStore;
        this.deviceInfo = deviceInfo;
        this.tokenStore = tokenStore;
        this.errorMessages = errorMessages;
        this.dialogHost = dialogHost;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void showErrorDialog(DialogHost dialogs, SessionStore settings, Activity activity, FlowEvent event, Thunk<UnitResult> onFailure) {
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialog(this, dialogs, settings, activity, event, onFailure);
    }
}
