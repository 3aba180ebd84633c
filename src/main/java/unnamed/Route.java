package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * One way to reach a server: through a proxy (or directly) to a socket address.
 */
public final class Route {
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Proxy proxy, InetSocketAddress socketAddress) {
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Route && ((Route) other).proxy.equals(proxy) && ((Route) other).socketAddress.equals(socketAddress);
    }

    @Override
    public int hashCode() {
        return 31 * proxy.hashCode() + socketAddress.hashCode();
    }
}
