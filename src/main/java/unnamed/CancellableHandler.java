/*
 * Job node that passes its own node to the parent EventHandler on cancellation, and leaves the
 * retry decision to that node's notifyChildFailure.
 */
package unnamed;

public final class CancellableHandler extends JobNode implements ThrowablePredicate {
    public final EventHandler parent;

    @Override
    public Object invoke(Object cause) {
        // The argument must be a Throwable or null, since any other object fails the cast.
        this.onCancel((Throwable) cause);
        return UnitResult.INSTANCE;
    }

    @Override
    public void onCancel(Throwable cause) {
        this.parent.handleEvent(this.getNode());
    }

    @Override
    public boolean isRetryable(Throwable cause) {
        return this.getNode().notifyChildFailure(cause);
    }

    public CancellableHandler(EventHandler parent) {
        this.parent = parent;
    }
}
