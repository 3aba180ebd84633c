/*
 * Continues a sign-in flow once a private key arrives: it Base64-encodes the device id, signs that
 * with the key and uploads the signature with the device id and key alias through the presenter's
 * EventBus. Failure, session expiry, pinning failure and success are each handled by a separate
 * object bound to the same presenter. If the key cannot be obtained, the loading state is turned
 * off and a mapped error message is shown.
 */
package unnamed;

import java.security.PrivateKey;

public final class SigningCallback implements AsyncUseCase.Callback {
    public final TransactionListPresenter presenter;
    public final String keyAlias;

    @Override
    public void onSuccess(Object result) {
        // A result that is not a PrivateKey throws ClassCastException here.
        PrivateKey pk = (PrivateKey) result;
        NullChecks.checkParameterNotNull(pk, Res.StringTable.get(7822));
        // The challenge is the device id itself, encoded as UTF-8 Base64, so both sides can derive
        // it without an extra round trip.
        String encodedChallenge = Base64Encoder.encodeBase64(this.presenter.deviceInfo.getId(), kotlin.text.Charsets.UTF_8, Res.StringTable.get(7823), 2);
        CryptoHelper cryptoHelper = this.presenter.resourceProvider;
        NullChecks.checkNotNullFormatted(encodedChallenge, Res.StringTable.get(7824));
        // The encoded challenge is checked for null before signing.
        String signedChallenge = cryptoHelper.sign(encodedChallenge, pk);
        TransactionListPresenter presenter = this.presenter;
        String alias = this.keyAlias;
        NullChecks.checkParameterNotNull(signedChallenge, Res.StringTable.get(7825));
        NullChecks.checkParameterNotNull(alias, Res.StringTable.get(7826));
        EventBus sessionStore = presenter.sessionStore;
        // The device id is read again from deviceInfo, so it should not change between encoding
        // and upload.
        String deviceId = presenter.deviceInfo.getId();
        CloseStreamAction whenFailure = new CloseStreamAction(presenter);
        PinningFailureReporter whenPinningFailed = new PinningFailureReporter(presenter);
        EventBus.uploadAndDecrypt(sessionStore, signedChallenge, deviceId, alias, null, whenFailure, new SessionExpiredAction(presenter), whenPinningFailed, new ApiCallback(presenter), 8);
    }

    @Override
    public void onError(ApiException2 error) {
        NullChecks.checkParameterNotNull(error, Res.StringTable.get(7827));
        // Loading is cleared before the dialog appears, so the view does not stay busy behind it.
        ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
        TransactionListPresenter presenter = this.presenter;
        DialogHost.Defaults.showText(presenter.errorReporter, presenter.errorMapper.map(error), null, null, 0, 0, null, 62, null);
    }

    public SigningCallback(TransactionListPresenter presenter, String keyAlias) {
        super();
        this.presenter = presenter;
        this.keyAlias = keyAlias;
    }
}
