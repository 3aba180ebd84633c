/*
 * Swaps thread-local state for a coroutine context's StateHandler elements. update takes a handler
 * count, or computes it with countElements. It returns UNDEFINED_MARKER for no handlers, the
 * single handler's resolved state for one, or a ParamBuffer of states for several. restore takes
 * that value back and reapplies it in the matching way.
 */
package unnamed;

import java.util.Objects;

public final class ThreadContextKt {
    public static final JsonValue UNDEFINED_MARKER = new JsonValue(z.f.a(4027));
    public static final Matcher2<Object, CoroutineContext.Element2, Object> countElements = CountFolder.INSTANCE;
    public static final Matcher2<StateHandler<?>, CoroutineContext.Element2, StateHandler<?>> elementFinder = ElementFinder.INSTANCE;
    public static final Matcher2<ParamBuffer, CoroutineContext.Element2, ParamBuffer> stateFolder = StateAppender.INSTANCE;

    public static final void restore(CoroutineContext coroutineContext, Object obj) {
        if (obj == UNDEFINED_MARKER) {
            return;
        }
        if (obj instanceof ParamBuffer) {
            ParamBuffer paramBuffer = (ParamBuffer) obj;
            // With three handlers, restore runs at indexes 2, 1 and 0; an empty buffer returns at
            // once.
            int length = paramBuffer.callbacks.length - 1;
            if (length < 0) {
                return;
            }
            // restore the handlers in reverse order of their update
            while (true) {
                int i = length - 1;
                StateHandler stateHandler = paramBuffer.callbacks[length];
                NullChecks.checkNotNull(stateHandler);
                stateHandler.applyState(coroutineContext, paramBuffer.values[length]);
                if (i < 0) {
                    return;
                }
                length = i;
            }
        } else {
            Object fold = coroutineContext.fold(null, elementFinder);
            Objects.requireNonNull(fold, z.f.a(4028));
            ((StateHandler) fold).applyState(coroutineContext, obj);
        }
    }

    public static final Object update(CoroutineContext coroutineContext, Object obj) {
        Integer num = 0;
        if (obj == null) {
            // A null count is computed here. When no handler is present the fold returns the
            // starting 0 object itself, which the identity check below relies on.
            obj = coroutineContext.fold(num, countElements);
            NullChecks.checkNotNull(obj);
        }
        if (obj == num) {
            return UNDEFINED_MARKER;
        }
        if (obj instanceof Integer) {
            return coroutineContext.fold(new ParamBuffer(coroutineContext, ((Number) obj).intValue()), stateFolder);
        }
        // Any other value is the single handler left by countElements.
        return ((StateHandler) obj).resolveState(coroutineContext);
    }
}
