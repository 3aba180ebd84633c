/*
 * Base for a coroutine context element whose key is fixed at construction. fold, get, minusKey and
 * plus all delegate to the shared single-element default implementations, so a subclass only has
 * to pass its key.
 */
package unnamed;

public abstract class ContextElement implements CoroutineContext.Element2 {
    private final CoroutineContext.Key2<?> key;

    @Override
    public <R> R fold(R initial, Matcher2<? super R, ? super CoroutineContext.Element2, ? extends R> operation) {
        return CoroutineContext.Element2.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element2> E get(CoroutineContext.Key2<E> key) {
        return CoroutineContext.Element2.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key2<?> key) {
        return CoroutineContext.Element2.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element2.DefaultImpls.plus(this, context);
    }

    public ContextElement(CoroutineContext.Key2<?> key) {
        // The key must be non-null, and it is checked before the field is set.
        NullChecks.checkParameterNotNull(key, Res.strings.get(5843));
        this.key = key;
    }

    @Override
    public CoroutineContext.Key2<?> getKey() {
        return key;
    }
}
