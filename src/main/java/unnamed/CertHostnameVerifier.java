/*
 * Checks that a TLS peer's leaf certificate matches the requested host. verify takes the first
 * peer certificate and passes it to matchesHost, which follows one of two paths. An IP-address
 * host is canonicalized and compared with the certificate's subject-alternative-name IP entries
 * (X.509 type 7). Any other host is lower-cased and matched against the DNS entries (type 2),
 * where a wildcard stands for one label. getSubjectAltNames pulls out the entries of one type, and
 * the single INSTANCE keeps no state between calls.
 */
package unnamed;
import kotlin.collections.EmptyList;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertHostnameVerifier implements HostnameVerifier {
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    private CertHostnameVerifier() {
    }

    /**
     * Combines the IP entries and then the DNS entries into one list whose capacity is the exact
     * sum of both sizes.
     */
    public final List<String> allSubjectAltNames(X509Certificate certificate) {
        Collection<String> ipAddresses = getSubjectAltNames(certificate, 7);
        Collection<String> dnsNames = getSubjectAltNames(certificate, 2);
        NullChecks.checkParameterNotNull(ipAddresses, Strings2.resources.get(3257));
        NullChecks.checkParameterNotNull(dnsNames, Strings2.resources.get(3258));
        int size = ipAddresses.size();
        int capacity = dnsNames.size() + size;
        ArrayList<String> list = new ArrayList<>(capacity);
        list.addAll(ipAddresses);
        list.addAll(dnsNames);
        return list;
    }

    /**
     * getSubjectAlternativeNames yields lists of the form [Integer type, value]. The X.509 API
     * gives String values for types 2 and 7, which is why the cast holds for those callers. A
     * certificate with no such extension, or one that fails to parse, gives an empty list, so
     * callers can iterate without null checks.
     */
    public final List<String> getSubjectAltNames(X509Certificate x509Certificate, int i) {
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return EmptyList.INSTANCE;
            }
            ArrayList<String> arrayList = new ArrayList<>();
            for (List<?> list : subjectAlternativeNames) {
                // Skips malformed entries with fewer than two items and keeps only those whose
                // type equals i and whose value is non-null.
                if (list != null && list.size() >= 2 && NullChecks.areEqual(list.get(0), i)) {
                    Object obj2 = list.get(1);
                    if (obj2 != null) {
                        arrayList.add((String) obj2);
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            return EmptyList.INSTANCE;
        }
    }

    public final boolean matchesHost(String str, X509Certificate x509Certificate) {
        NullChecks.checkParameterNotNull(str, Strings2.resources.get(3259));
        byte[] bytes = ListUtil.EMPTY_BYTE_ARRAY;
        // Picks the IP or the DNS path, so an IP host is never compared with DNS entries and a
        // name is never compared with IP entries.
        boolean isIpAddress = ListUtil.ipChecker.isIpAddress(str);
        boolean z = false;
        if (isIpAddress) {
            // The host and each entry both pass through HostNames.canonicalize, so equality is
            // judged on the canonical forms.
            String canonicalHost = HostNames.canonicalize(str);
            List<String> subjectAltNames = getSubjectAltNames(x509Certificate, 7);
            if (subjectAltNames instanceof Collection && subjectAltNames.isEmpty()) {
                return z;
            }
            Iterator<String> it = subjectAltNames.iterator();
            // Moves through the entries until one equals the host, which breaks out to the final
            // return true. Running out of entries returns false.
            do {
                if (!it.hasNext()) {
                    return z;
                }
            } while (!NullChecks.areEqual(canonicalHost, HostNames.canonicalize(it.next())));
        } else {
            Locale locale = Locale.US;
            String localeCheck = Strings2.resources.get(3260);
            NullChecks.checkNotNullFormatted(locale, localeCheck);
            // Lower-casing with Locale.US keeps the comparison free of locale-specific case rules
            // such as the Turkish dotless i.
            String lowerCase = str.toLowerCase(locale);
            String lowerCaseCheck = Strings2.resources.get(3261);
            NullChecks.checkNotNullFormatted(lowerCase, lowerCaseCheck);
            List<String> subjectAltNames2 = getSubjectAltNames(x509Certificate, 2);
            if (subjectAltNames2 instanceof Collection && subjectAltNames2.isEmpty()) {
                return z;
            }
            Iterator<String> it2 = subjectAltNames2.iterator();
            boolean matched;
            do {
                if (!it2.hasNext()) {
                    return z;
                }
                String pattern = it2.next();
                Objects.requireNonNull(CertHostnameVerifier.INSTANCE);
                // An empty host, a host that starts with marker or ends with invalidMarker, and a
                // null or empty pattern or one with that same start or end all fall through to
                // matched = false for this entry.
                if (lowerCase.length() != 0) {
                    String marker = Strings2.resources.get(3262);
                    if (!StringsKt.startsWith(lowerCase, marker, false, 2)) {
                        String invalidMarker = Strings2.resources.get(3263);
                        if (!StringsKt.endsWith(lowerCase, invalidMarker, false, 2)
                                && pattern != null && pattern.length() != 0
                                && !StringsKt.startsWith(pattern, marker, false, 2)
                                && !StringsKt.endsWith(pattern, invalidMarker, false, 2)) {
                            String absoluteHost;
                            // Both host and pattern are made to end with marker, so a marker at
                            // the end of only one of them does not change the result.
                            if (!StringsKt.endsWith(lowerCase, marker, false, 2)) {
                                absoluteHost = StringUtils.concat(lowerCase, marker);
                            } else {
                                absoluteHost = lowerCase;
                            }
                            if (!StringsKt.endsWith(pattern, marker, false, 2)) {
                                pattern = StringUtils.concat(pattern, marker);
                            }
                            Locale patternLocale = Locale.US;
                            NullChecks.checkNotNullFormatted(patternLocale, localeCheck);
                            Objects.requireNonNull(pattern, Strings2.resources.get(3264));
                            String lowerPattern = pattern.toLowerCase(patternLocale);
                            NullChecks.checkNotNullFormatted(lowerPattern, lowerCaseCheck);
                            // A pattern without the resource 3265 substring must equal the
                            // normalized, lower-cased host exactly.
                            if (!StringsKt.contains(lowerPattern, Strings2.resources.get(3265), false, 2)) {
                                matched = NullChecks.areEqual(absoluteHost, lowerPattern);
                                continue;
                            }
                            String patternStart = Strings2.resources.get(3266);
                            // A wildcard pattern is tried only if it starts with patternStart, has
                            // no '*' after index 0, is no longer than the host, and is not
                            // patternStart on its own.
                            if (StringsKt.startsWith(lowerPattern, patternStart, false, 2)
                                    && StringsKt.indexOf(lowerPattern, '*', 1, false, 4) == -1
                                    && absoluteHost.length() >= lowerPattern.length()
                                    && !NullChecks.areEqual(patternStart, lowerPattern)) {
                                // Drops the pattern's first character, and the host must end with
                                // what remains.
                                String patternSuffix = lowerPattern.substring(1);
                                NullChecks.checkNotNullFormatted(patternSuffix, Strings2.resources.get(3267));
                                if (StringsKt.endsWith(absoluteHost, patternSuffix, false, 2)) {
                                    // prefixLength is the part of the host that the wildcard
                                    // covers. For example, a 16-character host and a 12-character
                                    // suffix give 4, and after the decrement the '.' search covers
                                    // indices 0 to 3.
                                    int prefixLength = absoluteHost.length() - patternSuffix.length();
                                    if (prefixLength <= 0) {
                                        matched = true;
                                        continue;
                                    }
                                    prefixLength--;
                                    // The wildcard may only stand for a single label
                                    if (StringsKt.lastIndexOf(absoluteHost, '.', prefixLength, false, 4) == -1) {
                                        matched = true;
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                }
                // Every path that reaches here rejects the current entry, and the do-while goes on
                // to the next one.
                matched = false;
            } while (!matched);
        }
        // Reached only when a match has broken out of one of the two loops.
        return true;
    }

    @Override
    public boolean verify(String str, SSLSession sSLSession) {
        NullChecks.checkParameterNotNull(str, Strings2.resources.get(3268));
        NullChecks.checkParameterNotNull(sSLSession, Strings2.resources.get(3269));
        boolean verified = false;
        try {
            // Only the leaf certificate at index 0 is checked. An SSLException, which includes the
            // unverified-peer exception from getPeerCertificates, makes verify return false
            // instead of throwing.
            Certificate certificate = sSLSession.getPeerCertificates()[0];
            if (certificate == null) {
                throw new NullPointerException(Strings2.resources.get(3270));
            }
            verified = matchesHost(str, (X509Certificate) certificate);
        } catch (SSLException unused) {
        }
        return verified;
    }
}
