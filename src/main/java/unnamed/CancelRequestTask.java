/*
 * Named task that resets one stream on the connection's writer with an error code, then drops that
 * request id from the connection's pending push requests. The name and cancelable arguments are
 * not used by the constructor.
 */
package unnamed;

public final class CancelRequestTask extends NamedTask {
    public final StreamErrorCode callback;
    public final StreamConnection manager;
    public final int requestId;

    @Override
    public long computeDelay() {
        // The reset is sent before the id is removed, so the request is still tracked while the
        // writer runs.
        this.manager.writer.resetStream(this.requestId, this.callback);
        // The removal holds the connection's monitor, the same lock other code can take to guard
        // currentPushRequests.
        synchronized (this.manager) {
            this.manager.currentPushRequests.remove(this.requestId);
            UnitResult unit = UnitResult.INSTANCE;
        }
        return -1L;
    }

    public CancelRequestTask(String name, boolean cancelable, String executorTag, boolean executorCancelable,
                             StreamConnection manager, int requestId, StreamErrorCode callback) {
        super(executorTag, executorCancelable);
        this.manager = manager;
        this.requestId = requestId;
        this.callback = callback;
    }
}
