/*
 * Adapts TLS sockets of one given class by calling that class's own methods through reflection,
 * looked up once in the constructor. isActive reports only whether the runtime is Android; each
 * other method first checks that the socket is an instance of the class and skips it or answers
 * null otherwise. configureTlsExtensions turns on session tickets, sets the host when given and
 * passes the ALPN protocol list; getSelectedProtocol reads back what was negotiated.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Drives a platform TLS socket class through its own methods, found by reflection: session
 * tickets, the host name for SNI, and ALPN.
 */
public class ReflectiveSocketAdapter implements PlatformAdapter {
    public static final Companion COMPANION = new Companion();

    public final Class<? super SSLSocket> sslSocketClass;
    private final Method setUseSessionTickets;
    private final Method setHostname;
    private final Method getAlpnSelectedProtocol;
    private final Method setAlpnProtocols;

    public ReflectiveSocketAdapter(Class<? super SSLSocket> sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
        // A class lacking any of the four methods fails here with AssertionError, so a constructed
        // adapter can call all of them.
        try {
            this.setUseSessionTickets = sslSocketClass.getDeclaredMethod("setUseSessionTickets", boolean.class);
            this.setHostname = sslSocketClass.getMethod("setHostname", String.class);
            this.getAlpnSelectedProtocol = sslSocketClass.getMethod("getAlpnSelectedProtocol");
            this.setAlpnProtocols = sslSocketClass.getMethod("setAlpnProtocols", byte[].class);
        } catch (NoSuchMethodException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean isActive() {
        return Platform.Companion.isAndroid();
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return sslSocketClass.isInstance(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        if (!matchesSocket(sslSocket)) {
            return null;
        }
        try {
            byte[] alpnResult = (byte[]) getAlpnSelectedProtocol.invoke(sslSocket);
            // A null array means no protocol was negotiated; otherwise the bytes are read as
            // UTF-8.
            return alpnResult == null ? null : new String(alpnResult, StandardCharsets.UTF_8);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String host, List<? extends Protocol> protocols) {
        if (!matchesSocket(sslSocket)) {
            return;
        }
        try {
            setUseSessionTickets.invoke(sslSocket, true);
            // A null host sets no name for SNI, but session tickets and ALPN are still configured.
            if (host != null) {
                setHostname.invoke(sslSocket, host);
            }
            // ALPN takes the protocol names as one array, each name preceded by its length.
            ByteArrayOutputStream names = new ByteArrayOutputStream();
            // Example: a protocol named h2 adds the bytes 2, 'h', '2'; HTTP/1.0 adds nothing
            // because alpnProtocolNames drops it.
            for (String name : Platform.Companion.alpnProtocolNames(protocols)) {
                names.write(name.length());
                names.writeBytes(name.getBytes(StandardCharsets.UTF_8));
            }
            setAlpnProtocols.invoke(sslSocket, names.toByteArray());
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError(e);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
