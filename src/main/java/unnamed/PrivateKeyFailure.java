package unnamed;

/**
 * Passes the error to the owner's callback when run.
 */
public final class PrivateKeyFailure implements Runnable {
    public final PrivateKeyTask owner;
    public final ApiException2 error;

    public PrivateKeyFailure(PrivateKeyTask owner, ApiException2 error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        this.owner.getCallback().onError(this.error);
    }
}
