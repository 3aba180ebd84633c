package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shared helpers of the HTTP client: empty values, immutable lists, formatting and
 * the small parsers used for headers and cookies.
 */
public final class ListUtil {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final byte[] BYTE_ARRAY = EMPTY_BYTE_ARRAY;
    public static final byte[] bytes = EMPTY_BYTE_ARRAY;
    public static final byte[] byteArray = EMPTY_BYTE_ARRAY;
    /**
     * GMT, which HTTP dates use.
     */
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");
    /**
     * Text that looks like an IPv4 or IPv6 address rather than a host name.
     */
    public static final Regex addressPattern = new Regex("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");
    public static final IpChecker ipChecker = new IpChecker();

    private ListUtil() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    @SafeVarargs
    public static <T> List<T> immutableListOf(T... elements) {
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }

    public static <T> List<T> listOf(T[] elements) {
        return immutableListOf(elements);
    }

    public static <T> List<T> immutableCopy(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static <T> List<T> copyOf(List<T> list) {
        return immutableCopy(list);
    }

    public static <T> List<T> unmodifiable(List<T> list) {
        return immutableCopy(list);
    }

    /**
     * The value as an int, clamped to the int range; defaultValue when it is not a number.
     */
    /**
     * The response's Content-Length header as a number, or -1 when it is missing or not a number.
     */
    public static long contentLength(HttpResponse response) {
        String value = response.headers.get("Content-Length");
        try {
            return value == null ? -1L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /**
     * The Host header value for url: the host, with the port when it is not the scheme's default
     * or includeDefaultPort is set.
     */
    public static String toHostHeader(HttpUrl url, boolean includeDefaultPort) {
        int defaultPort = "https".equalsIgnoreCase(url.scheme) ? 443 : 80;
        return includeDefaultPort || url.port != defaultPort ? url.host + ":" + url.port : url.host;
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            long parsed = Long.parseLong(value);
            return parsed > Integer.MAX_VALUE ? Integer.MAX_VALUE : (parsed < 0L ? 0 : (int) parsed);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The index of the first delimiter in input[startIndex, endIndex), or endIndex when there is
     * none.
     */
    public static int delimiterOffset(String input, char delimiter, int startIndex, int endIndex) {
        for (int i = startIndex; i < endIndex; i++) {
            if (input.charAt(i) == delimiter) {
                return i;
            }
        }
        return endIndex;
    }

    /**
     * input[startIndex, endIndex) without leading and trailing tabs, line breaks, form feeds and
     * spaces.
     */
    public static String trimSubstring(String input, int startIndex, int endIndex) {
        int start = startIndex;
        while (start < endIndex && "\t\n\f\r ".indexOf(input.charAt(start)) != -1) {
            start++;
        }
        int end = endIndex;
        while (end > start && "\t\n\f\r ".indexOf(input.charAt(end - 1)) != -1) {
            end--;
        }
        return input.substring(start, end);
    }

    /**
     * The index of the first control or non-ASCII character, or -1.
     */
    public static int indexOfControlOrNonAscii(String input) {
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads a three-byte big-endian number.
     */
    public static final class IpChecker {
        public boolean isIpAddress(String host) {
            return addressPattern.matches(host);
        }
    }
}
