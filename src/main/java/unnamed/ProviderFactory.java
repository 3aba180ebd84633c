/*
 * Acts as a dependency-injection Provider that builds a new presenter on each get call, chosen by
 * id: id 0 assembles an EnrollmentState and any other id a DisconnectedLoginPresenter. Ten of the
 * twelve stored providers are fetched, cast to the constructor's parameter types and passed in.
 * tokenFetcher and storage are then assigned to the new presenter's fields. Because each branch
 * casts by position, a wrongly ordered provider fails with ClassCastException when get runs, not
 * when the factory is built.
 */
package unnamed;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class ProviderFactory implements Provider {
    public final Provider publicKeyProvider;
    public final Provider enrollmentService;
    public final Provider enrollmentStatus;
    public final Provider keyStoreOperations;
    public final Provider dialogHost;
    public final Provider fingerprintHelper;
    public final Provider authRepository;
    public final Provider sessionStore;
    public final Provider errorMessages;
    public final Provider analytics;
    public final Provider tokenFetcher;
    public final Provider storage;
    /**
     * Selects the branch in get; the constructor stores it first and nothing else in the
     * constructor depends on it.
     */
    public final int id;

    public ProviderFactory(Provider publicKeyProvider, Provider enrollmentService, Provider enrollmentStatus, Provider keyStoreOperations, Provider dialogHost, Provider fingerprintHelper, Provider authRepository, Provider sessionStore, Provider errorMessages, Provider analytics, Provider tokenFetcher, Provider storage, int id) {
        this.id = id;
        // Both branches assign the same twelve fields in the same way, so id 1 and every other id
        // produce an identical factory; only get tells 0 apart from the rest.
        switch (id) {
            case 1: {
                this.publicKeyProvider = publicKeyProvider;
                this.enrollmentService = enrollmentService;
                this.enrollmentStatus = enrollmentStatus;
                this.keyStoreOperations = keyStoreOperations;
                this.dialogHost = dialogHost;
                this.fingerprintHelper = fingerprintHelper;
                this.authRepository = authRepository;
                this.sessionStore = sessionStore;
                this.errorMessages = errorMessages;
                this.analytics = analytics;
                this.tokenFetcher = tokenFetcher;
                this.storage = storage;
                return;
            }
            default: {
                this.publicKeyProvider = publicKeyProvider;
                this.enrollmentService = enrollmentService;
                this.enrollmentStatus = enrollmentStatus;
                this.keyStoreOperations = keyStoreOperations;
                this.dialogHost = dialogHost;
                this.fingerprintHelper = fingerprintHelper;
                this.authRepository = authRepository;
                this.sessionStore = sessionStore;
                this.errorMessages = errorMessages;
                this.analytics = analytics;
                this.tokenFetcher = tokenFetcher;
                this.storage = storage;
            }
        }
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0: {
                // For id 0 each field supplies the type its name suggests, except
                // fingerprintHelper, which supplies a SettingsRepository.
                PublicKeyProvider publicKeyRepository = (PublicKeyProvider) this.publicKeyProvider.get();
                EnrollmentService enrollmentServiceValue = (EnrollmentService) this.enrollmentService.get();
                EnrollmentStatus enrollmentStatusRepository = (EnrollmentStatus) this.enrollmentStatus.get();
                KeyStoreOperations keyStore = (KeyStoreOperations) this.keyStoreOperations.get();
                DialogHost host = (DialogHost) this.dialogHost.get();
                SettingsRepository fingerprint = (SettingsRepository) this.fingerprintHelper.get();
                AuthRepository auth = (AuthRepository) this.authRepository.get();
                SessionStore session = (SessionStore) this.sessionStore.get();
                ErrorMessages errors = (ErrorMessages) this.errorMessages.get();
                AnalyticsTracker tracker = (AnalyticsTracker) this.analytics.get();
                // Each call constructs a new presenter from whatever the providers return at that
                // moment.
                EnrollmentState presenter = new EnrollmentState(publicKeyRepository, enrollmentServiceValue, enrollmentStatusRepository, keyStore, host, fingerprint, auth, session, errors, tracker);
                // These two fields are set only after construction, so the constructor itself runs
                // without them.
                presenter.tokenFetcher = (OAuthTokenFetcher) this.tokenFetcher.get();
                presenter.sessionStore = (SessionStore) this.storage.get();
                return presenter;
            }
            // Here the same fields are read by position, not by name. publicKeyProvider supplies a
            // KeyGenerationTask, enrollmentService a KeyPairTask, enrollmentStatus a
            // KeyStoreOperations, and so on. For these ids, the constructor arguments must follow
            // this mapping.
            default: {
                KeyGenerationTask loginRepository = (KeyGenerationTask) this.publicKeyProvider.get();
                KeyPairTask credentialsRepository = (KeyPairTask) this.enrollmentService.get();
                KeyStoreOperations keyStore = (KeyStoreOperations) this.enrollmentStatus.get();
                EnrollmentRequestUseCase transactionRepository = (EnrollmentRequestUseCase) this.keyStoreOperations.get();
                EnrollmentStatus enrollmentStatusRepository = (EnrollmentStatus) this.dialogHost.get();
                ErrorMessages errors = (ErrorMessages) this.fingerprintHelper.get();
                DialogHost host = (DialogHost) this.authRepository.get();
                SettingsRepository fingerprint = (SettingsRepository) this.sessionStore.get();
                SessionStore session = (SessionStore) this.errorMessages.get();
                AuthRepository auth = (AuthRepository) this.analytics.get();
                // The ten values follow the constructor's order: KeyGenerationTask, KeyPairTask,
                // KeyStoreOperations, EnrollmentRequestUseCase, EnrollmentStatus, ErrorMessages,
                // DialogHost, SettingsRepository, SessionStore, AuthRepository. In this branch the
                // analytics field therefore carries an AuthRepository.
                DisconnectedLoginPresenter presenter = new DisconnectedLoginPresenter(loginRepository, credentialsRepository, keyStore, transactionRepository, enrollmentStatusRepository, errors, host, fingerprint, session, auth);
                presenter.tokenFetcher = (OAuthTokenFetcher) this.tokenFetcher.get();
                // tokenFetcher and storage keep their own meaning in both branches, unlike the ten
                // positional fields.
                presenter.sessionStore = (SessionStore) this.storage.get();
                return presenter;
            }
        }
    }
}
