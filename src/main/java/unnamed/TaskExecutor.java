package unnamed;

/**
 * The executor that use cases post their results through; HandlerExecutor runs them on the main
 * thread.
 */
public interface TaskExecutor extends AppContext {
}
