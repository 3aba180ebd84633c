package unnamed;

import java.security.Signature;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Provider that builds the biometric enrollment step on every get(). Seventeen dependencies go to
 * the constructor in its parameter order; the last two are assigned to the BaseStep fields.
 */
public final class BiometricEnrollmentFactory implements Provider {
    public final Provider[] dependencies;

    public BiometricEnrollmentFactory(Provider... dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        Provider[] d = this.dependencies;
        BiometricEnrollment step = new BiometricEnrollment((KeyManager) d[0].get(), (ActivateAction) d[1].get(), (PublicKeyProvider) d[2].get(),
                (PrivateKeyFetchTask) d[3].get(), (EnrollmentDataLoader) d[4].get(), (NounceRequestTask) d[5].get(), (Signature) d[6].get(),
                (EnrollmentStatus) d[7].get(), (KeyStoreOperations) d[8].get(), (CryptoHelper) d[9].get(), (DialogHost) d[10].get(),
                (AuthRepository) d[11].get(), (BiometricAuthenticator) d[12].get(), (SessionStore) d[13].get(), (SettingsRepository) d[14].get(),
                (ErrorMessages) d[15].get(), (AnalyticsTracker) d[16].get());
        step.session = (OAuthTokenFetcher) d[17].get();
        step.storage = (SessionStore) d[18].get();
        return step;
    }
}
