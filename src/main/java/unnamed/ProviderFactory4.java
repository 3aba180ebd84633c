/*
 * Builds a PinEnrollmentPresenter from eighteen providers held in final fields. Sixteen of them
 * are asked, in field order, for the constructor arguments, and the last two then fill session and
 * storage on the new instance. Each get() calls every provider exactly once, in that fixed order.
 */
package unnamed;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Builds a new PinEnrollmentPresenter on every get(). Nothing is cached here, so whether the parts
 * are shared depends only on the providers passed in.
 */
public final class ProviderFactory4 implements Provider {

  /**
   * Supplies the first constructor argument. The fields from here through analyticsTrackerProvider
   * map one-to-one, in order, onto the sixteen constructor parameters.
   */
  public final Provider<ResultDispatcher> resultDispatcherProvider;
  public final Provider<KeyGenerationTask2> keyGenerationTaskProvider;
  public final Provider<PublicKeyProvider> publicKeyProviderProvider;
  public final Provider<CryptoHelper> cryptoHelperProvider;
  public final Provider<ActivateAction> activateActionProvider;
  public final Provider<NounceRequestTask> nounceRequestTaskProvider;
  public final Provider<PrivateKeyFetchTask> privateKeyFetchTaskProvider;
  public final Provider<EnrollmentStatus> enrollmentStatusProvider;
  public final Provider<KeyStoreOperations> keyStoreOperationsProvider;
  /**
   * Its value is the tenth constructor argument. The value of secondSessionStoreProvider goes to
   * storage instead; swapping the two would still compile but would change which object each part
   * receives.
   */
  public final Provider<SessionStore> sessionStoreProvider;
  public final Provider<ErrorMessages> errorMessagesProvider;
  public final Provider<DialogHost> dialogHostProvider;
  public final Provider<AuthRepository> authRepositoryProvider;
  /**
   * Typed SettingsRepository; its value is the fourteenth constructor argument.
   */
  public final Provider<SettingsRepository> fingerprintHelperProvider;
  public final Provider<BiometricAuthenticator> biometricAuthenticatorProvider;
  public final Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * Not passed to the constructor; its value is assigned to the presenter's session field after
   * construction.
   */
  public final Provider<OAuthTokenFetcher> oAuthTokenFetcherProvider;
  public final Provider<SessionStore> secondSessionStoreProvider;

  @Override
  public Object get() {
    // Java evaluates arguments left to right, so the providers are asked in this order. The
    // instance is held as BaseStep because session and storage are reachable through that type.
    BaseStep instance = new PinEnrollmentPresenter(resultDispatcherProvider.get(), keyGenerationTaskProvider.get(), publicKeyProviderProvider.get(), cryptoHelperProvider.get(), activateActionProvider.get(), nounceRequestTaskProvider.get(), privateKeyFetchTaskProvider.get(), enrollmentStatusProvider.get(), keyStoreOperationsProvider.get(), sessionStoreProvider.get(), errorMessagesProvider.get(), dialogHostProvider.get(), authRepositoryProvider.get(), fingerprintHelperProvider.get(), biometricAuthenticatorProvider.get(), analyticsTrackerProvider.get());
    // fields that are injected after construction
    instance.session = oAuthTokenFetcherProvider.get();
    // The second SessionStore provider is used only here, once the presenter exists.
    instance.storage = secondSessionStoreProvider.get();
    // The raw Provider interface makes get() return Object, so callers cast the result to the type
    // they expect.
    return instance;
  }

  /**
   * Parameters are stored by position. The two SessionStore parameters share a type, so the
   * compiler cannot detect them being passed in the wrong order.
   */
  public ProviderFactory4(Provider<ResultDispatcher> resultDispatcherProvider, Provider<KeyGenerationTask2> keyGenerationTaskProvider, Provider<PublicKeyProvider> publicKeyProviderProvider, Provider<CryptoHelper> cryptoHelperProvider, Provider<ActivateAction> activateActionProvider, Provider<NounceRequestTask> nounceRequestTaskProvider, Provider<PrivateKeyFetchTask> privateKeyFetchTaskProvider, Provider<EnrollmentStatus> enrollmentStatusProvider, Provider<KeyStoreOperations> keyStoreOperationsProvider, Provider<SessionStore> sessionStoreProvider, Provider<ErrorMessages> errorMessagesProvider, Provider<DialogHost> dialogHostProvider, Provider<AuthRepository> authRepositoryProvider, Provider<SettingsRepository> fingerprintHelperProvider, Provider<BiometricAuthenticator> biometricAuthenticatorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<OAuthTokenFetcher> oAuthTokenFetcherProvider, Provider<SessionStore> secondSessionStoreProvider) {

    this.resultDispatcherProvider = resultDispatcherProvider;
    this.keyGenerationTaskProvider = keyGenerationTaskProvider;
    this.publicKeyProviderProvider = publicKeyProviderProvider;
    this.cryptoHelperProvider = cryptoHelperProvider;
    this.activateActionProvider = activateActionProvider;
    this.nounceRequestTaskProvider = nounceRequestTaskProvider;
    this.privateKeyFetchTaskProvider = privateKeyFetchTaskProvider;
    this.enrollmentStatusProvider = enrollmentStatusProvider;
    this.keyStoreOperationsProvider = keyStoreOperationsProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.errorMessagesProvider = errorMessagesProvider;
    this.dialogHostProvider = dialogHostProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.fingerprintHelperProvider = fingerprintHelperProvider;
    this.biometricAuthenticatorProvider = biometricAuthenticatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.oAuthTokenFetcherProvider = oAuthTokenFetcherProvider;
    this.secondSessionStoreProvider = secondSessionStoreProvider;
  }

}
