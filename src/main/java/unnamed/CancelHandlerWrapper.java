/*
 * Adapts a function that takes a Throwable into a cancel handler. Both onCancel and the generic
 * invoke entry forward the throwable to that function, and toString names the wrapped function's
 * class together with this object's identity hash.
 */
package unnamed;

public final class CancelHandlerWrapper extends CancelHandlerBase {
    public final ParamFunction<Throwable, UnitResult> onError;

    public CancelHandlerWrapper(ParamFunction<? super Throwable, UnitResult> paramFunction) {
        this.onError = (ParamFunction<Throwable, UnitResult>) paramFunction;
    }

    @Override
    public void onCancel(Throwable th) {
        this.onError.invoke(th);
    }

    @Override
    public String toString() {
        StringBuilder create = StringBuilders.create(StringResources.Decoder.get(686));
        create.append(ObjectStrings.getSimpleClassName(this.onError));
        create.append('@');
        create.append(ObjectStrings.identityHashHex(this));
        create.append(']');
        return create.toString();
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a Throwable fails this cast with ClassCastException.
        this.onError.invoke((Throwable) obj);
        return UnitResult.INSTANCE;
    }
}
