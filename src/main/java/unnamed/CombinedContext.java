/*
 * Stores a context as a left-leaning chain in which each node pairs one element with the rest of
 * the context on its left, ending in a single non-combined context. Lookup, removal and equality
 * walk the chain from the outer node inward. fold recurses to the innermost context first, so
 * elements are visited oldest to newest. plus folds another context's elements into this one
 * through PlusAccumulator, and toString folds with ElementFormatter to build the bracketed
 * listing.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final Element2 element;

    public CombinedContext(CoroutineContext coroutineContext, Element2 element) {
        NullChecks.checkParameterNotNull(coroutineContext, Strings2.resources.get(1180));
        NullChecks.checkParameterNotNull(element, Strings2.resources.get(1181));
        this.left = coroutineContext;
        this.element = element;
    }

    /**
     * Starts at 2 for this node's element plus the non-combined leaf, and adds one per nested
     * node; for (A+B)+C the left side is combined, so i becomes 3, then A is not, so 3 is
     * returned.
     */
    public final int size() {
        int i = 2;
        CombinedContext combinedContext = this;
        while (true) {
            CoroutineContext coroutineContext = combinedContext.left;
            if (!(coroutineContext instanceof CombinedContext)) {
                coroutineContext = null;
            }
            combinedContext = (CombinedContext) coroutineContext;
            if (combinedContext == null) {
                return i;
            }
            i++;
        }
    }

    public <E extends Element2> E get(Key2<E> key2) {
        NullChecks.checkParameterNotNull(key2, Strings2.resources.get(1184));
        CombinedContext combinedContext = this;
        while (true) {
            // The outer node is checked first, so an element nearer the head is returned before an
            // older one with the same key.
            E e = combinedContext.element.get(key2);
            if (e != null) {
                return e;
            }
            CoroutineContext coroutineContext = combinedContext.left;
            if (!(coroutineContext instanceof CombinedContext)) {
                return coroutineContext.get(key2);
            }
            combinedContext = (CombinedContext) coroutineContext;
        }
    }

    public <R> R fold(R r, Matcher2<? super R, ? super Element2, ? extends R> matcher2) {
        NullChecks.checkParameterNotNull(matcher2, Strings2.resources.get(1183));
        return matcher2.invoke(this.left.fold(r, matcher2), this.element);
    }

    public CoroutineContext minusKey(Key2<?> key2) {
        NullChecks.checkParameterNotNull(key2, Strings2.resources.get(1185));
        // Only this node's element is removed; the left side is not searched again for the same
        // key.
        if (this.element.get(key2) != null) {
            return this.left;
        }
        CoroutineContext minusKey = this.left.minusKey(key2);
        // Returning this when nothing changed keeps the existing chain, and if the left side
        // shrank to the empty context the lone element stands alone rather than in a node with an
        // empty leaf.
        return minusKey == this.left ? this : minusKey == EmptyContext.INSTANCE ? (CoroutineContext) this.element : new CombinedContext(minusKey, this.element);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CombinedContext) {
                CombinedContext combinedContext = (CombinedContext) obj;
                // Equal sizes plus every element of this chain found by key and equal in the other
                // means both hold the same elements, regardless of order.
                if (combinedContext.size() == size()) {
                    Objects.requireNonNull(combinedContext);
                    CombinedContext combinedContext2 = this;
                    while (true) {
                        if (NullChecks.areEqual(combinedContext.get(combinedContext2.element.getKey()), combinedContext2.element)) {
                            CoroutineContext coroutineContext = combinedContext2.left;
                            if (coroutineContext instanceof CombinedContext) {
                                combinedContext2 = (CombinedContext) coroutineContext;
                            } else {
                                NullChecks.checkNotNullMessage(coroutineContext, Strings2.resources.get(1182));
                                return NullChecks.areEqual(combinedContext.get(((Element2) coroutineContext).getKey()), (Element2) coroutineContext);
                            }
                        } else {
                            return false;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Sums the element hashes, so it ignores order just as equals does.
        return this.left.hashCode() + this.element.hashCode();
    }

    public String toString() {
        return "[" + ((String) fold(Strings2.resources.get(1187), ElementFormatter.INSTANCE)) + "]";
    }

    public CoroutineContext plus(CoroutineContext coroutineContext) {
        NullChecks.checkParameterNotNull(coroutineContext, Strings2.resources.get(1186));
        return coroutineContext == EmptyContext.INSTANCE ? this : (CoroutineContext) coroutineContext.fold(this, PlusAccumulator.INSTANCE);
    }
}
