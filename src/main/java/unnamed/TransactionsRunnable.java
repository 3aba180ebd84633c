/*
 * When run, hands a loaded Transactions value to the ReportTask's callback; if the task has no
 * callback set, it raises an error instead of dropping the result.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.Transactions;

public final class TransactionsRunnable implements Runnable {
    public final ReportTask task;
    public final Transactions transactions;

    public TransactionsRunnable(ReportTask reportTask, Transactions transactionsList) {
        this.task = reportTask;
        this.transactions = transactionsList;
    }

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = this.task.callback;
        if (callback != null) {
            callback.onSuccess(this.transactions);
        } else {
            NullChecks.throwCustomError(Strings2.resources.get(2009));
            throw null;
        }
    }
}
