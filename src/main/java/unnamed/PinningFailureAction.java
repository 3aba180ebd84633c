package unnamed;

public final class PinningFailureAction extends yo implements mg {
   public PinningFailureAction(EnrollmentState owner) {
      super(0);
      this.owner = owner;
   }

   /**
    * Shows the error dialog for FlowEvent.SSL_PINNING on the owner's host activity, then returns
    * t90.a.
    */
   @Override
   public Object invoke() {
      EnrollmentState owner = this.owner;
      ErrorDialogHandler.utils.showErrorDialogWithDefaults(owner, owner.dialogs, owner.settings, owner.getHost().getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
      return t90.a;
   }

   public final EnrollmentState owner;
}
