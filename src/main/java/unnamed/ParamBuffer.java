/*
 * Holds a coroutine context, two parallel arrays of one size (one for values and one for state
 * handlers) and a pendingCount counter.
 */
package unnamed;

public final class ParamBuffer {
  public final CoroutineContext context;
  public final Object[] values;
  public final StateHandler[] callbacks;
  public int pendingCount;

  public ParamBuffer(CoroutineContext context, int size) {
    this.context = context;
    this.values = new Object[size];
    this.callbacks = new StateHandler[size];
  }
}
