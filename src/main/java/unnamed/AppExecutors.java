package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared pool that background blocks are submitted to; two threads per processor.
 */
public final class AppExecutors {
    public static final AppExecutors INSTANCE = new AppExecutors();
    public static final ExecutorService io = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());

    private AppExecutors() {
    }
}
