/*
 * One-argument function that cancels its HttpCall whenever it is invoked, whatever Throwable it
 * gets, and returns UnitResult.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class CancelHandler2 extends Lambda implements ParamFunction {
    public final HttpCall continuation;

    public CancelHandler2(HttpCall httpCall) {
        super(1);
        this.continuation = httpCall;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.continuation.cancel();
        return UnitResult.INSTANCE;
    }
}
