/*
 * No-argument action that shows the expired-session error dialog for the transaction list
 * presenter and returns UnitResult.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class SessionExpiredAction extends Lambda implements Thunk {
    public final TransactionListPresenter session;

    public SessionExpiredAction(TransactionListPresenter transactionListPresenter) {
        super(0);
        this.session = transactionListPresenter;
    }

    @Override
    public Object invoke() {
        TransactionListPresenter transactionListPresenter = this.session;
        // Uses the presenter's error reporter and device info and the activity of its current
        // view, so getView() must return a view when this runs.
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(transactionListPresenter, transactionListPresenter.errorReporter, transactionListPresenter.deviceInfo, transactionListPresenter.getView().getActivity(), FlowEvent.SESSION_EXPIRED, null, 16, null);
        return UnitResult.INSTANCE;
    }
}
