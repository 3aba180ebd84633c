/*
 * Computes the proxies to try for a URL when invoked. An explicitly set proxy wins as a
 * one-element list. Otherwise the client's ProxySelector is asked about the URL's URI, and
 * [NO_PROXY], a direct connection, is the fallback.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import java.net.Proxy;
import java.net.URI;
import java.util.List;

public final class ProxyListLoader extends Lambda<List<? extends Proxy>> implements Thunk<List<? extends Proxy>> {
    public final Call2 context;
    public final Proxy explicitProxy;
    public final HttpUrl url;

    public ProxyListLoader(Call2 proxyContext, Proxy proxy, HttpUrl url) {
        // Arity 0 for Kotlin's Lambda, which matches invoke() taking no arguments.
        super(0);
        this.context = proxyContext;
        this.explicitProxy = proxy;
        this.url = url;
    }

    @Override
    public final List<Proxy> invoke() {
        Proxy explicitProxy = this.explicitProxy;
        if (explicitProxy != null) {
            return CollectionUtils.singletonListOf(explicitProxy);
        }
        URI uri = this.url.uri;
        String host = uri.getHost();
        List list;
        // A URI with no host skips the selector and gets [NO_PROXY].
        if (host == null) {
            list = ListUtil.listOf(new Proxy[]{Proxy.NO_PROXY});
        } else {
            List<Proxy> proxiesOrNull = this.context.client.proxySelector.select(uri);
            // A null or empty result from the selector also falls back to [NO_PROXY]. A non-empty
            // one is wrapped by ListUtil.unmodifiable.
            if (proxiesOrNull != null && !proxiesOrNull.isEmpty()) {
                list = ListUtil.unmodifiable(proxiesOrNull);
            } else {
                list = ListUtil.listOf(new Proxy[]{Proxy.NO_PROXY});
            }
        }
        return list;
    }
}
