package unnamed;
import kotlin.jvm.internal.Lambda;

public final class DismissEnrollmentAction extends Lambda implements Thunk {
   public final ExtendedService owner;

   @Override
   public Object invoke() {
      // Only hides the loading indicator; the returned UnitResult carries no result.
      ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
      return UnitResult.INSTANCE;
   }

   public DismissEnrollmentAction(ExtendedService owner) {
      super(0);
      this.owner = owner;
   }
}
