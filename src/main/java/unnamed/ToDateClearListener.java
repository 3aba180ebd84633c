package unnamed;

import android.content.DialogInterface;

import java.util.Calendar;

/**
 * The clear button of the to-date picker: clears the maximum on the shared filter state and the
 * fragment's to field.
 */
public final class ToDateClearListener implements DialogInterface.OnClickListener {
    public final HistoryFilterFragment filterFragment;

    public ToDateClearListener(Calendar calendar, HistoryFilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TransactionFilterState.instance.setMaxDate(null);
        this.filterFragment.setToDate(null);
    }
}
