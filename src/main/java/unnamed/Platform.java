package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * What the HTTP client takes from the runtime: its trusted certificates, TLS sockets, and a log.
 */
public class Platform {
    public static final Companion Companion = new Companion();
    public static final Platform platform = new Platform();

    /**
     * The trust manager of the runtime's default trusted certificates.
     */
    public X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException("No X509TrustManager");
        } catch (GeneralSecurityException e) {
            throw new AssertionError("No System TLS: " + e, e);
        }
    }

    public SSLSocketFactory newSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new AssertionError("No System TLS: " + e, e);
        }
    }

    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        return new CertificateChainCleaner2(new CertificateChainIndex(trustManager.getAcceptedIssuers()));
    }

    /**
     * Logs the message at the given level (4 for info, 5 for warning), with an optional cause.
     */
    public void log(String message, int level, Throwable t) {
        Logger.getLogger("HttpClient").log(level == 5 ? Level.WARNING : Level.INFO, message, t);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * True when running on Android's runtime.
         */
        public boolean isAndroid() {
            return "Dalvik".equals(System.getProperty("java.vm.name"));
        }

        /**
         * The ALPN names of the protocols, leaving out HTTP/1.0, which ALPN has no name for.
         */
        public List<String> alpnProtocolNames(List<? extends Protocol> protocols) {
            List<String> names = new ArrayList<>();
            for (Protocol protocol : protocols) {
                if (protocol != Protocol.HTTP_1_0) {
                    names.add(protocol.toString());
                }
            }
            return names;
        }
    }
}
