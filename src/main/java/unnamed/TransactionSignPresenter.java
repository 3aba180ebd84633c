package unnamed;

import javax.inject.Inject;

/**
 * Presenter of the sign activity. It only holds the activity, which asks it for the view to show
 * the entry chosen from its intent.
 */
public final class TransactionSignPresenter {
    public SignTransactionView view;

    @Inject
    public TransactionSignPresenter() {
    }
}
