/*
 * Holds two values, either possibly null, with equality, hash and text built from both in order.
 */
package unnamed;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        // instanceof ignores type arguments, so pairs with the same contents are equal whatever
        // their declared types.
        if(!(other instanceof Pair)) {
            return false;
        }

        if(!NullChecks.areEqual(this.first, ((Pair)other).first)) {
            return false;
        }

        return !NullChecks.areEqual(this.second, ((Pair)other).second) ? false : true;
    }

    @Override
    public int hashCode() {
        A first = this.first;
        int secondHash = 0;
        int firstHash = first == null ? 0 : first.hashCode();
        B second = this.second;
        if(second != null) {
            secondHash = second.hashCode();
        }

        // Null parts hash as 0. A first hash of 2 and a second hash of 3 give 2 * 31 + 3 = 65, and
        // swapping them gives 95.
        return firstHash * 31 + secondHash;
    }

    @Override
    public String toString() {
        return "(" + this.first + Strings2.StringResources.get(3791) + this.second + ")";
    }
}
