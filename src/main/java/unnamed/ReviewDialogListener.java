package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of the app's own review dialog: "later" only closes it, "rate" runs the action that
 * opens the store page.
 */
public final class ReviewDialogListener implements DialogHost.TwoButtonListener {
    public final Thunk onConfirm;

    public ReviewDialogListener(Thunk onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        this.onConfirm.invoke();
    }
}
