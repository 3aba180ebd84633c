/*
 * The context with no elements: get finds nothing, fold returns initial untouched, plus yields the
 * other context and minusKey returns this.
 */
package unnamed;

import java.io.Serializable;

/**
 * The context without elements.
 */
public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public <E extends Element2> E get(Key2<E> key) {
        return null;
    }

    @Override
    public <R> R fold(R initial, Matcher2<? super R, ? super Element2, ? extends R> operation) {
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Adding any context to the empty one gives that same context, so no new object is built.
        return context;
    }

    @Override
    public CoroutineContext minusKey(Key2<?> key) {
        return this;
    }
}
