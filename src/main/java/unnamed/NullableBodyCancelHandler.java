package unnamed;

import kotlin.Unit;

/**
 * Cancels the HTTP call when the suspended caller is cancelled.
 */
public final class NullableBodyCancelHandler implements ParamFunction<Throwable, Unit> {
    public final HttpCall<?> call;

    public NullableBodyCancelHandler(HttpCall<?> call) {
        this.call = call;
    }

    @Override
    public Unit invoke(Throwable cause) {
        call.cancel();
        return Unit.INSTANCE;
    }
}
