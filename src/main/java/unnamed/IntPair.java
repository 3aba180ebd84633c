/*
 * Immutable pair of ints with value equality: two pairs are equal exactly when both first and
 * second match.
 */
package unnamed;

public final class IntPair {

    public final int first;

    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only IntPair instances can match, and the class is final, so no subclass can make
        // equality one-sided.
        if (obj instanceof IntPair) {
            IntPair intPair = (IntPair) obj;
            return this.first == intPair.first && this.second == intPair.second;
        }
        return false;
    }

    public int hashCode() {
        int i = this.first;
        int i2 = this.second;
        // second value rotated by 16 bits before mixing
        return i ^ ((i2 >>> 16) | (i2 << 16));
    }

    public String toString() {
        return StringBuilders.concat(StringBuilders.of(Strings2.resources.get(434)).append(this.first).append(Strings2.resources.get(435)), this.second, Strings2.resources.get(436));
    }
}
