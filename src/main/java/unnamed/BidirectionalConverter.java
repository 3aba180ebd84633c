/*
 * Converts values between two types in both directions. Subclasses supply transform and
 * untransform, and the final map and unmap methods wrap them so that a null input gives null
 * without calling the subclass. The list versions convert each element into a new ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BidirectionalConverter<T1, T2> {

    public abstract T2 transform(T1 op1);

    public abstract T1 untransform(T2 op2);

    public final T2 map(T1 op1) {
        return op1 == null ? null : this.transform(op1);
    }

    public final T1 unmap(T2 op2) {
        return op2 == null ? null : this.untransform(op2);
    }

    public final ArrayList<T2> map(List<? extends T1> list) {
        if (list == null) {
            return null;
        }
        ArrayList<T2> result = new ArrayList<>();
        // Null elements, and elements that convert to null, are dropped, so the result can be
        // shorter than the input; a null list returns null, not an empty list.
        for (T1 it : list) {
            T2 mapped = map(it);
            if (mapped != null) {
                result.add(mapped);
            }
        }
        return result;
    }

    public final ArrayList<T1> unmap(List<? extends T2> list) {
        if (list == null) {
            return null;
        }
        ArrayList<T1> result = new ArrayList<>();
        for (T2 it : list) {
            T1 unmapped = unmap(it);
            if (unmapped != null) {
                result.add(unmapped);
            }
        }
        return result;
    }
}
