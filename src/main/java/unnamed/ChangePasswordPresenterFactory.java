/*
 * Builds a new EnrollmentPresenter on each get() call by asking fourteen stored providers for a
 * value and casting each to the matching constructor parameter type. The constructor receives
 * twenty-four providers by position; ten of them, such as the token fetch task and the second
 * session store, are accepted but never used. Whether presenters share dependencies depends on
 * what each stored provider returns.
 */
package unnamed;

import java.security.Signature;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Provider that builds a new settings presenter (EnrollmentPresenter) on every get(), from the
 * providers the component hands in, in the component's argument order. Only the ones the presenter
 * keeps are stored.
 */
public final class ChangePasswordPresenterFactory implements Provider {
    public final Provider privateKeyFetchTask;
    public final Provider keyManager;
    /**
     * This provider's value is cast to ReadTransactionsTask, so it must supply a
     * transaction-reading task.
     */
    public final Provider keyRequester;
    public final Provider nounceTask;
    public final Provider signedRequestTask;
    public final Provider biometric;
    public final Provider cryptoHelper;
    public final Provider signature;
    public final Provider errorMapper;
    public final Provider sessionStore;
    public final Provider dialogHost;
    public final Provider localeManager;
    public final Provider analyticsTracker;
    public final Provider disableEnrollmentAction;

    /**
     * Arguments are matched by position only, so the caller must pass them in exactly this order.
     * A swap between providers of different types shows up only later, as a ClassCastException
     * inside get().
     */
    public ChangePasswordPresenterFactory(Provider privateKeyFetchTask, Provider privateKeyTask, Provider privateKeyLoader, Provider secretKeyLoader,
            Provider keyManager, Provider signInOperation, Provider keyRequester, Provider nounceTask, Provider signedRequestTask,
            Provider disableEnrollmentAction, Provider tokenFetchTask, Provider biometric, Provider cryptoHelper, Provider signature,
            Provider keyStoreOperations, Provider callbackHolder, Provider errorMapper, Provider sessionStore, Provider dialogHost,
            Provider localeManager, Provider analyticsTracker, Provider authRepository, Provider oAuthTokenFetcher, Provider secondSessionStore) {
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
        // Although this is the tenth parameter, it feeds the presenter's last argument.
        this.disableEnrollmentAction = disableEnrollmentAction;
    }

    @Override
    public Object get() {
        // Casts run in presenter-argument order, and that order differs from the constructor's. A
        // provider that returns the wrong type fails here, with nothing already built kept.
        return new EnrollmentPresenter((PrivateKeyFetchTask) this.privateKeyFetchTask.get(), (KeyManager) this.keyManager.get(),
                (ReadTransactionsTask) this.keyRequester.get(), (NounceRequestTask) this.nounceTask.get(), (SignedRequestTask) this.signedRequestTask.get(),
                (BiometricAuthenticator) this.biometric.get(),
                (CryptoHelper) this.cryptoHelper.get(), (Signature) this.signature.get(), (ErrorMessages) this.errorMapper.get(),
                (SessionStore) this.sessionStore.get(), (DialogHost) this.dialogHost.get(), (LocaleManager) this.localeManager.get(),
                (AnalyticsTracker) this.analyticsTracker.get(), (DisableEnrollmentAction) this.disableEnrollmentAction.get());
    }
}
