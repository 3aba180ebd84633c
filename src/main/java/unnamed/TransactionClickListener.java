/*
 * Click listener bound to one transaction: each click asks the listener to open that transaction's
 * detail, whatever view received the click.
 */
package unnamed;

import android.view.View;

import mobile.santander.de.smartsign.domain.entities.Transaction;

public final class TransactionClickListener implements View.OnClickListener {
    public final TransactionController.TransactionListener listener;
    public final Transaction transaction;

    public TransactionClickListener(TransactionController.TransactionListener listener, Transaction transaction) {
        this.listener = listener;
        this.transaction = transaction;
    }

    @Override
    public final void onClick(View view) {
        this.listener.openTransactionDetail(this.transaction);
    }
}
