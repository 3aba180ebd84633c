/*
 * Click handler that resets the shared transaction filter to its defaults: the selection becomes
 * the full status list and the date range goes back to the stored bounds. It writes
 * TransactionFilterState's static fields, publishes the new selection to statusesLive, then drives
 * the presenter's view.
 */
package unnamed;
import kotlin.collections.CollectionsKt;

import android.view.View;

import java.util.List;
import java.util.Objects;

public final class ResetFiltersClickListener implements View.OnClickListener {
    public final HistoryFilterFragment owner;

    @Override
    public final void onClick(View view) {
        HistoryFilterPresenter presenter = this.owner.getPresenter();
        Objects.requireNonNull(presenter);
        TransactionFilterState state = TransactionFilterState.instance;
        Objects.requireNonNull(state);
        List statuses = TransactionFilterState.statuses;
        NullChecks.checkParameterNotNull(statuses, Strings.RESOURCES.get(3656));
        // A separate list copy, so the selection does not share a list with statuses; the same
        // copy goes to selectedStatuses and to the live value.
        List copy = CollectionsKt.toList(statuses);
        TransactionFilterState.selectedStatuses = copy;
        // Marks the state as changed before observers receive the new list.
        TransactionFilterState.dirty = true;
        TransactionFilterState.statusesLive.setValue(copy);
        state.setFromDate(TransactionFilterState.minDate);
        state.setToDate(TransactionFilterState.maxDate);
        // presenter.view is re-read before each call, and any null throws. Calls run in this
        // order: disableFilterButton, enableClearButton, closeFilter.
        DatePickerView pickerView = presenter.view;
        if (pickerView == null) {
            NullChecks.throwCustomError(Strings.RESOURCES.get(3657));
            throw null;
        } else {
            pickerView.disableFilterButton();
            pickerView = presenter.view;
            if (pickerView == null) {
                NullChecks.throwCustomError(Strings.RESOURCES.get(3657));
                throw null;
            } else {
                pickerView.enableClearButton();
                pickerView = presenter.view;
                if (pickerView == null) {
                    NullChecks.throwCustomError(Strings.RESOURCES.get(3657));
                    throw null;
                } else {
                    pickerView.closeFilter();
                }
            }
        }
    }

    public ResetFiltersClickListener(HistoryFilterFragment owner) {
        this.owner = owner;
    }
}
