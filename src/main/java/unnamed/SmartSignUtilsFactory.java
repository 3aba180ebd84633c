/*
 * Injection provider that builds a new SessionStore on each get() from five injected providers.
 * Each dependency is fetched at get() time, so any sharing or scoping is up to those providers;
 * this class caches nothing.
 */
package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class SmartSignUtilsFactory implements Provider {
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<KeyStoreOperations> keyStoreOperationsProvider;
    public final Provider<CryptoHelper> signatureEncoderProvider;
    public final Provider<RetryableAction> retryableActionProvider;
    public final Provider<AuthRepository> authRepositoryProvider;

    /**
     * Fetches the dependencies in constructor order and passes them to SessionStore by position,
     * so this order must match SessionStore's parameter list.
     */
    @Override
    public Object get() {
        SharedPreferences preferences = this.preferencesProvider.get();
        KeyStoreOperations keyStoreOperations = this.keyStoreOperationsProvider.get();
        CryptoHelper signatureEncoder = this.signatureEncoderProvider.get();
        RetryableAction retryableAction = this.retryableActionProvider.get();
        AuthRepository authRepository = this.authRepositoryProvider.get();
        return new SessionStore(preferences, keyStoreOperations, signatureEncoder, retryableAction, authRepository);
    }

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public SmartSignUtilsFactory(Provider<SharedPreferences> preferencesProvider, Provider<KeyStoreOperations> keyStoreOperationsProvider, Provider<CryptoHelper> signatureEncoderProvider, Provider<RetryableAction> retryableActionProvider, Provider<AuthRepository> authRepositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.keyStoreOperationsProvider = keyStoreOperationsProvider;
        this.signatureEncoderProvider = signatureEncoderProvider;
        this.retryableActionProvider = retryableActionProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }
}
