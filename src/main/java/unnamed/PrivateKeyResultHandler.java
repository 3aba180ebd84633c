/*
 * Callback for an async use case that yields a PrivateKey. On success it Base64-encodes the
 * primary secret read from keyStore and signs that text with the key through cipher. It then
 * passes the signature and the raw secret to requestor, together with RegisterDeviceAction
 * callbacks built from the same dependencies. On error it shows the too-many-bad-attempts dialog
 * itself, using repository, store, keyStore and onFailure.
 */
package unnamed;

import java.security.PrivateKey;

public final class PrivateKeyResultHandler implements AsyncUseCase.Callback {
    public final ErrorDialogHandler repository;
    public final mobile.santander.de.smartsign.utils.SessionStore keyStore;
    public final CryptoHelper cipher;
    public final DialogHost store;
    public final DisableEnrollmentAction requestor;
    public final Thunk onFailure;

    @Override
    public void onSuccess(Object result) {
        PrivateKey privateKey = (PrivateKey)result;
        NullChecks.checkParameterNotNull(privateKey, Strings2.resources.get(1900));
        // readSecretPrimary is called here for the encoded text and again below for the raw value
        // sent; the charset, resource string and 2 are passed to Base64Encoder unchanged.
        String tan = Base64Encoder.encodeBase64(keyStore.readSecretPrimary(), kotlin.text.Charsets.UTF_8, Strings2.resources.get(1901), 2);
        NullChecks.checkNotNullFormatted(tan, Strings2.resources.get(1902));
        // The signature covers the encoded text, not the raw secret.
        String signedTan = cipher.sign(tan, privateKey);
        // The success, failure and error paths all end in the too-many-attempts dialog, with the
        // same dependencies and the same onFailure.
        requestor.execute(signedTan, keyStore.readSecretPrimary(), new RegisterDeviceAction(repository, store, keyStore, onFailure), new RegisterDeviceAction(repository, store, keyStore, onFailure), EmptyLambda.INSTANCE, false, new RegisterDeviceAction(repository, store, keyStore, onFailure));
    }

    public PrivateKeyResultHandler(ErrorDialogHandler repository, mobile.santander.de.smartsign.utils.SessionStore keyStore, CryptoHelper cipher, DialogHost store, DisableEnrollmentAction requestor, Thunk onFailure) {
        this.repository = repository;
        this.keyStore = keyStore;
        this.cipher = cipher;
        this.store = store;
        this.requestor = requestor;
        this.onFailure = onFailure;
    }

    @Override
    public void onError(ApiException2 exception) {
        // Every ApiException2 leads to the same dialog; its details are not inspected.
        NullChecks.checkParameterNotNull(exception, Strings2.resources.get(1903));
        Logger3 logger = LogUtils.logger;
        ErrorDialogHandler.ErrorDialogUtils.showTooManyBadAttemptsError(repository, store, keyStore, onFailure);
    }
}
