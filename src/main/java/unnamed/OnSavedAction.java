package unnamed;

import java.security.PrivateKey;

/**
 * PIN path of signing: once the PIN is checked and the private key loaded, signs the transaction
 * data with it and sends the signature under the presenter's key id.
 */
public final class OnSavedAction implements AsyncUseCase.Callback<PrivateKey> {
    public final SignTransactionPresenter owner;

    public OnSavedAction(SignTransactionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(PrivateKey privateKey) {
        String keyId = this.owner.keyId;
        if (keyId == null) {
            NullChecks.throwCustomError(Strings.resolve(3367));
            throw null;
        }
        String data = this.owner.getTransaction().getTransactionDataBase64();
        NullChecks.checkNotNull(data);
        this.owner.signTransaction(keyId, this.owner.navigator.sign(data, privateKey));
    }

    @Override
    public void onError(ApiException2 error) {
        this.owner.showError(error);
    }
}
