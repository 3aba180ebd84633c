/*
 * Forwards socket matching straight to a factory, while protocol lookup and TLS setup use a
 * delegate that the factory creates lazily.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Adapter that defers to a delegate created by the factory for the first socket it matches.
 */
public final class ProviderSelector2 implements PlatformAdapter {
    /**
     * Set at most once, by the first socket the factory matches, and then reused for every later
     * socket, including ones the factory would not match.
     */
    public PlatformAdapter delegate;
    public final SocketProviderFactory selector;

    public ProviderSelector2(SocketProviderFactory selector) {
        NullChecks.checkParameterNotNull(selector, Strings2.StringResources.get(6083));
        this.selector = selector;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return selector.matches(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        PlatformAdapter adapter = selectDelegate(sslSocket);
        // Returns null while no delegate exists and this socket does not match.
        return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String host, List<? extends Protocol> protocols) {
        PlatformAdapter adapter = selectDelegate(sslSocket);
        if (adapter != null) {
            adapter.configureTlsExtensions(sslSocket, host, protocols);
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one delegate; if the factory returns
     * null, a later matching socket triggers another attempt.
     */
    public final synchronized PlatformAdapter selectDelegate(SSLSocket sslSocket) {
        if (delegate == null && selector.matches(sslSocket)) {
            delegate = selector.createDelegate(sslSocket);
        }
        return delegate;
    }

    public interface SocketProviderFactory {
        boolean matches(SSLSocket sslSocket);

        PlatformAdapter createDelegate(SSLSocket sslSocket);
    }
}
