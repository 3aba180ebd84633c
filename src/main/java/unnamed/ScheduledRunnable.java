/*
 * Wraps a Runnable as a DelayedTask with a time and a Resettable. Running it runs the delegate and
 * then clears the Resettable in a finally block, so clearing happens even if the delegate throws.
 * toString shows the delegate's class and identity hash, the time and the resettable.
 */
package unnamed;

public final class ScheduledRunnable extends DelayedTask {
    public final Runnable delegate;

    public ScheduledRunnable(Runnable delegate, long time, Resettable resettable) {
        super(time, resettable);
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } finally {
            resettable.clear();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.of(Strings2.resources.get(911))
                .append(ObjectStrings.getSimpleClassName(delegate)).append('@').append(ObjectStrings.identityHashHex(delegate));
        String separator = Strings2.resources.get(912);
        return builder.append(separator).append(time).append(separator).append(resettable).append(']').toString();
    }
}
