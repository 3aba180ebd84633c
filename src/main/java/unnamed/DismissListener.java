/*
 * Handles a two-button dialog for TransactionListPresenter: the positive button only dismisses the
 * dialog, while the negative button first tells the presenter's view that the dialog was confirmed
 * and then dismisses it.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements DialogHost.TwoButtonListener {
    public final TransactionListPresenter owner;

    public DismissListener(TransactionListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void onNegative(DialogInterface dialog) {
        this.owner.getView().onDialogConfirmed();
        if (dialog != null) {
            dialog.dismiss();
        }

    }
}
