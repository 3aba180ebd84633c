package unnamed;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted certificate that issued a given certificate.
 */
public interface IssuerFinder {
    /**
     * The trusted issuer of the certificate, or null when none is trusted.
     */
    X509Certificate findIssuer(X509Certificate certificate);
}
