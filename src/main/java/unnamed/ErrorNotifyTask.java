package unnamed;

/**
 * Passes the error to the owner's callback when run.
 */
public final class ErrorNotifyTask implements Runnable {
    public final PrivateKeyFetchTask owner;
    public final ApiException2 error;

    public ErrorNotifyTask(PrivateKeyFetchTask owner, ApiException2 error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        this.owner.callback.onError(this.error);
    }
}
