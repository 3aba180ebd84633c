package unnamed;

/**
 * A dispatcher bound to the main thread. getDelegate() gives the form that runs a block at once
 * when the caller is already on that thread.
 */
public abstract class TaskDispatcher extends CoroutineDispatcher {
    public abstract TaskDispatcher getDelegate();
}
