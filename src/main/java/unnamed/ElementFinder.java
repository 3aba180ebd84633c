/*
 * Fold step that finds the first StateHandler in a coroutine context. Once a handler is held it is
 * returned unchanged, so later elements are ignored, and the result stays null if the context
 * holds none.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ElementFinder extends Lambda implements Matcher2<StateHandler<?>, CoroutineContext.Element2, StateHandler<?>> {
    public static final ElementFinder INSTANCE = new ElementFinder();

    public ElementFinder() {
        super(2);
    }

    @Override
    public StateHandler<?> invoke(StateHandler<?> stateHandler, CoroutineContext.Element2 element) {
        if (stateHandler == null) {
            if (element instanceof StateHandler) {
                stateHandler = (StateHandler<?>) element;
            } else {
                stateHandler = null;
            }
        }
        return stateHandler;
    }
}
