package unnamed;

import android.widget.CompoundButton;

/**
 * Any change of the "all statuses" box is a change of the filter, so the filter button is enabled.
 */
public final class StatusAllCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final HistoryFilterFragment fragment;

    public StatusAllCheckedChangeListener(HistoryFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.fragment.enableFilterButton();
    }
}
