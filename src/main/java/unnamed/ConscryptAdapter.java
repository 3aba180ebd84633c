package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptAdapter implements PlatformAdapter {

    public static final Companion Companion = new Companion(null);
    /**
     * Matches only when okhttp3.internal.platform.c.e is true and the socket is a Conscrypt
     * socket. Each match gets a new stateless adapter.
     */
    public static final SocketProvider.Factory factory = new SocketProvider.Factory() {
        @Override
        public boolean matches(SSLSocket sslSocket) {
            NullChecks.checkParameterNotNull(sslSocket, Strings.resources.get(2246));
            Objects.requireNonNull(okhttp3.internal.platform.c.f_3);
            return okhttp3.internal.platform.c.e && Conscrypt.isConscrypt(sslSocket);
        }

        @Override
        public PlatformAdapter createDelegate(SSLSocket sslSocket) {
            NullChecks.checkParameterNotNull(sslSocket, Strings.resources.get(2247));
            return new ConscryptAdapter();
        }
    };

    @Override
    public boolean isAvailable() {
        Objects.requireNonNull(okhttp3.internal.platform.c.f_3);
        return okhttp3.internal.platform.c.e;
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        // Other sockets return null rather than throwing.
        if (isSupported(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List<? extends AlpnProtocol> protocols) {
        // Sockets from other providers are left completely untouched, including their session
        // ticket setting.
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            // The String[0] argument only fixes the array type. toArray allocates an array of the
            // right size.
            Object[] array = okhttp3.internal.platform.f.c_2.a(protocols).toArray(new String[0]);
            Objects.requireNonNull(array, Strings.resources.get(2114));
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) array);
        }
    }

    /**
     * Holds no state. The marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
