package unnamed;

public final class DismissEnrollmentAction extends Lambda implements Function0 {
   public final DefaultService owner;

   @Override
   public Object invoke() {
      // Only hides the loading indicator; the returned Unit carries no result.
      ActivityHost.DefaultImpls.setLoading$default(this.owner.getView(), false, 1, null);
      return Unit.INSTANCE;
   }

   public DismissEnrollmentAction(DefaultService owner) {
      super(0);
      this.owner = owner;
   }
}
