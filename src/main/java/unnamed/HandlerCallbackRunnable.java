package unnamed;

/**
 * Runs a MainHandler.Callback as a Runnable, so it can be handed to a Thread.
 */
public final class HandlerCallbackRunnable implements Runnable {
    public final MainHandler.Callback callback;

    public HandlerCallbackRunnable(MainHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.run();
    }
}
