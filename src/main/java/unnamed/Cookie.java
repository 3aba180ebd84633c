/*
 * Holds one cookie's nine attributes and turns a cookie-style date text into epoch milliseconds.
 * DateParser.parseDate walks the text token by token with findTokenEnd and tests each token
 * against the four static patterns. It then range-checks the fields and builds the time with a
 * strict calendar. toString writes the cookie back as text, adding expiry, domain and flags only
 * when their fields call for them, and equals and hashCode both cover every field.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/**
 * A cookie with its attributes, together with the parser for its expiry date.
 */
public final class Cookie {
    /**
     * Shared DateParser; it keeps no state, so one instance serves all callers.
     */
    public static final DateParser companion = new DateParser(null);
	
	/**
	 * The four patterns are compiled once and shared; parseDate switches a single Matcher among
	 * them.
	 */
	public static final Pattern YEAR_PATTERN = Pattern.compile(Strings2.strings.string(1802));

	public static final Pattern MONTH_PATTERN = Pattern.compile(Strings2.strings.string(1803));

	public static final Pattern DAY_OF_MONTH_PATTERN = Pattern.compile(Strings2.strings.string(1804));

	public static final Pattern TIME_PATTERN = Pattern.compile(Strings2.strings.string(1805));
    public final String name;
    
    public final String value;
    /**
     * Expiry in epoch milliseconds, the unit parseDate returns; toString treats Long.MIN_VALUE
     * specially when persistent is set.
     */
    public final long expiresAt;
    public final String domain;
    public final String path;
    public final boolean secure;
    public final boolean httpOnly;
    /**
     * When false, toString writes no expiry part at all.
     */
    public final boolean persistent;
    /**
     * When true, toString leaves out the domain.
     */
    public final boolean hostOnly;

    public static final class DateParser {
        private DateParser() {
        }

        public DateParser(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the index of the next date character, or of the next delimiter when lookForEquals is set;
         * returns limit if there is none.
         */
        public final int findTokenEnd(String value, final int start, int limit, boolean lookForEquals) {
            for (int i = start; i < limit; i++) {
                char c = value.charAt(i);
                // Date characters are digits, ASCII letters, the colon, control characters other
                // than tab, and anything at 0x7f or above; everything else counts as a delimiter.
                boolean tokenEnd = (((c < 0x20) && (c != 0x09)) || (c >= 0x7f) || ('0' <= c && c <= '9') || ('a' <= c
                        && c <= 'z') || ('A' <= c && c <= 'Z') || (c == ':'));

                // With lookForEquals false this stops at the first date character, and with it
                // true at the first delimiter. For example, in "12 Jan" a search from 0 with true
                // returns 2, and a search from 2 with false returns 3.
                if (tokenEnd == (!lookForEquals)) {
                    return i;
                }
            }
            return limit;
        }

        public final long parseDate(String value, int start, int limit) {
            Matcher timeMatcher;
            int second, minute, hour;
            int dayOfMonth;
            int month;
            int year;
            // position marks the start of the first token; a text with no date characters gives
            // limit, which skips the loop and then fails the year check.
            int position = findTokenEnd(value, start, limit, false);
            timeMatcher = Cookie.TIME_PATTERN.matcher(value);

            // -1 marks a field not yet found; each field takes only the first token that matches
            // its pattern, and later matches are ignored.
            second = minute = hour = dayOfMonth = month = year = -1;
            while (position < limit) {
                // The token runs from position to the next delimiter; searching from position + 1
                // keeps every token at least one character long.
                int end = findTokenEnd(value, position + 1, limit, true);
                timeMatcher.region(position, end);
                // Patterns are tried in the order time, day, month, year, so a token goes to the
                // first of these that it fully matches among the fields still unset.
                if ((hour == -1) && timeMatcher.usePattern(Cookie.TIME_PATTERN).matches()) {
                    hour = Integer.parseInt(timeMatcher.group(1));
                    minute = Integer.parseInt(timeMatcher.group(2));
                    second = Integer.parseInt(timeMatcher.group(3));
                } else if ((dayOfMonth == -1) && timeMatcher.usePattern(Cookie.DAY_OF_MONTH_PATTERN).matches()) {
                    dayOfMonth = Integer.parseInt(timeMatcher.group(1));
                } else if ((month == -1) && timeMatcher.usePattern(Cookie.MONTH_PATTERN).matches()) {
                    String monthString = timeMatcher.group(1);
                    Locale US = Locale.US;
                    String lowerCase = monthString.toLowerCase(US);
                    String pattern = Cookie.MONTH_PATTERN.pattern();
                    // The month number is the offset of the lowercased match inside
                    // MONTH_PATTERN's own source text, divided by 4 with integer division, so it
                    // depends on how that source text is laid out.
                    month = (StringsKt.indexOf(pattern, lowerCase, 0, false, 6)) / 4;
                } else if ((year == -1) && timeMatcher.usePattern(Cookie.YEAR_PATTERN).matches()) {
                    year = Integer.parseInt(timeMatcher.group(1));
                }
                // Skips past the delimiter at end to the start of the next token.
                position = findTokenEnd(value, end + 1, limit, false);
            }

            /*
             * Convert two-digit years into four-digit years.
             */
            if ((70 <= year) && (99 >= year)) {
                // For example, 85 becomes 1985 and 5 becomes 2005; a year raised here is at least
                // 1970, so the next step can't add to it again.
                year += 1900;
            }
            if ((year >= 0) && (69 >= year)) {
                year += 2000;
            }
            String message = Strings2.strings.string(6493);
            // A year of 1601 or later is required, which also rejects -1 when no year token was
            // found.
            if (!(year >= 1601)) {
                throw new IllegalArgumentException(message.toString());
            }
            if (!(month != -1)) {
                throw new IllegalArgumentException(message.toString());
            }
            // Day, hour, minute and second must lie in 1–31, 0–23, 0–59 and 0–59; each failure
            // throws the same IllegalArgumentException with one shared message.
            if (!((1 <= dayOfMonth) && (31 >= dayOfMonth))) {
                throw new IllegalArgumentException(message.toString());
            }
            if (!((hour >= 0) && (23 >= hour))) {
                throw new IllegalArgumentException(message.toString());
            }
            if (!((minute >= 0) && (59 >= minute))) {
                throw new IllegalArgumentException(message.toString());
            }
            if (!((second >= 0) && (59 >= second))) {
                throw new IllegalArgumentException(message.toString());
            }

            GregorianCalendar calendar = new GregorianCalendar(ListUtil.UTC);
            // A non-lenient calendar makes getTimeInMillis throw IllegalArgumentException for a
            // day beyond the month's length, such as 31 in a 30-day month, instead of rolling into
            // the next month.
            calendar.setLenient(false);
            calendar.set(Calendar.YEAR, year);
            // Calendar.MONTH counts from 0, hence month - 1.
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            // Milliseconds are zeroed so the same text always gives the same value.
            calendar.set(Calendar.MILLISECOND, 0);
            long timeInMillis = calendar.getTimeInMillis();
            return timeInMillis;
        }

    }

