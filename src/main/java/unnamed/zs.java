/*
 * Single ProxySelector instance that never routes through a proxy and ignores connection failures.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * A proxy selector that always selects {@link java.net.Proxy#NO_PROXY}.
 */
public final class zs extends ProxySelector {
    private zs() {
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }

    public static final zs a = new zs();

    @Override
    public List<Proxy> select(URI uri) {
        if (uri == null) {
            // A null URI is rejected with IllegalArgumentException instead of returning a list.
            throw new IllegalArgumentException(Res.strings.get(4655).toString());
        }
        return kotlin.collections.CollectionsKt.listOf(Proxy.NO_PROXY);
    }
}
