package unnamed;

import android.view.View;

/**
 * The success dialog's button: hands the dialog to its listener, or only closes it when none is
 * set.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final SignTransactionSuccessDialog dialog;

    public DialogButtonClickListener(SignTransactionSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogHost.SingleButtonListener listener = this.dialog.presenter;
        if (listener != null) {
            listener.onClick(this.dialog.getDialog());
        } else {
            this.dialog.dismiss();
        }
    }
}
