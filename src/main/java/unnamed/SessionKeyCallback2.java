package unnamed;

import android.util.Base64;

import java.security.PrivateKey;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Runs after a failed fingerprint with the key that the PIN unlocks: it signs the base64 of the
 * enrollment id (the primary secret) and deletes the fingerprint key (the backup secret) on the
 * server. Every outcome then removes the fingerprint keys here and runs onFinished.
 */
public final class SessionKeyCallback2 implements AsyncUseCase.Callback {
    public final ErrorDialogHandler owner;
    public final SessionStore sessionStore;
    public final CryptoHelper cryptoHelper;
    public final DialogHost dialogHost;
    public final SignInOperation deleteKeyCase;
    public final ReadTransactionsTask removeKeysCase;
    public final Thunk onFinished;

    public SessionKeyCallback2(ErrorDialogHandler owner, SessionStore sessionStore, CryptoHelper cryptoHelper, DialogHost dialogHost, SignInOperation deleteKeyCase, ReadTransactionsTask removeKeysCase, Thunk onFinished) {
        this.owner = owner;
        this.sessionStore = sessionStore;
        this.cryptoHelper = cryptoHelper;
        this.dialogHost = dialogHost;
        this.deleteKeyCase = deleteKeyCase;
        this.removeKeysCase = removeKeysCase;
        this.onFinished = onFinished;
    }

    @Override
    public void onSuccess(Object result) {
        String enrollmentId = this.sessionStore.readSecretPrimary();
        // NO_WRAP, so the signed text has no line breaks.
        String signature = this.cryptoHelper.sign(Base64.encodeToString(enrollmentId.getBytes(kotlin.text.Charsets.UTF_8), Base64.NO_WRAP), (PrivateKey) result);
        // A 401 refreshes the token and sends the request again; a failed refresh, a refused
        // certificate (1028) and the request's own result all end in the same key removal.
        this.deleteKeyCase.start(signature, enrollmentId, this.sessionStore.readSecretBackup(), new DefaultRetryAction(this.deleteKeyCase),
                new ShowDialogAction(this.owner, this.dialogHost, this.sessionStore, this.removeKeysCase, this.onFinished),
                new SessionInitAction(this.owner, this.dialogHost, this.sessionStore, this.removeKeysCase, this.onFinished),
                new ApprovalListener(this.owner, this.dialogHost, this.sessionStore, this.removeKeysCase, this.onFinished));
    }

    @Override
    public void onError(ApiException2 error) {
        ErrorDialogHandler.ErrorDialogUtils.clearKeysAndReadTransactions(this.owner, this.dialogHost, this.sessionStore, this.removeKeysCase, this.onFinished);
    }
}
