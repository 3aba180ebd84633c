/*
 * Pairs a parsed body with its HttpResponse; isSuccess and toString both defer to that response.
 */
package unnamed;

public final class Outcome<T> {
    public final HttpResponse status;
    public final T body;

    /**
     * Refuses to build a success outcome from an unsuccessful response and throws
     * IllegalArgumentException instead.
     */
    public static <T> Outcome<T> success(T t, HttpResponse httpResponse) {
        if (httpResponse.isSuccessful()) {
            return new Outcome<>(httpResponse, t, null);
        }
        throw new IllegalArgumentException(Strings2.resources.get(842));
    }

    public boolean isSuccess() {
        return this.status.isSuccessful();
    }

    @Override
    public String toString() {
        return this.status.toString();
    }

    public Outcome(HttpResponse httpResponse, T t, ResponseBody responseBody) {
        this.status = httpResponse;
        this.body = t;
    }
}
