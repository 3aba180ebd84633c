package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IterableUtil extends SequenceHelpers {

    public IterableUtil() {
        super();
    }

    /**
     * Collects all elements of the sequence into a list.
     */
    public static final <T> List<T> toList(ItemSequence<? extends T> sequence) {
        // Reads the sequence's iterator once, keeping nulls and duplicates. The list then passes
        // through ListUtil.compact.
        ArrayList list = new ArrayList<>();
        for (Iterator<? extends T> iterator = sequence.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            list.add(element);
        }
        return ListUtil.compact(list);
    }
}
