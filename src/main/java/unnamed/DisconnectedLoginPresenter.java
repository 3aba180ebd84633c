package unnamed;

import android.app.Activity;

import java.security.KeyPair;

import javax.inject.Inject;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Presenter of the not-enrolled entry. With the enrollment code (from the activation link or QR)
 * and a valid PIN it makes the device key pair, then the user key pair, and sends both public keys
 * in the enrollment request (POST enrollments).
 */
public final class DisconnectedLoginPresenter implements ErrorDialogHandler<DisconnectedLoginFragment> {

    public final KeyGenerationTask keyTask;
    public final KeyPairTask keyRequest;
    public final KeyStoreOperations authProvider;
    public final EnrollmentRequestUseCase requestUseCase;
    public final EnrollmentStatus status;
    public final ErrorMessages errorHandler;
    public final DialogHost dialogHost;
    public final SettingsRepository deviceInfoProvider;
    public final SessionStore settings;
    public final AuthRepository tokenProvider;
    public OAuthTokenFetcher tokenFetcher;
    public SessionStore sessionStore;

    /**
     * The login screen; set by attachView.
     */
    public DisconnectedLoginFragment host;

    /**
     * The enrollment code from the activation link or QR, checked with the PIN rules.
     */
    public String enrollmentCode;
    public KeyPair deviceKeyPair;
    public KeyPair keyPair;

    @Inject
    public DisconnectedLoginPresenter(KeyGenerationTask keyTask, KeyPairTask keyRequest, KeyStoreOperations authProvider,
                                      EnrollmentRequestUseCase requestUseCase, EnrollmentStatus status, ErrorMessages errorHandler,
                                      DialogHost dialogHost, SettingsRepository deviceInfoProvider, SessionStore settings,
                                      AuthRepository tokenProvider) {
        this.keyTask = keyTask;
        this.keyRequest = keyRequest;
        this.authProvider = authProvider;
        this.requestUseCase = requestUseCase;
        this.status = status;
        this.errorHandler = errorHandler;
        this.dialogHost = dialogHost;
        this.deviceInfoProvider = deviceInfoProvider;
        this.settings = settings;
        this.tokenProvider = tokenProvider;
    }

    public final void attachView(DisconnectedLoginFragment view) {
        this.host = view;
    }

    @Override
    public void showErrorDialog(DialogHost dialogs, SessionStore settings, Activity activity, FlowEvent event, Thunk<UnitResult> onFailure) {
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialog(this, dialogs, settings, activity, event, onFailure);
    }
}
