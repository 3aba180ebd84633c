/*
 * Rebuilds a peer's certificate chain from the leaf toward a trusted root. trustRootIndex finds
 * trusted issuers, and verifySignature picks, from the certificates not yet used, the one that
 * signed the current end of the chain. clean keeps a queue of unused certificates and an ordered
 * result list that grows by one certificate per step. The result is returned once it ends in a
 * self-signed trusted certificate, or when no further signer exists after a trusted one was
 * reached. Any other outcome throws SSLPeerUnverifiedException.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner2 extends CertificateChainCleaner {

    static {
        new Companion(null);
    }

    public final IssuerFinder trustRootIndex;

    public CertificateChainCleaner2(IssuerFinder trustRootIndex) {
        super();
        NullChecks.checkParameterNotNull(trustRootIndex, Strings2.resources.get(243));
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        NullChecks.checkParameterNotNull(chain, Strings2.resources.get(244));
        NullChecks.checkParameterNotNull(hostname, Strings2.resources.get(245));
        // The queue holds only certificates not yet used, and the leaf starts the result. An empty
        // chain fails in removeFirst with NoSuchElementException.
        final Deque queue = new ArrayDeque<>(chain);
        final List result = new ArrayList<>();
        Object certificate = queue.removeFirst();
        NullChecks.checkNotNullFormatted(certificate, Strings2.resources.get(246));
        result.add(certificate);
        int foundTrustAnchor = 0;

        // Nine steps bound the chain length. For example, a leaf, two intermediates and a root
        // take three steps: two signer searches, then a trusted self-signed root.
        for (int c = 0; c < 9; ++c) {
            Object last = result.get(result.size() - 1);
            String nullMessage = Strings2.resources.get(247);
            Objects.requireNonNull(last, nullMessage);
            X509Certificate toVerify = (X509Certificate) last;
            X509Certificate trustAnchor = trustRootIndex.findIssuer(toVerify);
            if (trustAnchor != null) {

                // The anchor is skipped only when the result is just the leaf and the leaf itself
                // is the trusted certificate, so no certificate is added twice.
                if (result.size() > 1 || !NullChecks.areEqual(toVerify, trustAnchor)) {
                    result.add(trustAnchor);
                }

                if (verifySignature(trustAnchor, trustAnchor)) {
                    return result;
                }

                // A trusted anchor that is not self-signed stays in the result, and the loop
                // continues from it with the fact that trust was reached remembered.
                foundTrustAnchor = 1;

            } else {

                Iterator candidate = queue.iterator();
                NullChecks.checkNotNullFormatted(candidate, Strings2.resources.get(248));

                X509Certificate next;
                do {
                    if (!candidate.hasNext()) {

                        if (foundTrustAnchor == 0) {
                            throw new SSLPeerUnverifiedException(Strings2.resources.get(249) + toVerify);
                        }

                        return result;
                    }

                    Object nextCandidate = candidate.next();
                    Objects.requireNonNull(nextCandidate, nullMessage);
                    next = (X509Certificate) nextCandidate;

                } while (!verifySignature(toVerify, next));

                // Taking the signer out of the queue stops it from being matched again on a later
                // step.
                candidate.remove();
                result.add(next);
            }

        }

        throw new SSLPeerUnverifiedException(Strings2.resources.get(250) + result);
    }

    /**
     * Returns true only when signingCert's subject name equals toVerify's issuer name and the
     * signature checks against signingCert's public key. Any GeneralSecurityException counts as no
     * match.
     */
    public final boolean verifySignature(X509Certificate toVerify, X509Certificate signingCert) {
        if (!NullChecks.areEqual(toVerify.getIssuerDN(), signingCert.getSubjectDN())) {
            return false;
        }
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }


    /**
     * Two cleaners are equal when their trustRootIndex values are equal, which matches hashCode.
     */
    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof CertificateChainCleaner2 && NullChecks.areEqual(((CertificateChainCleaner2) other).trustRootIndex, this.trustRootIndex));
    }

    @Override
    public int hashCode() {
        return this.trustRootIndex.hashCode();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


}
