/*
 * Two static HTTP helpers. isCacheable judges a response from its request method, status code,
 * content length and one header. parseAndSaveCookies collects every header value whose name
 * matches case-insensitively. It splits each value into a name=value pair and attributes, works
 * out the expiry, checks the domain against the request host and the public suffix database, picks
 * a default path, and builds a Cookie. A value that fails any check is dropped without error, and
 * the jar is called only when at least one cookie was parsed. Two ByteString constants are built
 * once when the class loads.
 */
package unnamed;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

public final class CookieParser {

    public static final ByteString domainCookiePattern;
    public static final ByteString pathCookiePattern;

    public static final boolean isCacheable(final HttpResponse $this$isCacheable) {

        // A request method that matches the encoded string gives false whatever the status code
        // is.
        if (Intrinsics.areEqual($this$isCacheable.request.method, EncodedStrings.Strings.string(1413)))
            return false;

        final int responseCode = $this$isCacheable.code;

        // Only 1xx, 204 and 304 responses get the extra test. For example, 204 with content length
        // -1 and a non-matching header value gives false, 204 with a known length gives true, and
        // 200 goes straight to true.
        if ((100 <= responseCode && 199 >= responseCode)
                || 204 == responseCode
                || 304 == responseCode) {

            if ((ListUtil.contentLength($this$isCacheable) == -1L)
                    && !StringsKt.equalsWithCase(EncodedStrings.Strings.string(1415), HttpResponse.header$default($this$isCacheable, EncodedStrings.Strings.string(1414), null, 2), true))
                return false;
        }

        return true;
    }

