package unnamed;

/**
 * Passes the error to the owner's callback when run.
 */
public final class KeyPairFailureDelivery implements Runnable {
    public final KeyPairTask owner;
    public final ApiException2 error;

    public KeyPairFailureDelivery(KeyPairTask owner, ApiException2 error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        this.owner.callback.onError(this.error);
    }
}
