/*
 * Continues signing once the presenter's private key is loaded. The stored primary secret is UTF-8
 * encoded, Base64 encoded without line breaks and signed with that key. The signature, the same
 * secret, the presenter's key id and the callbacks built for the presenter are then written into
 * its Analytics object, which is handed to its task callback. An error result clears loading and
 * shows the mapped error text in a dialog.
 */
package unnamed;

import android.util.Base64;

import java.security.PrivateKey;
import java.util.Objects;

public final class KeyEncryptCallback implements AsyncUseCase.Callback {
    public final SignTransactionPresenter owner;
    public final boolean reauth;

    public KeyEncryptCallback(SignTransactionPresenter owner, boolean reauth) {
        this.owner = owner;
        this.reauth = reauth;
    }

    @Override
    public void onSuccess(Object result) {
        PrivateKey privateKey = (PrivateKey) result;
        NullChecks.checkParameterNotNull(privateKey, Strings.resolve(3363));
        SignTransactionPresenter presenter = this.owner;
        CryptoHelper cryptoHelper = presenter.navigator;
        byte[] bytes = presenter.userPrefs.readSecretPrimary().getBytes(kotlin.text.Charsets.UTF_8);
        NullChecks.checkNotNullFormatted(bytes, Strings.resolve(3364));
        // NO_WRAP keeps the output on one line; for example, the bytes of "ab" become "YWI=" with
        // no trailing newline.
        String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
        NullChecks.checkNotNullFormatted(encoded, Strings.resolve(3365));
        String signature = cryptoHelper.sign(encoded, privateKey);
        SignTransactionPresenter signPresenter = this.owner;
        boolean reauth = this.reauth;
        Objects.requireNonNull(signPresenter);
        String signatureName = Strings.resolve(3366);
        NullChecks.checkParameterNotNull(signature, signatureName);
        Analytics analytics = signPresenter.analytics;
        // Read again from the same store as the signed value above, so the signature and the
        // userId sent with it come from the same secret unless the store changes in between.
        String sessionId = signPresenter.userPrefs.readSecretPrimary();
        String keyId = signPresenter.keyId;
        String keyIdName = Strings.resolve(3367);
        // A null key id stops here, before any field on the shared Analytics object is changed.
        if (keyId == null) {
            NullChecks.throwCustomError(keyIdName);
            throw null;
        }
        ReleaseLambda releaseLambda = new ReleaseLambda(signPresenter);
        CertificatePinningAction pinningAction = new CertificatePinningAction(signPresenter);
        // LinksDeleteCallback carries the reauth flag this callback was created with.
        LinksDeleteCallback callback = new LinksDeleteCallback(signPresenter, reauth);
        int requestId = Analytics.REQUEST_ID;
        ReleaseAction releaseAction = new ReleaseAction(analytics);
        Objects.requireNonNull(analytics);
        NullChecks.checkParameterNotNull(signature, signatureName);
        NullChecks.checkParameterNotNull(sessionId, Strings.resolve(3368));
        NullChecks.checkParameterNotNull(keyId, keyIdName);
        NullChecks.checkParameterNotNull(releaseAction, Strings.resolve(3369));
        NullChecks.checkParameterNotNull(releaseLambda, Strings.resolve(3370));
        NullChecks.checkParameterNotNull(pinningAction, Strings.resolve(3371));
        NullChecks.checkParameterNotNull(callback, Strings.resolve(3372));
        // Every field is assigned before the retry count is reset to 0 and the object posted, so the
        // dispatcher never picks up a partly filled request.
        analytics.signature = signature;
        analytics.userId = sessionId;
        analytics.keyId = keyId;
        analytics.callback = callback;
        analytics.releaseAction = releaseAction;
        analytics.releaseLambda = releaseLambda;
        analytics.pinningAction = pinningAction;
        analytics.retryCount = 0;
        analytics.taskCallback.accept(analytics);
    }

    @Override
    public void onError(ApiException2 exception) {
        NullChecks.checkParameterNotNull(exception, Strings.resolve(3373));
        ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
        SignTransactionPresenter presenter = this.owner;
        DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogHelper, presenter.errorMapper.getDetailMessage(exception), null, null, 0, 0, null, 62, null);
    }
}
