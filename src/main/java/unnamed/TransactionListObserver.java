package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.TreeSet;

import mobile.santander.de.smartsign.domain.entities.Transaction;

public final class TransactionListObserver<T> implements Observer {
    public final MediatorLiveData merged;
    public final FragmentHost owner;

    /**
     * Merges the incoming list into the current transaction set. If no set exists yet, the merged
     * value becomes null, not the new list alone.
     */
    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        MutableLiveData liveData = this.merged;
        TreeSet<Transaction> current = this.owner.this$0.transactions.getValue();
        TreeSet<Transaction> set;
        if (current != null) {
            xm.e(list, Res.strings.get(4378));
            set = ViewUtils.merge(current, list);
        } else {
            set = null;
        }
        liveData.setValue(set);
        // After the value is set, a reload with both flags false runs whenever the settings report
        // that one is needed.
        if (this.owner.this$0.getSettings().needsReload()) {
            this.owner.this$0.load(false, false);
        }

    }

    public TransactionListObserver(MediatorLiveData merged, FragmentHost owner) {
        this.merged = merged;
        this.owner = owner;
    }
}
