package unnamed;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IterableUtil {

    public IterableUtil() {
        super();
    }

    /**
     * Collects all elements of the sequence into a list.
     */
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        // Reads the sequence's iterator once, keeping nulls and duplicates. The list then passes
        // through ListFactories.optimizeReadOnlyList.
        ArrayList list = new ArrayList<>();
        for (Iterator<? extends T> iterator = sequence.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            list.add(element);
        }
        return ListFactories.optimizeReadOnlyList(list);
    }
}
