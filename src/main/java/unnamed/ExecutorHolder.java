/*
 * Holds one ExecutorPool, built in the constructor on TaskScheduler.INSTANCE with fixed numeric
 * arguments and a time unit of minutes.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    public final ExecutorPool executor;

    public ExecutorHolder() {
        TimeUnit unit = TimeUnit.MINUTES;
        NullChecks.checkParameterNotNull(unit, Res.StringTable.get(407));
        ExecutorPool executorPool = new ExecutorPool(TaskScheduler.INSTANCE, 5, 5L, unit);
        NullChecks.checkParameterNotNull(executorPool, Res.StringTable.get(408));
        this.executor = executorPool;
    }
}
