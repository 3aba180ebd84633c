package unnamed;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Component for fragments that need presenters of their own. It is built over the activity
 * component of the same activity and takes every binding from there.
 */
public final class FragmentComponent {

    public final AppComponent2 activityComponent;
    public final Provider<PinEnrollmentPresenter> pinPresenterProvider;
    public final Provider<SignStepFourPresenter> signStepFourPresenterProvider;
    public final Provider<HistoryFilterPresenter> historyFilterPresenterProvider;

    public FragmentComponent(AppComponent2 activityComponent) {
        this.activityComponent = activityComponent;
        final Provider resultDispatcher = activityComponent.resultDispatcherProvider;
        final Provider publicKeyProvider = activityComponent.publicKeyProvider;
        final Provider keyPairTask = activityComponent.keyPairTaskProvider;
        final Provider activateAction = activityComponent.activateActionProvider;
        final Provider cryptoHelper = activityComponent.cryptoHelperProvider;
        final Provider sessionStore = activityComponent.utilsProvider;
        final Provider enrollmentStatus = activityComponent.sessionProvider;
        final Provider biometricAuthenticator = activityComponent.prefsProvider;
        final Provider keyStore = activityComponent.homeProvider;
        final Provider deviceInfo = activityComponent.fingerprintHelperProvider;
        final Provider tokenStore = activityComponent.authRepositoryProvider;
        final Provider errorMessages = activityComponent.errorMessagesProvider;
        final Provider dialogHost = activityComponent.contextHolderProvider;
        final Provider analyticsTracker = activityComponent.analyticsTrackerProvider;
        this.pinPresenterProvider = () -> new PinEnrollmentPresenter((ResultDispatcher) resultDispatcher.get(),
                (PublicKeyProvider) publicKeyProvider.get(), (KeyPairTask) keyPairTask.get(), (ActivateAction) activateAction.get(),
                (CryptoHelper) cryptoHelper.get(), (SessionStore) sessionStore.get(), (EnrollmentStatus) enrollmentStatus.get(),
                (BiometricAuthenticator) biometricAuthenticator.get(), (KeyStoreOperations) keyStore.get(),
                (SettingsRepository) deviceInfo.get(), (AuthRepository) tokenStore.get(), (ErrorMessages) errorMessages.get(),
                (DialogHost) dialogHost.get(), (AnalyticsTracker) analyticsTracker.get());
        final Provider executor = activityComponent.securityProvider;
        final Provider dispatcher = activityComponent.keystoreProvider;
        final Provider tokenFetchTask = activityComponent.tokenFetchTaskProvider;
        final Provider accountTask = activityComponent.accountTaskProvider;
        this.signStepFourPresenterProvider = () -> new SignStepFourPresenter((SessionStore) sessionStore.get(),
                (EnrollmentStatus) enrollmentStatus.get(), (AuthRepository) tokenStore.get(), (AppContext) executor.get(),
                (TokenFetchTask) tokenFetchTask.get(),
                new CompletionTask((AppContext) executor.get(), (unnamed.Callback) dispatcher.get(), (SessionStore) sessionStore.get()),
                (AccountTask) accountTask.get(), (KeyStoreOperations) keyStore.get(), (CryptoHelper) cryptoHelper.get(),
                (AnalyticsTracker) analyticsTracker.get(), (ErrorMessages) errorMessages.get());
        this.historyFilterPresenterProvider = activityComponent.historyFilterPresenterProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both fields must be set before build().
     */
    public static final class Builder {
        public AppComponentApi component;
        public ActivityModule dependencies;

        public Object build() {
            AppComponent2.Builder activity = AppComponent2.builder();
            activity.dependencies = this.component;
            activity.activityModule = this.dependencies;
            return new FragmentComponent((AppComponent2) activity.build());
        }
    }
}
