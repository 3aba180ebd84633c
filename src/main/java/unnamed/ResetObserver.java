/*
 * Observer that restarts paging of the transaction list in its view model each time the observed
 * value changes.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class ResetObserver<T> implements Observer {
    public final TransactionListViewModel2 host;

    public ResetObserver(TransactionListViewModel2 fragmentHost) {
        this.host = fragmentHost;
    }

    @Override
    public void onChanged(Object o) {
        // The pair's contents are not used, and a value that is not a Pair fails this cast.
        Pair valuePair = (Pair) o;
        TransactionListViewModel2 transactionListViewModel2 = this.host;
        // The paging state is reset before the view check, so it stays reset even when a missing
        // view makes this method throw.
        transactionListViewModel2.lastTotal = 0;
        transactionListViewModel2.refreshPending = true;
        transactionListViewModel2.endReached = false;
        transactionListViewModel2.localOnly = true;
        SessionCallbacks sessionCallbacks = transactionListViewModel2.view;
        if (sessionCallbacks != null) {
            sessionCallbacks.hideProgress();
            TransactionListViewModel2.scheduleLoad$default(transactionListViewModel2, 0, null, 3);
        } else {
            NullChecks.throwCustomError(StringResources.Decoder.get(612));
            throw null;
        }
    }
}