    /**
     * Stores every argument as given, with no validation or null checks.
     */
    public Cookie(String name, String value, long expiresAt, String domain, String path, boolean secure, boolean httpOnly, boolean persistent, boolean hostOnly, DefaultConstructorMarker marker) {
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
        this.domain = domain;
        this.path = path;
        this.secure = secure;
        this.httpOnly = httpOnly;
        this.persistent = persistent;
        this.hostOnly = hostOnly;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Always starts with name=value; the optional parts follow in the order expiry, domain,
        // path, secure, httpOnly.
        builder = builder.append(name).append('=').append(value);
        if (persistent) {
            String replicationOf;
            // A Long.MIN_VALUE expiry appends a fixed string in place of a formatted date.
            if (expiresAt == Long.MIN_VALUE) {
                replicationOf = Strings2.strings.string(1806);
            } else {
                builder = builder.append(Strings2.strings.string(1807));
                Date date = new Date(expiresAt);
                // Any other expiry gets a fixed prefix, then the date formatted by the DateFormat
                // held in DateFormats.STANDARD_DATE_FORMAT.
                replicationOf = ((DateFormat) DateFormats.STANDARD_DATE_FORMAT.get()).format(date);
            }
            builder = builder.append(replicationOf);
        }
        if (!hostOnly) {
            builder = builder.append(Strings2.strings.string(1810)).append(domain);
        }
        // The path is always written, even when the domain is left out.
        builder = builder.append(Strings2.strings.string(1811)).append(path);
        if (secure) {
            builder = builder.append(Strings2.strings.string(1812));
        }
        if (httpOnly) {
            builder = builder.append(Strings2.strings.string(1813));
        }
        String string = builder.toString();
        return string;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Cookie)) {
            return false;
        }
        Cookie that = (Cookie) other;
        // Strings are compared with Objects.equals, so two null fields count as equal here.
        return (Objects.equals(that.name, name) && Objects.equals(that.value, value) && that.expiresAt == expiresAt
                && Objects.equals(that.domain, domain) && Objects.equals(that.path, path) && that.secure == secure
                && that.httpOnly == httpOnly && that.persistent == persistent && that.hostOnly == hostOnly);
    }

    @IgnoreJRERequirement
    @Override
    public int hashCode() {
        // Starts from 17 and folds in each field as hash = hash * 31 + field hash, in the same
        // field order that equals checks. name, value, domain and path must be non-null, since
        // hashCode is called on them directly.
        int hash;
        String string;
        hash = 17;
        hash = hash * 31;
        string = name;
        int nameInt = string.hashCode();
        hash = hash + nameInt;
        hash = hash * 31;
        string = value;
        int valueInt = string.hashCode();
        hash = hash + valueInt;
        hash = hash * 31;
        long expiresMillis = expiresAt;
        int expiresInt = Long.valueOf(expiresMillis).hashCode();
        hash = hash + expiresInt;
        hash = hash * 31;
        string = domain;
        int domainInt = string.hashCode();
        hash = hash + domainInt;
        hash = hash * 31;
        string = path;
        int pathInt = string.hashCode();
        hash = hash + pathInt;
        hash = hash * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; for example, a
        // secure cookie adds 1231 at this step.
        hash = hash + (secure ? 1231 : 1237);
        hash = hash * 31;
        hash = hash + (httpOnly ? 1231 : 1237);
        hash = hash * 31;
        hash = hash + (persistent ? 1231 : 1237);
        hash = hash * 31;
        hash = hash + (hostOnly ? 1231 : 1237);
        return hash;
    }
}
