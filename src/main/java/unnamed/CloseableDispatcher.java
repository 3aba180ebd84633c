/*
 * Abstract coroutine dispatcher that can also be closed. Its nested Key is registered under the
 * CoroutineDispatcher key and uses KeyCast to pick out only closeable dispatcher elements.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Closeable;

/**
 * Coroutine dispatcher that can be closed.
 */
public abstract class CloseableDispatcher extends CoroutineDispatcher implements Closeable {
    static {
        // Builds a Key during class initialisation without keeping a reference to it.
        new CloseableDispatcher.Key(null);
    }

    public CloseableDispatcher() {
    }

    public static final class Key extends Transformer2<CoroutineDispatcher, CloseableDispatcher> {
        private Key() {
            super(CoroutineDispatcher.Key, KeyCast.INSTANCE);
        }

        public Key(DefaultConstructorMarker marker) {
            this();
        }
    }
}
