/*
 * No-argument callback shared as one INSTANCE, whose invoke does nothing but return
 * UnitResult.INSTANCE.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class FinishAction extends Lambda implements Thunk {
   public static final FinishAction INSTANCE = new FinishAction();

   public FinishAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      return UnitResult.INSTANCE;
   }
}
