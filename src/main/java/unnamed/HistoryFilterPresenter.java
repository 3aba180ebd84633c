package unnamed;

import java.util.List;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.TransactionStatus;

/**
 * Presenter of the history filter screen. It writes the chosen statuses into the shared filter
 * state and, as that state's listener, enables the buttons when the choice changes.
 */
public final class HistoryFilterPresenter implements TransactionFilterState.FilterListener {
    public DatePickerView view;

    @Inject
    public HistoryFilterPresenter() {
    }

    public final void updateStatuses(List<? extends TransactionStatus> statuses) {
        TransactionFilterState.instance.setStatuses(statuses);
    }

    /**
     * The filter button is enabled by any change; the clear button only while a status or a date
     * is chosen.
     */
    @Override
    public void onFilterChanged() {
        DatePickerView view = this.view;
        view.enableFilterButton();
        if (!TransactionFilterState.statuses.isEmpty() || TransactionFilterState.minDate != null || TransactionFilterState.maxDate != null) {
            view.enableClearButton();
        } else {
            view.disableClearButton();
        }
    }
}
