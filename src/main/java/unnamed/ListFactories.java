/*
 * Kotlin-style list helpers. Empty inputs map to the shared EmptyList where a read-only list is
 * wanted, while listOfNotNull and arrayListOf always build a new ArrayList.
 */
package unnamed;
import java.util.Arrays;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

public class ListFactories extends CollectionUtils {
    public static final <T> List<T> listOf(T... elements) {
        NullChecks.checkParameterNotNull(elements, Strings.resolve(7501));
        return elements.length > 0 ? ArrayUtils.asFixedList(elements) : EmptyList.INSTANCE;
    }

    public static final void throwCountOverflow() {
        throw new ArithmeticException(Strings.resolve(7502));
    }

    public static final <T> int lastIndex(List<? extends T> list) {
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static final <T> List<T> optimizeReadOnlyList(List<? extends T> list) {
        int size = list.size();
        if (size != 0) {
            if (size == 1) {
                // A one-element list is replaced by a singleton; two or more elements return the
                // same list unchanged.
                list = CollectionUtils.singletonListOf(list.get(0));
            }
        } else {
            list = EmptyList.INSTANCE;
        }
        return (List<T>) list;
    }

    public static final <T> List<T> listOfNotNull(T... elements) {
        ArrayList<T> list = new ArrayList<>();
        // Nulls are dropped: (a, null, b) gives [a, b].
        for (T element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    public static final <T> ArrayList<T> arrayListOf(T... elements) {
        return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(Arrays.asList(elements));
    }
}
