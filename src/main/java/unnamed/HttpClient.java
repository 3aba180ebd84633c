/*
 * Holds a fixed HTTP client configuration that is built from a Builder, and creates calls from it.
 * The constructor copies the builder's settings and derives the TLS state. If any connection spec
 * uses TLS, it builds the trust manager, SSL socket factory and certificate chain cleaner from the
 * platform; otherwise all three stay null and the pinner is DEFAULT. It then checks that neither
 * interceptor list holds null and that the TLS fields agree with the specs, throwing
 * IllegalStateException on any mismatch. newCall binds a request to this client's settings.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class HttpClient implements Cloneable, Call.Factory {

    public static final Companion COMPANION = new Companion(null);

    /**
     * Preferred protocols in order, HTTP/2 first; new builders start with this list.
     */
    public static final List<Protocol> DEFAULT_PROTOCOLS = ListUtil.immutableListOf(Protocol.HTTP_2, Protocol.HTTP_1_1);
    /**
     * Connection specs that new builders start with.
     */
    public static final List<ConnectionSpec> DEFAULT_CONNECTION_SPECS = ListUtil.immutableListOf(ConnectionSpec.SPEC_TLS,
            ConnectionSpec.SPEC_CLEARTEXT);

    public final Dispatcher dispatcher;
    public final ExecutorHolder connectionPool;
    public final List<ResponseFetcher> interceptors;
    public final List<ResponseFetcher> networkInterceptors;
    public final CallListener.CallListenerFactory eventListenerFactory;
    public final boolean retryOnConnectionFailure;
    public final Codec authenticator;
    public final boolean followRedirects;
    public final boolean followSslRedirects;
    public final CookieJar cookieJar;
    public final Dns cache;
    public final ProxySelector proxySelector;
    public final Codec proxyAuthenticator;
    public final SocketFactory socketFactory;
    public final SSLSocketFactory sslSocketFactory;
    public final CertificateChainCleaner certificateChainCleaner;
    public final X509TrustManager trustManager;
    public final List<ConnectionSpec> connectionSpecs;
    public final List<Protocol> protocols;
    public final HostnameVerifier hostnameVerifier;
    public final CertificatePinner certificatePinner;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final RouteDatabase routeDatabase;

    /**
     * Needed only because builder.protocols is a List<? extends Protocol> and is cast to
     * List<Protocol> below.
     */
    @SuppressWarnings("unchecked")
    public HttpClient(final HttpClient.Builder builder) {
        this.dispatcher = builder.dispatcher;
        this.connectionPool = builder.connectionPool;
        // The null-element checks further down run on these stored lists, not on the builder's
        // lists.
        this.interceptors = ListUtil.immutableCopy(builder.interceptors);
        this.networkInterceptors = ListUtil.immutableCopy(builder.networkInterceptors);
        this.eventListenerFactory = builder.eventListenerFactory;
        this.retryOnConnectionFailure = builder.retryOnConnectionFailure;
        this.authenticator = builder.authenticator;
        this.followRedirects = builder.followRedirects;
        this.followSslRedirects = builder.followSslRedirects;
        this.cookieJar = builder.cookieJar;
        this.cache = builder.cache;
        // The proxy selector does not come from the builder: it is the JVM default, or
        // NoProxySelector when no default is set.
        ProxySelector defaultSelector = ProxySelector.getDefault();
        this.proxySelector = defaultSelector == null ? NoProxySelector.INSTANCE : defaultSelector;
        this.proxyAuthenticator = builder.proxyAuthenticator;
        this.socketFactory = builder.socketFactory;
        // Unlike the interceptor lists, the spec and protocol lists are stored as the builder
        // holds them, without ListUtil.immutableCopy.
        this.connectionSpecs = builder.connectionSpecs;
        this.protocols = (List<Protocol>) builder.protocols;
        this.hostnameVerifier = builder.hostnameVerifier;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        // Each client gets its own new RouteDatabase, which is never taken from the builder.
        this.routeDatabase = new RouteDatabase();

        // true when no connection spec uses TLS
        boolean noTlsSpecs = true;
        // Stops at the first TLS spec; an empty spec list leaves the flag true, so no TLS objects
        // are built.
        for (ConnectionSpec spec : connectionSpecs) {
            if (spec.isTLS) {
                noTlsSpecs = false;
                break;
            }
        }

        // In the cleartext-only case, the builder's certificatePinner is ignored and DEFAULT is
        // used instead.
        if (noTlsSpecs) {
            this.sslSocketFactory = null;
            this.certificateChainCleaner = null;
            this.trustManager = null;
            this.certificatePinner = CertificatePinner.DEFAULT;
        } else {
            // The platform trust manager must be non-null, because both the socket factory and the
            // chain cleaner are built from it.
            X509TrustManager platformTrustManager = unnamed.Platform.platform.platformTrustManager();
            this.trustManager = platformTrustManager;
            unnamed.Platform platform = unnamed.Platform.platform;
            NullChecks.checkNotNull(platformTrustManager);
            this.sslSocketFactory = platform.newSslSocketFactory(platformTrustManager);
            CertificateChainCleaner cleaner = unnamed.Platform.platform
                    .buildCertificateChainCleaner(platformTrustManager);
            this.certificateChainCleaner = cleaner;
            CertificatePinner pinner = builder.certificatePinner;
            NullChecks.checkNotNull(cleaner);
            // The builder's pinner is stored only after the cleaner has been attached, and the
            // cleaner must be non-null.
            this.certificatePinner = pinner.withCertificateChainCleaner(cleaner);
        }

        // This one message is passed to both requireNonNull checks.
        String castMessage = Res.strings.get(4212);
        Objects.requireNonNull(interceptors, castMessage);
        // A null interceptor fails construction, and the message includes the whole list.
        if (interceptors.contains(null)) {
            throw new IllegalStateException(
                    StringBuilders.create(Res.strings.get(4218)).append(interceptors).toString());
        }
        Objects.requireNonNull(networkInterceptors, castMessage);
        if (networkInterceptors.contains(null)) {
            throw new IllegalStateException(
                    StringBuilders.create(Res.strings.get(4217)).append(networkInterceptors).toString());
        }

        // Scans the same specs again, so it gives the same result as the first scan.
        noTlsSpecs = true;
        for (ConnectionSpec spec : connectionSpecs) {
            if (spec.isTLS) {
                noTlsSpecs = false;
                break;
            }
        }

        // Without TLS, all three TLS fields must be null and the pinner must equal DEFAULT. The
        // first branch sets exactly these values, so these checks fail only if that branch
        // changes.
        if (noTlsSpecs) {
            String message = Res.strings.get(4213);
            if (sslSocketFactory != null) {
                throw new IllegalStateException(message);
            }
            if (certificateChainCleaner != null) {
                throw new IllegalStateException(message);
            }
            if (trustManager != null) {
                throw new IllegalStateException(message);
            }
            if (!NullChecks.areEqual(certificatePinner, CertificatePinner.DEFAULT)) {
                throw new IllegalStateException(message);
            }
        } else {
            // With TLS, the socket factory, cleaner and trust manager must each be non-null, and
            // each failure has its own message.
            if (sslSocketFactory == null) {
                throw new IllegalStateException(Res.strings.get(4216));
            }
            if (certificateChainCleaner == null) {
                throw new IllegalStateException(Res.strings.get(4215));
            }
            if (trustManager == null) {
                throw new IllegalStateException(Res.strings.get(4214));
            }
        }
    }

    public HttpClient() {
        // Builds a client from the default values of a new Builder.
        this(new HttpClient.Builder());
    }

    @Override
    public Call newCall(Request request) {
        // Every request gets a new Call2 that keeps a reference to this client.
        return new Call2(this, request, false);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies shallowly, so the clone shares the dispatcher, lists and TLS
        // objects; Cloneable is implemented, so no exception is thrown here.
        return super.clone();
    }

    /**
     * Holds no state; the constructor that takes a marker only delegates to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(final DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Mutable settings with public fields, which the HttpClient constructor reads once; later
     * changes to the builder's fields do not affect a client that has already been built.
     */
    public static final class Builder {

        public Dispatcher dispatcher;
        public ExecutorHolder connectionPool;
        public final List<ResponseFetcher> interceptors;
        public final List<ResponseFetcher> networkInterceptors;
        public CallListener.CallListenerFactory eventListenerFactory;
        public boolean retryOnConnectionFailure;
        public Codec authenticator;
        public boolean followRedirects;
        public boolean followSslRedirects;
        public CookieJar cookieJar;
        public Dns cache;
        public Codec proxyAuthenticator;
        public SocketFactory socketFactory;
        public List<ConnectionSpec> connectionSpecs;
        public List<? extends Protocol> protocols;
        public HostnameVerifier hostnameVerifier;
        public CertificatePinner certificatePinner;
        public int connectTimeout;
        public int readTimeout;
        public int writeTimeout;
        public long minWebSocketMessageToCompress;

        public Builder() {
            this.dispatcher = new Dispatcher();
            this.connectionPool = new ExecutorHolder();
            this.interceptors = new ArrayList<>();
            this.networkInterceptors = new ArrayList<>();
            final CallListener listener = CallListener.NONE;
            byte[] bytes = ListUtil.bytes;
            NullChecks.checkParameterNotNull(listener, Res.strings.get(6246));
            // The event listener factory wraps CallListener.NONE, which is checked to be non-null
            // first.
            this.eventListenerFactory = (new ConstantResultFactory(listener));
            // By default, connection failures are retried and both plain and SSL redirects are
            // followed.
            this.retryOnConnectionFailure = true;
            this.authenticator = Codec.instance;
            this.followRedirects = true;
            this.followSslRedirects = true;
            this.cookieJar = CookieJar.NONE;
            this.cache = Dns.SYSTEM;
            this.proxyAuthenticator = Codec.instance;
            // The platform default socket factory must be non-null.
            SocketFactory socketFactory = SocketFactory.getDefault();
            NullChecks.checkNotNullFormatted(socketFactory, Res.strings.get(6247));
            this.socketFactory = socketFactory;
            this.connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
            this.protocols = HttpClient.DEFAULT_PROTOCOLS;
            this.hostnameVerifier = (HostnameVerifier) CertHostnameVerifier.INSTANCE;
            this.certificatePinner = CertificatePinner.DEFAULT;
            // All three timeouts default to 10000.
            this.connectTimeout = 10000;
            this.readTimeout = 10000;
            this.writeTimeout = 10000;
            this.minWebSocketMessageToCompress = 1024L;
        }
    }
}
