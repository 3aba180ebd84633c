/*
 * Shared click listener for a filter chip's close icon. It hides the clicked view and removes
 * EXPIRED from the selected statuses in TransactionFilterState.
 */
package unnamed;

import android.view.View;

import mobile.santander.de.smartsign.domain.entities.Transaction;

public final class ExpiredFilterCloseListener implements View.OnClickListener {
    public static final ExpiredFilterCloseListener INSTANCE = new ExpiredFilterCloseListener();

    @Override
    public final void onClick(View it) {
        NullChecks.checkNotNullFormatted(it, Strings2.strings.get(6255));
        it.setVisibility(View.GONE);
        TransactionFilterState.instance.removeStatus(Transaction.Status.EXPIRED);
    }

}
