package unnamed;

import android.content.DialogInterface;

import mobile.santander.de.smartsign.presentation.base.BaseActivity;
import mobile.santander.de.smartsign.presentation.view.sign_transaction.SignTransactionActivity;

/**
 * The confirm dialog of a pushed sign request. As with the sign screen's own confirm dialog, the
 * dialog's positive button reports onNegative, which opens the sign screen for the transaction; the
 * other button (onPositive) only closes the dialog.
 */
public final class SignRequestCallback implements DialogHost.TwoButtonListener {
    public final BaseActivity activity;
    public final FiveFieldRecord request;

    public SignRequestCallback(BaseActivity activity, FiveFieldRecord request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        SignTransactionActivity.navigator.launchWithChallenge(activity, request.extra);
    }
}
