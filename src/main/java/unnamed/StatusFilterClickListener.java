/*
 * Click handler for a status filter chip. It updates the clicked chip's icon, collects the
 * statuses of all checked chips in chip order, and syncs the all-statuses checkbox and the
 * presenter's status list. With none checked, the checkbox is cleared and an empty list is sent;
 * with some checked, it is cleared and those statuses are sent; with all checked, it is set and
 * the full status list is sent.
 */
package unnamed;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.TransactionFilterStatusKt;
import mobile.santander.de.smartsign.domain.entities.TransactionStatus;

public final class StatusFilterClickListener implements View.OnClickListener {
    public final HistoryFilterFragment filterFragment;

    public StatusFilterClickListener(HistoryFilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public final void onClick(View view) {
        // The view must be a Chip: a null view throws here, and any other view type throws
        // ClassCastException on the cast.
        Objects.requireNonNull(view, Strings2.StringResources.get(4088));
        Chip clickedChip = (Chip) view;
        boolean checked = clickedChip.isChecked();
        int flags = HistoryFilterFragment.DEFAULT_VALUE;
        filterFragment.updateChipIcon(clickedChip, checked);

        // The first pass keeps the pairs whose chip is checked, and the second maps them to their
        // statuses.
        List<Pair<Chip, TransactionStatus>> statusChipPairs = filterFragment.getStatusChipPairs();
        Collection destination = new ArrayList<>();
        for (Object element : statusChipPairs) {
            Intrinsics.checkNotNullExpressionValue(((Pair) element).first, Strings2.StringResources.get(4089));
            if (((Chip) ((Pair) element).first).isChecked()) {
                destination.add(element);
            }
        }

        Iterable chipPairs = (Iterable) destination;
        Collection destination2 = new ArrayList<>(IterableUtils.sizeOrDefault(chipPairs, 10));
        for (Object element : chipPairs) {
            destination2.add(((Pair) element).second);
        }

        List<TransactionStatus> selectedStatuses = (List<TransactionStatus>) destination2;
        int checkedStatusCount = selectedStatuses.size();
        if (checkedStatusCount == 0) {
            CheckBox checkbox = (CheckBox) filterFragment.findCachedView(R.id.cbStatusAll);
            Intrinsics.checkNotNullExpressionValue(checkbox, Strings2.StringResources.get(4090));
            checkbox.setChecked(false);
            filterFragment.getPresenter().updateStatuses(EmptyList.INSTANCE);
        } else {
            HistoryFilterPresenter presenter;
            // For example, with 5 pairs and 3 checked, the 3 statuses are sent; with all 5
            // checked, getAllTransactionStatus is sent instead of the collected list.
            if (checkedStatusCount != filterFragment.getStatusChipPairs().size()) {
                CheckBox checkbox = (CheckBox) filterFragment.findCachedView(R.id.cbStatusAll);
                Intrinsics.checkNotNullExpressionValue(checkbox, Strings2.StringResources.get(4090));
                checkbox.setChecked(false);
                filterFragment.getPresenter().updateStatuses(selectedStatuses);
            } else {
                CheckBox checkbox = (CheckBox) filterFragment.findCachedView(R.id.cbStatusAll);
                Intrinsics.checkNotNullExpressionValue(checkbox, Strings2.StringResources.get(4090));
                checkbox.setChecked(true);
                presenter = filterFragment.getPresenter();
                presenter.updateStatuses(TransactionFilterStatusKt.getAllTransactionStatus());
            }
        }
    }
}
