/*
 * Thread pool sized by its callers, with a bounded queue of 100 tasks and a CPU_COUNT hint
 * computed once when the class loads.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class CpuThreadPoolExecutor extends ThreadPoolExecutor {
    public static final int CPU_COUNT;
    public ReentrantLock lock;

    static {
        File[] files;
        int cores = 0;
        final String path = Strings2.StringResources.getString(2841);
        final Pattern pattern = Pattern.compile(Strings2.StringResources.getString(2842));
        try {
            // Counts directory entries whose names match the pattern; a null listing, a
            // SecurityException or zero matches falls back to the runtime's processor count.
            files = (new File(path)).listFiles(new PatternFileFilter(pattern));
            if (files != null) {
                cores = files.length;
            }
        } catch (SecurityException ignored) {

        }

        if (cores <= 0) {
            cores = Runtime.getRuntime().availableProcessors();
        }
        // The hint is twice the core count plus one, so 4 cores give 9; the else branch yields 1.
        CPU_COUNT = cores > 0 ? cores * 2 + 1 : 1;
    }

    public CpuThreadPoolExecutor(int corePoolSize, int maxPoolSize) {
        // With a keep-alive of 0, threads above the core size end as soon as they go idle; extra
        // threads start only once the queue is full.
        super(corePoolSize, maxPoolSize, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(100));
        lock = new ReentrantLock();
        lock.newCondition();
    }

    @Override
    public void beforeExecute(Thread paramThread, Runnable paramRunnable) {
        super.beforeExecute(paramThread, paramRunnable);
        lock.lock();
        try {
            // Waits here while another thread holds the lock.
        } finally {
            lock.unlock();
        }
    }
}
