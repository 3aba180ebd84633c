/*
 * Builds one of two objects from the same thirteen provider slots, choosing by the variant fixed
 * at construction. Each get() pulls a fresh value from every slot, so whether those values are
 * shared depends only on the providers passed in. Both products take eleven values through their
 * constructor, then receive two more, session and storage, by direct field assignment.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provider that builds a new object on every get() and picks the type by variant. Variant 0 yields
 * SignStepFourPresenter; any other value yields the splash screen's ExtendedService.
 */
public final class DependencyFactory implements Provider {
    /**
     * Only 0 is singled out in get(); every other value, 1 included, takes the default branch, and
     * since the field is final one factory keeps producing one type.
     */
    public final int variant;
    /**
     * Field types describe the variant 0 product; the default branch casts several of these slots
     * to other types.
     */
    public final Provider<mobile.santander.de.smartsign.utils.SessionStore> sessionStoreProvider;
    /**
     * In the default branch this slot is cast to AuthRepository.
     */
    public final Provider<EnrollmentStatus> enrollmentStatusProvider;
    /**
     * In the default branch this slot is cast to SettingsRepository.
     */
    public final Provider<AuthRepository> authRepositoryProvider;
    /**
     * In the default branch this slot is cast to CallbackHolder.
     */
    public final Provider<AccountTask> accountTaskProvider;
    public final Provider<PrivateKeyFetchTask> privateKeyFetchTaskProvider;
    /**
     * In the default branch this slot is cast to AccountTask.
     */
    public final Provider<CompletionTask> subscriptionProvider;
    public final Provider<CryptoHelper> cryptoHelperProvider;
    public final Provider<DialogHost> dialogHostProvider;
    /**
     * In the default branch this slot is cast to VersionCheckUseCase.
     */
    public final Provider<ErrorMessages> errorMessagesProvider;
    /**
     * In the default branch this slot is cast to ErrorMessages.
     */
    public final Provider<mobile.santander.de.smartsign.utils.AnalyticsTracker> analyticsTrackerProvider;
    /**
     * In the default branch this slot is cast to LocaleManager.
     */
    public final Provider<TokenFetchTask> tokenFetchTaskProvider;
    /**
     * Its value goes to the product's session field, not to a constructor parameter.
     */
    public final Provider<OAuthTokenFetcher> oAuthTokenFetcherProvider;
    /**
     * Same provider type as sessionStoreProvider but a separate slot; its value lands in the
     * product's storage field.
     */
    public final Provider<mobile.santander.de.smartsign.utils.SessionStore> storageProvider;

    public DependencyFactory(Provider sessionStoreProvider, Provider enrollmentStatusProvider, Provider authRepositoryProvider, Provider accountTaskProvider, Provider privateKeyFetchTaskProvider, Provider subscriptionProvider, Provider cryptoHelperProvider, Provider dialogHostProvider, Provider errorMessagesProvider, Provider analyticsTrackerProvider, Provider tokenFetchTaskProvider, Provider oAuthTokenFetcherProvider, Provider storageProvider, int variant) {
        super();
        this.variant = variant;
        // Both branches store every argument in the same field, so the variant changes nothing
        // here and only steers get().
        if (variant != 1) {
            this.sessionStoreProvider = sessionStoreProvider;
            this.enrollmentStatusProvider = enrollmentStatusProvider;
            this.authRepositoryProvider = authRepositoryProvider;
            this.accountTaskProvider = accountTaskProvider;
            this.privateKeyFetchTaskProvider = privateKeyFetchTaskProvider;
            this.subscriptionProvider = subscriptionProvider;
            this.cryptoHelperProvider = cryptoHelperProvider;
            this.dialogHostProvider = dialogHostProvider;
            this.errorMessagesProvider = errorMessagesProvider;
            this.analyticsTrackerProvider = analyticsTrackerProvider;
            this.tokenFetchTaskProvider = tokenFetchTaskProvider;
            this.oAuthTokenFetcherProvider = oAuthTokenFetcherProvider;
            this.storageProvider = storageProvider;
        } else {
            this.sessionStoreProvider = sessionStoreProvider;
            this.enrollmentStatusProvider = enrollmentStatusProvider;
            this.authRepositoryProvider = authRepositoryProvider;
            this.accountTaskProvider = accountTaskProvider;
            this.privateKeyFetchTaskProvider = privateKeyFetchTaskProvider;
            this.subscriptionProvider = subscriptionProvider;
            this.cryptoHelperProvider = cryptoHelperProvider;
            this.dialogHostProvider = dialogHostProvider;
            this.errorMessagesProvider = errorMessagesProvider;
            this.analyticsTrackerProvider = analyticsTrackerProvider;
            this.tokenFetchTaskProvider = tokenFetchTaskProvider;
            this.oAuthTokenFetcherProvider = oAuthTokenFetcherProvider;
            this.storageProvider = storageProvider;
        }

    }

    @Override
    public Object get() {
        // Every call builds a new instance; nothing is cached between calls.
        switch(this.variant) {
            case 0: {
                // Arguments follow field order from sessionStoreProvider through
                // tokenFetchTaskProvider, so reordering the presenter's constructor parameters
                // means reordering this call to match.
                SignStepFourPresenter instance = new SignStepFourPresenter(this.sessionStoreProvider.get(), this.enrollmentStatusProvider.get(), this.authRepositoryProvider.get(), this.accountTaskProvider.get(), this.privateKeyFetchTaskProvider.get(), this.subscriptionProvider.get(), this.cryptoHelperProvider.get(), this.dialogHostProvider.get(), this.errorMessagesProvider.get(), this.analyticsTrackerProvider.get(), this.tokenFetchTaskProvider.get());
                // session and storage are set after construction, so the SignStepFourPresenter
                // constructor cannot see them yet.
                instance.session = this.oAuthTokenFetcherProvider.get();

                instance.storage = this.storageProvider.get();

                return instance;
            }
            default: {
                // Here the same provider slots feed different parameter types. Each cast throws
                // ClassCastException if a provider yields another type, so slot order must match
                // the ExtendedService constructor.
                ExtendedService instance = new ExtendedService(this.sessionStoreProvider.get(), (AuthRepository) (Object) this.enrollmentStatusProvider.get(), (SettingsRepository) (Object) this.authRepositoryProvider.get(), (CallbackHolder) (Object) this.accountTaskProvider.get(), this.privateKeyFetchTaskProvider.get(), (AccountTask) (Object) this.subscriptionProvider.get(), this.cryptoHelperProvider.get(), this.dialogHostProvider.get(), (VersionCheckUseCase) (Object) this.errorMessagesProvider.get(), (ErrorMessages) (Object) this.analyticsTrackerProvider.get(), (LocaleManager) (Object) this.tokenFetchTaskProvider.get());
                // These fields are set after construction, the same as for SignStepFourPresenter.
                instance.session = this.oAuthTokenFetcherProvider.get();

                instance.storage = this.storageProvider.get();

                return instance;
            }
        }
    }
}
