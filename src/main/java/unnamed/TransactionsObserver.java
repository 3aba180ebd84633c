package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.TreeSet;

import mobile.santander.de.smartsign.domain.entities.Transaction;

/**
 * Passes each new set of loaded transactions on to the merged list, keeping only the statuses
 * chosen in the filter.
 */
public final class TransactionsObserver<T> implements Observer {
    public final MediatorLiveData merged;
    public final TransactionListViewModel2 owner;

    public TransactionsObserver(MediatorLiveData merged, TransactionListViewModel2 owner) {
        this.merged = merged;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        TreeSet<Transaction> transactions = (TreeSet<Transaction>) value;
        this.merged.setValue(transactions != null ? ViewUtils.merge(transactions, TransactionFilterState.selectedStatuses) : null);
    }
}
