package unnamed;

import javax.inject.Inject;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Presenter of the last enrollment step. The step screen stores the enrollment (secrets, session,
 * expiry, state DONE) through it, then the device's push token is sent to the enrollment
 * (PUT enrollment), fetching the token first when none is stored.
 */
public final class SignStepFourPresenter extends BaseStep<DismissibleListener> {

    public final SessionStore sessionStore;
    public final EnrollmentStatus enrollmentCache;
    public final AuthRepository tokenProvider;
    public final AppContext taskRunner;
    public final TokenFetchTask tokenFetchTask;
    public final CompletionTask completionTask;
    public final AccountTask accountTask;
    public final KeyStoreOperations keyStore;
    public final CryptoHelper cryptoHelper;
    public final AnalyticsTracker analyticsTracker;
    public final ErrorMessages errorMessages;

    public DismissibleListener view;

    /**
     * True until the token update has been answered.
     */
    public boolean enrolling = true;

    @Inject
    public SignStepFourPresenter(SessionStore sessionStore, EnrollmentStatus enrollmentCache, AuthRepository tokenProvider,
                                 AccountTask accountTask, PrivateKeyFetchTask privateKeyFetchTask, CompletionTask completionTask,
                                 CryptoHelper cryptoHelper, DialogHost dialogHost, ErrorMessages errorMessages,
                                 AnalyticsTracker analyticsTracker, TokenFetchTask tokenFetchTask) {
        this.sessionStore = sessionStore;
        this.enrollmentCache = enrollmentCache;
        this.tokenProvider = tokenProvider;
        // The token update runs on the key fetch task's executor and signs with its repository's key store.
        this.taskRunner = privateKeyFetchTask.executor;
        this.tokenFetchTask = tokenFetchTask;
        this.completionTask = completionTask;
        completionTask.sessionStore = sessionStore;
        this.accountTask = accountTask;
        this.keyStore = privateKeyFetchTask.keyStore.keyStore;
        this.cryptoHelper = cryptoHelper;
        this.analyticsTracker = analyticsTracker;
        this.errorMessages = errorMessages;
    }
}
