package unnamed;

/**
 * Invokes the action held by its owner.
 */
public final class CallbackRunnable5 implements Runnable {
    public final ActionHolder owner;

    /**
     * The action is read when run, not when built, so the owner's current action is the one
     * invoked.
     */
    @Override
    public final void run() {
        Thunk<UnitResult> action = this.owner.action;
        action.invoke();
    }

    public CallbackRunnable5(final ActionHolder owner) {
        this.owner = owner;
    }
}
