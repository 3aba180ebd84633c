package unnamed;

import java.lang.reflect.Method;

/**
 * Request tag naming the service method a call was made for.
 */
public final class MethodCall {
    public final Method method;

    public MethodCall(Method method) {
        this.method = method;
    }
}
