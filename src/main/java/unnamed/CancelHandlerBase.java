package unnamed;

/**
 * A handler run when a piece of work is cancelled; invoke receives the cause.
 */
public abstract class CancelHandlerBase implements ParamFunction {
    public abstract void onCancel(Throwable cause);
}
