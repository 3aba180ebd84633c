package unnamed;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implementations render the numeric value of a date-time field as text for a given style and
 * locale.
 */
public abstract class TextFormatter {

    // Class initialization creates a reference holder that is not kept.
    static {
        new AtomicReference<>();
    }

    /**
     * Formats the value of the specified date-time field as text.
     *
     * @param field  the date-time field to format
     * @param value  the value to format
     * @param style  the style
     * @param locale locale
     * @return the formatted field
     */
    public abstract String format(TemporalField field, long value, TextStyle style, Locale locale);
}
