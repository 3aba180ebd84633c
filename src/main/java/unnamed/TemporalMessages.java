package unnamed;

/**
 * Builds the message of a date-time exception from its text and the field or value concerned.
 */
public final class TemporalMessages {
    private TemporalMessages() {
    }

    public static String format(String text, Object value) {
        return text + value;
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
