/*
 * Provider that assembles a SignTransactionPresenter from twenty injected providers and then fills
 * two more fields on the result. Each get call asks every provider for a value in declaration
 * order. It passes the first twenty positionally to the presenter constructor and assigns the last
 * two to the session and storage fields declared on BaseStep. Nothing is cached here, so every
 * call yields a new presenter; whether its dependencies are shared depends on the providers passed
 * in.
 */
package unnamed;

import java.security.Signature;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class InjectingFactory implements Provider {

    /**
     * Providers 1 to 20 map one-to-one, in order, onto the presenter constructor's parameters.
     * dependency14 and dependency22 share the type SessionStore, so swapping them still compiles
     * but changes which value becomes a constructor argument.
     */
    public final Provider<PrivateKeyFetchTask> dependency1;
    public final Provider<PrivateKeyTask> dependency2;
    public final Provider<PrivateKeyLoader> dependency3;
    public final Provider<SignInOperation> dependency4;
    public final Provider<ReadTransactionsTask> dependency5;
    public final Provider<ResourceProvider> dependency6;
    public final Provider<SecretKeyLoader> dependency7;
    public final Provider<SignTransactionUseCase> dependency8;
    public final Provider<Analytics> dependency9;
    public final Provider<DisableEnrollmentAction> dependency10;
    public final Provider<EventBus> dependency11;
    public final Provider<BiometricAuthenticator> dependency12;
    public final Provider<CryptoHelper> dependency13;
    public final Provider<SessionStore> dependency14;
    public final Provider<SettingsRepository> dependency15;
    public final Provider<DialogHost> dependency16;
    public final Provider<ErrorMessages> dependency17;
    public final Provider<Signature> dependency18;
    public final Provider<TokenFetcher> dependency19;
    public final Provider<CallbackHolder> dependency20;
    /**
     * Not passed to the constructor; its value is assigned to the presenter's session field after
     * construction.
     */
    public final Provider<OAuthTokenFetcher> dependency21;
    /**
     * A SessionStore like dependency14, but it supplies the storage field after construction
     * instead of a constructor argument.
     */
    public final Provider<SessionStore> dependency22;

    @Override
    public Object get() {
        // All twenty values are fetched before the constructor runs, so a provider that throws
        // means no presenter is built.
        PrivateKeyFetchTask privateKeyFetchTask = this.dependency1.get();
        PrivateKeyTask privateKeyTask = this.dependency2.get();
        PrivateKeyLoader privateKeyLoader = this.dependency3.get();
        SignInOperation signInOperation = this.dependency4.get();
        ReadTransactionsTask readTransactionsTask = this.dependency5.get();
        ResourceProvider resourceProvider = this.dependency6.get();
        SecretKeyLoader secretKeyLoader = this.dependency7.get();
        SignTransactionUseCase signTransactionUseCase = this.dependency8.get();
        Analytics analytics = this.dependency9.get();
        DisableEnrollmentAction disableEnrollmentAction = this.dependency10.get();
        EventBus eventBus = this.dependency11.get();
        BiometricAuthenticator biometricAuthenticator = this.dependency12.get();
        CryptoHelper cryptoHelper = this.dependency13.get();
        SessionStore sessionStore = this.dependency14.get();
        SettingsRepository fingerprintHelper = this.dependency15.get();
        DialogHost dialogHost = this.dependency16.get();
        ErrorMessages errorMessages = this.dependency17.get();
        Signature signature = this.dependency18.get();
        TokenFetcher tokenFetcher = this.dependency19.get();
        CallbackHolder callbackHolder = this.dependency20.get();

        // Held as BaseStep because session and storage are fields declared there; arguments are
        // positional, so for example the 15th provider's value is the 15th constructor argument.
        BaseStep baseStep = new SignTransactionPresenter(privateKeyFetchTask, privateKeyTask, privateKeyLoader, signInOperation, readTransactionsTask, resourceProvider, secretKeyLoader,
                signTransactionUseCase, analytics, disableEnrollmentAction, eventBus, biometricAuthenticator, cryptoHelper, sessionStore, fingerprintHelper, dialogHost,
                errorMessages, signature, tokenFetcher, callbackHolder);

        // These assignments happen after the constructor returns, so the presenter's constructor
        // cannot use the values set here.
        baseStep.session = dependency21.get();
        baseStep.storage = dependency22.get();
        return baseStep;
    }

    /**
     * Stores each provider without calling it; values are requested only when get runs.
     */
    public InjectingFactory(
            Provider<PrivateKeyFetchTask> dependency1,
            Provider<PrivateKeyTask> dependency2,
            Provider<PrivateKeyLoader> dependency3,
            Provider<SignInOperation> dependency4,
            Provider<ReadTransactionsTask> dependency5,
            Provider<ResourceProvider> dependency6,
            Provider<SecretKeyLoader> dependency7,
            Provider<SignTransactionUseCase> dependency8,
            Provider<Analytics> dependency9,
            Provider<DisableEnrollmentAction> dependency10,
            Provider<EventBus> dependency11,
            Provider<BiometricAuthenticator> dependency12,
            Provider<CryptoHelper> dependency13,
            Provider<SessionStore> dependency14,
            Provider<SettingsRepository> dependency15,
            Provider<DialogHost> dependency16,
            Provider<ErrorMessages> dependency17,
            Provider<Signature> dependency18,
            Provider<TokenFetcher> dependency19,
            Provider<CallbackHolder> dependency20,
            Provider<OAuthTokenFetcher> dependency21,
            Provider<SessionStore> dependency22
    ) {
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
        this.dependency8 = dependency8;
        this.dependency9 = dependency9;
        this.dependency10 = dependency10;
        this.dependency11 = dependency11;
        this.dependency12 = dependency12;
        this.dependency13 = dependency13;
        this.dependency14 = dependency14;
        this.dependency15 = dependency15;
        this.dependency16 = dependency16;
        this.dependency17 = dependency17;
        this.dependency18 = dependency18;
        this.dependency19 = dependency19;
        this.dependency20 = dependency20;
        this.dependency21 = dependency21;
        this.dependency22 = dependency22;
    }

}
