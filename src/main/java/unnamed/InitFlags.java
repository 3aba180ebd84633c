/*
 * Holds one process-wide initialized flag and forbids creating instances.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitFlags {
    private InitFlags() {
        // Any instantiation attempt, even through reflection, throws AssertionError.
        AssertionError error = new AssertionError();
        throw error;
    }

    public static final AtomicBoolean initialized = new AtomicBoolean();
}
