package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Sets up the TLS extensions of the sockets of one kind and reads back the protocol they
 * negotiated.
 */
public interface PlatformAdapter {
    boolean isActive();

    boolean matchesSocket(SSLSocket sslSocket);

    String getSelectedProtocol(SSLSocket sslSocket);

    void configureTlsExtensions(SSLSocket sslSocket, String host, List<? extends Protocol> protocols);
}
