package unnamed;

public final class DelayedAction extends NamedTask {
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

    public DelayedAction(Thunk action, String label, boolean enabled, String name, boolean repeatable) {
        super(name, repeatable);
        this.action = action;
    }
}
