package unnamed;

/**
 * The scheduler shared by the HTTP client's background tasks.
 */
public final class TaskScheduler {
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    private TaskScheduler() {
    }
}
