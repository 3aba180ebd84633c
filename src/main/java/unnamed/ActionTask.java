package unnamed;

/**
 * A named task that runs its action each time it comes due, and asks for no next run.
 */
public final class ActionTask extends NamedTask {
    public final Thunk action;

    /**
     * Runs the action on every call and always reports -1.
     */
    @Override
    public long computeDelay() {
        Thunk thunk = action;
        thunk.invoke();
        return -1L;
    }

    public ActionTask(Thunk action, String label, boolean enabled, String name, boolean repeatable) {
        super(name, repeatable);
        this.action = action;
    }
}
