package unnamed;

/**
 * Passes the outcome of the biometric check to the task's callback when run.
 */
public final class BiometricCheckResult implements Runnable {
    public final BiometricCheckTask owner;
    public final boolean available;

    public BiometricCheckResult(BiometricCheckTask owner, boolean available) {
        this.owner = owner;
        this.available = available;
    }

    @Override
    public final void run() {
        this.owner.callback.onSuccess(this.available);
    }
}
