package unnamed;

/** A {@link Sink} which forwards calls to another. Useful for subclassing. */
public abstract class ForwardingSink implements Sink {
  /**
   * Every forwarded call goes to this sink, which is fixed at construction.
   */
  public final Sink delegate;

  public ForwardingSink(Sink delegate) {
    this.delegate = delegate;
  }

  @Override public Timeout timeout() {
    return delegate.timeout();
  }

  @Override public String toString() {
    // Shows the subclass name around the delegate.
    return getClass().getSimpleName() + "(" + delegate + ")";
  }
}
