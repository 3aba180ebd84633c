/*
 * An intercept receives a Chain, which exposes the current InflateRequest and can proceed with a
 * request.
 */
package unnamed;

public interface Interceptor {
    ViewCreationInfo intercept(Interceptor.Chain chain);

    interface Chain {
        ViewCreationInfo proceed(InflateRequest request);

        InflateRequest request();
    }
}
