/*
 * Rebuilds each outgoing request with added headers before passing it down the chain. Three fixed
 * headers are always added. Requests to hosts the pattern does not match also get a header made of
 * a resource prefix and a value read from shared preferences. URL, method, body and tags carry
 * over unchanged, and tags are copied so the new request does not share the old map.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.utils.SessionStore;
import unnamed.StringResources;

public final class HeadersInterceptor implements ResponseFetcher {
    public final SessionStore preferences;

    /**
     * Built once in the constructor from a resource string and tested against each request's host.
     */
    public final Regex hostPattern;

    static {
        new HeadersInterceptor.Companion(null);
    }

    @Inject
    public HeadersInterceptor(SessionStore preferences) {
        NullChecks.checkParameterNotNull(preferences, StringResources.get(3941));
        this.preferences = preferences;
        this.hostPattern = new Regex(StringResources.get(3942));
    }

    // Copies the request and adds the fixed headers, plus a stored value for hosts the pattern does not match.
    @Override
    public HttpResponse execute(ResponseFetcher.FetchRequest chain) throws RequestException {
        try {
            // Assumes the chain is a RealChain; any other implementation throws
            // ClassCastException, which rethrow passes on.
            RealChain realChain = (RealChain) chain;
            Request request = realChain.request;
            Objects.requireNonNull(request);
            new LinkedHashMap<>();
            HttpUrl url = request.url;
            String method = request.method;
            RequestBody body = request.body;
            Map tags;
            if (request.tags.isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                Map requestTags = request.tags;
                NullChecks.checkParameterNotNull(requestTags, StringResources.get(3943));
                tags = new LinkedHashMap<>(requestTags);
            }

            Headers.Builder headers = request.headers.newBuilder();
            Objects.requireNonNull(this.preferences);
            headers.add(StringResources.get(3944), StringResources.get(3945));
            String headerValue = StringResources.get(3946);
            headers.add(StringResources.get(3947), headerValue);
            headers.add(StringResources.get(3948), headerValue);
            String host = realChain.request.url.host;
            if (!this.hostPattern.matches(host)) {
                SharedPreferences sharedPreferences = this.preferences.preferences;
                String fallback = StringResources.get(3949);
                // A missing preference yields the fallback resource string, and the null check
                // also covers getString returning null.
                String stored = sharedPreferences.getString(StringResources.get(3434), fallback);
                String value = stored != null ? stored : fallback;
                String cookie = StringResources.get(3951) + value;
                NullChecks.checkParameterNotNull(cookie, StringResources.get(3952));
                headers.add(StringResources.get(3953), cookie);
            }

            // A request without a URL fails here with IllegalStateException.
            if (url == null) {
                throw new IllegalStateException(StringResources.get(3955).toString());
            }
            Headers builtHeaders = headers.build();
            byte[] bytes = ListUtil.BYTE_ARRAY;

            Map readOnlyTags;
            // Empty tags get a shared empty read-only map; otherwise the request gets an
            // unmodifiable copy, so later changes to tags cannot reach it.
            if (tags.isEmpty()) {
                readOnlyTags = MapExtensions.emptyReadOnlyMap();
            } else {
                readOnlyTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                NullChecks.checkNotNullFormatted(readOnlyTags, StringResources.get(3954));
            }

            return realChain.proceed(new Request(url, method, builtHeaders, body, readOnlyTags));
        } catch (Throwable undeclared) {
            // Checked exceptions from the chain leave this method unchanged, without being
            // wrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
