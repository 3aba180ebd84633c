package unnamed;

/**
 * An indexed set of elements, each found by its key. CombinedContext chains them and
 * EmptyContext holds none.
 */
public interface CoroutineContext {
    <E extends Element2> E get(Key2<E> key);

    <R> R fold(R initial, Matcher2<? super R, ? super Element2, ? extends R> operation);

    CoroutineContext minusKey(Key2<?> key);

    /**
     * Elements of context replace the elements of this that have the same key.
     */
    default CoroutineContext plus(CoroutineContext context) {
        return Element2.DefaultImpls.plus(this, context);
    }

    interface Key2<E extends Element2> {
    }

    /**
     * An element is a context that holds only itself.
     */
    interface Element2 extends CoroutineContext {
        Key2<?> getKey();

        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static <R> R fold(Element2 element, R initial, Matcher2<? super R, ? super Element2, ? extends R> operation) {
                return operation.invoke(initial, element);
            }

            @SuppressWarnings("unchecked")
            public static <E extends Element2> E get(Element2 element, Key2<E> key) {
                return NullChecks.areEqual(element.getKey(), key) ? (E) element : null;
            }

            public static CoroutineContext minusKey(Element2 element, Key2<?> key) {
                return NullChecks.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }

            public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
                return other == EmptyContext.INSTANCE ? context : other.fold(context, PlusAccumulator.INSTANCE);
            }
        }
    }
}
