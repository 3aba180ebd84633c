package unnamed;

import android.view.View;

/**
 * The clear button of the filter screen: resets the shared filter state, then the screen, which
 * closes.
 */
public final class ClearFilterClickListener implements View.OnClickListener {
    public final HistoryFilterFragment fragment;

    public ClearFilterClickListener(HistoryFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TransactionFilterState.instance.reset();
        this.fragment.resetFilters();
    }
}
