/*
 * Copies the box's new state onto every status chip and its icon, then gives the presenter either
 * the full status list or an empty one.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.chip.Chip;

import kotlin.collections.EmptyList;

import mobile.santander.de.smartsign.domain.entities.TransactionFilterStatusKt;

/**
 * The "all statuses" box: checking it checks every status chip, unchecking it clears them.
 */
public final class StatusAllClickListener implements View.OnClickListener {
    public final HistoryFilterFragment fragment;

    public StatusAllClickListener(HistoryFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view must be a CheckBox; the state read here is the state after the click.
        boolean checked = ((CheckBox) view).isChecked();
        for (Chip chip : this.fragment.getStatusChips()) {
            chip.setChecked(checked);
            this.fragment.updateChipIcon(chip, checked);
        }
        // Checked passes every transaction status and unchecked passes an empty list, matching the
        // chips just set.
        this.fragment.getPresenter().updateStatuses(checked ? TransactionFilterStatusKt.getAllTransactionStatus() : EmptyList.INSTANCE);
    }
}
