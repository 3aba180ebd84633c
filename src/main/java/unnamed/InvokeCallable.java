/*
 * Adapts a Thunk to Callable, so call returns whatever invoke returns and lets its runtime
 * exceptions through.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class InvokeCallable implements Callable {
    public final Thunk function;

    public InvokeCallable(Thunk function) {
        this.function = function;
    }

    @Override
    public final Object call() {
        return function.invoke();
    }
}
