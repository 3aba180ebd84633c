package unnamed;

/**
 * Passes the error to the owner's callback when run.
 */
public final class ErrorDeliveryRunnable implements Runnable {
    public final PrivateKeyLoader owner;
    public final ApiException2 error;

    public ErrorDeliveryRunnable(PrivateKeyLoader owner, ApiException2 error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        this.owner.getCallback().onError(this.error);
    }
}
