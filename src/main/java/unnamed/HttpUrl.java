package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * An http or https URL, split into the parts the client reads: scheme, host, port and path.
 */
public final class HttpUrl {
    public final URI uri;
    public final String scheme;
    public final String host;
    public final int port;
    public final String path;

    private HttpUrl(URI uri) {
        this.uri = uri;
        this.scheme = uri.getScheme();
        this.host = uri.getHost();
        this.port = uri.getPort() != -1 ? uri.getPort() : ("https".equalsIgnoreCase(this.scheme) ? 443 : 80);
        this.path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
    }

    /**
     * The URL for text such as "http://127.0.0.1:8080/api/"; null when it is not an http or
     * https URL.
     */
    public static HttpUrl parse(String url) {
        try {
            URI uri = new URI(url);
            if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme())
                    || uri.getHost() == null) {
                return null;
            }
            return new HttpUrl(uri);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public static HttpUrl get(String url) {
        HttpUrl parsed = parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + url + "'");
        }
        return parsed;
    }

    /**
     * The link resolved against this URL, as a browser would; null when it is malformed.
     */
    public HttpUrl resolve(String link) {
        try {
            return parse(uri.resolve(new URI(link)).toString());
        } catch (URISyntaxException | IllegalArgumentException e) {
            return null;
        }
    }

    public String path() {
        return path;
    }

    /**
     * The query without the '?', still percent-encoded; null when the URL has none.
     */
    public String query() {
        return uri.getRawQuery();
    }

    /**
     * The text percent-encoded for a path segment or query part.
     */
    public static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpUrl && ((HttpUrl) other).uri.equals(this.uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
