package unnamed;
import kotlin.jvm.internal.Lambda;

public final class PinningFailureAction extends Lambda implements Thunk {
   public PinningFailureAction(EnrollmentState owner) {
      super(0);
      this.owner = owner;
   }

   /**
    * Shows the error dialog for FlowEvent.SSL_PINNING on the owner's host activity, then returns
    * UnitResult.INSTANCE.
    */
   @Override
   public Object invoke() {
      EnrollmentState owner = this.owner;
      ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(owner, owner.dialogs, owner.settings, owner.view.getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
      return UnitResult.INSTANCE;
   }

   public final EnrollmentState owner;
}
