/*
 * Supplies an object of one of twenty-four types, chosen by the integer id fixed at construction,
 * and builds each one from three wrapped providers. Every call to get asks the first, second and
 * third provider in that order and passes their results to the chosen constructor. Nothing is
 * cached, so each call creates a new object. What each wrapped provider must return depends on the
 * id: for most ids it is a task executor, a callback and a repository, while ids 0, 1, 3, 20, 21,
 * 22 and the default branch expect other types. A provider wired with the wrong type shows up only
 * as a ClassCastException when get runs.
 */
package unnamed;

import android.content.Context;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Implements the raw Provider type, so get returns Object and each caller must cast to the type
 * its id selects.
 */
public final class SwitchingProvider implements Provider {
    // Builds the instance selected by id from the three wrapped providers.
    @Override
    public Object get() {
        // Ids 0 to 22 each map to one type; every other id, whether negative or 23 and above,
        // falls through to default.
        switch (id) {
            case 0:
                // Id 0 needs a KeyStore, a KeyPairGenerator and a KeyGenerator, in that order, and
                // hands them to HardwareKeyStore.
                KeyStore keyStore = (KeyStore) this.firstProvider.get();
                KeyPairGenerator keyPairGenerator = (KeyPairGenerator) this.secondProvider.get();
                KeyGenerator keyGenerator = (KeyGenerator) this.thirdProvider.get();
                return new HardwareKeyStore(keyStore, keyPairGenerator, keyGenerator);
            case 1:
                // Id 1 combines three API interfaces into one client; the order of the providers
                // must match the constructor's parameter order.
                SmartSignApi smartSignApi = (SmartSignApi) this.firstProvider.get();
                AuthApi authApi = (AuthApi) this.secondProvider.get();
                VersionControlApi versionControlApi = (VersionControlApi) this.thirdProvider.get();
                return new SmartSignApiClient(smartSignApi, authApi, versionControlApi);
            case 2:
                // Ids 2 through 19 share one shape: task executor first, callback second and a
                // third dependency, each cast before the constructor runs.
                TaskExecutor taskExecutor = (TaskExecutor) this.firstProvider.get();
                Callback callback = (Callback) this.secondProvider.get();
                SmartSignRepository repository = (SmartSignRepository) this.thirdProvider.get();
                return new BiometricCheckTask(taskExecutor, callback, repository);

            case 3:
                TaskExecutor taskExecutor2 = (TaskExecutor) this.firstProvider.get();
                Callback callback2 = (Callback) this.secondProvider.get();
                // Id 3 is the one task branch whose third input is a LocalDataSource instead of
                // the repository.
                LocalDataSource localDataSource = (LocalDataSource) this.thirdProvider.get();
                return new RetryableAction(taskExecutor2, callback2, localDataSource);
            case 4:
                TaskExecutor taskExecutor3 = (TaskExecutor) this.firstProvider.get();
                Callback callback3 = (Callback) this.secondProvider.get();
                SmartSignRepository repository2 = (SmartSignRepository) this.thirdProvider.get();
                // From here through id 19 the branches differ only in the class constructed; all
                // take the repository third.
                return new KeyPairTask(taskExecutor3, callback3, repository2);

            case 5:
                TaskExecutor taskExecutor4 = (TaskExecutor) this.firstProvider.get();
                Callback callback4 = (Callback) this.secondProvider.get();
                SmartSignRepository repository3 = (SmartSignRepository) this.thirdProvider.get();
                return new KeyGenerationTask2(taskExecutor4, callback4, repository3);
            case 6:
                TaskExecutor taskExecutor5 = (TaskExecutor) this.firstProvider.get();
                Callback callback5 = (Callback) this.secondProvider.get();
                SmartSignRepository repository4 = (SmartSignRepository) this.thirdProvider.get();
                return new KeyManager(taskExecutor5, callback5, repository4);
            case 7:
                TaskExecutor taskExecutor6 = (TaskExecutor) this.firstProvider.get();
                Callback callback6 = (Callback) this.secondProvider.get();
                SmartSignRepository repository5 = (SmartSignRepository) this.thirdProvider.get();
                return new ResultDispatcher(taskExecutor6, callback6, repository5);
            case 8:
                TaskExecutor taskExecutor7 = (TaskExecutor) this.firstProvider.get();
                Callback callback7 = (Callback) this.secondProvider.get();
                SmartSignRepository repository6 = (SmartSignRepository) this.thirdProvider.get();
                return new KeyGenerationTask(taskExecutor7, callback7, repository6);
            case 9:
                TaskExecutor taskExecutor8 = (TaskExecutor) this.firstProvider.get();
                Callback callback8 = (Callback) this.secondProvider.get();
                SmartSignRepository repository7 = (SmartSignRepository) this.thirdProvider.get();
                return new PublicKeyProvider(taskExecutor8, callback8, repository7);
            case 10:
                TaskExecutor taskExecutor9 = (TaskExecutor) this.firstProvider.get();
                Callback callback9 = (Callback) this.secondProvider.get();
                SmartSignRepository repository8 = (SmartSignRepository) this.thirdProvider.get();
                return new PrivateKeyFetchTask(taskExecutor9, callback9, repository8);
            case 11:
                TaskExecutor taskExecutor10 = (TaskExecutor) this.firstProvider.get();
                Callback callback10 = (Callback) this.secondProvider.get();
                SmartSignRepository repository9 = (SmartSignRepository) this.thirdProvider.get();
                return new EnrollmentDataLoader(taskExecutor10, callback10, repository9);
            case 12:
                TaskExecutor taskExecutor11 = (TaskExecutor) this.firstProvider.get();
                Callback callback11 = (Callback) this.secondProvider.get();
                SmartSignRepository repository10 = (SmartSignRepository) this.thirdProvider.get();
                return new PrivateKeyTask(taskExecutor11, callback11, repository10);
            case 13:
                TaskExecutor taskExecutor12 = (TaskExecutor) this.firstProvider.get();
                Callback callback12 = (Callback) this.secondProvider.get();
                SmartSignRepository repository11 = (SmartSignRepository) this.thirdProvider.get();
                return new PrivateKeyLoader(taskExecutor12, callback12, repository11);
            case 14:
                TaskExecutor taskExecutor13 = (TaskExecutor) this.firstProvider.get();
                Callback callback13 = (Callback) this.secondProvider.get();
                SmartSignRepository repository12 = (SmartSignRepository) this.thirdProvider.get();
                return new OAuthTokenFetcher(taskExecutor13, callback13, repository12);
            case 15:
                TaskExecutor taskExecutor14 = (TaskExecutor) this.firstProvider.get();
                Callback callback14 = (Callback) this.secondProvider.get();
                SmartSignRepository repository13 = (SmartSignRepository) this.thirdProvider.get();
                return new SecretKeyLoader(taskExecutor14, callback14, repository13);
            case 16:
                TaskExecutor taskExecutor15 = (TaskExecutor) this.firstProvider.get();
                Callback callback15 = (Callback) this.secondProvider.get();
                SmartSignRepository repository14 = (SmartSignRepository) this.thirdProvider.get();
                return new CallbackHolder(taskExecutor15, callback15, repository14);
            case 17:
                TaskExecutor taskExecutor16 = (TaskExecutor) this.firstProvider.get();
                Callback callback16 = (Callback) this.secondProvider.get();
                SmartSignRepository repository15 = (SmartSignRepository) this.thirdProvider.get();
                return new ReadTransactionsTask(taskExecutor16, callback16, repository15);
            case 18:
                TaskExecutor taskExecutor17 = (TaskExecutor) this.firstProvider.get();
                Callback callback17 = (Callback) this.secondProvider.get();
                SmartSignRepository repository16 = (SmartSignRepository) this.thirdProvider.get();
                return new CompletionTask(taskExecutor17, callback17, repository16);
            case 19:
                TaskExecutor taskExecutor18 = (TaskExecutor) this.firstProvider.get();
                Callback callback18 = (Callback) this.secondProvider.get();
                SmartSignRepository repository17 = (SmartSignRepository) this.thirdProvider.get();
                return new VersionCheckUseCase(taskExecutor18, callback18, repository17);
            case 20:
                // Id 20 breaks the pattern: a Context comes first and the task executor second, so
                // providers arranged for the task ids would fail the casts here.
                Context context = (Context) this.firstProvider.get();
                TaskExecutor taskExecutor19 = (TaskExecutor) this.secondProvider.get();
                SessionStore sessionStore = (SessionStore) this.thirdProvider.get();
                return new BiometricAuthenticator(context, taskExecutor19, sessionStore);
            case 21:
                // Id 21 takes a BiometricAuthenticator, the type id 20 builds, as its first input,
                // followed by a session store and an enrollment status.
                BiometricAuthenticator biometricAuthenticator = (BiometricAuthenticator) this.firstProvider.get();
                SessionStore sessionStore2 = (SessionStore) this.secondProvider.get();
                EnrollmentStatus enrollmentStatus = (EnrollmentStatus) this.thirdProvider.get();
                return new StepPresenter(biometricAuthenticator, sessionStore2, enrollmentStatus);
            case 22:
                // Id 22 takes a dialog host, error messages and an analytics tracker, none of
                // which is a task executor.
                DialogHost dialogHost = (DialogHost) this.firstProvider.get();
                ErrorMessages errorMessages = (ErrorMessages) this.secondProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.thirdProvider.get();
                return new EnrollmentQrPresenter(dialogHost, errorMessages, analyticsTracker);
            default:
                // Reached for id 23 and for any id outside 0 to 22; the providers must supply a
                // Cipher, a Signature and error messages, in that order.
                Cipher cipher = (Cipher) this.firstProvider.get();
                Signature signature = (Signature) this.secondProvider.get();
                ErrorMessages errorMessages2 = (ErrorMessages) this.thirdProvider.get();
                return new CryptoHelper(cipher, signature, errorMessages2);
        }
    }

    /**
     * Stores the id and the three providers without calling them; the providers are first asked
     * when get runs.
     */
    public SwitchingProvider(Provider provider, Provider provider2, Provider provider3, int i) {
        this.id = i;
        // Both branches assign the same three fields, so the id has no effect here and any int is
        // accepted. Assigning every final field on each path before returning is what Java
        // requires.
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                this.firstProvider = provider;
                this.secondProvider = provider2;
                this.thirdProvider = provider3;
                return;
            default:

                this.firstProvider = provider;
                this.secondProvider = provider2;
                this.thirdProvider = provider3;
                return;
        }
    }

    /**
     * Asked first on every get; the type it must return depends on id.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    /**
     * Set once in the constructor and read on each get to pick the branch.
     */
    public final int id;
}
