/*
 * Adapts a Throwable callback to the cancel-handler contract: invoke and onCancel both pass the
 * throwable to handler, and invoke then returns UnitResult.INSTANCE.
 */
package unnamed;

public final class CancelHandler extends CancelHandlerBase {
    public final ParamFunction<Throwable, UnitResult> handler;

    public CancelHandler(ParamFunction<? super Throwable, UnitResult> handler) {
        this.handler = (ParamFunction<Throwable, UnitResult>) handler;
    }

    @Override
    public Object invoke(Object o) {
        Throwable t = (Throwable)o;
        handler.invoke(t);
        return UnitResult.INSTANCE;
    }

    @Override
    public void onCancel(Throwable t) {
        handler.invoke(t);
    }
}
