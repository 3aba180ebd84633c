/*
 * Observer that receives a TreeSet of transactions for a HistoryFragment. If the fragment's
 * recycler view is found and the set is non-null, it submits a ReplaceItemsAction for the adapter
 * to the AppExecutors io pool. That action is wrapped so the controller is held only weakly and
 * errors go to IGNORE_ERROR. In either case it then schedules a ControllerCheckTask for the
 * fragment's view model 800 ms later.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.TreeSet;

import mobile.santander.de.smartsign.R;

public final class TransactionHistoryObserver<T> implements Observer {
    public final HistoryFragment viewModel;

    public TransactionHistoryObserver(HistoryFragment fragment) {
        this.viewModel = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TreeSet transactions = (TreeSet) obj;
        RecyclerView recyclerView = (RecyclerView) this.viewModel.findCachedView(R.id.rvHistoryTransactions);
        // When findCachedView gives null, neither the update nor the delayed check runs.
        if (recyclerView != null) {
            if (transactions != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // The adapter must be a TransactionController; a null adapter fails here, another
                // type at the cast.
                Objects.requireNonNull(adapter, Strings2.resources.get(608));
                TransactionController transactionController = (TransactionController) adapter;
                NullChecks.checkParameterNotNull(transactions, Strings2.resources.get(609));
                ReplaceItemsAction replaceItemsAction = new ReplaceItemsAction(transactionController, transactions);
                ParamFunction<Throwable, UnitResult> errorHandler = ErrorHandlers.IGNORE_ERROR;
                ParamFunction<Throwable, UnitResult> errorHandler2 = ErrorHandlers.IGNORE_ERROR;
                String message = Strings2.resources.get(610);
                NullChecks.checkArgumentNotNull(replaceItemsAction, message);
                // The WeakReference lets the background task run without keeping the controller
                // alive.
                AsyncContext weakHolder = new AsyncContext<>(new WeakReference<>(transactionController));
                AppExecutors appExecutors = AppExecutors.INSTANCE;
                SafeInvocation safeInvocation = new SafeInvocation(replaceItemsAction, weakHolder, errorHandler2);
                Objects.requireNonNull(appExecutors);
                NullChecks.checkArgumentNotNull(safeInvocation, message);
                NullChecks.checkNotNullFormatted(AppExecutors.io.submit(new InvokeCallable(safeInvocation)), Strings2.resources.get(611));
            }
            TransactionListViewModel2 historyViewModel = this.viewModel.getViewModel();
            Objects.requireNonNull(historyViewModel);
            // new Handler() binds to the calling thread's Looper, so the check runs on that thread
            // after 800 ms; the view model is read now, not when the task runs.
            new Handler().postDelayed(new ControllerCheckTask(historyViewModel), 800L);
        }
    }
}
