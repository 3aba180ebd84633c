/*
 * Handles the result of loading a private key for a transaction signature. On success it signs the
 * Base64 form of the enrollment id, stores the signature on the presenter, builds a
 * RequestTransaction from the stored ids, and hands it, with an error callback, to the presenter's
 * resources object. On error it clears the loading state and shows either a retryable or an
 * unrecoverable error, depending on the presenter's retry count.
 */
package unnamed;

import android.util.Base64;

import java.security.PrivateKey;
import java.util.Objects;

import mobile.santander.de.smartsign.domain.entities.RequestTransaction;

public final class SignedEnrollmentCallback implements AsyncUseCase.Callback {
    public final SignTransactionPresenter presenter;
    public final String transactionId;
    public final String tokenId;
    public final String enrollmentId;

    public SignedEnrollmentCallback(SignTransactionPresenter signPresenter, String str, String str2, String str3) {
        this.presenter = signPresenter;
        this.transactionId = str;
        this.tokenId = str2;
        this.enrollmentId = str3;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a PrivateKey; anything else throws ClassCastException here.
        PrivateKey privateKey = (PrivateKey) result;
        NullChecks.checkParameterNotNull(privateKey, StringTable.strings.getString(5744));
        SignTransactionPresenter presenter = this.presenter;
        String transactionId = this.transactionId;
        String tokenId = this.tokenId;
        String enrollmentId = this.enrollmentId;
        CryptoHelper signatureHelper = presenter.navigator;
        // A null enrollmentId throws NullPointerException here, before the parameter checks below
        // run.
        byte[] bytes = enrollmentId.getBytes(kotlin.text.Charsets.UTF_8);
        NullChecks.checkNotNullFormatted(bytes, StringTable.strings.getString(5745));
        // NO_WRAP, so the Base64 text has no line breaks. That text, not the raw bytes,
        // is what gets signed.
        String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
        NullChecks.checkNotNullFormatted(encoded, StringTable.strings.getString(5746));
        String signature = signatureHelper.sign(encoded, privateKey);
        NullChecks.checkParameterNotNull(transactionId, StringTable.strings.getString(5747));
        NullChecks.checkParameterNotNull(enrollmentId, StringTable.strings.getString(5748));
        NullChecks.checkParameterNotNull(signature, StringTable.strings.getString(5749));
        // Saved before the request is handed over, so the presenter holds the signature that goes
        // with it.
        presenter.requestId = signature;
        RequestTransaction transaction = new RequestTransaction(null, null, null, null, null);
        transaction.setTransactionId(transactionId);
        transaction.setTokenId(tokenId);
        transaction.setEnrollmentId(enrollmentId);
        transaction.setSignedEnrollmentIdInBase64WithL1(signature);
        transaction.setContentLanguage(presenter.fingerprintHelper.getLanguage());
        ResourceProvider useCase = presenter.resources;
        SignErrorCallback errorCallback = new SignErrorCallback(presenter);
        // Throws NullPointerException if resources is null, before any of its fields are changed.
        Objects.requireNonNull(useCase);
        NullChecks.checkParameterNotNull(transaction, StringTable.strings.getString(5750));
        NullChecks.checkParameterNotNull(errorCallback, StringTable.strings.getString(5754));
        // All request state is assigned before execute, so the run sees a complete request.
        // The retry count restarts at 0 for each load.
        useCase.callback = errorCallback;
        useCase.request = transaction;
        useCase.retryCount = 0;
        useCase.taskCallback.accept(useCase);
    }

    @Override
    public void onError(ApiException2 apiException2) {
        NullChecks.checkParameterNotNull(apiException2, StringTable.strings.getString(5755));
        Logger3 logger = LogUtils.logger;
        ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
        SignTransactionPresenter presenter = this.presenter;
        // This is the presenter's own counter, not the one reset on the resources object in
        // onSuccess.
        int retryCount = presenter.retryCount;
        SignView view = presenter.getView();
        // Counts 0 to 3 show the retryable error state; from 4 on, the error is shown as
        // unrecoverable.
        if (retryCount <= 3) {
            view.showErrorState();
        } else {
            view.showUnrecoverableError(null);
        }
    }
}
