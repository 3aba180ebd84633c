/*
 * Task dispatcher whose dispatching operations all fail. dispatch, isDispatchNeeded and
 * limitedParallelism each call throwFailure, which raises an IllegalStateException built from the
 * optional message and wrapping cause when cause is set. getDelegate returns the instance itself,
 * and toString reports the cause.
 */
package unnamed;

public final class FailingDispatcher extends TaskDispatcher implements Cancellable {
    public Throwable cause;
    public String message;

    public final Void throwFailure() {
        String concat;
        Throwable th = this.cause;
        // With a cause set, the message part is added only when message is non-null. Without a
        // cause, a fixed message is thrown and message is ignored.
        if (th != null) {
            StringBuilder create = StringBuilders.create(StringResources.Decoder.get(770));
            String str = this.message;
            if (str == null || (concat = StringUtils.concat(StringResources.Decoder.get(771), str)) == null) {
                concat = StringResources.Decoder.get(772);
            }
            create.append(concat);
            String sb = create.toString();
            throw new IllegalStateException(sb, th);
        }
        throw new IllegalStateException(StringResources.Decoder.get(773));
    }

    @Override
    public void dispatch(CoroutineContext dispatchContext, Runnable runnable) {
        // throwFailure never returns normally, so the throw after it is never reached.
        throwFailure();
        throw null;
    }

    @Override
    public TaskDispatcher getDelegate() {
        return this;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext dispatchContext) {
        throwFailure();
        throw null;
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int i) {
        throwFailure();
        throw null;
    }

    @Override
    public String toString() {
        String str;
        StringBuilder create = StringBuilders.create(StringResources.Decoder.get(774));
        if (this.cause != null) {
            StringBuilder causePart = StringBuilders.create(StringResources.Decoder.get(775));
            causePart.append(this.cause);
            str = causePart.toString();
        } else {
            str = StringResources.Decoder.get(776);
        }
        create.append(str);
        create.append(']');
        return create.toString();
    }
}
