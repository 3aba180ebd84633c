/*
 * Groups CA certificates by subject name. Given a certificate, it returns the CA whose subject
 * matches the certificate's issuer name and whose public key verifies the certificate's signature.
 * The constructor fills an insertion-ordered map of insertion-ordered sets, so several
 * certificates may share one subject and equal certificates are kept once. findIssuer returns null
 * when no subject matches or no candidate verifies. Equality and hash code come from that map
 * alone.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * Indexes CA certificates by their subject so that the issuer of a certificate can be looked up
 * and its signature checked.
 */
public final class CertificateChainIndex implements IssuerFinder {

   public final Map<X500Principal, Set<X509Certificate>> certificatesBySubject;

   public CertificateChainIndex(final X509Certificate ... caCertificates) {
      NullChecks.checkParameterNotNull(caCertificates, Strings2.resources.get(689));
      final Map<X500Principal, Set<X509Certificate>> result = new LinkedHashMap<>();
      for (X509Certificate cert : caCertificates) {
         final X500Principal subjectX500Principal = cert.getSubjectX500Principal();
         NullChecks.checkNotNullFormatted(subjectX500Principal, Strings2.resources.get(690));
         Set<X509Certificate> value = result.get(subjectX500Principal);
         if (value == null) {
            value = new LinkedHashSet<>();
            result.put(subjectX500Principal, value);
         }
         value.add(cert);
      }
      this.certificatesBySubject = result;
   }

   @Override
   public X509Certificate findIssuer(final X509Certificate certificate) {
      final X500Principal issuer = certificate.getIssuerX500Principal();
      final Set<X509Certificate> candidates = this.certificatesBySubject.get(issuer);
      if (candidates == null) {
         return null;
      } else {
         // Candidates are tried in the order they were given. With two CAs of the same subject but
         // different keys, only one whose key actually signed the certificate is returned.
         for (X509Certificate candidate : candidates) {
            boolean verified = false;
            try {
               certificate.verify(candidate.getPublicKey());
               verified = true;
            } catch (final Exception e) {
            }
            if (verified) {
               return candidate;
            }
         }
         return null;
      }
   }

   @Override
   public boolean equals(final Object other) {
      return other == this || other instanceof CertificateChainIndex && NullChecks.areEqual(((CertificateChainIndex) other).certificatesBySubject, this.certificatesBySubject);
   }

   @Override
   public int hashCode() {
      return this.certificatesBySubject.hashCode();
   }
}
