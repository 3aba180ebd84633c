/*
 * Serializable holder for an int that can change, whose string form is only the number.
 */
package unnamed;

import java.io.Serializable;

public final class MutableInt implements Serializable {

    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
