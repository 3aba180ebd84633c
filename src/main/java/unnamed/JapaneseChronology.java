/*
 * Singleton chronology that reuses ISO dates and labels them with imperial eras; its dates are
 * JapaneseDate wrappers around a LocalDate.
 */
package unnamed;

import java.io.Serializable;
import java.util.Locale;

/**
 * The Japanese imperial calendar: ISO dates counted in imperial eras.
 */
public final class JapaneseChronology extends AbstractChronology implements Serializable {
    public static final JapaneseChronology INSTANCE = new JapaneseChronology();
    /** The locale whose Calendar counts in imperial eras. */
    public static final Locale LOCALE = new Locale("ja", "JP", "JP");

    private JapaneseChronology() {
    }

    @Override
    public String getId() {
        return "Japanese";
    }

    @Override
    public String getCalendarType() {
        return "japanese";
    }

    @Override
    public JapaneseDate date(TemporalAccessor temporal) {
        // An existing JapaneseDate is returned as is; anything else is first read as an ISO
        // LocalDate and then wrapped.
        if (temporal instanceof JapaneseDate) {
            return (JapaneseDate) temporal;
        }
        return new JapaneseDate(LocalDate.from(temporal));
    }

    @Override
    public Era eraOf(int eraValue) {
        return ImperialEra.ofIndex(eraValue);
    }

    private Object readResolve() {
        // Keeps a single instance after deserialization.
        return INSTANCE;
    }
}
