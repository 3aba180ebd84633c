/*
 * Fold step that counts the StateHandler elements of a coroutine context, starting from 0. Other
 * elements leave the accumulator unchanged, the first handler replaces 0 with itself, the second
 * turns that into 2, and each further one adds 1.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class CountFolder extends Lambda implements Matcher2<Object, CoroutineContext.Element2, Object> {
    public static final CountFolder INSTANCE = new CountFolder();

    public CountFolder() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, CoroutineContext.Element2 element) {
        if (!(element instanceof StateHandler)) {
            return obj;
        }
        Integer num = obj instanceof Integer ? (Integer) obj : null;
        // A non-Integer accumulator is the single handler kept by an earlier step, so it counts as
        // 1.
        int intValue = num == null ? 1 : num.intValue();
        // a count of zero yields the single handler itself
        return intValue == 0 ? element : Integer.valueOf(intValue + 1);
    }
}
