/*
 * Shows a paged, filterable list of transactions and mirrors the shared TransactionFilterState in
 * a row of chips. initPresenter obtains a view model, and setupViews makes this fragment that
 * model's view, so the model and onResume can call back into the chip and progress methods.
 * loadData wires the toolbar, the list, swipe refresh and the chip close icons. Scrolling near the
 * bottom or pulling down asks the view model to refresh. onResume redraws the chips from a dirty
 * filter state and onDestroy resets that state, while views are looked up once and kept in a cache
 * that is emptied with the layout.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.domain.entities.TransactionFilterStatusKt;
import mobile.santander.de.smartsign.domain.entities.TransactionStatus;

/**
 * Serves both as the view model's SessionCallbacks target and as the listener handed to
 * TransactionController.
 */
public final class HistoryFragment extends BaseFragment implements SessionCallbacks, TransactionController.TransactionListener {
    public static final int ZERO_INDEX;
    static {
        ZERO_INDEX = 0;
    }

    /**
     * Set in initPresenter; each method below that reads it fails with an exception while it is
     * still null.
     */
    @Inject
    public TransactionListViewModel2 viewModel;

    /**
     * Both listeners are assigned in onAttach from the host context; hostListener handles the
     * toolbar back button.
     */
    public Listener navigationListener;
    public DetailListener hostListener;

    /**
     * Holds the producer of the list adapter; the TransactionController is built with this
     * fragment as its listener and belongs to the fragment rather than to its view.
     */
    public final Lazy2 adapter;

    /**
     * Maps view ids to views of the current layout; it is created on the first lookup and cleared
     * in onDestroyView and releaseViews, so views of a destroyed layout are not handed out.
     */
    public HashMap viewCache;

    public HistoryFragment() {
        // Zero-arity function object (super(0)) that LazyFactory calls to create the adapter.
        final class AdapterProducer extends Lambda implements Thunk {
            @Override
            public Object invoke() {
                return new TransactionController(HistoryFragment.this);
            }

            public AdapterProducer() {
                super(0);
            }
        }
        adapter = LazyFactory.create(new AdapterProducer());
    }

    /**
     * Returns the view model, or fails with an exception if initPresenter has not set it yet.
     */
    public final TransactionListViewModel2 getViewModel() {
        TransactionListViewModel2 currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            NullChecks.throwCustomError(Strings2.strings.get(165));
            throw null;
        }

        return currentViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public void onAttach(Context context) {
        NullChecks.checkParameterNotNull(context, Strings2.strings.get(174));
        // These casts require the host activity to implement both Listener and DetailListener;
        // otherwise attaching throws ClassCastException.
        this.navigationListener = (Listener) context;
        this.hostListener = (DetailListener) context;
        super.onAttach(context);
    }

    @Override
    public void initPresenter() {
        // Builds a component that takes this fragment's app component as its dependency and its
        // navigator as its activity module, then takes the view model from the component's
        // provider.
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi appComponent = this.getAppComponent();
        Objects.requireNonNull(appComponent);
        builder.dependencies = appComponent;
        builder.activityModule = this.createNavigator();
        this.viewModel = ((AppComponent2) builder.build()).transactionListViewModel2Provider.get();
    }

