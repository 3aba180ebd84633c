package unnamed;

/**
 * Passes the error to the owner's callback when run.
 */
public final class PublicKeyError implements Runnable {
    public final PublicKeyProvider owner;
    public final ApiException2 error;

    public PublicKeyError(PublicKeyProvider owner, ApiException2 error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        this.owner.callback.onError(this.error);
    }
}
