package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Holds a job's state, which is swapped only through STATE. It starts as the active or the new
 * empty state, as the constructor's flag says.
 */
public class StateHolder<T> {
    public static final AtomicReferenceFieldUpdater<StateHolder, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state");

    private volatile Object _state;

    public StateHolder(boolean active) {
        this._state = active ? SharedConfig.enabledMode : SharedConfig.disabledMode;
    }

    public final Object getState() {
        return this._state;
    }
}
