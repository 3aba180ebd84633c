/*
 * Wraps a provider so its value is created on the first successful get and the same object is
 * returned afterwards. get uses double-checked locking on the volatile instance field.
 * UNINITIALIZED marks the not-yet-made state, so a null result is cached too.
 */
package unnamed;

import dagger.Lazy;

import java.util.Objects;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {

    public final static Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;

    public volatile Provider<T> delegate;

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        Objects.requireNonNull(delegate);
        Provider<T> delegate1;
        // Already-wrapped providers are returned as they are, so nesting never adds a second cache
        // layer.
        delegate1 = delegate instanceof DoubleCheck ? delegate : new DoubleCheck<T>(delegate);
        return delegate1;
    }

    public DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /*
     * Fails when an instance was already stored and differs from the new one.
     */
    public static Object checkNotReassigned(Object existingInstance, Object newInstance) {
        // A ReassignMarker counts as not yet set, just like UNINITIALIZED.
        boolean initialized = existingInstance != UNINITIALIZED && !(existingInstance instanceof ReassignMarker);
        if (initialized && existingInstance != newInstance) {
            throw new IllegalStateException(Strings2.strings.string(2281) + existingInstance
                    + Strings2.strings.string(2282) + newInstance + Strings2.strings.string(2283));
        }
        return newInstance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // instance is read again after delegate.get, which can call back into this get
                    // on the same thread, since the lock is reentrant, and store a value there; a
                    // differing second value throws here.
                    checkNotReassigned(instance, result);
                    instance = result;
                    // The delegate is not used again once the instance is stored.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