    @Override
    public void setupViews() {
        TransactionListViewModel2 currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            NullChecks.throwCustomError(Strings2.strings.get(159));
            throw null;
        }
        NullChecks.checkParameterNotNull(this, Strings2.strings.get(158));
        // From here on the view model calls this fragment's SessionCallbacks methods, and onResume
        // relies on this link being in place.
        currentViewModel.view = this;
    }


    @Override
    public void loadData() {
        Result3.Companion companion;
        // All setup steps run in order inside one try, so an exception in any step goes to
        // ErrorHandler.handle and skips the steps after it, including the filter link.
        try {
            companion = Result3.companion;
            this.setupToolbar();
            this.setupRecyclerView();
            this.setupSwipeRefresh();
            this.setupFilterCloseIcons();
            ((TextView) this.findCachedView(R.id.goToFilterView)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Slides the filter screen into mainContainer in place of the fragment
                    // currently shown there.
                    FragmentNavigator.Companion.replaceWithSlideTransition(HistoryFragment.this.getMainFragment(), new HistoryFilterFragment(), HistoryFragment.this.getFragmentManager(), R.id.mainContainer, Strings2.strings.get(6228));
                }
            });
            UnitResult unit = UnitResult.INSTANCE;
            companion = Result3.companion;
        } catch (Throwable e) {
            companion = Result3.companion;
            ErrorHandler.handle(e);
            companion = Result3.companion;
        }

    }


    public final void setupRecyclerView() {
        // Loads the next page once the list is scrolled down to the loading indicator
        ((NestedScrollView) this.findCachedView(R.id.nsvMain)).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                NullChecks.checkNotNull(scrollView);
                View content = scrollView.getChildAt(0);
                NullChecks.checkNotNullFormatted(content, Strings2.strings.get(6277));
                // Content height minus viewport height is the largest possible scrollY. With 3000
                // px of content, a 1000 px viewport and a 100 px loading bar, the check below
                // fires once scrollY reaches 1900.
                int scrollOffset = content.getMeasuredHeight() - scrollView.getMeasuredHeight();
                ProgressBar loadingBar = (ProgressBar) HistoryFragment.this.findCachedView(R.id.pbLoadingTransactions);
                // A missing bar counts as zero height, so the check then fires only at the very
                // bottom.
                int loadingBarHeight = loadingBar != null ? loadingBar.getHeight() : 0;
                if (scrollY >= scrollOffset - loadingBarHeight) {
                    if (!HistoryFragment.this.getViewModel().endReached) {
                        HistoryFragment.this.getViewModel().refresh(false, false);
                    } else {
                        ProgressBar progressBar = (ProgressBar) HistoryFragment.this.findCachedView(R.id.pbLoadingTransactions);
                        if (progressBar != null) {
                            // Once the end is reached, the bar is removed instead
                            // of requesting more.
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.rvHistoryTransactions);
        if (recyclerView != null) {
            // Without an item animator, list updates are applied with no change animations.
            recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
        }

        recyclerView = (RecyclerView) this.findCachedView(R.id.rvHistoryTransactions);
        if (recyclerView != null) {
            recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext())));
        }

        recyclerView = (RecyclerView) this.findCachedView(R.id.rvHistoryTransactions);
        if (recyclerView != null) {
            recyclerView.setAdapter((TransactionController) this.adapter.getValue());
        }

        // Requests an initial load only while the adapter holds less than one page. For example,
        // with a page size of 20 and 12 items, refresh(true, false) runs; an adapter that already
        // holds 20 items is shown as is.
        if (((TransactionController) this.adapter.getValue()).getItemCount() < this.getResources().getInteger(R.integer.history_transaction_page_size)) {
            TransactionListViewModel2 currentViewModel = this.viewModel;
            if (currentViewModel == null) {
                NullChecks.throwCustomError(Strings2.strings.get(166));
                throw null;
            }

            currentViewModel.refresh(true, false);
        }

    }

    /**
     * Each chip's close icon gets a shared, stateless listener that hides the chip and removes its
     * part of TransactionFilterState: one status, or all four date bounds for the date chip.
     */
    public final void setupFilterCloseIcons() {

        ((Chip) this.findCachedView(R.id.chipDateFilter)).setOnCloseIconClickListener(DateFilterCloseListener.INSTANCE);
        ((Chip) this.findCachedView(R.id.chipExecutionPendingFilter)).setOnCloseIconClickListener(SignedFilterCloseListener.INSTANCE);
        ((Chip) this.findCachedView(R.id.chipCanceledFilter)).setOnCloseIconClickListener(CanceledFilterCloseListener.INSTANCE);
        ((Chip) this.findCachedView(R.id.chipExpiredFilter)).setOnCloseIconClickListener(ExpiredFilterCloseListener.INSTANCE);
        ((Chip) this.findCachedView(R.id.chipSignedFilter)).setOnCloseIconClickListener(TerminatedFilterCloseListener.INSTANCE);
    }

    public final void setupSwipeRefresh() {
        ((SwipeRefreshLayout) this.findCachedView(R.id.srlMain)).setColorSchemeColors(ContextCompat.getColor(this.requireContext(), R.color.red_santander), ContextCompat.getColor(this.requireContext(), R.color.red_santander_medium), ContextCompat.getColor(this.requireContext(), R.color.red_santander_dark));
        ((SwipeRefreshLayout) this.findCachedView(R.id.srlMain)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Pull-to-refresh calls refresh(true, true), whereas scroll paging calls
                // refresh(false, false) and the initial load calls refresh(true, false).
                HistoryFragment.this.getViewModel().refresh(true, true);
            }
        });
    }

    public final void setupToolbar() {
        // Adapts the shared toolbar: it sets the title, hides the flame icon, shows a back button
        // wired to hostListener.goBack, and makes the menu icon INVISIBLE so that it keeps its
        // layout space.
        TextView titleView = (TextView) this.findCachedView(R.id.tvToolbarTitle);
        NullChecks.checkNotNullFormatted(titleView, Strings2.strings.get(167));
        titleView.setText(this.getString(R.string.history));
        ImageView flameView = (ImageView) this.findCachedView(R.id.ivToolbarFlame);
        NullChecks.checkNotNullFormatted(flameView, Strings2.strings.get(168));
        flameView.setVisibility(View.GONE);
        ImageView backButton = (ImageView) this.findCachedView(R.id.ivToolbarBack);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DetailListener listener = HistoryFragment.this.hostListener;
                if (listener == null) {
                    NullChecks.throwCustomError(Strings2.strings.get(6359));
                    throw null;
                }
                listener.goBack();
            }
        });


        ImageView menuView = (ImageView) this.findCachedView(R.id.ivToolbarMenu);
        NullChecks.checkNotNullFormatted(menuView, Strings2.strings.get(169));
        menuView.setVisibility(View.INVISIBLE);
    }

    /**
     * Always shows the chip group first. For a non-empty list it shows each chip whose paired
     * status is in the list and hides the others. For an empty list it hides every status chip and
     * keeps the group only when visible is true; onResume passes whether a date filter is set as
     * that flag.
     */
    @Override
    public void updateStatuses(List<? extends TransactionStatus> statuses, boolean visible) {
        NullChecks.checkParameterNotNull(statuses, Strings2.strings.get(170));
        ViewGroup chipGroup = (ChipGroup) this.findCachedView(R.id.filterChips);
        String chipGroupMessage = Strings2.strings.get(171);
        NullChecks.checkNotNullFormatted(chipGroup, chipGroupMessage);
        chipGroup.setVisibility(View.VISIBLE);
        Result3.Companion companion;
        String chipMessage;
        if (!statuses.isEmpty()) {
            // Pairs each filter chip with its status and shows only the chips of the selected statuses
            Iterable chipStatusPairs = (Iterable) CollectionsKt.zip(this.getFilterChips(), TransactionFilterStatusKt.getAllTransactionStatus(), Pair::new);
            // zip pairs items by position and stops at the shorter list, so the chip order from
            // getFilterChips has to match the order of getAllTransactionStatus.
            ArrayList selectedPairs = new ArrayList();
            ArrayList unselectedPairs = new ArrayList();
            Iterator iterator = chipStatusPairs.iterator();

            // Splits the pairs by whether their status is in the list; duplicates in the list
            // change nothing because only contains is checked.
            while (iterator.hasNext()) {
                Object element = iterator.next();
                Pair pair = (Pair) element;
                if (statuses.contains(pair.second)) {
                    selectedPairs.add(element);
                } else {
                    unselectedPairs.add(element);
                }
            }

            iterator = ((Iterable) selectedPairs).iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                chipMessage = Strings2.strings.get(173);
                CheckBox chip;
                // Each chip is updated in its own try, so a failure on one chip is passed to
                // ErrorHandler.handle and the loop goes on to the next chip.
                try {
                    companion = Result3.companion;
                    Object chipView = ((Pair) element).first;
                    NullChecks.checkNotNullFormatted(chipView, chipMessage);
                    chip = (Chip) chipView;
                    chip.setVisibility(View.VISIBLE);
                    UnitResult unit = UnitResult.INSTANCE;
                    companion = Result3.companion;
                } catch (Throwable e) {
                    companion = Result3.companion;
                    ErrorHandler.handle(e);
                    companion = Result3.companion;
                }
            }

            chipStatusPairs = (Iterable) unselectedPairs;
            iterator = chipStatusPairs.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                Pair pair = (Pair) element;
                chipMessage = Strings2.strings.get(173);
                CheckBox chip;
                try {
                    companion = Result3.companion;
                    Object chipView = pair.first;
                    NullChecks.checkNotNullFormatted(chipView, chipMessage);
                    chip = (Chip) chipView;
                    chip.setVisibility(View.GONE);
                    UnitResult unit = UnitResult.INSTANCE;
                    companion = Result3.companion;
                } catch (Throwable e) {
                    companion = Result3.companion;
                    ErrorHandler.handle(e);
                    companion = Result3.companion;
                }
            }
        } else {
            chipGroup = (ChipGroup) this.findCachedView(R.id.filterChips);
            NullChecks.checkNotNullFormatted(chipGroup, chipGroupMessage);
            // 0 and 8 are View.VISIBLE and View.GONE, so with no statuses and no date filter the
            // whole group disappears.
            chipGroup.setVisibility(visible ? 0 : 8);
            Iterator<Chip> chipIterator = this.getFilterChips().iterator();

            while (chipIterator.hasNext()) {
                CheckBox chip = chipIterator.next();

                try {
                    companion = Result3.companion;
                    NullChecks.checkNotNullFormatted(chip, Strings2.strings.get(172));
                    chip.setVisibility(View.GONE);
                    UnitResult unit = UnitResult.INSTANCE;
                    companion = Result3.companion;
                } catch (Throwable e) {
                    companion = Result3.companion;
                    ErrorHandler.handle(e);
                    companion = Result3.companion;
                }
            }
        }

    }


    /**
     * Returns the four status chips in the fixed order that updateStatuses pairs by position with
     * the status list; the date chip is left out.
     */
    public final List<Chip> getFilterChips() {
        View pendingChip = findCachedView(R.id.chipExecutionPendingFilter);

        View canceledChip = this.findCachedView(R.id.chipCanceledFilter);

        View expiredChip = this.findCachedView(R.id.chipExpiredFilter);

        return ListFactories.listOf(new Chip[]{(Chip) pendingChip, (Chip) canceledChip, (Chip) expiredChip, (Chip) this.findCachedView(R.id.chipSignedFilter)});
    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public void setDateRange(Calendar minDate, Calendar maxDate) {
        // Shows the chip group and the date chip, then fills the range template with both dates in
        // the date_format pattern; the chip is looked up again before each use, and a missing chip
        // is skipped.
        ViewGroup chipGroup = (ChipGroup) this.findCachedView(R.id.filterChips);
        NullChecks.checkNotNullFormatted(chipGroup, Strings2.strings.get(181));
        chipGroup.setVisibility(View.VISIBLE);
        CheckBox dateChip = (Chip) this.findCachedView(R.id.chipDateFilter);
        if (dateChip != null) {
            dateChip.setVisibility(View.VISIBLE);
        }

        dateChip = (Chip) this.findCachedView(R.id.chipDateFilter);
        if (dateChip != null) {
            dateChip.setText(this.getString(R.string.history_filter_legend_range_date_template, new Object[]{(new SimpleDateFormat(this.getDateFormat())).format(minDate.getTime()), (new SimpleDateFormat(this.getDateFormat())).format(maxDate.getTime())}));
        }

    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public void setStartDate(Calendar calendar) {
        // onResume calls this with toDate when only the upper bound is set, so the chip uses the
        // "until" template.
        ViewGroup chipGroup = (ChipGroup) this.findCachedView(R.id.filterChips);
        NullChecks.checkNotNullFormatted(chipGroup, Strings2.strings.get(161));
        chipGroup.setVisibility(View.VISIBLE);
        CheckBox dateChip = (Chip) this.findCachedView(R.id.chipDateFilter);
        if (dateChip != null) {
            dateChip.setVisibility(View.VISIBLE);
        }

        dateChip = (Chip) this.findCachedView(R.id.chipDateFilter);
        if (dateChip != null) {
            dateChip.setText(this.getString(R.string.history_filter_legend_until_date_template, new Object[]{(new SimpleDateFormat(this.getDateFormat())).format(calendar.getTime())}));
        }

    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public void setEndDate(Calendar calendar) {
        // onResume calls this with fromDate when only the lower bound is set, so the chip uses the
        // "from" template.
        ViewGroup chipGroup = (ChipGroup) this.findCachedView(R.id.filterChips);
        NullChecks.checkNotNullFormatted(chipGroup, Strings2.strings.get(180));
        chipGroup.setVisibility(View.VISIBLE);
        CheckBox dateChip = (Chip) findCachedView(R.id.chipDateFilter);
        if (dateChip != null) {
            dateChip.setVisibility(View.VISIBLE);
        }

        dateChip = (Chip) findCachedView(R.id.chipDateFilter);
        if (dateChip != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(this.getDateFormat());

            dateChip.setText(this.getString(R.string.history_filter_legend_from_date_template, new Object[]{dateFormat.format(calendar.getTime())}));
        }

    }

    @Override
    public void showError() {
        // onResume calls this when no date bound is set: it hides the group and the date chip, and
        // updateStatuses shows the group again if any statuses are selected.
        ViewGroup chipGroup = (ChipGroup) this.findCachedView(R.id.filterChips);
        NullChecks.checkNotNullFormatted(chipGroup, Strings2.strings.get(163));
        chipGroup.setVisibility(View.GONE);
        CheckBox dateChip = (Chip) this.findCachedView(R.id.chipDateFilter);
        if (dateChip != null) {
            dateChip.setVisibility(View.GONE);
        }

    }

    /**
     * Checks the cache and otherwise searches the current root view, storing what it finds. While
     * there is no view it returns null without caching. A null result from findViewById is stored,
     * but because a null entry counts as a miss, the id is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView;
        View rootView;
        cachedView = (View) this.viewCache.get(id);
        if (cachedView == null) {
            rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(id);
            viewCache.put(id, cachedView);
        }

        return cachedView;
    }

    /**
     * Date pattern from the date_format string resource, shared by all three date chip texts.
     */
    public String getDateFormat() {
        Resources resources = getResources();
        String dateFormat = resources.getString(R.string.date_format);
        NullChecks.checkNotNullFormatted(dateFormat, Strings2.strings.get(164));
        return dateFormat;
    }

    /**
     * Returns the fragment in the activity's mainContainer, which navigation replaces. Throws
     * NullPointerException when there is none and ClassCastException when it is not a
     * BaseFragment.
     */
    public final BaseFragment getMainFragment() {

        FragmentActivity activity = getActivity();
        Fragment fragment = null;
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                fragment = supportFragmentManager.findFragmentById(R.id.mainContainer);
            }
        }


        Objects.requireNonNull(fragment, Strings2.strings.get(162));
        return (BaseFragment) fragment;
    }

    /**
     * onResume calls this when endReached is set: it hides the loading bar and shows the
     * last-transaction notification.
     */
    @Override
    public void showSummary() {
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.pbLoadingTransactions);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        ViewGroup notification = (ConstraintLayout) this.findCachedView(R.id.clLastTransactionNotification);
        if (notification != null) {
            notification.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The reverse of showSummary: it shows the loading bar and hides the notification, and
     * onResume calls it while endReached is false.
     */
    @Override
    public void onSessionEnded() {
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.pbLoadingTransactions);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        ViewGroup notification = (ConstraintLayout) this.findCachedView(R.id.clLastTransactionNotification);
        if (notification != null) {
            notification.setVisibility(View.GONE);
        }

    }


    /**
     * Observes the view model's mediator with this fragment as the lifecycle owner. Removing this
     * owner's observers first keeps the mediator from holding two TransactionHistoryObserver
     * instances for the same fragment. viewModel must already be set at this point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransactionListViewModel2 currentViewModel = this.viewModel;
        String message = Strings2.strings.get(175);
        if (currentViewModel == null) {
            NullChecks.throwCustomError(message);
            throw null;
        }

        ((MediatorLiveData) currentViewModel.mediator.getValue()).removeObservers(this);
        currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            NullChecks.throwCustomError(message);
            throw null;
        }

        ((MediatorLiveData) currentViewModel.mediator.getValue()).observe(this, new TransactionHistoryObserver<>(this));
    }

    /**
     * Acts only when the filter state is dirty. If a date bound was set, it runs the scheduler
     * task with a ResetCallback. It then resets the shared filter and clears endReached, so paging
     * starts over on the next visit.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TransactionListViewModel2 currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            NullChecks.throwCustomError(Strings2.strings.get(177));
            throw null;
        }
        TransactionFilterState filterState = TransactionFilterState.instance;
        if (TransactionFilterState.dirty) {
            if (TransactionFilterState.fromDate != null || TransactionFilterState.toDate != null) {
                BiometricCheckTask resetTask = currentViewModel.scheduler;
                ResetCallback callback = new ResetCallback();
                NullChecks.checkParameterNotNull(callback, Strings2.strings.get(176));
                // The callback is stored before accept, so the task already has it when it runs.
                resetTask.callback = callback;
                resetTask.taskCallback.accept(resetTask);
            }
            filterState.reset();
            currentViewModel.endReached = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views, which belong to the destroyed layout; findCachedView refills
        // the cache from the next view.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Redraws the filter views only when the shared filter state is dirty. All calls go through
     * viewModel.view, so setupViews must have run, or the method fails with an exception.
     */
    @Override
    public void onResume() {
        super.onResume();
        TransactionListViewModel2 currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            NullChecks.throwCustomError(Strings2.strings.get(179));
            throw null;
        }
        if (TransactionFilterState.dirty) {
            List<TransactionStatus> statuses = TransactionFilterState.selectedStatuses;
            Calendar fromDate = TransactionFilterState.fromDate;
            Calendar untilDate = TransactionFilterState.toDate;
            boolean dateFilterSet = true;
            String viewMessage = Strings2.strings.get(178);
            // The date bounds pick the chip text: both set gives a range, only fromDate goes to
            // setEndDate, and only toDate goes to setStartDate. Neither set calls showError and
            // clears dateFilterSet.
            if (fromDate != null && untilDate != null) {
                SessionCallbacks callbacks = currentViewModel.view;
                if (callbacks == null) {
                    NullChecks.throwCustomError(viewMessage);
                    throw null;
                }
                callbacks.setDateRange(fromDate, untilDate);
            } else if (fromDate != null && untilDate == null) {
                SessionCallbacks callbacks = currentViewModel.view;
                if (callbacks == null) {
                    NullChecks.throwCustomError(viewMessage);
                    throw null;
                }
                callbacks.setEndDate(fromDate);
            } else if (fromDate == null && untilDate != null) {
                SessionCallbacks callbacks = currentViewModel.view;
                if (callbacks == null) {
                    NullChecks.throwCustomError(viewMessage);
                    throw null;
                }
                callbacks.setStartDate(untilDate);
            } else {
                dateFilterSet = false;
                SessionCallbacks callbacks = currentViewModel.view;
                if (callbacks == null) {
                    NullChecks.throwCustomError(viewMessage);
                    throw null;
                }
                callbacks.showError();
            }
            SessionCallbacks callbacks = currentViewModel.view;
            if (callbacks == null) {
                NullChecks.throwCustomError(viewMessage);
                throw null;
            }
            // dateFilterSet decides whether the group stays visible when no status is selected.
            callbacks.updateStatuses(statuses, dateFilterSet);
            boolean endReached = currentViewModel.endReached;
            SessionCallbacks stateCallbacks = currentViewModel.view;
            // endReached chooses between the end-of-list notice and the loading bar.
            if (endReached) {
                if (stateCallbacks == null) {
                    NullChecks.throwCustomError(viewMessage);
                    throw null;
                }
                stateCallbacks.showSummary();
            } else {
                if (stateCallbacks == null) {
                    NullChecks.throwCustomError(viewMessage);
                    throw null;
                }
                stateCallbacks.onSessionEnded();
            }
        }
    }

    /**
     * Reports the page size from resources, the same value setupRecyclerView compares with the
     * adapter's item count.
     */
    @Override
    public int getSelectedCount() {
        return this.getResources().getInteger(R.integer.history_transaction_page_size);
    }

    /**
     * Passes the transaction as a parcelable argument to a new TransactionDetailFragment and
     * slides that fragment into mainContainer in place of the current main fragment.
     */
    @Override
    public void openTransactionDetail(Transaction transaction) {
        NullChecks.checkParameterNotNull(transaction, Strings2.strings.get(153));
        Bundle arguments = new Bundle();
        arguments.putParcelable(Strings2.strings.get(154), transaction);
        TransactionDetailFragment fragment = new TransactionDetailFragment();
        fragment.setArguments(arguments);
        BaseFragment mainFragment = this.getMainFragment();
        FragmentManager fragmentManager = this.getFragmentManager();
        NullChecks.checkNotNull(fragmentManager);
        FragmentNavigator.Companion.replaceWithSlideTransition(mainFragment, fragment, fragmentManager, R.id.mainContainer, Strings2.strings.get(155));
    }

    /**
     * Like onSessionEnded, it shows the loading bar and hides the notification, but it passes the
     * bar to checkNotNullFormatted instead of skipping a missing one.
     */
    @Override
    public void hideProgress() {
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.pbLoadingTransactions);
        String progressMessage = Strings2.strings.get(160);
        NullChecks.checkNotNullFormatted(progressBar, progressMessage);
        progressBar.setVisibility(View.VISIBLE);
        ConstraintLayout notification = (ConstraintLayout) this.findCachedView(R.id.clLastTransactionNotification);
        if (notification != null) {
            notification.setVisibility(View.GONE);
        }

    }

    /**
     * Empties the view cache, as onDestroyView does, so later lookups search the current view
     * again.
     */
    @Override
    public void releaseViews() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Stops the swipe-refresh spinner; any exception thrown here goes to ErrorHandler.handle.
     */
    @Override
    public void showProgress() {
        Result3.Companion companion;
        try {
            companion = Result3.companion;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.findCachedView(R.id.srlMain);
            NullChecks.checkNotNullFormatted(refreshLayout, Strings2.strings.get(157));

            refreshLayout.setRefreshing(false);
            UnitResult unit = UnitResult.INSTANCE;
            companion = Result3.companion;
        } catch (Throwable e) {
            companion = Result3.companion;
            ErrorHandler.handle(e);
            companion = Result3.companion;
        }

    }

    /**
     * True only when the loading bar exists, isShown reports it and its ancestors as visible, and
     * its global visible rectangle overlaps the display bounds taken from the display metrics.
     * Rect.intersect returns false when that rectangle is empty.
     */
    @Override
    public boolean isLoadingShown() {
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.pbLoadingTransactions);
        boolean visibleOnScreen;
        if (progressBar != null) {
            if (!progressBar.isShown()) {
                return false;
            }

            Rect rect = new Rect();
            progressBar.getGlobalVisibleRect(rect);
            Resources resources = getResources();
            String resourcesMessage = Strings2.strings.get(156);
            NullChecks.checkNotNullFormatted(resources, resourcesMessage);
            int widthPixels = resources.getDisplayMetrics().widthPixels;
            Resources screenResources = getResources();
            NullChecks.checkNotNullFormatted(screenResources, resourcesMessage);
            int heightPixels = screenResources.getDisplayMetrics().heightPixels;
            visibleOnScreen = rect.intersect(new Rect(0, 0, widthPixels, heightPixels));
        } else {
            visibleOnScreen = false;
        }

        return visibleOnScreen;
    }


}
