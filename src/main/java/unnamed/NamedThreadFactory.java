package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * A ThreadFactory that gives its threads a fixed name and daemon flag.
 */
public final class NamedThreadFactory implements ThreadFactory
{
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(final String name, final boolean daemon) {
        super();
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        // Every thread from this factory has the same name; daemon threads do not keep the JVM
        // running.
        Thread thread = new Thread(runnable, this.name);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
