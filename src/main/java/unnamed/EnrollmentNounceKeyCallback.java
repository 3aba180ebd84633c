/*
 * Continues enrollment once a private key is loaded. The stored primary secret is Base64-encoded
 * from its UTF-8 bytes, signed with the key, and sent together with the raw secret as a nounce
 * request whose retry, pinning and result handlers all work on the same presenter. On failure the
 * loading state is cleared and the mapped error text is shown in a dialog.
 */
package unnamed;

import java.security.PrivateKey;

import mobile.santander.de.smartsign.domain.entities.RequestGetEnrollementNounce;
import unnamed.StringResources;

public final class EnrollmentNounceKeyCallback implements AsyncUseCase.Callback {
    public final EnrollmentPresenter presenter;

    // Signs the encoded secret with the key and requests the enrollment nounce.
    @Override
    public void onSuccess(Object result) {
        // The result must be a PrivateKey; any other type throws ClassCastException.
        PrivateKey key = (PrivateKey) result;
        NullChecks.checkParameterNotNull(key, StringResources.get(1145));
        String primarySecret = presenter.sessionStore.readSecretPrimary();
        String encoded = Base64Encoder.encodeBase64(primarySecret, kotlin.text.Charsets.UTF_8, StringResources.get(1146), 2);
        CryptoHelper crypto = presenter.cryptoHelper;
        NullChecks.checkNotNullFormatted(encoded, StringResources.get(1147));
        String signature = crypto.sign(encoded, key);
        RequestGetEnrollementNounce request = new RequestGetEnrollementNounce(primarySecret, signature);
        // Of the three handlers, only NonceCallback also receives the key.
        NounceRequestTask.start(this.presenter.nounceTask, request, null, new ConnectRetryAction(this.presenter), new SslPinningAction(this.presenter), new NonceCallback(this.presenter, key), 2);
    }

    @Override
    public void onError(ApiException2 error) {
        NullChecks.checkParameterNotNull(error, StringResources.get(1148));
        ActivityHost.LoadableDefaults.setLoading(presenter.getView(), false, 1, null);
        presenter.getView().hideLoading();
        String errorCode = presenter.errorMapper.getDetailMessage(error);
        DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogHost, errorCode, null, null, 0, 0, null, 62, null);
    }

    public EnrollmentNounceKeyCallback(EnrollmentPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