    public static final void parseAndSaveCookies(
            final CookieJar $this$parseAndSaveCookies,
            final HttpUrl request,
            final Headers headers
    ) {

        Intrinsics.checkNotNullParameter($this$parseAndSaveCookies, EncodedStrings.Strings.string(1416));
        Intrinsics.checkNotNullParameter(request, EncodedStrings.Strings.string(1417));
        Intrinsics.checkNotNullParameter(headers, EncodedStrings.Strings.string(1418));

        // An identity comparison: only the NO_COOKIES instance itself skips parsing.
        if ($this$parseAndSaveCookies == CookieJar.NO_COOKIES)
            return;

        final Cookie.DateParser companion = Cookie.companion;
        Objects.requireNonNull(companion);

        // Collect the values of all header lines with the matching name
        final String headerName = EncodedStrings.Strings.string(1419);
        final int headerCount = headers.size();
        // The list is allocated only on the first matching header, with capacity 2. If it stays
        // null, the shared empty list is used below.
        List headerValues = null;
        for (int i = 0; i < headerCount; i++) {
            if (StringsKt.equalsWithCase(headerName, headers.nameAt(i), true)) {
                if (headerValues == null) {
                    headerValues = new ArrayList<>(2);
                }
                headerValues.add(headers.valueAt(i));
            }
        }

        final List cookieHeaders;
        if (headerValues != null) {
            cookieHeaders = Collections.unmodifiableList(headerValues);
        } else {
            cookieHeaders = EmptyList.INSTANCE;
        }

        final int cookieHeaderCount = cookieHeaders.size();
        List parsedCookies = null;
        for (int i = 0; i < cookieHeaderCount; i++) {
            final String setCookie = (String) cookieHeaders.get(i);
            // The clock is read once per header value, so any Max-Age-style lifetime is measured
            // from when that value is parsed.
            final long currentTimeMillis = System.currentTimeMillis();

            Cookie cookie = null;
            // Every break out of this block drops only the current header value. cookie stays
            // null, and the loop moves on to the next value.
            parse:
            {
                // The name=value pair ends at the first ';'. If no '=' is found before that end,
                // there is no pair, and the value is dropped. For "a=b; x" the pair end is 3 and
                // the '=' is at 1.
                final int cookiePairEnd = ListUtil.delimiterOffset(setCookie, ';', 0, setCookie.length());
                final int pairEqualsSign = ListUtil.delimiterOffset(setCookie, '=', 0, cookiePairEnd);
                if (pairEqualsSign == cookiePairEnd) break parse;

                final String cookieName = ListUtil.trimSubstring(setCookie, 0, pairEqualsSign);
                // The name must be non-empty. The name and the value must both contain no control
                // or non-ASCII character, but the value may be empty.
                if (cookieName.length() == 0 || ListUtil.indexOfControlOrNonAscii(cookieName) != -1) break parse;

                final String cookieValue = ListUtil.trimSubstring(setCookie, pairEqualsSign + 1, cookiePairEnd);
                if (ListUtil.indexOfControlOrNonAscii(cookieValue) != -1) break parse;

                final int limit = setCookie.length();
                int pos = cookiePairEnd + 1;
                long deltaSeconds = -1L;
                // These are the defaults when no attribute applies: the expiry ceiling (also used
                // as the clamp below), no lifetime (-1), both flags off, and host-only until a
                // domain attribute is accepted.
                long expiresAt = 253402300799999L;
                String domain = null;
                String path = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean hasExpiry = false;
                boolean hostOnly = true;

                // Walk the attribute list; malformed attribute values are skipped
                while (pos < limit) {
                    final int attributePairEnd = ListUtil.delimiterOffset(setCookie, ';', pos, limit);
                    final int attributeEqualsSign = ListUtil.delimiterOffset(setCookie, '=', pos, attributePairEnd);
                    final String attributeName = ListUtil.trimSubstring(setCookie, pos, attributeEqualsSign);
                    final String attributeValue;
                    // An attribute without '=' gets the encoded default as its value, so
                    // flag-style attributes still match by name.
                    if (attributeEqualsSign < attributePairEnd) {
                        attributeValue = ListUtil.trimSubstring(setCookie, attributeEqualsSign + 1, attributePairEnd);
                    } else {
                        attributeValue = EncodedStrings.Strings.string(1423);
                    }

                    // A date that fails to parse leaves the earlier expiresAt and hasExpiry as
                    // they were. A later valid date replaces an earlier one.
                    if (StringsKt.equalsWithCase(attributeName, EncodedStrings.Strings.string(1424), true)) {
                        try {
                            expiresAt = companion.parseDate(attributeValue, 0, attributeValue.length());
                            hasExpiry = true;
                        } catch (IllegalArgumentException ignored) {
                        }
                    } else if (StringsKt.equalsWithCase(attributeName, EncodedStrings.Strings.string(1425), true)) {
                        // Positive seconds are kept as they are. Zero or negative values become
                        // Long.MIN_VALUE, which forces expiresAt to Long.MIN_VALUE below. A value
                        // that is not numeric but matches the regex is clamped by its leading
                        // prefix. Anything else is ignored and leaves hasExpiry unchanged.
                        boolean parsed = true;
                        try {
                            final long seconds = Long.parseLong(attributeValue);
                            deltaSeconds = seconds > 0L ? seconds : Long.MIN_VALUE;
                        } catch (NumberFormatException e) {
                            // Out-of-range numbers are clamped instead of rejected
                            if (new Regex(EncodedStrings.Strings.string(1426)).matches(attributeValue)) {
                                deltaSeconds = StringsKt.startsWith(attributeValue, EncodedStrings.Strings.string(1427), false, 2)
                                        ? Long.MIN_VALUE
                                        : Long.MAX_VALUE;
                            } else {
                                parsed = false;
                            }
                        }
                        if (parsed) {
                            hasExpiry = true;
                        }
                    } else if (StringsKt.equalsWithCase(attributeName, EncodedStrings.Strings.string(1428), true)) {
                        // A value ending in the marker is rejected, and a leading marker is
                        // stripped before canonicalizing. Any rejection, including a null
                        // canonical form, keeps the earlier domain and hostOnly. An accepted
                        // domain clears hostOnly.
                        try {
                            final String marker = EncodedStrings.Strings.string(1429);
                            if (StringsKt.endsWith(attributeValue, marker, false, 2)) {
                                throw new IllegalArgumentException(EncodedStrings.Strings.string(1430).toString());
                            }
                            final String canonicalDomain = HostNames.canonicalize(StringsKt.removePrefix(attributeValue, marker));
                            if (canonicalDomain == null) {
                                throw new IllegalArgumentException();
                            }
                            domain = canonicalDomain;
                            hostOnly = false;
                        } catch (IllegalArgumentException ignored) {
                        }
                    } else if (StringsKt.equalsWithCase(attributeName, EncodedStrings.Strings.string(1431), true)) {
                        // The last path attribute wins. It is only checked against the required
                        // prefix after the loop.
                        path = attributeValue;
                    } else if (StringsKt.equalsWithCase(attributeName, EncodedStrings.Strings.string(1432), true)) {
                        // Both flags depend only on the attribute name being present; their values
                        // are ignored.
                        firstFlag = true;
                    } else if (StringsKt.equalsWithCase(attributeName, EncodedStrings.Strings.string(1433), true)) {
                        secondFlag = true;
                    }

                    // Moves past the ';'. After the final attribute, pos becomes limit + 1 and the
                    // loop ends.
                    pos = attributePairEnd + 1;
                }

                // A relative lifetime overrides an absolute expiry date
                if (deltaSeconds == Long.MIN_VALUE) {
                    expiresAt = Long.MIN_VALUE;
                } else if (deltaSeconds != -1L) {
                    final long deltaMillis = deltaSeconds <= 9223372036854775L ? deltaSeconds * 1000 : Long.MAX_VALUE;
                    final long candidate = currentTimeMillis + deltaMillis;
                    expiresAt = candidate >= currentTimeMillis && candidate <= 253402300799999L ? candidate : 253402300799999L;
                }

                final String host = request.host;
                if (domain == null) {
                    domain = host;
                } else {
                    final boolean domainMatches;
                    if (Intrinsics.areEqual(host, domain)) {
                        domainMatches = true;
                    } else if (StringsKt.endsWith(host, domain, false, 2) && host.charAt(host.length() - domain.length() - 1) == '.') {
                        domainMatches = !ListUtil.addressPattern.matches(host);
                    } else {
                        domainMatches = false;
                    }
                    if (!domainMatches) break parse;
                }

                // When the domain is wider than the host, a null result from
                // PublicSuffixDatabase.g.a for that domain drops the cookie.
                if (host.length() != domain.length()) {
                    Objects.requireNonNull(PublicSuffixDatabase.h);
                    if (PublicSuffixDatabase.g.a(domain) == null) break parse;
                }

                // Fall back to the directory of the request path
                String cookiePath = EncodedStrings.Strings.string(1435);
                if (path == null || !StringsKt.startsWith(path, cookiePath, false, 2)) {
                    final String requestPath = request.path();
                    final int lastSlash = StringsKt.lastIndexOf(requestPath, '/', 0, false, 6);
                    if (lastSlash != 0) {
                        cookiePath = requestPath.substring(0, lastSlash);
                    }
                    path = cookiePath;
                }

                cookie = new Cookie(cookieName, cookieValue, expiresAt, domain, path, firstFlag, secondFlag, hasExpiry, hostOnly, null);
            }

            if (cookie != null) {
                if (parsedCookies == null) {
                    parsedCookies = new ArrayList<>();
                }
                parsedCookies.add(cookie);
            }
        }

        final List cookies;
        if (parsedCookies != null) {
            cookies = Collections.unmodifiableList(parsedCookies);
        } else {
            cookies = EmptyList.INSTANCE;
        }

        // An empty result never reaches the jar, so saveFromResponse always receives at least one
        // cookie.
        if (!cookies.isEmpty())
            $this$parseAndSaveCookies.saveFromResponse(request, cookies);
    }

    static {
        // Both patterns are encoded once at class load, and the instances are shared by every user
        // of the class.
        ByteString.Companion companion;
        companion = ByteString.Companion;
        domainCookiePattern = companion.encodeUtf8(EncodedStrings.Strings.string(1411));
        pathCookiePattern = companion.encodeUtf8(EncodedStrings.Strings.string(1412));
    }
}
