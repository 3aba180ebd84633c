/*
 * Holds the negotiated TLS version, cipher suite, and local and peer certificate chains of one
 * connection. Companion.handshake reads these from an SSLSession, rejects a session whose suite or
 * protocol is missing or is one of a few set values, and builds the instance. Peer certificates
 * come from a supplier wrapped so that an SSLPeerUnverifiedException becomes an empty list, and
 * they are read through the lazy holder built from that wrapper. equals, hashCode and toString all
 * call peerCertificates(), so each of them evaluates that holder.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class Handshake {

  public static final Companion Companion = new Companion(null);
  public final TlsVersion tlsVersion;
  public final CipherSuite cipherSuite;
  public final List<Certificate> localCertificates;
  public final Lazy2 peerCertificatesLazy;

  public Handshake(TlsVersion tlsVersion, CipherSuite cipherSuite, List<? extends Certificate> localCertificates,
      Thunk<? extends List<? extends Certificate>> peerCertificatesFn) {
    NullChecks.checkParameterNotNull(tlsVersion, z.f.a(1012));
    NullChecks.checkParameterNotNull(cipherSuite, z.f.a(1013));
    NullChecks.checkParameterNotNull(localCertificates, z.f.a(1014));
    this.tlsVersion = tlsVersion;
    this.cipherSuite = cipherSuite;
    // The cast only changes the static type of the wildcard list; the caller's list object itself
    // is stored.
    this.localCertificates = (List<Certificate>) localCertificates;

    // The peer supplier is wrapped so that an unverified peer later yields an empty list instead
    // of an exception.
    this.peerCertificatesLazy = LazyFactory.create(new SafePeerCertificatesSupplier(peerCertificatesFn));
  }

  /**
   * X.509 certificates are named by their subject distinguished name; any other kind falls back to
   * its type string, which must not be null.
   */
  public final String certificateName(Certificate certificate) {
    String name;
    if (certificate instanceof X509Certificate) {
      Principal subject = ((X509Certificate) certificate).getSubjectDN();

      name = subject.toString();
    } else {
      String type = certificate.getType();

      NullChecks.checkNotNullFormatted(type, z.f.a(1015));
      name = type;
    }

    return name;
  }

  public final List<Certificate> peerCertificates() {
    return (List) this.peerCertificatesLazy.getValue();
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof Handshake) {
      Handshake otherHandshake = (Handshake) other;
      // tlsVersion is compared with ==, the other three fields by value; the peer lists are read
      // from both sides' lazy holders before they are compared.
      if (otherHandshake.tlsVersion == this.tlsVersion
          && NullChecks.areEqual(otherHandshake.cipherSuite, this.cipherSuite)
          && NullChecks.areEqual(otherHandshake.peerCertificates(), this.peerCertificates())
          && NullChecks.areEqual(otherHandshake.localCertificates, this.localCertificates)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public int hashCode() {
    int result = this.tlsVersion.hashCode();

    // Example: a version hash of 1 and a cipher hash of 2 give 31 * (1 + 527) + 2 = 16370. Each
    // later step multiplies by 31 and adds the next list's hash.
    result = 31 * (result + 527) + this.cipherSuite.hashCode();
    result = 31 * result + this.peerCertificates().hashCode();
    result = 31 * result + this.localCertificates.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Each chain is mapped through certificateName; the ArrayList is presized to the collection's
    // size, or to 10 for an iterable that is not a Collection.
    Iterable peers = this.peerCertificates();
    Collection peerNames = new ArrayList(
        CollectionsKt.collectionSizeOrDefault(peers, 10));
    Iterator peerIterator = peers.iterator();

    while (peerIterator.hasNext()) {
      Certificate it = (Certificate) peerIterator.next();
      String name = this.certificateName(it);
      peerNames.add(name);
    }

    String peerDescription = peerNames.toString();
    // The output is the builder's two opening parts and the version, then the labelled cipher
    // suite, peer names and local names, closed by '}'.
    StringBuilder handshakeDetailsBuilder = StringBuilders.of(z.f.a(1016), z.f.a(1017));
    handshakeDetailsBuilder.append(this.tlsVersion).append(' ');
    handshakeDetailsBuilder.append(z.f.a(1018)).append(this.cipherSuite).append(' ');
    handshakeDetailsBuilder.append(z.f.a(1019))
        .append(peerDescription)
        .append(' ');
    handshakeDetailsBuilder.append(z.f.a(1020));
    Iterable locals = this.localCertificates;
    Collection localNames = new ArrayList(
        CollectionsKt.collectionSizeOrDefault(locals, 10));
    Iterator localIterator = locals.iterator();

    while (localIterator.hasNext()) {
      Certificate certificate = (Certificate) localIterator.next();
      localNames.add(this.certificateName(certificate));
    }

    handshakeDetailsBuilder.append(localNames).append('}');

    return handshakeDetailsBuilder.toString();
  }

  /**
   * Calls the given peer-certificate supplier and turns an SSLPeerUnverifiedException into an
   * empty list; any other exception passes through.
   */
  public static final class SafePeerCertificatesSupplier extends Lambda implements Thunk {

    public final Thunk peerCertificatesFn;

    @Override
    public Object invoke() {

      List certificates;
      try {
        // the supplier may throw this checked exception without declaring it
        if (false) {
          throw (SSLPeerUnverifiedException) null;
        }
        certificates = (List) this.peerCertificatesFn.invoke();
      } catch (SSLPeerUnverifiedException e) {
        certificates = EmptyList.INSTANCE;
      }

      return certificates;
    }

    public SafePeerCertificatesSupplier(Thunk peerCertificates) {
      super(0);
      this.peerCertificatesFn = peerCertificates;
    }
  }

  public static final class Companion {

    /**
     * Throws IllegalStateException when the session's suite or protocol is null, and IOException
     * for the rejected values checked below.
     */
    public final Handshake handshake(SSLSession sslSession) throws IOException {
      String cipherSuiteKey = sslSession.getCipherSuite();

      if (cipherSuiteKey == null) {
        throw new IllegalStateException(z.f.a(5700).toString());
      }

      CipherSuite cipherSuite;
      // Two specific suite names are refused with an IOException that names the suite; any other
      // name is resolved by CipherSuite.forName.
      if (!z.f.a(5694).equals(cipherSuiteKey) &&
          !z.f.a(5695).equals(cipherSuiteKey)) {
        cipherSuite = CipherSuite.COMPANION.forName(cipherSuiteKey);
      } else {
        throw new IOException(Strings2.concat(z.f.a(5699), cipherSuiteKey));
      }

      String tlsVersionString = sslSession.getProtocol();
      if (tlsVersionString == null) {
        throw new IllegalStateException(z.f.a(5698).toString());
      }

      // One specific protocol value is refused with an IOException; any other value goes to
      // TlsVersion.forJavaName.
      if (NullChecks.areEqual(z.f.a(5696), tlsVersionString)) {
        throw new IOException(z.f.a(5697));
      } else {
        TlsVersion tlsVersion = TlsVersion.Companion.forJavaName(tlsVersionString);

        List peerCertificates;
        try {
          // Peer certificates are read now and copied into an immutable list. A null array or an
          // unverified peer gives an empty list, so the supplier built below only returns that
          // list.
          Certificate[] peerChain = sslSession.getPeerCertificates();
          peerCertificates = peerChain != null
              ? ListUtil.immutableListOf((Certificate[]) Arrays.copyOf(peerChain, peerChain.length))
              : EmptyList.INSTANCE;
        } catch (SSLPeerUnverifiedException e) {
          peerCertificates = EmptyList.INSTANCE;
        }

        // This call is not wrapped in a catch. A null result means no local chain was sent and
        // gives an empty list.
        Certificate[] localChain = sslSession.getLocalCertificates();
        List localCertificates = localChain != null
            ? ListUtil.immutableListOf((Certificate[]) Arrays.copyOf(localChain, localChain.length))
            : EmptyList.INSTANCE;
        return new Handshake(tlsVersion, cipherSuite, localCertificates,
            new PeerCertificatesSupplier(peerCertificates));
      }
    }

    /**
     * Returns, on each call, the list it was constructed with; here that is the peer chain already
     * read from the session.
     */
    public static final class PeerCertificatesSupplier extends Lambda implements Thunk {

      public final List peerCertificatesList;

      @Override
      public Object invoke() {
        return this.peerCertificatesList;
      }

      public PeerCertificatesSupplier(List peerCertificatesList) {
        super(0);
        this.peerCertificatesList = peerCertificatesList;
      }
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
