/*
 * Loads the transaction list page by page and keeps it in step with the server's total. refresh
 * skips the load while one is running or after the end was reached; otherwise it reads the primary
 * secret and passes a SessionKeyCallback to the key task. fetchTransactions builds a request from
 * the page size, the already loaded count, the shared filter dates and the language, then lets
 * ReportTask run it. Its callback either merges the page into transactionsData or, when the server
 * count has moved, re-issues the stored request with a new offset and limit. The flags and
 * lastTotal are shared by both paths, and every view access needs an attached view.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import java.util.TreeSet;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.RequestTransactions;
import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.domain.entities.Transactions;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class TransactionListViewModel2 extends BaseStep<SessionCallbacks> {
    /**
     * Read through getPageSize, which unwraps the lazy value computed from the view's selected
     * count; that computation throws if no view is attached.
     */
    public final Lazy2 pageSize;

    public final PrivateKeyFetchTask repository;
    public final ReportTask transactionFetcher;
    public final DialogHost dialogs;
    public final ErrorMessages errorMapper;
    public final SessionStore sessionStore;
    public final CryptoHelper settings;
    public final SettingsRepository localeProvider;

    /**
     * Starts true, so the first non-empty page is merged without count checks; that merge records
     * the server count in lastTotal and clears the flag.
     */
    public boolean refreshPending;
    /**
     * Stays true until a locally sourced response whose count equals lastTotal triggers one
     * network reload of a page.
     */
    public boolean initialLoad;
    /**
     * Server count last recorded by reload or by the first merge; each response's count is
     * compared with it to detect added or removed transactions.
     */
    public int lastTotal;
    public MutableLiveData<TreeSet<Transaction>> transactionsData;
    /**
     * loading stops a second load from starting until the callback answers; endReached makes
     * refresh return early unless it is forced.
     */
    public boolean loading = false;
    public boolean endReached = false;
    public final BiometricCheckTask scheduler;
    /**
     * Set true by the constructor; while true, a grown server count reloads one limit's worth from
     * offset 0 rather than just the difference.
     */
    public boolean localOnly;
    /**
     * Built by MediatorInit through LazyFactory, combining transactionsData with the shared filter
     * state.
     */
    public final Lazy2 mediator;
    public SessionCallbacks view;

    public final int getPageSize() {
        return ((Number) this.pageSize.getValue()).intValue();
    }

    public static final MediatorLiveData getMediatorData(TransactionListViewModel2 viewModel) {
        return (MediatorLiveData) viewModel.mediator.getValue();
    }

    // Bit 0 of mask selects the default count of 0.
    public static void scheduleLoad$default(TransactionListViewModel2 viewModel, int count, Thunk callback, int mask) {
        if ((mask & 1) != 0) {
            count = 0;
        }
        // Puts a TransactionsLoadCallback carrying the count on the shared scheduler task and
        // starts it. onSuccess calls this with mask 2, which leaves bit 0 clear, so its count is
        // kept.
        BiometricCheckTask biometricCheckTask = viewModel.scheduler;
        TransactionsLoadCallback transactionsLoadCallback = new TransactionsLoadCallback(viewModel, count, null);
        Objects.requireNonNull(biometricCheckTask);
        biometricCheckTask.callback = transactionsLoadCallback;
        biometricCheckTask.taskCallback.accept(biometricCheckTask);
    }

    /**
     * The four holders below are mutable boxes because the anonymous callback reads and changes
     * them after this method returns.
     */
    public final void fetchTransactions(boolean reset, boolean forceNetwork, String enrollmentId, String signedSessionId) {
        String formattedFrom;
        String formattedTo = null;
        NullChecks.checkParameterNotNull(enrollmentId, Strings2.StringResources.getString(2499));
        MutableBoolean resetRequested = new MutableBoolean();
        resetRequested.value = reset;

        TreeSet<Transaction> transactionSet = this.transactionsData.getValue();
        int loadedCount = transactionSet != null ? transactionSet.size() : 0;

        // A reset restarts at offset 0; otherwise the request continues after what is loaded, so
        // 40 held transactions and no reset give offset 40 with a limit of one page.
        int offset = resetRequested.value ? 0 : loadedCount;

        MutableInt totalCount = new MutableInt();
        MutableInt limit = new MutableInt();
        limit.value = this.getPageSize();

        MutableBoolean reloadPending = new MutableBoolean();
        reloadPending.value = false;

        RequestTransactions requestPage = new RequestTransactions(null, null, null, null, null, null, null, null, false);
        requestPage.setForceNetwork(forceNetwork);
        requestPage.setEnrollmentId(enrollmentId);
        requestPage.setSignedSessionIdInBase64WithL1(signedSessionId);
        requestPage.setContentLanguage(this.localeProvider.getLanguage());
        requestPage.setPending(Boolean.FALSE);
        requestPage.setLimit(limit.value);
        requestPage.setOffset(offset);

        // Each filter date that is set is formatted with the view's activity, so a view must be
        // attached whenever a date is set; an unset date stays null in the request.
        Objects.requireNonNull(TransactionFilterState.instance);
        Calendar fromCalendar = TransactionFilterState.fromDate;
        String viewName = Strings2.StringResources.getString(2500);

        if (fromCalendar != null) {
            Date filterFrom = fromCalendar.getTime();
            if (filterFrom != null) {
                SessionCallbacks currentView = this.view;
                if (currentView == null) {
                    NullChecks.throwCustomError(viewName);
                    throw null;
                }
                formattedFrom = ViewUtils.formatDate(filterFrom, currentView.getActivity());
            } else {
                formattedFrom = null;
            }
        } else {
            formattedFrom = null;
        }

        requestPage.setDateFrom(formattedFrom);

        Calendar toCalendar = TransactionFilterState.toDate;
        if (toCalendar != null) {
            Date filterTo = toCalendar.getTime();
            if (filterTo != null) {
                SessionCallbacks currentView = this.view;
                if (currentView == null) {
                    NullChecks.throwCustomError(viewName);
                    throw null;
                }
                formattedTo = ViewUtils.formatDate(filterTo, currentView.getActivity());
            }
        }

        requestPage.setDateTo(formattedTo);

        // The three thunks show progress, an SSL pinning error dialog and a session expired
        // dialog; the callback below receives the response or the error.
        ReportTask.fetch(this.transactionFetcher, requestPage, null, () -> {
            TransactionListViewModel2.this.getView().showProgress();
            return UnitResult.INSTANCE;
        }, () -> {
            ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(TransactionListViewModel2.this, TransactionListViewModel2.this.dialogs, TransactionListViewModel2.this.sessionStore, TransactionListViewModel2.this.getView().getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
            return UnitResult.INSTANCE;
        }, () -> {
            ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(TransactionListViewModel2.this, TransactionListViewModel2.this.dialogs, TransactionListViewModel2.this.sessionStore, TransactionListViewModel2.this.getView().getActivity(), FlowEvent.SESSION_EXPIRED, null, 16, null);
            return UnitResult.INSTANCE;
        }, false, new RetryingRequest.Callback() {

            @Override
            public void onSuccess(Object obj) {
                Transactions response = (Transactions) obj;
                NullChecks.checkParameterNotNull(response, Strings2.StringResources.getString(2316));
                TransactionListViewModel2.this.getView().showProgress();
                // Clearing loading first lets a later refresh proceed, whichever branch follows.
                TransactionListViewModel2.this.loading = false;
                totalCount.value = response.getPagination().getCount();
                if (!response.getTransactions().isEmpty()) {
                    TransactionListViewModel2 viewModel = TransactionListViewModel2.this;
                    // Count changes are acted on only once refreshPending is clear; before that,
                    // or when the count is unchanged, the page is merged.
                    if (totalCount.value != viewModel.lastTotal && !viewModel.refreshPending) {
                        if (totalCount.value < viewModel.lastTotal) {
                            // The server count fell, for example from 50 to 48, so the list is
                            // handed to scheduleLoad with the new count instead of being merged.
                            TransactionListViewModel2.scheduleLoad$default(viewModel, response.getPagination().getCount(), null, 2);
                        } else {
                            int count;
                            if (totalCount.value != viewModel.lastTotal && viewModel.localOnly) {
                                // The count grew while localOnly is set, so the list is re-fetched
                                // from offset 0 with the current limit: lastTotal 50, count 53 and
                                // limit 20 give reload(0, 20, 53).
                                count = limit.value;
                                reload(0, count, response.getPagination().getCount());
                            } else {
                                // The count is above lastTotal here, so this branch is taken when
                                // lastTotal is 0. Nothing is merged, and the list is finished if
                                // the mediator already shows at least count items.
                                if (totalCount.value <= viewModel.lastTotal || viewModel.lastTotal == 0) {
                                    TreeSet shown = (TreeSet) TransactionListViewModel2.getMediatorData(viewModel).getValue();
                                    if (totalCount.value <= (shown != null ? shown.size() : 0)) {
                                        finish();
                                    }
                                } else if (!resetRequested.value) {
                                    // Fetches only the new items from the top, so lastTotal 50 and
                                    // count 53 give reload(0, 3, 53), and flags a follow-up load
                                    // of the next page after the merge.
                                    reloadPending.value = true;
                                    count = totalCount.value - viewModel.lastTotal;
                                    reload(0, count, response.getPagination().getCount());
                                } else {
                                    // On reset, fetches one page plus the new items: page 20,
                                    // count 53 and lastTotal 50 give limit 23. Clearing the flag
                                    // sends a later growth down the non-reset path.
                                    resetRequested.value = false;
                                    limit.value = (viewModel.getPageSize() + totalCount.value) - TransactionListViewModel2.this.lastTotal;
                                    count = limit.value;
                                    reload(0, count, response.getPagination().getCount());
                                }
                            }
                        }
                    } else {
                        MutableLiveData<TreeSet<Transaction>> liveData = viewModel.transactionsData;
                        ArrayList<Transaction> fresh = response.getTransactions();
                        NullChecks.checkParameterNotNull(liveData, Strings2.StringResources.getString(2317));
                        NullChecks.checkParameterNotNull(fresh, Strings2.StringResources.getString(2318));
                        // The LiveData's own set is changed in place when it exists; setValue
                        // afterwards republishes it to observers.
                        TreeSet<Transaction> mutableSet = liveData.getValue();
                        if (mutableSet == null) {
                            mutableSet = new TreeSet<>();
                        }
                        ArrayList<Transaction> list = new ArrayList<>();

                        // For each held transaction, a linear search finds a fresh one with the
                        // same id; a match that is not equal to the held copy is collected.
                        for (Transaction transaction : mutableSet) {
                            Iterator<Transaction> iterator = fresh.iterator();

                            Object item;
                            do {
                                if (!iterator.hasNext()) {
                                    item = null;
                                    break;
                                }
                                item = iterator.next();
                            } while (!NullChecks.areEqual(((Transaction) item).getId(), transaction.getId()));

                            Transaction match = (Transaction) item;
                            if (match != null && !NullChecks.areEqual(transaction, match)) {
                                list.add(match);
                            }
                        }

                        // Collected copies are removed before every fresh item is added. Additions
                        // follow the TreeSet's ordering, so an item already present by that
                        // ordering is not added twice.
                        mutableSet.removeAll(list);
                        mutableSet.addAll(fresh);
                        liveData.setValue(mutableSet);
                        // On the first merge after construction, records the server count so that
                        // later responses can be compared with it.
                        if (TransactionListViewModel2.this.refreshPending) {
                            TransactionListViewModel2.this.lastTotal = response.getPagination().getCount();
                            TransactionListViewModel2.this.refreshPending = false;
                        }
                        // After the new items at the top were merged, requests the next page,
                        // starting after everything shown.
                        if (reloadPending.value) {
                            reloadPending.value = false;
                            TreeSet node = (TreeSet) TransactionListViewModel2.getMediatorData(TransactionListViewModel2.this).getValue();
                            reload(node != null ? node.size() : 0, TransactionListViewModel2.this.getPageSize(), response.getPagination().getCount());
                        }
                    }
                    // Network data ends the list once the shown set holds at least the server
                    // count.
                    if (response.getSource() == SmartSignRepository.DataSource.NETWORK) {
                        int count = response.getPagination().getCount();
                        TreeSet shown = (TreeSet) TransactionListViewModel2.getMediatorData(TransactionListViewModel2.this).getValue();
                        if (count <= (shown != null ? shown.size() : 0)) {
                            finish();
                        }
                    }
                } else {
                    // An empty page means there is nothing more to load.
                    finish();
                }
                // For locally sourced data, a grown count reloads from 0 with the limit plus the
                // difference: limit 20, count 55 and lastTotal 50 give reload(0, 25, 55). An
                // unchanged count reloads one page, only once, on the initial load.
                if (response.getSource() == SmartSignRepository.DataSource.LOCAL) {
                    TransactionListViewModel2 viewModel = TransactionListViewModel2.this;
                    if (totalCount.value > viewModel.lastTotal) {
                        reload(0, (limit.value + totalCount.value) - viewModel.lastTotal, response.getPagination().getCount());
                    } else if (totalCount.value == viewModel.lastTotal && viewModel.initialLoad) {
                        reload(0, viewModel.getPageSize(), response.getPagination().getCount());
                        TransactionListViewModel2.this.initialLoad = false;
                    }
                }
            }

            // Clears loading, calls showProgress and showSummary, then shows the mapped detail
            // message in a text dialog; a missing view raises an error instead.
            @Override
            public void onError(ApiException2 apiException) {
                NullChecks.checkParameterNotNull(apiException, Strings2.StringResources.getString(2319));
                TransactionListViewModel2 viewModel = TransactionListViewModel2.this;
                Objects.requireNonNull(viewModel);
                viewModel.loading = false;
                SessionCallbacks sessionCallbacks = viewModel.view;
                if (sessionCallbacks != null) {
                    sessionCallbacks.showProgress();
                    SessionCallbacks sessionCallbacks2 = viewModel.view;
                    if (sessionCallbacks2 != null) {
                        sessionCallbacks2.showSummary();

                        DialogHost.DialogDefaults.showTextWithDefaults(viewModel.dialogs, viewModel.errorMapper.getDetailMessage(apiException), null, null, 0, 0, null, 62, null);
                        return;
                    }
                    NullChecks.throwCustomError(Strings2.StringResources.getString(2320));
                    throw null;
                }
                NullChecks.throwCustomError(Strings2.StringResources.getString(2320));
                throw null;
            }

            // Shows the summary and sets endReached, so refresh returns early unless forced.
            private void finish() {
                TransactionListViewModel2.this.getView().showSummary();
                TransactionListViewModel2.this.endReached = true;
            }

            // Records total as lastTotal and rewrites the fetcher's stored request in place with
            // forceNetwork, offset and limit, then lowers retryCount and retries. Without a stored
            // request, an error is raised.
            private void reload(int startOffset, int pageLimit, int total) {
                TransactionListViewModel2.this.lastTotal = total;
                RequestTransactions pendingRequest = TransactionListViewModel2.this.transactionFetcher.request;
                if (pendingRequest == null) {
                    NullChecks.throwCustomError(Strings2.StringResources.getString(2321));
                    throw null;
                }
                pendingRequest.setForceNetwork(true);
                pendingRequest.setOffset(startOffset);
                pendingRequest.setLimit(pageLimit);

                RetryingRequest retrying = TransactionListViewModel2.this.transactionFetcher;
                retrying.retryCount--;
                retrying.retry();
            }
        }, 34);

    }

    /**
     * While loading, only progress is shown; after the end, only a forced refresh continues. A
     * blank primary secret clears loading and shows an error description instead of loading;
     * otherwise the key task gets a SessionKeyCallback with the flags and the secret.
     */
    public final void refresh(boolean force, boolean reset) {
        if (this.loading) {
            SessionCallbacks sessionCallbacks = this.view;
            if (sessionCallbacks == null) {
                NullChecks.throwCustomError(Strings2.StringResources.getString(2501));
                throw null;
            }
            sessionCallbacks.showProgress();
            return;
        }
        if (this.endReached && !force) {
            return;
        }
        this.loading = true;
        String token = this.sessionStore.readSecretPrimary();
        if (StringsKt.isBlank(token)) {
            this.loading = false;
            DialogHost.DialogDefaults.showTextWithDefaults(this.dialogs, this.errorMapper.getErrorDescription(1012), null, null, 0, 0, null, 62, null);
        } else {
            this.repository.setCallback(new SessionKeyCallback(this, force, reset, token));
        }
    }

    @Inject
    public TransactionListViewModel2(PrivateKeyFetchTask repository, ReportTask transactionFetcher, BiometricCheckTask scheduler, DialogHost dialogs, ErrorMessages errorMapper, SessionStore sessionStore, CryptoHelper settings, SettingsRepository localeProvider) {
        super();
        NullChecks.checkParameterNotNull(repository, Strings2.StringResources.getString(2491));
        NullChecks.checkParameterNotNull(transactionFetcher, Strings2.StringResources.getString(2492));
        NullChecks.checkParameterNotNull(scheduler, Strings2.StringResources.getString(2493));
        NullChecks.checkParameterNotNull(dialogs, Strings2.StringResources.getString(2494));
        NullChecks.checkParameterNotNull(errorMapper, Strings2.StringResources.getString(2495));
        NullChecks.checkParameterNotNull(sessionStore, Strings2.StringResources.getString(2496));
        NullChecks.checkParameterNotNull(settings, Strings2.StringResources.getString(2497));
        NullChecks.checkParameterNotNull(localeProvider, Strings2.StringResources.getString(2498));
        this.repository = repository;
        this.transactionFetcher = transactionFetcher;
        this.scheduler = scheduler;
        this.dialogs = dialogs;
        this.errorMapper = errorMapper;
        this.sessionStore = sessionStore;
        this.settings = settings;
        this.localeProvider = localeProvider;

        // The page size lambda calls getView, so it needs a view at the moment it runs rather than
        // at construction.
        Lazy2 lazy = LazyFactory.create(() -> TransactionListViewModel2.this.getView().getSelectedCount());

        this.pageSize = lazy;
        this.refreshPending = true;
        this.initialLoad = true;
        this.transactionsData = new MutableLiveData<>();

        // Builds the mediator from three sources. transactionsData and the filter statuses feed
        // observers that also receive the mediator, and the date range feeds a ResetObserver on
        // this model.
        class MediatorInit extends Lambda implements Thunk {

            @Override
            public Object invoke() {
                MediatorLiveData mediator = new MediatorLiveData<>();
                mediator.addSource(TransactionListViewModel2.this.transactionsData, new TransactionsObserver<>(mediator, TransactionListViewModel2.this));
                Objects.requireNonNull(TransactionFilterState.instance);
                mediator.addSource(TransactionFilterState.statusesLive, new TransactionListObserver<>(mediator, TransactionListViewModel2.this));
                mediator.addSource(TransactionFilterState.dateRange, new ResetObserver<>(TransactionListViewModel2.this));
                return mediator;
            }

            MediatorInit() {
                super(0);
            }
        }

        this.mediator = LazyFactory.create(new MediatorInit());

        this.localOnly = true;
    }

    /**
     * Throws when no view is attached; the callbacks in fetchTransactions reach the view through
     * this method or through the view field directly.
     */
    public final SessionCallbacks getView() {
        SessionCallbacks sessionCallbacks = this.view;
        if (sessionCallbacks != null) {
            return sessionCallbacks;
        }
        NullChecks.throwCustomError(Strings2.StringResources.getString(2502));
        throw null;
    }

}
