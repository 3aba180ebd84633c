package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date format of HTTP headers and cookies (RFC 1123, always in GMT), one instance per thread
 * because SimpleDateFormat is not thread-safe.
 */
public final class DateFormats {
    public static final ThreadLocal<DateFormat> STANDARD_DATE_FORMAT = ThreadLocal.withInitial(() -> {
        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setLenient(false);
        format.setTimeZone(ListUtil.UTC);
        return format;
    });

    private DateFormats() {
    }
}
