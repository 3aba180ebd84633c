/*
 * Holds the transaction list filter in static state shared by the whole process, reached through a
 * single instance so the setters can be chained. Statuses and the min and max dates are stored and
 * then reported to listener, which must already be set. The from and to dates skip repeats of
 * their last value and are published together as one pair through dateRange. Selected statuses go
 * out through statusesLive, and an empty selection is published as the list of all statuses.
 * LiveData setValue must be called on the main thread, which ties every setter except setMinDate,
 * setMaxDate and setStatuses to it.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mobile.santander.de.smartsign.domain.entities.TransactionFilterStatusKt;
import mobile.santander.de.smartsign.domain.entities.TransactionStatus;

public final class TransactionFilterState {
    /**
     * Replaced wholesale by setStatuses; starts empty and is set to all statuses by reset.
     */
    public static List<? extends TransactionStatus> statuses = EmptyList.INSTANCE;
    public static Calendar minDate;
    public static Calendar maxDate;
    public static Calendar fromDate;
    public static Calendar toDate;
    /**
     * Must be set before setMinDate, setMaxDate, setStatuses or reset run, otherwise they throw
     * after already storing their value.
     */
    public static FilterListener listener;
    public static MutableLiveData<Pair<Calendar, Calendar>> dateRange = new MutableLiveData<>();
    public static MutableLiveData<List<TransactionStatus>> statusesLive = new MutableLiveData<>();
    /**
     * This very list is posted to statusesLive, so later removals also change the value observers
     * hold.
     */
    public static List<TransactionStatus> selectedStatuses = new ArrayList<>();
    /**
     * Set whenever a from or to date actually changes, and left true when reset finishes.
     */
    public static boolean dirty;
    /**
     * Last applied from and to dates, compared with NullChecks.areEqual to drop repeated calls.
     */
    public static Calendar lastFromDate;
    public static Calendar lastToDate;
    public static final TransactionFilterState instance = new TransactionFilterState();

    private TransactionFilterState() {
    }

    public final TransactionFilterState setMinDate(Calendar calendar) {
        // The value is stored before the listener check, so it stays even when the call throws.
        minDate = calendar;
        FilterListener l = listener;
        if (l != null) {
            l.onFilterChanged();
            return this;
        } else {
            NullChecks.throwCustomError(Res.StringTable.get(7777));
            throw null;
        }
    }

    public final TransactionFilterState setMaxDate(Calendar calendar) {
        maxDate = calendar;
        FilterListener l = listener;
        if (l != null) {
            l.onFilterChanged();
            return this;
        } else {
            NullChecks.throwCustomError(Res.StringTable.get(7780));
            throw null;
        }
    }

    public final TransactionFilterState setFromDate(Calendar calendar) {
        // Calling this twice with an equal calendar updates state and posts to dateRange only
        // once.
        if (!NullChecks.areEqual((Object) calendar, (Object) lastFromDate)) {
            fromDate = calendar;
            dirty = true;
            lastFromDate = calendar;
            // The pair keeps the current toDate as its second element.
            dateRange.setValue(new Pair<>(calendar, toDate));
        }

        return this;
    }

    public final TransactionFilterState setToDate(Calendar calendar) {
        if (!NullChecks.areEqual((Object) calendar, (Object) lastToDate)) {
            toDate = calendar;
            dirty = true;
            lastToDate = calendar;
            // The pair keeps the current fromDate as its first element.
            dateRange.setValue(new Pair<>(fromDate, calendar));
        }

        return this;
    }

    public final TransactionFilterState setStatuses(List<? extends TransactionStatus> list) {
        NullChecks.checkParameterNotNull(list, Res.StringTable.get(7778));
        statuses = list;
        FilterListener l = listener;
        if (l != null) {
            l.onFilterChanged();
            return this;
        } else {
            NullChecks.throwCustomError(Res.StringTable.get(7779));
            throw null;
        }
    }

    public final TransactionFilterState removeStatus(TransactionStatus transactionStatus) {
        NullChecks.checkParameterNotNull(transactionStatus, Res.StringTable.get(7776));
        selectedStatuses.remove(transactionStatus);
        // Removing the only selected status posts a fresh mutable list of all statuses while
        // selectedStatuses itself stays empty.
        statusesLive.setValue(selectedStatuses.isEmpty() ? CollectionsKt.toMutableList(TransactionFilterStatusKt.getAllTransactionStatus()) : selectedStatuses);
        return this;
    }

    public final void reset() {
        dirty = false;
        // Reaching this line already needs listener, because setStatuses throws without one.
        this.setStatuses(TransactionFilterStatusKt.getAllTransactionStatus());
        EmptyList emptyList = EmptyList.INSTANCE;
        NullChecks.checkParameterNotNull(emptyList, Res.StringTable.get(7775));
        // A new empty mutable list replaces the old one, so lists posted earlier are left
        // unchanged.
        List list = selectedStatuses = CollectionsKt.toMutableList(emptyList);
        dirty = true;
        statusesLive.setValue(list);
        // setFromDate and setToDate post only if their last value was not null, while setMinDate
        // and setMaxDate notify the listener every time.
        this.setMinDate(null);
        this.setFromDate(null);
        this.setMaxDate(null);
        this.setToDate(null);
    }

    public interface FilterListener {
        void onFilterChanged();
    }
}
