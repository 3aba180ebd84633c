package unnamed;

import android.util.Base64;

import java.security.PrivateKey;
import java.util.Objects;

import mobile.santander.de.smartsign.domain.entities.RequestTransaction;

public final class SignedEnrollmentCallback implements AsyncUseCase.Callback {
    public final SignPresenter presenter;
    public final String transactionId;
    public final String tokenId;
    public final String enrollmentId;

    public SignedEnrollmentCallback(SignPresenter signPresenter, String str, String str2, String str3) {
        this.presenter = signPresenter;
        this.transactionId = str;
        this.tokenId = str2;
        this.enrollmentId = str3;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws ClassCastException if the provider passes anything other than a
        // PrivateKey.
        PrivateKey privateKey = (PrivateKey) result;
        NullChecks.checkParameterNotNull(privateKey, StringTable.strings.getString(5744));
        SignPresenter presenter = this.presenter;
        String transactionId = this.transactionId;
        String tokenId = this.tokenId;
        String enrollmentId = this.enrollmentId;
        CryptoHelper signatureHelper = presenter.signatureHelper;
        byte[] bytes = enrollmentId.getBytes(Charsets.defaultCharset);
        NullChecks.checkNotNullFormatted(bytes, StringTable.strings.getString(5745));
        // Flag 2 is NO_WRAP, so the Base64 text has no line breaks. That text, not the raw bytes,
        // is what gets signed.
        String encoded = Base64.encodeToString(bytes, 2);
        NullChecks.checkNotNullFormatted(encoded, StringTable.strings.getString(5746));
        String signature = signatureHelper.sign(encoded, privateKey);
        NullChecks.checkParameterNotNull(transactionId, StringTable.strings.getString(5747));
        NullChecks.checkParameterNotNull(enrollmentId, StringTable.strings.getString(5748));
        NullChecks.checkParameterNotNull(signature, StringTable.strings.getString(5749));
        RequestTransaction transaction = new RequestTransaction(null, null, null, null, null, 31, null);
        transaction.setTransactionId(transactionId);
        transaction.setTokenId(tokenId);
        transaction.setEnrollmentId(enrollmentId);
        transaction.setSignedEnrollmentIdInBase64WithL1(signature);
        transaction.setContentLanguage(presenter.languageProvider.getLanguage());
        SignTransactionUseCase useCase = presenter.signTransactionUseCase;
        SignSuccessCallback successCallback = new SignSuccessCallback(presenter);
        SignFailureCallback failureCallback = new SignFailureCallback(presenter);
        SignErrorCallback errorCallback = new SignErrorCallback(presenter);
        int runMode = SignTransactionUseCase.RUN_MODE;
        SignTransactionCompletion completion = new SignTransactionCompletion(useCase);
        Objects.requireNonNull(useCase);
        NullChecks.checkParameterNotNull(transaction, StringTable.strings.getString(5750));
        NullChecks.checkParameterNotNull(completion, StringTable.strings.getString(5751));
        NullChecks.checkParameterNotNull(successCallback, StringTable.strings.getString(5752));
        NullChecks.checkParameterNotNull(failureCallback, StringTable.strings.getString(5753));
        NullChecks.checkParameterNotNull(errorCallback, StringTable.strings.getString(5754));
        // All request state is assigned before execute, so the run sees a complete request.
        // attempt restarts at 0 for each signing.
        useCase.errorCallback = errorCallback;
        useCase.transaction = transaction;
        useCase.completionHandler = completion;
        useCase.successCallback = successCallback;
        useCase.failureCallback = failureCallback;
        useCase.attempt = 0;
        useCase.taskCallback.accept(useCase);
    }

    @Override
    public void onError(ApiException2 apiException2) {
        NullChecks.checkParameterNotNull(apiException2, StringTable.strings.getString(5755));
        LogTree logTree = AppLog.tree;
        // The progress HUD is hidden before either outcome is shown.
        ProgressView.DefaultImpls.hideHUD$default(this.presenter.getView(), false, 1, null);
        SignPresenter presenter = this.presenter;
        int retryCount = presenter.retryCount;
        SignView view = presenter.getView();
        // retryCount is only read here. Counts 0 to 3 offer a retry; 4 and above show the sign
        // error.
        if (retryCount <= 3) {
            view.showRetry();
        } else {
            view.showSignError();
        }
    }
}
