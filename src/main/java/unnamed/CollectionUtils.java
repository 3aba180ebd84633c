/*
 * Wraps one element in an immutable single-item list; the check guards the non-null return.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public class CollectionUtils {
    public static final <T> List<T> singletonListOf(T element) {
        List<T> list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, Res.strings.get(7150));
        return list;
    }
}
