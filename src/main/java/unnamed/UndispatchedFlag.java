/*
 * A single context element that acts as its own key, so looking up INSTANCE in a context finds
 * this element. Lookup, fold and removal use the interface's default behaviour.
 */
package unnamed;

/**
 * Marks a context whose work may run undispatched; it is its own key.
 */
public final class UndispatchedFlag implements CoroutineContext.Element2, CoroutineContext.Key2<UndispatchedFlag> {
    public static final UndispatchedFlag INSTANCE = new UndispatchedFlag();

    private UndispatchedFlag() {
    }

    @Override
    public CoroutineContext.Key2<?> getKey() {
        // Returning itself makes the element and its key the same object.
        return this;
    }

    @Override
    public <E extends CoroutineContext.Element2> E get(CoroutineContext.Key2<E> key) {
        return CoroutineContext.Element2.DefaultImpls.get(this, key);
    }

    @Override
    public <R> R fold(R initial, Matcher2<? super R, ? super CoroutineContext.Element2, ? extends R> operation) {
        return CoroutineContext.Element2.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key2<?> key) {
        return CoroutineContext.Element2.DefaultImpls.minusKey(this, key);
    }
}
