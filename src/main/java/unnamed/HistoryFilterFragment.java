/*
 * Shows and edits the transaction history filter: a from/to date range chosen in date dialogs, and
 * status chips with an all-statuses checkbox. The selections live in the static
 * TransactionFilterState. setupViews registers the presenter as that state's listener and gives
 * the presenter this fragment as its DatePickerView, which it uses to push dates, chip state and
 * button states back. initPresenter must run first, because most methods throw while presenter is
 * null. Views are reached through findCachedView, whose cache is emptied when the view is
 * destroyed.
 */
package unnamed;

import kotlin.collections.EmptyList;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.TransactionFilterStatusKt;
import mobile.santander.de.smartsign.domain.entities.TransactionStatus;

public final class HistoryFilterFragment extends BaseFragment implements DatePickerView {
    public static final int DEFAULT_VALUE;

    @Inject
    public HistoryFilterPresenter presenter;

    /**
     * Set in onAttach from the host context. The toolbar back button calls goBack on it.
     */
    public DetailListener listener;

    /**
     * Maps view ids to looked-up views. findCachedView creates it lazily, and onDestroyView and
     * releaseViews empty it.
     */
    public HashMap viewCache;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Opens a date dialog on the saved from-date, or on today when none is saved. The latest
     * pickable day is the saved to-date, or now if there is none, so the range cannot be inverted.
     * When there is no context, nothing is shown.
     */
    public static final void showFromDatePicker(HistoryFilterFragment fragment) {
        Objects.requireNonNull(fragment);
        Objects.requireNonNull(TransactionFilterState.instance);
        Calendar date = TransactionFilterState.fromDate;
        if (date == null) {
            date = Calendar.getInstance();
        }
        Context context = fragment.context;
        if (context != null) {
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the dialog opens on
            // the chosen day. FromDateListener receives the picked date.
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new FromDateListener(date, fragment), date.get(1), date.get(2), date.get(5));
            // -3 is the dialog's neutral button slot, used here for clearing the from-date.
            datePickerDialog.setButton(-3, fragment.getString(R.string.history_filter_clear_date), new FromDateClearListener(date, fragment));
            DatePicker datePicker = datePickerDialog.getDatePicker();
            NullChecks.checkNotNullFormatted(datePicker, Strings.resources.get(2603));
            Calendar toDate = TransactionFilterState.toDate;
            if (toDate == null) {
                toDate = Calendar.getInstance();
            }
            NullChecks.checkNotNullFormatted(toDate, Strings.resources.get(2604));
            datePicker.setMaxDate(toDate.getTimeInMillis());
            datePickerDialog.show();
        } else {
            Logger3 logger = LogUtils.logger;
        }
    }

    /**
     * Mirror of showFromDatePicker for the to-date. The earliest pickable day is the saved
     * from-date, and the latest is the current time.
     */
    public static final void showToDatePicker(HistoryFilterFragment fragment) {
        Objects.requireNonNull(fragment);
        Objects.requireNonNull(TransactionFilterState.instance);
        Calendar date = TransactionFilterState.toDate;
        if (date == null) {
            date = Calendar.getInstance();
        }
        Context context = fragment.context;
        if (context != null) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerListener(date, fragment), date.get(1), date.get(2), date.get(5));
            datePickerDialog.setButton(-3, fragment.getString(R.string.history_filter_clear_date), new ToDateClearListener(date, fragment));
            DatePicker datePicker = datePickerDialog.getDatePicker();
            String datePickerMessage = Strings.resources.get(2605);
            NullChecks.checkNotNullFormatted(datePicker, datePickerMessage);
            Calendar fromDate = TransactionFilterState.fromDate;
            // With no from-date, 0 sets the minimum to the epoch, so any past day is allowed. The
            // maximum is set to now unconditionally, which rules out future days.
            datePicker.setMinDate(fromDate != null ? fromDate.getTimeInMillis() : 0L);
            DatePicker datePicker1 = datePickerDialog.getDatePicker();
            NullChecks.checkNotNullFormatted(datePicker1, datePickerMessage);
            datePicker1.setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        } else {
            Logger3 logger = LogUtils.logger;
        }
    }

    @Override
    public void resetFilters() {
        setFromDate(null);
        setToDate(null);
        HistoryFilterPresenter presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(Strings.resources.get(2607));
            throw null;
        }
        presenter.updateStatuses(EmptyList.INSTANCE);
        CheckBox allStatusesBox = (CheckBox) findCachedView(R.id.cbStatusAll);
        NullChecks.checkNotNullFormatted(allStatusesBox, Strings.resources.get(2606));
        allStatusesBox.setChecked(false);
        FragmentNavigator.Companion companion = FragmentNavigator.Companion;
        FragmentManager fragmentManager = getFragmentManager();
        NullChecks.checkNotNull(fragmentManager);
        companion.popBackStackIfPossible(fragmentManager);
    }

    /**
     * Writes the date into the to-field using the date_format resource pattern, or a fallback
     * string when date is null. It does nothing if the view is not created yet. Any exception goes
     * to ErrorHandler.createFailure and is not rethrown, so a bad pattern never escapes to the
     * caller.
     */
    @Override
    @SuppressLint("SimpleDateFormat")
    public void setToDate(Date date) {
        try {
            Result3.Companion companion = Result3.companion;
            EditText input = (TextInputEditText) findCachedView(R.id.inputDateToValue);
            if (input != null) {
                String text;
                if (date != null) {
                    String pattern = getResources().getString(R.string.date_format);
                    NullChecks.checkNotNullFormatted(pattern, Strings.resources.get(2608));
                    // Passing a Long works because SimpleDateFormat formats any Number as
                    // milliseconds since the epoch.
                    text = new SimpleDateFormat(pattern).format(Long.valueOf(date.getTime()));
                    if (text == null) {
                        text = Strings.resources.get(2609);
                    }
                } else {
                    text = Strings.resources.get(2609);
                }
                input.setText(text);
                UnitResult unit = UnitResult.INSTANCE;
            }
            Result3.Companion companion1 = Result3.companion;
        } catch (Throwable e) {
            Result3.Companion companion = Result3.companion;
            ErrorHandler.createFailure(e);
            Result3.Companion companion1 = Result3.companion;
        }
    }

    /**
     * Same as setToDate, but for the from-field and with its own fallback string.
     */
    @Override
    @SuppressLint("SimpleDateFormat")
    public void setFromDate(Date date) {
        try {
            Result3.Companion companion = Result3.companion;
            EditText input = (TextInputEditText) findCachedView(R.id.inputDateFromValue);
            if (input != null) {
                String text;
                if (date != null) {
                    String pattern = getResources().getString(R.string.date_format);
                    NullChecks.checkNotNullFormatted(pattern, Strings.resources.get(2610));
                    text = new SimpleDateFormat(pattern).format(Long.valueOf(date.getTime()));
                    if (text == null) {
                        text = Strings.resources.get(2611);
                    }
                } else {
                    text = Strings.resources.get(2611);
                }
                input.setText(text);
                UnitResult unit = UnitResult.INSTANCE;
            }
            Result3.Companion companion1 = Result3.companion;
        } catch (Throwable e) {
            Result3.Companion companion = Result3.companion;
            ErrorHandler.createFailure(e);
            Result3.Companion companion1 = Result3.companion;
        }
    }

    /**
     * Sets up the two-way links. The presenter gets this fragment as its view, and the shared
     * filter state gets the presenter as its listener. This lets the state notify the presenter,
     * and the presenter update this fragment.
     */
    @Override
    public void setupViews() {
        HistoryFilterPresenter presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(Strings.resources.get(2614));
            throw null;
        }
        Objects.requireNonNull(presenter);
        NullChecks.checkParameterNotNull(this, Strings.resources.get(2612));
        presenter.view = this;
        Objects.requireNonNull(TransactionFilterState.instance);
        NullChecks.checkParameterNotNull(presenter, Strings.resources.get(2613));
        TransactionFilterState.listener = presenter;
    }

    /**
     * Brings the chips and the all-statuses box in line with
     * TransactionFilterState.selectedStatuses, then reports the effective selection to the
     * presenter. There are exactly three outcomes: none, some or all statuses selected.
     */
    @Override
    public void refreshStatusChips() {
        Objects.requireNonNull(TransactionFilterState.instance);
        List<TransactionStatus> statuses = TransactionFilterState.selectedStatuses;
        // When every status is selected, chips keep their current checked state and only their
        // icons are refreshed. The list is replaced by exactly the full status list so that the
        // size comparison below matches the chip count.
        if (statuses.containsAll(TransactionFilterStatusKt.getAllTransactionStatus())) {
            for (Chip chip : getStatusChips()) {
                NullChecks.checkNotNullFormatted(chip, Strings.resources.get(2615));
                updateChipIcon(chip, chip.isChecked());
            }
            statuses = TransactionFilterStatusKt.getAllTransactionStatus();
        } else {
            // Otherwise each chip is checked only if its paired status is in the selection, and
            // its icon then follows that checked state.
            for (Pair<Chip, TransactionStatus> pair : getStatusChipPairs()) {
                Object first = pair.first;
                String chipMessage = Strings.resources.get(2616);
                NullChecks.checkNotNullFormatted(first, chipMessage);
                Chip chip = (Chip) first;
                Objects.requireNonNull(TransactionFilterState.instance);
                chip.setChecked(TransactionFilterState.selectedStatuses.contains(pair.second));
                Object first1 = pair.first;
                NullChecks.checkNotNullFormatted(first1, chipMessage);
                Chip chip1 = (Chip) first1;
                Object first2 = pair.first;
                NullChecks.checkNotNullFormatted(first2, chipMessage);
                updateChipIcon(chip1, ((Chip) first2).isChecked());
            }
        }
        int size = statuses.size();
        String presenterMissing = Strings.resources.get(2617);
        String allStatusesMessage = Strings.resources.get(2618);
        HistoryFilterPresenter presenter;
        List selected;
        // Empty selection: the box is unchecked and the presenter receives an empty list.
        if (size == 0) {
            CheckBox allStatusesBox = (CheckBox) findCachedView(R.id.cbStatusAll);
            NullChecks.checkNotNullFormatted(allStatusesBox, allStatusesMessage);
            allStatusesBox.setChecked(false);
            presenter = this.presenter;
            if (presenter == null) {
                NullChecks.throwCustomError(presenterMissing);
                throw null;
            }
            selected = EmptyList.INSTANCE;
        } else {
            // Partial selection, for example 2 of 4 statuses: size 2 differs from 4 pairs, so the
            // box is unchecked and the presenter gets exactly those 2. The early return skips the
            // final update. The cast relies on getStatusChipPairs returning an ArrayList.
            if (size != ((ArrayList) getStatusChipPairs()).size()) {
                CheckBox allStatusesBox = (CheckBox) findCachedView(R.id.cbStatusAll);
                NullChecks.checkNotNullFormatted(allStatusesBox, allStatusesMessage);
                allStatusesBox.setChecked(false);
                HistoryFilterPresenter presenter1 = this.presenter;
                if (presenter1 == null) {
                    NullChecks.throwCustomError(presenterMissing);
                    throw null;
                }
                presenter1.updateStatuses(statuses);
                return;
            }
            // Full selection, for example 4 of 4: the box is checked and the presenter gets the
            // full status list.
            CheckBox allStatusesBox = (CheckBox) findCachedView(R.id.cbStatusAll);
            NullChecks.checkNotNullFormatted(allStatusesBox, allStatusesMessage);
            allStatusesBox.setChecked(true);
            presenter = this.presenter;
            if (presenter == null) {
                NullChecks.throwCustomError(presenterMissing);
                throw null;
            }
            selected = TransactionFilterStatusKt.getAllTransactionStatus();
        }
        presenter.updateStatuses(selected);
    }

    /**
     * Builds a component from the app component and this fragment's navigator, then takes the
     * presenter from its provider. This must happen before any method that reads presenter.
     */
    @Override
    public void initPresenter() {
        FragmentComponent.Builder builder = FragmentComponent.builder();
        AppComponentApi component = getAppComponent();
        Objects.requireNonNull(component);
        builder.component = component;
        builder.dependencies = createNavigator();
        presenter = ((FragmentComponent) builder.build()).historyFilterPresenterProvider.get();
    }

    /**
     * Sets up the toolbar, makes both date fields open pickers instead of the keyboard, seeds the
     * chips from the saved selection, and attaches the chip and checkbox listeners.
     */
    @Override
    public void loadData() {
        ImageView backButton = (ImageView) findCachedView(R.id.ivToolbarBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DetailListener listener = HistoryFilterFragment.this.listener;
                if (listener == null) {
                    NullChecks.throwCustomError(Strings.resources.get(1352));
                    throw null;
                }
                listener.goBack();
            }
        });
        ImageView menuButton = (ImageView) findCachedView(R.id.ivToolbarMenu);
        NullChecks.checkNotNullFormatted(menuButton, Strings.resources.get(2619));
        menuButton.setVisibility(View.GONE);
        ImageView flameIcon = (ImageView) findCachedView(R.id.ivToolbarFlame);
        NullChecks.checkNotNullFormatted(flameIcon, Strings.resources.get(2620));
        flameIcon.setVisibility(View.GONE);
        TextView title = (TextView) findCachedView(R.id.tvToolbarTitle);
        NullChecks.checkNotNullFormatted(title, Strings.resources.get(2621));
        title.setText(getResources().getString(R.string.history_filter_label_filter));
        ((TextInputLayout) findCachedView(R.id.inputFromDate)).setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HistoryFilterFragment.showFromDatePicker(HistoryFilterFragment.this);
            }
        });
        ((TextInputLayout) findCachedView(R.id.inputToDate)).setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HistoryFilterFragment.showToDatePicker(HistoryFilterFragment.this);
            }
        });
        EditText fromDateInput = (TextInputEditText) findCachedView(R.id.inputDateFromValue);
        // A null key listener blocks keyboard input, so the value can only come from the picker.
        // Both a click on the field and a click on its end icon open the picker.
        fromDateInput.setKeyListener(null);
        fromDateInput.setTextIsSelectable(false);
        fromDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HistoryFilterFragment.showFromDatePicker(HistoryFilterFragment.this);
            }
        });
        EditText toDateInput = (TextInputEditText) findCachedView(R.id.inputDateToValue);
        toDateInput.setKeyListener(null);
        toDateInput.setTextIsSelectable(false);
        toDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HistoryFilterFragment.showToDatePicker(HistoryFilterFragment.this);
            }
        });
        TextView clearButton = (TextView) findCachedView(R.id.tvHistoryFilterClear);
        NullChecks.checkNotNullFormatted(clearButton, Strings.resources.get(2622));
        ViewUtils.underline(clearButton);
        clearButton.setOnClickListener(new ClearFilterClickListener(this));
        ((TextView) findCachedView(R.id.tvHistoryFilterDoFilter)).setOnClickListener(new ResetFiltersClickListener(this));
        // Checks each chip whose paired status is in the saved selection, and sets the matching
        // icon.
        for (Pair pair : getStatusChipPairs()) {
            Object first = pair.first;
            String chipMessage = Strings.resources.get(2623);
            NullChecks.checkNotNullFormatted(first, chipMessage);
            Chip chip = (Chip) first;
            Objects.requireNonNull(TransactionFilterState.instance);
            chip.setChecked(TransactionFilterState.selectedStatuses.contains(pair.second));
            Object first1 = pair.first;
            NullChecks.checkNotNullFormatted(first1, chipMessage);
            Chip chip1 = (Chip) first1;
            Object first2 = pair.first;
            NullChecks.checkNotNullFormatted(first2, chipMessage);
            updateChipIcon(chip1, ((Chip) first2).isChecked());
        }
        Iterator<Chip> iterator = getStatusChips().iterator();
        while (iterator.hasNext()) {
            iterator.next().setOnClickListener(new StatusFilterClickListener(this));
        }
        ((CheckBox) findCachedView(R.id.cbStatusAll)).setOnClickListener(new StatusAllClickListener(this));
        ((CheckBox) findCachedView(R.id.cbStatusAll)).setOnCheckedChangeListener(new StatusAllCheckedChangeListener(this));
        // The change listener is already attached, so if the box was checked this call fires
        // StatusAllCheckedChangeListener. The box starts unchecked here, and onResume can
        // recompute it through refreshStatusChips.
        CheckBox allStatusesBox = (CheckBox) findCachedView(R.id.cbStatusAll);
        NullChecks.checkNotNullFormatted(allStatusesBox, Strings.resources.get(2624));
        allStatusesBox.setChecked(false);
    }

    /**
     * Drops cached views so a later view hierarchy is not served references to destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Acts only when TransactionFilterState.dirty is set. Every step goes through presenter.view,
     * so setupViews must already have bound this fragment, or it throws.
     */
    @Override
    public void onResume() {
        super.onResume();
        HistoryFilterPresenter presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(Strings.resources.get(2628));
            throw null;
        }
        Objects.requireNonNull(presenter);
        TransactionFilterState state = TransactionFilterState.instance;
        Objects.requireNonNull(state);
        // Restores the previously saved filter into the view.
        if (TransactionFilterState.dirty) {
            Calendar savedFromDate = TransactionFilterState.fromDate;
            String viewMissing = Strings.resources.get(2627);
            if (savedFromDate != null) {
                // The saved from-date is passed to state.setMinDate before the field shows it. The
                // to-date below is handled the same way through setMaxDate.
                state.setMinDate(savedFromDate);
                DatePickerView view = presenter.view;
                if (view == null) {
                    NullChecks.throwCustomError(viewMissing);
                    throw null;
                }
                view.setFromDate(savedFromDate.getTime());
            }
            Calendar savedToDate = TransactionFilterState.toDate;
            if (savedToDate != null) {
                state.setMaxDate(savedToDate);
                DatePickerView view = presenter.view;
                if (view == null) {
                    NullChecks.throwCustomError(viewMissing);
                    throw null;
                }
                view.setToDate(savedToDate.getTime());
            }
            DatePickerView view = presenter.view;
            if (view == null) {
                NullChecks.throwCustomError(viewMissing);
                throw null;
            }
            // After the dates are restored, the chips and the all-box are recomputed, the clear
            // button is enabled and the filter button is disabled.
            view.refreshStatusChips();
            DatePickerView view1 = presenter.view;
            if (view1 == null) {
                NullChecks.throwCustomError(viewMissing);
                throw null;
            }
            view1.enableClearButton();
            DatePickerView view2 = presenter.view;
            if (view2 == null) {
                NullChecks.throwCustomError(viewMissing);
                throw null;
            }
            view2.disableFilterButton();
        }
    }

    /**
     * Disables the clear button and dims it with the disabled alpha from resources. It is skipped
     * silently when the view is not there.
     */
    @Override
    public void disableClearButton() {
        TextView clearButton = (TextView) findCachedView(R.id.tvHistoryFilterClear);
        if (clearButton != null) {
            clearButton.setEnabled(false);
            clearButton.setAlpha(clearButton.getResources().getFloat(R.dimen.history_filter_clear_alpha_disabled));
        }
    }

    @Override
    public void releaseViews() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_filter;
    }

    /**
     * Re-enables the clear button and restores the alpha from resources meant for the enabled
     * state.
     */
    @Override
    public void enableClearButton() {
        TextView clearButton = (TextView) findCachedView(R.id.tvHistoryFilterClear);
        if (clearButton != null) {
            clearButton.setEnabled(true);
            clearButton.setAlpha(clearButton.getResources().getFloat(R.dimen.history_filter_clear_alpha_enabled));
        }
    }

    // Looks up views by id and caches them for later calls.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null from findViewById is stored, but a stored null reads as a miss, so the lookup is
        // retried on the next call. With no root view the method returns null and leaves the cache
        // untouched.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Returns the four chips in a fixed order. An entry is null when the view is not created.
     */
    public final List<Chip> getStatusChips() {
        return ListFactories.listOf(new Chip[]{(Chip) findCachedView(R.id.statusChipExecutionPending), (Chip) findCachedView(R.id.statusChipCanceled),
                (Chip) findCachedView(R.id.statusChipExpired), (Chip) findCachedView(R.id.statusChipSigned)});
    }

    // Pairs every status chip with the transaction status it stands for.
    public final List<Pair<Chip, TransactionStatus>> getStatusChipPairs() {
        List<Chip> chips = getStatusChips();
        List<TransactionStatus> statuses = TransactionFilterStatusKt.getAllTransactionStatus();
        List<Pair<Chip, TransactionStatus>> pairs = new ArrayList<>();
        // Pairs items by index up to the shorter list, so getAllTransactionStatus must list
        // statuses in the same order as the chips. With 4 chips and 4 statuses this yields 4
        // pairs, and extra entries in either list are dropped.
        for (int i = 0; i < Math.min(chips.size(), statuses.size()); i++) {
            pairs.add(new Pair<>(chips.get(i), statuses.get(i)));
        }
        return pairs;
    }

    /**
     * Returns the presenter, and throws if initPresenter has not run.
     */
    public final HistoryFilterPresenter getPresenter() {
        HistoryFilterPresenter presenter = this.presenter;
        if (presenter == null) {
            NullChecks.throwCustomError(Strings.resources.get(2625));
            throw null;
        }
        return presenter;
    }

    /**
     * Uses the chip's close icon as the check mark: the checked drawable when checked, and a
     * transparent drawable otherwise.
     */
    public final void updateChipIcon(Chip chip, boolean checked) {
        Resources resources;
        int iconId;
        if (checked) {
            resources = chip.getResources();
            iconId = R.drawable.ic_filter_checked;
        } else {
            resources = chip.getResources();
            iconId = R.drawable.ic_transparent;
        }
        chip.setCloseIcon(resources.getDrawable(iconId, null));
    }

    @Override
    public void disableFilterButton() {
        TextView filterButton = (TextView) findCachedView(R.id.tvHistoryFilterDoFilter);
        if (filterButton != null) {
            filterButton.setEnabled(false);
        }
    }

    /**
     * The host context must implement DetailListener, otherwise the cast throws
     * ClassCastException. The listener is stored before super.onAttach runs.
     */
    @Override
    public void onAttach(Context context) {
        NullChecks.checkParameterNotNull(context, Strings.resources.get(2626));
        this.listener = (DetailListener) context;
        super.onAttach(context);
    }

    /**
     * Leaves the filter screen by popping the back stack when possible. The fragment manager must
     * be present.
     */
    @Override
    public void closeFilter() {
        FragmentNavigator.Companion companion = FragmentNavigator.Companion;
        FragmentManager fragmentManager = getFragmentManager();
        NullChecks.checkNotNull(fragmentManager);
        companion.popBackStackIfPossible(fragmentManager);
    }

    @Override
    public void enableFilterButton() {
        TextView filterButton = (TextView) findCachedView(R.id.tvHistoryFilterDoFilter);
        if (filterButton != null) {
            filterButton.setEnabled(true);
        }
    }
}
