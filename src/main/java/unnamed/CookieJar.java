package unnamed;

/**
 * Where a client keeps cookies. NONE, the default, keeps none.
 */
public interface CookieJar {
    CookieJar NONE = new CookieJar() {
    };
    CookieJar NO_COOKIES = NONE;
}
