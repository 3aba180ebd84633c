package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * Adds one element to the accumulated context: an element with the same key is removed first,
 * and the new element goes last.
 */
public final class PlusAccumulator extends Lambda implements Matcher2<CoroutineContext, CoroutineContext.Element2, CoroutineContext> {
    public static final PlusAccumulator INSTANCE = new PlusAccumulator();

    public PlusAccumulator() {
        super(2);
    }

    @Override
    public CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element2 element) {
        CoroutineContext removed = acc.minusKey(element.getKey());
        return removed == EmptyContext.INSTANCE ? element : new CombinedContext(removed, element);
    }
}
