package unnamed;

import android.app.Activity;

import java.security.Signature;

import javax.inject.Inject;

import mobile.santander.de.smartsign.presentation.view.splash.SplashActivity;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Presenter of the settings screen: fingerprint on and off (the device key signs the enrollment
 * id for a nonce, a new fingerprint key pair signs it behind the biometric prompt), notifications,
 * analytics, language and deleting the account. SettingsFragment is its view.
 */
public final class EnrollmentPresenter implements ErrorDialogHandler<ScreenView> {
    public ScreenView view;
    /**
     * In the order of the language spinner's entries.
     */
    public final LocaleManager.Language[] languages = LocaleManager.Language.values();
    public final PrivateKeyFetchTask privateKeyFetchTask;
    public final KeyManager keyManager;
    public final ReadTransactionsTask keyRequester;
    public final NounceRequestTask nounceTask;
    public final SignedRequestTask signedRequestTask;
    public final BiometricAuthenticator biometric;
    public final CryptoHelper cryptoHelper;
    public final Signature signature;
    public final ErrorMessages errorMapper;
    public final SessionStore sessionStore;
    public final DialogHost dialogHost;
    public final LocaleManager localeManager;
    public final AnalyticsTracker analyticsTracker;
    public final DisableEnrollmentAction disableEnrollmentAction;

    @Inject
    public EnrollmentPresenter(PrivateKeyFetchTask privateKeyFetchTask, KeyManager keyManager, ReadTransactionsTask keyRequester, NounceRequestTask nounceTask, SignedRequestTask signedRequestTask, BiometricAuthenticator biometric, CryptoHelper cryptoHelper, Signature signature, ErrorMessages errorMapper, SessionStore sessionStore, DialogHost dialogHost, LocaleManager localeManager, AnalyticsTracker analyticsTracker, DisableEnrollmentAction disableEnrollmentAction) {
        this.privateKeyFetchTask = privateKeyFetchTask;
        this.keyManager = keyManager;
        this.keyRequester = keyRequester;
        this.nounceTask = nounceTask;
        this.signedRequestTask = signedRequestTask;
        this.biometric = biometric;
        this.cryptoHelper = cryptoHelper;
        this.signature = signature;
        this.errorMapper = errorMapper;
        this.sessionStore = sessionStore;
        this.dialogHost = dialogHost;
        this.localeManager = localeManager;
        this.analyticsTracker = analyticsTracker;
        this.disableEnrollmentAction = disableEnrollmentAction;
    }

    public final ScreenView getView() {
        ScreenView view = this.view;
        if (view == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(4471));
            throw null;
        }
        return view;
    }

    /**
     * The enrollment is gone (or could not be reached): everything stored for it is removed and
     * the app starts again.
     */
    public final void onDisableCompleted() {
        ScreenView view = this.getView();
        view.hideLoading();
        this.sessionStore.resetAll();
        Activity activity = view.getActivity();
        if (activity != null) {
            SplashActivity.navigator.restart(activity);
        }
    }

    @Override
    public void showErrorDialog(DialogHost dialogHost, SessionStore sessionStore, Activity activity, FlowEvent flowEvent, Thunk<UnitResult> thunk) {
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialog(this, dialogHost, sessionStore, activity, flowEvent, thunk);
    }
}
