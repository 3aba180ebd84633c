/*
 * Observer that merges each incoming transaction list into the owner's current TreeSet and
 * publishes the result on the merged MediatorLiveData.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.TreeSet;

import mobile.santander.de.smartsign.domain.entities.Transaction;

public final class TransactionListObserver<T> implements Observer {
    public final MediatorLiveData merged;
    public final TransactionListViewModel2 owner;

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        MutableLiveData liveData = this.merged;
        TreeSet<Transaction> current = this.owner.transactionsData.getValue();
        TreeSet<Transaction> set;
        // With no current set on the owner, merged receives null rather than the incoming list.
        if (current != null) {
            NullChecks.checkNotNullFormatted(list, Res.strings.get(4378));
            // Merging happens only after the incoming list is checked to be non-null.
            set = ViewUtils.merge(current, list);
        } else {
            set = null;
        }
        liveData.setValue(set);
        // After the value is set, a reload with both flags false runs whenever the list's loading
        // indicator is on screen.
        if (this.owner.getView().isLoadingShown()) {
            this.owner.refresh(false, false);
        }

    }

    public TransactionListObserver(MediatorLiveData merged, TransactionListViewModel2 owner) {
        this.merged = merged;
        this.owner = owner;
    }
}
