/*
 * Receives a PrivateKey from an async use case and signs the Base64 form of the session token with
 * it. It then asks the presenter to fetch transactions with the signature and the remember-me,
 * biometric and session values it was built with. Any throwable from that work is caught into a
 * Result3 value and classified afterwards. API error 1030 opens the session-expired dialog; every
 * other failure ends in onError, which shows the mapped error text.
 */
package unnamed;

import android.util.Base64;

import java.security.PrivateKey;

public final class SessionKeyCallback implements AsyncUseCase.Callback {
    public final TransactionListViewModel2 presenter;
    public final boolean rememberMe;
    public final boolean biometric;
    public final String sessionId;

    public SessionKeyCallback(TransactionListViewModel2 presenter, boolean remember, boolean biometric, String sessionId) {
        super();
        this.presenter = presenter;
        this.rememberMe = remember;
        this.biometric = biometric;
        this.sessionId = sessionId;
    }

    @Override
    public void onSuccess(Object result) {
        PrivateKey privateKey = (PrivateKey)result;
        // A null key throws before any signing is attempted.
        NullChecks.checkParameterNotNull(privateKey, Strings2.StringResources.get(3595));
        Object outcome;
        // Catching Throwable covers the token lookup, encoding, signing and fetchTransactions
        // alike, so a failure in any of them is reported the same way.
        try {
            Result3.Companion companion = Result3.companion;
            TransactionListViewModel2 presenter = this.presenter;
            boolean rememberMe = this.rememberMe;
            boolean biometric = this.biometric;
            String sessionId = this.sessionId;
            CryptoHelper signer = presenter.settings;
            byte[] bytes = presenter.sessionStore.getToken().getBytes(kotlin.text.Charsets.UTF_8);
            NullChecks.checkNotNullFormatted(bytes, Strings2.StringResources.get(3596));
            // NO_WRAP, so the encoded token contains no line breaks.
            String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
            NullChecks.checkNotNullFormatted(encoded, Strings2.StringResources.get(3597));
            presenter.fetchTransactions(rememberMe, biometric, sessionId, signer.sign(encoded, privateKey));
            outcome = UnitResult.INSTANCE;
        }
        catch(Throwable e) {
            Result3.Companion companion = Result3.companion;
            outcome = ErrorHandler.createFailure(e);
        }

        Throwable error = Result3.exceptionOrNull(outcome);
        if(error != null) {
            if(error instanceof ApiException2) {
                ApiException2 apiException = (ApiException2)error;
                if(apiException.errorCode == 1030) {
                    TransactionListViewModel2 presenter = this.presenter;
                    ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(presenter, presenter.dialogs, presenter.sessionStore, presenter.getView().getActivity(), FlowEvent.SESSION_EXPIRED, null, 16, null);
                }
                else {
                    this.onError(apiException);
                }
            }
            else {
                String message = error.getMessage();
                // Non-API failures are wrapped as ApiException2 with code 0, using the error's
                // message or, when it has none, a resource string.
                this.onError(new ApiException2(0, message == null ? Strings2.StringResources.get(3598) : message));
            }
        }
    }

    @Override
    public void onError(ApiException2 e) {
        NullChecks.checkParameterNotNull(e, Strings2.StringResources.get(3599));
        Logger3 logger = LogUtils.logger;
        TransactionListViewModel2 presenter = this.presenter;
        // The error code, not the message, picks the text shown, through errorMapper.
        DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogs, presenter.errorMapper.getErrorDescription(e.errorCode), null, null, 0, 0, null, 62, null);
    }
}
