/*
 * Context element whose one shared KEY goes to the ContextElement constructor, so every instance
 * is registered under that same key.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoroutineElement extends ContextElement {
    public static final CoroutineElement.Key KEY = new CoroutineElement.Key(null);

    public CoroutineElement() {
        super(KEY);
    }

    public static final class Key implements CoroutineContext.Key2<CoroutineElement> {
        private Key() {
        }

        public Key(DefaultConstructorMarker marker) {
            this();
        }
    }
}
