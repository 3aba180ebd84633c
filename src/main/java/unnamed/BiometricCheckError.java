package unnamed;

/**
 * Passes the error of the biometric check to the task's callback when run.
 */
public final class BiometricCheckError implements Runnable {
    public final BiometricCheckTask owner;
    public final ApiException2 error;

    public BiometricCheckError(BiometricCheckTask owner, ApiException2 error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        this.owner.callback.onError(this.error);
    }
}
