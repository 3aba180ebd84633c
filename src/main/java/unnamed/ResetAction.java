/*
 * No-argument callback that resets the owning EnrollmentPresenter's view and then calls
 * loadWithDefaults$default on it with false and mask 1, returning UnitResult.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda implements Thunk {
   public final EnrollmentPresenter owner;

   public ResetAction(EnrollmentPresenter owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      this.owner.getView().reset();
      ActivityHost.DefaultImpls.loadWithDefaults$default(this.owner.getView(), false, 1, (Object)null);
      return UnitResult.INSTANCE;
   }
}
