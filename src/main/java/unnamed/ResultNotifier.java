/*
 * Runnable that reports success with Boolean.TRUE to the owner's listener. It reads the listener
 * at run time and throws if none is set by then.
 */
package unnamed;

public final class ResultNotifier implements Runnable {
  public final ReadTransactionsTask owner;

  @Override
  public final void run() {
    AsyncUseCase.Callback listener = this.owner.listener;
    if (listener == null) {
      NullChecks.throwCustomError(z.f.a(2232));
      throw null;
    }

    listener.onSuccess(Boolean.TRUE);
  }

  public ResultNotifier(ReadTransactionsTask owner) {
    this.owner = owner;
  }
}
