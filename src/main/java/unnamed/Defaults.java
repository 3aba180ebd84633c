/*
 * Holds two shared coroutine dispatchers, primary and secondary, which are set once in the static
 * initializer.
 */
package unnamed;

public final class Defaults {
  public static final CoroutineDispatcher primary;
  public static final CoroutineDispatcher secondary;

  private Defaults() {}
  static {
    new Defaults();
    primary = NoCloseSink.instance;
    CoroutineDispatcher unconfined = UnconfinedDispatcher.INSTANCE;
    secondary = IoDispatcher.INSTANCE;
  }
}
