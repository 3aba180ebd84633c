/*
 * Callback for the private-key fetch during enrollment. On success it Base64-encodes the UTF-8
 * bytes of the credentials identifier, signs that text with the key, and starts sign-in with the
 * signature, identifier, reference and three handlers bound to the presenter. On error it clears
 * input, turns loading off and shows the mapped error in a dialog. It reads the presenter's fields
 * directly, so those must be set before the fetch completes.
 */
package unnamed;

import android.util.Base64;

import java.security.PrivateKey;

/**
 * Signs the enrollment data with the fetched key and starts the sign-in.
 */
public final class EncryptedCredentialCallback implements AsyncUseCase.Callback {
    public final EnrollmentPresenter owner;

    @Override
    public void onKeyReady(Object result) {
        // The cast throws ClassCastException if the fetch delivers anything other than a
        // PrivateKey.
        PrivateKey key = (PrivateKey) result;
        NullChecks.checkParameterNotNull(key, StringTable.store.decode(6278));
        EnrollmentPresenter presenter = this.owner;
        CryptoHelper cryptoHelper = presenter.cryptoHelper;
        byte[] bytes = presenter.credentials.getIdentifier().getBytes(kotlin.text.Charsets.UTF_8);
        NullChecks.checkNotNullFormatted(bytes, StringTable.store.decode(6279));
        // NO_WRAP, so the Base64 text has no line breaks before signing.
        String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
        NullChecks.checkNotNullFormatted(encoded, StringTable.store.decode(6280));
        // For an identifier "ab" the signed text is "YWI=", the Base64 form of its two UTF-8
        // bytes.
        String signature = cryptoHelper.sign(encoded, key);
        EnrollmentPresenter current = this.owner;
        SignInOperation signInOperation = current.signInOperation;
        String identifier = current.credentials.getIdentifier();
        String reference = current.credentials.getReference();
        SignInResultHandler resultHandler = new SignInResultHandler(current);
        SignInFailureHandler failureHandler = new SignInFailureHandler(current);
        SignInFinishHandler finishHandler = new SignInFinishHandler(current);
        int mode = SignInOperation.INITIAL_STATE;
        signInOperation.start(signature, identifier, reference, new DefaultRetryAction(signInOperation), resultHandler, failureHandler, finishHandler);
    }

    @Override
    public void onError(ApiException2 error) {
        NullChecks.checkParameterNotNull(error, StringTable.store.decode(6281));
        this.owner.getLoadingView().clearInput();
        LoadingView.DefaultImpls.setLoading(this.owner.getLoadingView(), false, 1, null);
        EnrollmentPresenter presenter = this.owner;
        // 62 is the Kotlin default-argument mask with bits 1 to 5 set, so only the mapped message
        // is used and the null and 0 arguments are replaced by the declared defaults.
        DialogHost.DefaultImpls.showDialog(presenter.dialogHost, presenter.errorMapper.map(error), null, null, 0, 0, null, 62, null);
    }

    public EncryptedCredentialCallback(EnrollmentPresenter owner) {
        this.owner = owner;
    }
}
