/*
 * Binds a ParamFunction to one argument so it can be queued as a Runnable; each run() invokes it
 * with that same argument.
 */
package unnamed;

public final class InvokeArgRunnable implements Runnable {
   public final ParamFunction function;
   public final Object argument;

   @Override
   public final void run() {
      this.function.invoke(this.argument);
   }

   public InvokeArgRunnable(ParamFunction function, Object argument) {
      this.function = function;
      this.argument = argument;
   }
}
