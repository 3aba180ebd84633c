/*
 * A zero-argument Lambda used as a Thunk; invoke acts on the view reached through the stored
 * callback and returns UnitResult.INSTANCE, and super(0) sets the arity to zero.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ResetAction2 extends Lambda implements Thunk {
   public final StoreEncryptedValueCallback callback;

   @Override
   public Object invoke() {
      // Dismisses the view of the callback owner.
      this.callback.owner.getView().dismiss();
      return UnitResult.INSTANCE;
   }

   public ResetAction2(StoreEncryptedValueCallback callback) {
      super(0);
      this.callback = callback;
   }
}
