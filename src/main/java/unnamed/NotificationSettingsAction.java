package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Button of the "allow notifications" message on the home screen: opens the app's notification
 * settings through the list's view.
 */
public final class NotificationSettingsAction extends Lambda implements Thunk {
    public final TransactionListPresenter presenter;

    public NotificationSettingsAction(TransactionListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        this.presenter.getView().clear();
        return UnitResult.INSTANCE;
    }
}
