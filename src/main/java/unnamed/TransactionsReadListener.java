package unnamed;

import mobile.santander.de.smartsign.R;

/**
 * Listens to the removal of the fingerprint keys. Either way the fingerprint is now off: the
 * dialog for too many bad fingerprint attempts is shown, and its button runs onFinished.
 */
public final class TransactionsReadListener implements AsyncUseCase.Callback {
    public final DialogHost dialogHost;
    public final Thunk onFinished;

    public TransactionsReadListener(ErrorDialogHandler owner, DialogHost dialogHost, Thunk onFinished) {
        this.dialogHost = dialogHost;
        this.onFinished = onFinished;
    }

    @Override
    public void onSuccess(Object result) {
        // Drops the loading dialog first, as showTooManyBadAttemptsError does.
        this.dialogHost.dismissAll();
        this.dialogHost.showErrorMessage(R.string.error_title_1024_l3_key_too_many_bad_attempts, R.string.error_description_1024_l3_key_too_many_bad_attempts, new DialogDismissListener2(this.onFinished));
    }

    @Override
    public void onError(ApiException2 error) {
        onSuccess(Boolean.FALSE);
    }
}
