/*
 * Mutable, serializable long holder whose value starts at 0 and prints as its decimal digits.
 */
package unnamed;

import java.io.Serializable;

/**
 * A boxed long
 */
public final class LongHolder implements Serializable {
    public long value;

    public LongHolder() {
        super();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
