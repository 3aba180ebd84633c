/*
 * Provider that builds a ChangePasswordPresenter from nine injected providers. Each get call
 * fetches one value from every provider in declaration order and passes them positionally to the
 * presenter constructor, so each call returns a new presenter. Unlike InjectingFactory, no fields
 * are set after construction.
 */
package unnamed;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class ServiceFactory implements Provider {

    /**
     * Field order equals constructor argument order; it differs from the order the same types take
     * in InjectingFactory, so neither argument list can be copied to the other.
     */
    public final Provider<SecretKeyLoader> dependency1;
    public final Provider<ReadTransactionsTask> dependency2;
    public final Provider<PrivateKeyFetchTask> dependency3;
    public final Provider<SignInOperation> dependency4;
    public final Provider<DisableEnrollmentAction> dependency5;
    public final Provider<SessionStore> dependency6;
    public final Provider<DialogHost> dependency7;
    public final Provider<CryptoHelper> dependency8;
    public final Provider<ErrorMessages> dependency9;

    @Override
    public Object get() {
        SecretKeyLoader secretKeyLoader = this.dependency1.get();
        ReadTransactionsTask readTransactionsTask = this.dependency2.get();
        PrivateKeyFetchTask privateKeyFetchTask = this.dependency3.get();
        SignInOperation signInOperation = this.dependency4.get();
        DisableEnrollmentAction disableEnrollmentAction = this.dependency5.get();
        SessionStore sessionStore = this.dependency6.get();
        DialogHost dialogHost = this.dependency7.get();
        CryptoHelper cryptoHelper = this.dependency8.get();
        ErrorMessages errorMessages = this.dependency9.get();

        // All nine values are fetched before construction, so a failing provider prevents the
        // presenter from being built.
        return new ChangePasswordPresenter(
                secretKeyLoader, readTransactionsTask, privateKeyFetchTask, signInOperation, disableEnrollmentAction, sessionStore, dialogHost, cryptoHelper, errorMessages);
    }

    /**
     * Only stores the providers; none is called until get runs.
     */
    public ServiceFactory(
            Provider<SecretKeyLoader> dependency1,
            Provider<ReadTransactionsTask> dependency2,
            Provider<PrivateKeyFetchTask> dependency3,
            Provider<SignInOperation> dependency4,
            Provider<DisableEnrollmentAction> dependency5,
            Provider<SessionStore> dependency6,
            Provider<DialogHost> dependency7,
            Provider<CryptoHelper> dependency8,
            Provider<ErrorMessages> dependency9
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
    }
}
