/*
 * Callback pair that receives either an Outcome or a Throwable for an HttpCall.
 */
package unnamed;

public interface ApiCallback2<T> {
    void onResponse(HttpCall<T> call, Outcome<T> response);

    void onFailure(HttpCall<T> call, Throwable throwable);
}
