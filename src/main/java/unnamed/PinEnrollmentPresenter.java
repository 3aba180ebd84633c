package unnamed;

import java.security.PublicKey;

import javax.inject.Inject;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Presenter of enrollment step two. A valid PIN pair is encrypted with a new secret key into the
 * session store; then the device public key and a signing key pair are made. Without the biometric
 * step the device is activated here with both keys, otherwise step three does that.
 */
public final class PinEnrollmentPresenter extends BaseStep<PinEnrollmentView> {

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
    public PinEnrollmentPresenter(ResultDispatcher dispatcher, KeyGenerationTask2 keyGenerationTask, PublicKeyProvider keyRequester,
                                  CryptoHelper encryptor, ActivateAction activateAction, NounceRequestTask nounceRequestTask,
                                  PrivateKeyFetchTask privateKeyFetchTask, EnrollmentStatus status, KeyStoreOperations keyStore,
                                  SessionStore store, ErrorMessages errorMessages, DialogHost dialogHost, AuthRepository tokenStore,
                                  SettingsRepository deviceInfo, BiometricAuthenticator biometricAuthenticator,
                                  AnalyticsTracker analyticsTracker) {
        this.dispatcher = dispatcher;
        this.keyRequester = keyRequester;
        // This step makes the authentication key pair: a KeyPairTask on the generation task's executor,
        // dispatcher and repository.
        this.keyPairTask = new KeyPairTask((TaskExecutor) keyGenerationTask.executor, keyGenerationTask.taskCallback, keyGenerationTask.keyProvider);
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
}
