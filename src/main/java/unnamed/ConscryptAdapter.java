/*
 * Platform adapter for TLS sockets backed by Conscrypt. It enables session tickets, sets the ALPN
 * protocol names and reads back the negotiated application protocol. The socket-taking methods
 * first check that the socket is a Conscrypt socket; for any other socket they do nothing or
 * return null. The static factory lets a provider selector create an adapter only for sockets it
 * has matched.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptAdapter implements PlatformAdapter {

    public static final Companion Companion = new Companion(null);
    /**
     * Matches only when Conscrypt is available and the socket is a Conscrypt
     * socket. Each match gets a new stateless adapter.
     */
    public static final ProviderSelector2.SocketProviderFactory factory = new ProviderSelector2.SocketProviderFactory() {
        @Override
        public boolean matches(SSLSocket sslSocket) {
            NullChecks.checkParameterNotNull(sslSocket, Strings.resources.get(2246));
            return Conscrypt.isAvailable() && Conscrypt.isConscrypt(sslSocket);
        }

        @Override
        public PlatformAdapter createDelegate(SSLSocket sslSocket) {
            NullChecks.checkParameterNotNull(sslSocket, Strings.resources.get(2247));
            return new ConscryptAdapter();
        }
    };

    @Override
    public boolean isActive() {
        return Conscrypt.isAvailable();
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        // A non-Conscrypt socket yields null, so no protocol is reported for it.
        if (matchesSocket(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            // Platform maps the protocol list to ALPN name strings, which are copied into a String
            // array because the Conscrypt call takes an array.
            Object[] array = Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]);
            Objects.requireNonNull(array, Strings.resources.get(2114));
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) array);
        }
    }

    /**
     * Holds no members; the constructor taking DefaultConstructorMarker only delegates to the
     * private one, and the static field calls it with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
