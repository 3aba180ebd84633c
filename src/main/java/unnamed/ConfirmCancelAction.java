package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of the "reject this transaction?" dialog: abort only closes the dialog, confirm deletes
 * the transaction.
 */
public final class ConfirmCancelAction implements DialogHost.TwoButtonListener {
    public final SignTransactionPresenter presenter;

    public ConfirmCancelAction(SignTransactionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        this.presenter.loadTransaction(true);
    }
}
