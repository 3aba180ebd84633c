/*
 * Shared click listener for a filter chip's close icon. It hides the clicked view and removes
 * CANCEL from the selected statuses in TransactionFilterState.
 */
package unnamed;

import android.view.View;

import mobile.santander.de.smartsign.domain.entities.Transaction;

public final class CanceledFilterCloseListener implements View.OnClickListener {
    public static final CanceledFilterCloseListener INSTANCE = new CanceledFilterCloseListener();

    @Override
    public final void onClick(View it) {
        NullChecks.checkNotNullFormatted(it, Strings2.strings.get(6254));
        it.setVisibility(View.GONE);
        TransactionFilterState.instance.removeStatus(Transaction.Status.CANCEL);
    }

}
