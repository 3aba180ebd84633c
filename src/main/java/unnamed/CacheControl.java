/*
 * Models a cache-control policy as immutable directive flags and second counts, where -1 in an int
 * field means the directive was absent. Companion.parse walks every header and keeps only those
 * whose name matches one of two looked-up names. It splits each value into directives with
 * optional parameters and sets the matching field. toString renders the fields back into header
 * text and caches it in headerValue. parse pre-fills that cache with the raw value when it came
 * from exactly one header of the first name and none of the second; Builder can set only five
 * directives.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.TimeUnit;

public final class CacheControl {
    public final boolean noCache;
    public final boolean noStore;
    /**
     * Like the other int fields, -1 marks the directive as absent, and toString skips it.
     */
    public final int maxAgeSeconds;
    public final int sMaxAgeSeconds;
    public final boolean isPrivate;
    public final boolean isPublic;
    public final boolean mustRevalidate;
    /**
     * parse passes Integer.MAX_VALUE as the fallback here, where the other counts pass -1, so a
     * bare directive differs from an absent one.
     */
    public final int maxStaleSeconds;
    public final int minFreshSeconds;
    public final boolean onlyIfCached;
    public final boolean noTransform;
    public final boolean immutable;
    /**
     * Rendered header text; it is not final because toString fills it lazily, and null means it
     * has not been built or could not be taken verbatim from the headers.
     */
    public String headerValue;
    public static final Companion companion;

    /**
     * The marker parameter is ignored; every argument is stored as given, with no range checks.
     */
    public CacheControl(boolean noCache, boolean noStore, int maxAgeSeconds, int sMaxAgeSeconds, boolean isPrivate, boolean isPublic, boolean mustRevalidate, int maxStaleSeconds, int minFreshSeconds, boolean onlyIfCached, boolean noTransform, boolean immutable, String headerValue, DefaultConstructorMarker marker) {
        super();
        this.noCache = noCache;
        this.noStore = noStore;
        this.maxAgeSeconds = maxAgeSeconds;
        this.sMaxAgeSeconds = sMaxAgeSeconds;
        this.isPrivate = isPrivate;
        this.isPublic = isPublic;
        this.mustRevalidate = mustRevalidate;
        this.maxStaleSeconds = maxStaleSeconds;
        this.minFreshSeconds = minFreshSeconds;
        this.onlyIfCached = onlyIfCached;
        this.noTransform = noTransform;
        this.immutable = immutable;
        this.headerValue = headerValue;
    }

    @Override
    public String toString() {
        // A non-null headerValue, whether from parse or from an earlier call, is returned without
        // rebuilding.
        String header = this.headerValue;
        if (header == null) {
            StringBuilder result = new StringBuilder();
            if (this.noCache) {
                result.append(Strings2.strings.get(5988));
            }
            if (this.noStore) {
                result.append(Strings2.strings.get(5989));
            }
            // Count fields are written as prefix, number and separator; each flag field appends a
            // single looked-up string.
            String separator = Strings2.strings.get(5990);
            if (this.maxAgeSeconds != -1) {
                result.append(Strings2.strings.get(5991));
                result.append(this.maxAgeSeconds);
                result.append(separator);
            }
            if (this.sMaxAgeSeconds != -1) {
                result.append(Strings2.strings.get(5992));
                result.append(this.sMaxAgeSeconds);
                result.append(separator);
            }
            if (this.isPrivate) {
                result.append(Strings2.strings.get(5993));
            }
            if (this.isPublic) {
                result.append(Strings2.strings.get(5994));
            }
            if (this.mustRevalidate) {
                result.append(Strings2.strings.get(5995));
            }
            if (this.maxStaleSeconds != -1) {
                result.append(Strings2.strings.get(5996));
                result.append(this.maxStaleSeconds);
                result.append(separator);
            }
            if (this.minFreshSeconds != -1) {
                result.append(Strings2.strings.get(5997));
                result.append(this.minFreshSeconds);
                result.append(separator);
            }
            if (this.onlyIfCached) {
                result.append(Strings2.strings.get(5998));
            }
            if (this.noTransform) {
                result.append(Strings2.strings.get(5999));
            }
            if (this.immutable) {
                result.append(Strings2.strings.get(6000));
            }
            if (result.length() == 0) {
                // an empty result is returned without being cached
                return Strings2.strings.get(6001);
            } else {
                // Reached only when at least one piece was appended; the final two characters are
                // cut before the text is stored, and later calls return the stored text directly.
                result.delete(result.length() - 2, result.length());
                header = result.toString();
                NullChecks.checkNotNullFormatted(header, Strings2.strings.get(6002));
            }
            this.headerValue = header;
            header = this.headerValue;
        }
        return header;
    }

    public static final class Companion {
        /**
         * Reads headers in index order; i is advanced before the name is tested, so the inner
         * do-while skips non-matching headers without touching any state.
         */
        public final CacheControl parse(Headers headers) {
            NullChecks.checkParameterNotNull(headers, Strings2.strings.get(2503));
            int size = headers.size();
            boolean noCache = false;
            boolean noStore = false;
            int maxAgeSeconds = -1;
            int sMaxAgeSeconds = -1;
            boolean isPrivate = false;
            boolean isPublic = false;
            boolean mustRevalidate = false;
            int maxStaleSeconds = -1;
            int minFreshSeconds = -1;
            boolean onlyIfCached = false;
            boolean noTransform = false;
            boolean immutable = false;
            // Stays true only while exactly one header of the first name and none of the second
            // have been seen; any other mix nulls headerValue at the end, so toString rebuilds the
            // text from the fields.
            boolean canUseHeaderValue = true;
            String headerValue = null;
            int i = 0;

            while (true) {
                while (true) {
                    String name;
                    String value;
                    do {
                        // The method's only return: once every header is consumed, the collected
                        // values become a new instance.
                        if (i >= size) {
                            if (!canUseHeaderValue) {
                                headerValue = null;
                            }

                            return new CacheControl(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, headerValue, (DefaultConstructorMarker) null);
                        }

                        name = headers.nameAt(i);
                        value = headers.valueAt(i);
                        ++i;
                    } while (!StringsKt.equalsWithCase(name, Strings2.strings.get(2504), true) && !StringsKt.equalsWithCase(name, Strings2.strings.get(2505), true));

                    String directive;
                    // A repeated header of the first name, or any header of the second, means no
                    // single raw value describes the result, so the verbatim cache is turned off.
                    if (StringsKt.equalsWithCase(name, Strings2.strings.get(2504), true)) {
                        if (headerValue == null) {
                            headerValue = value;
                        } else {
                            canUseHeaderValue = false;
                        }
                    } else {
                        canUseHeaderValue = false;
                    }

                    // pos walks one header value; each pass reads one directive and its parameter,
                    // if any, then moves pos to the next directive.
                    int pos = 0;

                    while (pos < value.length()) {
                        int tokenStart = pos;
                        // tokenStart1 is the first character from the first delimiter set at or
                        // after pos, or value.length() if there is none.
                        int tokenStart1 = this.delimiterOffset(value, Strings2.strings.get(2506), pos);
                        String token = value.substring(tokenStart, tokenStart1);
                        NullChecks.checkNotNullFormatted(token, Strings2.strings.get(2507));
                        directive = StringsKt.trim(token).toString();
                        String parameter;
                        // A parameter follows only when a delimiter was found and it is neither
                        // ',' nor ';'. Example: for a 10-character value with no delimiter,
                        // tokenStart1 is 10, so the else branch sets pos to 11 and the loop ends
                        // with parameter null.
                        if (tokenStart1 != value.length() && (value.charAt(tokenStart1) != ',' && value.charAt(tokenStart1) != ';')) {
                            // Steps over the delimiter that introduced the parameter before
                            // skipping blanks.
                            ++tokenStart1;
                            byte[] bytes = ListUtil.byteArray;
                            NullChecks.checkParameterNotNull(value, Strings2.strings.get(2508));
                            int length = value.length();
                            // skip spaces and tabs
                            while (true) {
                                if (tokenStart1 >= length) {
                                    tokenStart1 = value.length();
                                    break;
                                }
                                char current = value.charAt(tokenStart1);
                                if (current != ' ' && current != '\t') {
                                    break;
                                }
                                ++tokenStart1;
                            }
                            // A quoted parameter is taken up to the next '"' without trimming;
                            // with no closing quote, the rest of the value is taken and pos
                            // becomes length + 1, which ends the loop.
                            if (tokenStart1 < value.length() && value.charAt(tokenStart1) == '"') {
                                ++tokenStart1;
                                int closingQuote = StringsKt.indexOf(value, '"', tokenStart1, false, 4);
                                if (closingQuote < 0) {
                                    closingQuote = value.length();
                                }
                                parameter = value.substring(tokenStart1, closingQuote);
                                NullChecks.checkNotNullFormatted(parameter, Strings2.strings.get(2507));
                                pos = closingQuote + 1;
                            } else {
                                // An unquoted parameter ends at the next character from the second
                                // delimiter set and is trimmed; pos is left on that delimiter
                                // rather than past it.
                                pos = this.delimiterOffset(value, Strings2.strings.get(2509), tokenStart1);
                                parameter = value.substring(tokenStart1, pos);
                                NullChecks.checkNotNullFormatted(parameter, Strings2.strings.get(2507));
                                parameter = StringsKt.trim(parameter).toString();
                            }
                        } else {
                            ++tokenStart1;
                            // Steps past the ',' or ';', or past the end, so the next directive
                            // starts after it.
                            pos = tokenStart1;
                            parameter = null;
                        }

                        // Directive names are compared case-insensitively with looked-up strings.
                        // Unknown directives are ignored. A repeated count directive overwrites
                        // the earlier value, while flags simply stay true.
                        if (StringsKt.equalsWithCase(Strings2.strings.get(2510), directive, true)) {
                            noCache = true;
                        } else if (StringsKt.equalsWithCase(Strings2.strings.get(2511), directive, true)) {
                            noStore = true;
                        } else if (StringsKt.equalsWithCase(Strings2.strings.get(2512), directive, true)) {
                            // Passing -1 as the fallback keeps the field at its absent value.
                            maxAgeSeconds = ListUtil.parseIntOrDefault(parameter, -1);
                        } else if (StringsKt.equalsWithCase(Strings2.strings.get(2513), directive, true)) {
                            sMaxAgeSeconds = ListUtil.parseIntOrDefault(parameter, -1);
                        } else if (StringsKt.equalsWithCase(Strings2.strings.get(2514), directive, true)) {
                            isPrivate = true;
                        } else if (StringsKt.equalsWithCase(Strings2.strings.get(2515), directive, true)) {
                            isPublic = true;
                        } else if (StringsKt.equalsWithCase(Strings2.strings.get(2516), directive, true)) {
                            mustRevalidate = true;
                        } else if (StringsKt.equalsWithCase(Strings2.strings.get(2517), directive, true)) {
                            maxStaleSeconds = ListUtil.parseIntOrDefault(parameter, Integer.MAX_VALUE);
                        } else if (StringsKt.equalsWithCase(Strings2.strings.get(2518), directive, true)) {
                            minFreshSeconds = ListUtil.parseIntOrDefault(parameter, -1);
                        } else if (StringsKt.equalsWithCase(Strings2.strings.get(2519), directive, true)) {
                            onlyIfCached = true;
                        } else if (StringsKt.equalsWithCase(Strings2.strings.get(2520), directive, true)) {
                            noTransform = true;
                        } else if (StringsKt.equalsWithCase(Strings2.strings.get(2521), directive, true)) {
                            immutable = true;
                        }

                    }
                }
            }
        }

        /**
         * Returns the index of the first character at or after startIndex that occurs in
         * delimiters, or the string length if none does; a startIndex at or past the end returns
         * the length. Example: for an 8-character string whose first delimiter is at index 5,
         * startIndex 2 gives 5.
         */
        public final int delimiterOffset(String $this$delimiterOffset, String delimiters, int startIndex) {
            int i = startIndex;

            for (int length = $this$delimiterOffset.length(); i < length; ++i) {
                if (StringsKt.contains(delimiters, $this$delimiterOffset.charAt(i), false, 2)) {
                    return i;
                }
            }

            return $this$delimiterOffset.length();
        }

        private Companion() {
        }

        /**
         * The public constructor only forwards to the private one; Companion holds no state.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final class Builder {
        public boolean noCache;
        /**
         * Counts start at -1, the absent marker that toString skips.
         */
        public int maxAgeSeconds = -1;
        public int maxStaleSeconds = -1;
        public int minFreshSeconds = -1;
        public boolean onlyIfCached;

        public final CacheControl build() {
            // noStore, sMaxAge, private, public, must-revalidate, no-transform and immutable are
            // fixed at their off values, and headerValue is null, so toString renders the text
            // from the fields.
            return new CacheControl(this.noCache, false, this.maxAgeSeconds, -1, false, false, false, this.maxStaleSeconds, this.minFreshSeconds, this.onlyIfCached, false, false, null, null);
        }
    }

    static {
        // Two preset policies are built at class load: one with only noCache set and one with
        // onlyIfCached plus a maximal stale allowance.
        CacheControl.Builder noCacheBuilder = new CacheControl.Builder();
        noCacheBuilder.noCache = true;
        noCacheBuilder.build();
        CacheControl.Builder cacheOnlyBuilder = new CacheControl.Builder();
        cacheOnlyBuilder.onlyIfCached = true;
        TimeUnit unit = TimeUnit.SECONDS;
        NullChecks.checkParameterNotNull(unit, Strings2.strings.get(5987));
        long maxStale = Integer.MAX_VALUE;
        long seconds = unit.toSeconds(maxStale);
        // Clamps the converted seconds to int range; with SECONDS the conversion leaves 2147483647
        // unchanged, so maxStaleSeconds becomes Integer.MAX_VALUE.
        cacheOnlyBuilder.maxStaleSeconds = seconds <= maxStale ? (int) seconds : Integer.MAX_VALUE;
        cacheOnlyBuilder.build();
        // The shared Companion is created last; parse and delimiterOffset keep no state, so one
        // instance serves all callers.
        companion = new CacheControl.Companion((DefaultConstructorMarker) null);
    }
}
