/*
 * A zero-argument action that shows the default error dialog for FlowEvent.SSL_PINNING, using the
 * presenter's dialog host, session store and view activity. It then returns UnitResult.INSTANCE.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class SslPinningAction extends Lambda implements Thunk {

   public final EnrollmentPresenter presenter;

   @Override
   public Object invoke() {
	  EnrollmentPresenter presenter = this.presenter;
	  ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(presenter, presenter.dialogHost, presenter.sessionStore,
			  presenter.getView().getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
	  return UnitResult.INSTANCE;
   }

   public SslPinningAction(EnrollmentPresenter presenter) {
      super(0);
	  this.presenter = presenter;
   }
}
