package unnamed;

import android.content.DialogInterface;

import java.util.Calendar;

public final class FromDateClearListener implements DialogInterface.OnClickListener
{
    public final HistoryFilterFragment filterFragment;

    public FromDateClearListener(Calendar calendar, HistoryFilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both date bounds are cleared: the minimum on the shared filter state, the maximum
        // through the fragment's field.
        TransactionFilterState.instance.setMinDate(null);
        this.filterFragment.setFromDate(null);
    }
}
