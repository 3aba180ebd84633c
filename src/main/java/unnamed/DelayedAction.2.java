package unnamed;

/**
 * Runnable adapter that invokes the wrapped function and throws if it returns null.
 */
public final class DelayedAction implements Runnable {
   public final NoArgFunction action;

   public DelayedAction(NoArgFunction action) {
      this.action = action;
   }

   @Override
   public final void run() {
      RuntimeChecks.checkNotNullExpressionValue(this.action.invoke(), z.f.a(7355));
   }
}
