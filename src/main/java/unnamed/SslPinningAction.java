package unnamed;
import kotlin.jvm.internal.Lambda;

public final class SslPinningAction extends Lambda implements Thunk {

   public final SettingsPresenter presenter;

   @Override
   public Object invoke() {
	  SettingsPresenter presenter = this.presenter;
	  // Shows the error dialog for FlowEvent.SSL_PINNING in the host fragment's activity.
	  ErrorDialogHandler.Companion.showErrorDialogWithDefaults$default(presenter, presenter.dialogs, presenter.view,
			  presenter.getHostFragment().requireActivity(), FlowEvent.SSL_PINNING, null, 16, null);
	  return UnitResult.INSTANCE;
   }

   public SslPinningAction(SettingsPresenter presenter) {
      super(0);
	  this.presenter = presenter;
   }
}
