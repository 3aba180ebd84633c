/*
 * Zero-argument Thunk whose invoke returns UnitResult.INSTANCE, shared through INSTANCE.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplier2 extends Lambda implements Thunk {
   public static final UnitSupplier2 INSTANCE = new UnitSupplier2();

   public UnitSupplier2() {
      super(0);
   }

   @Override
   public Object invoke() {
      return UnitResult.INSTANCE;
   }
}
