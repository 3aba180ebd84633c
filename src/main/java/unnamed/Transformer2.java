/*
 * Context key that pairs a transform function with a root key; stacked transformers all resolve to
 * the first key that is not a Transformer2.
 */
package unnamed;

public abstract class Transformer2<B extends CoroutineContext.Element2, E extends B> implements CoroutineContext.Key2<E> {

    /**
     * The root key used to identify the transformer.
     */
    public final CoroutineContext.Key2<?> root;

    /**
     * The transformation function.
     */
    public final ParamFunction<CoroutineContext.Element2, E> transform;

    public Transformer2(CoroutineContext.Key2<B> baseKey, ParamFunction<? super CoroutineContext.Element2, ? extends E> transform) {
        NullChecks.checkParameterNotNull(baseKey, StringTable.store.decode(5845));
        NullChecks.checkParameterNotNull(transform, StringTable.store.decode(5846));
        // Double cast to drop the wildcards; it is unchecked and does nothing at runtime.
        this.transform = (ParamFunction<CoroutineContext.Element2, E>) (ParamFunction) transform;
        // Example: if A is a plain key, B wraps A and C wraps B, then both B.root and C.root are
        // A.
        root = baseKey instanceof Transformer2 ? ((Transformer2) baseKey).root : baseKey;
    }
}
