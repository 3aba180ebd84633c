/*
 * Callback for a transaction load. On success it refreshes the view model, replaces the
 * transactions LiveData with an empty TreeSet, records a positive page size as lastTotal, and runs
 * the optional completion thunk. On error it updates the view and shows a dialog with the mapped
 * error message. It keeps no state beyond the three values passed to its constructor.
 */
package unnamed;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import java.util.TreeSet;

import mobile.santander.de.smartsign.domain.entities.Transaction;

@SuppressWarnings("unchecked")
public final class TransactionsLoadCallback implements AsyncUseCase.Callback {

    public final TransactionListViewModel2 viewModel;
    public final int pageSize;
    public final Thunk onComplete;

    @Override
    public void onSuccess(final Object value) {
        // The value must be a Boolean or null; any other type throws ClassCastException here.
        final Boolean newResults = (Boolean) value;

        viewModel.refresh(true, true);

        final MutableLiveData<TreeSet<Transaction>> transactionsData = viewModel.transactionsData;
        // An empty array copied into a new TreeSet, so observers receive an empty, sorted
        // collection. setValue must run on the main thread.
        final Transaction[] transactions = new Transaction[0];
        final TreeSet set = new TreeSet<>();
        ArraysKt.toCollection(transactions, set);
        transactionsData.setValue(set);

        // A zero or negative page size leaves the previous lastTotal in place.
        if (pageSize > 0) {
            viewModel.lastTotal = pageSize;
        }

        final Thunk callback = onComplete;

        // A null thunk is skipped; the thunk's result is not used further.
        if (callback != null) {
            final UnitResult result = (UnitResult) callback.invoke();
        }
    }

    @Override
    public void onError(final ApiException2 error) {
        Intrinsics.checkNotNullParameter(error, EncodedStrings.Strings.string(1475));
        final Logger3 logger = LogUtils.logger;
        // As the page fetch's error does: the loading bar goes and the refresh ends.
        viewModel.getView().showSummary();
        viewModel.getView().showProgress();

        // The dialog text is the detail message that errorMapper derives from the error; the other
        // arguments are left at their defaults.
        DialogHost.DialogDefaults.showTextWithDefaults(
                viewModel.dialogs,
                viewModel.errorMapper.getDetailMessage(error),
                null, null, 0, 0, null,
                62, null
        );
    }

    public TransactionsLoadCallback(final TransactionListViewModel2 viewModel, int pageSize, final Thunk onComplete) {
        this.viewModel = viewModel;
        this.pageSize = pageSize;
        this.onComplete = onComplete;
    }

}
