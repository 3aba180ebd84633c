/*
 * Runnable that invokes its Thunk and throws a NullPointerException if the Thunk returns null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedAction implements Runnable {
   public final Thunk action;

   public DelayedAction(Thunk action) {
      this.action = action;
   }

   @Override
   public final void run() {
      Intrinsics.checkNotNullExpressionValue(this.action.invoke(), z.f.a(7355));
   }
}
