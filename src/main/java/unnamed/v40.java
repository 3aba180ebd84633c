package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * A platform's hooks into TLS sockets: whether it can be used here, which sockets it handles,
 * the protocol a socket negotiated, and setting up a socket's TLS extensions.
 */
public interface v40 {
   boolean c();

   boolean a(SSLSocket sslSocket);

   String b(SSLSocket sslSocket);

   void d(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols);
}
