/*
 * Shared click listener for a filter chip's close icon. It hides the clicked view and removes
 * SIGNED from the selected statuses in TransactionFilterState.
 */
package unnamed;

import android.view.View;

import mobile.santander.de.smartsign.domain.entities.Transaction;

public final class SignedFilterCloseListener implements View.OnClickListener {
    public static final SignedFilterCloseListener INSTANCE = new SignedFilterCloseListener();

    @Override
    public final void onClick(View it) {
        NullChecks.checkNotNullFormatted(it, Strings2.strings.get(6241));
        it.setVisibility(View.GONE);
        TransactionFilterState.instance.removeStatus(Transaction.Status.SIGNED);
    }
}
