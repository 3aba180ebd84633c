package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Where a client keeps cookies. NONE, the default, keeps none.
 */
public interface CookieJar {
    CookieJar NONE = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            return Collections.emptyList();
        }
    };
    CookieJar NO_COOKIES = NONE;

    /**
     * Keeps the cookies a response from url set.
     */
    void saveFromResponse(HttpUrl url, List<Cookie> cookies);

    /**
     * The cookies to send with a request to url; empty for none.
     */
    List<Cookie> loadForRequest(HttpUrl url);
}
