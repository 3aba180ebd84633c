/*
 * Handles a click by asking the owning fragment's listener to go back; if that listener was never
 * set, NullChecks raises an error and nothing navigates.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final TransactionDetailFragment owner;

    @Override
    public final void onClick(View view) {
        FlowActions flowInput = this.owner.listener;
        if (flowInput == null) {
            NullChecks.throwCustomError(Strings2.StringResources.get(3476));
            throw null;
        }
        flowInput.goBack();
    }

    public ActionClickListener(TransactionDetailFragment owner) {
        this.owner = owner;
    }
}
