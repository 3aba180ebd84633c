package unnamed;

import java.security.Signature;

import javax.inject.Provider;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Provider that builds a LoginPresenter on every get(). Fifteen dependencies go to the
 * constructor, and the two BaseStep fields are assigned once the presenter exists. The providers
 * arrive raw, in the order of the constructor's parameters.
 */
public final class CallbackHolderFactory implements Provider {
    public final Provider[] dependencies;

    public CallbackHolderFactory(Provider... dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        Provider[] d = this.dependencies;
        LoginPresenter presenter = new LoginPresenter((SecretKeyLoader) d[0].get(), (PrivateKeyFetchTask) d[1].get(), (PrivateKeyTask) d[2].get(),
                (PrivateKeyLoader) d[3].get(), (BiometricAuthenticator) d[4].get(), (SignInOperation) d[5].get(), (ReadTransactionsTask) d[6].get(),
                (LoginChallengeUseCase) d[7].get(), (LoginTask) d[8].get(), (DisableEnrollmentAction) d[9].get(), (Signature) d[10].get(),
                (SessionStore) d[11].get(), (CryptoHelper) d[12].get(), (DialogHost) d[13].get(), (ErrorMessages) d[14].get());
        presenter.session = (OAuthTokenFetcher) d[15].get();
        presenter.storage = (SessionStore) d[16].get();
        return presenter;
    }
}
