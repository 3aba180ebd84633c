/*
 * Thunk that shows the SSL_PINNING error dialog for the owning sign presenter when invoked, then
 * shuts down that presenter's timeout executor if one exists.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ScheduledExecutorService;

public final class ShutdownAction extends Lambda implements Thunk {
  public final SignTransactionPresenter owner;

  @Override
  public Object invoke() {
    SignTransactionPresenter presenter = this.owner;
    ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(presenter, presenter.dialogHelper, presenter.userPrefs, presenter.getView().getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
    ScheduledExecutorService es = this.owner.timeoutExecutor;
    // shutdown lets submitted tasks finish but accepts no new ones; a null executor is skipped.
    if (es != null) {
      es.shutdown();
    }

    return UnitResult.INSTANCE;
  }

  public ShutdownAction(SignTransactionPresenter presenter) {
    super(0);
    this.owner = presenter;
  }
}
