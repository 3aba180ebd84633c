package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the default error dialog for an SSL pinning failure on the presenter's view.
 */
public final class PinningFailureReporter extends Lambda implements Thunk {

  public final TransactionListPresenter presenter;

  @Override
  public Object invoke() {
    TransactionListPresenter presenter = this.presenter;
    ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(presenter,
        presenter.errorReporter, presenter.deviceInfo,
        presenter.getView().getActivity(), FlowEvent.SSL_PINNING,
        null, 16, null);

    // Always returns the unit result.
    return UnitResult.INSTANCE;
  }

  public PinningFailureReporter(TransactionListPresenter receiver) {
    super(0);
    presenter = receiver;
  }
}
