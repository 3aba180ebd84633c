package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of the "sign later?" dialog: one keeps the screen, the other closes it and leaves the
 * transaction pending.
 */
public final class PostponeConfirmedAction implements DialogHost.TwoButtonListener {
    public final SignTransactionPresenter presenter;

    public PostponeConfirmedAction(SignTransactionPresenter presenter) {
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
        this.presenter.getView().closeScreen();
    }
}
