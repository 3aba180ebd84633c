/*
 * Shared close-icon listener for the date filter chip. It hides the clicked view and sets all four
 * date bounds of TransactionFilterState (min, from, max and to) to null, which drops the date
 * filter.
 */
package unnamed;

import android.view.View;

public final class DateFilterCloseListener implements View.OnClickListener {
    public static final DateFilterCloseListener INSTANCE = new DateFilterCloseListener();

    @Override
    public final void onClick(View it) {
        NullChecks.checkNotNullFormatted(it, Strings2.strings.get(6239));
        it.setVisibility(View.GONE);
        TransactionFilterState filterState = TransactionFilterState.instance;
        filterState.setMinDate(null);
        filterState.setFromDate(null);
        filterState.setMaxDate(null);
        filterState.setToDate(null);
    }

}
