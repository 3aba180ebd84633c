/*
 * Fold step that records each StateHandler of a context into a ParamBuffer. The handler's resolved
 * state goes into values and the handler into callbacks at the same index, and then pendingCount
 * moves on.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class StateAppender extends Lambda implements Matcher2<ParamBuffer, CoroutineContext.Element2, ParamBuffer> {
    public static final StateAppender INSTANCE = new StateAppender();

    public StateAppender() {
        super(2);
    }

    @Override
    public ParamBuffer invoke(ParamBuffer paramBuffer, CoroutineContext.Element2 element) {
        if (element instanceof StateHandler) {
            StateHandler<?> stateHandler = (StateHandler<?>) element;
            // Both arrays need room for every handler; update sizes the buffer from the handler
            // count found beforehand.
            paramBuffer.values[paramBuffer.pendingCount] = stateHandler.resolveState(paramBuffer.context);
            Object[] objArr = paramBuffer.callbacks;
            int i = paramBuffer.pendingCount;
            paramBuffer.pendingCount = i + 1;
            objArr[i] = stateHandler;
        }
        return paramBuffer;
    }
}
