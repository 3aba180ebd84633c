/*
 * A zero-argument Lambda used as a Thunk: invoke dismisses the presenter's view and returns
 * UnitResult.INSTANCE, and super(0) sets the arity to zero.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ClearSessionAction extends Lambda implements Thunk {
   public final EnrollmentPresenter presenter;

   @Override
   public Object invoke() {
      this.presenter.getView().dismiss();
      return UnitResult.INSTANCE;
   }

   public ClearSessionAction(EnrollmentPresenter presenter) {
      super(0);
      this.presenter = presenter;
   }
}
