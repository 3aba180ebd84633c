package unnamed;

import java.io.Serializable;

/**
 * A month and a day-of-month, written as two bytes in its serialized form.
 */
public final class ZoneRulesHolder implements Serializable {
    public static final int SERIAL_VERSION = 0;

    /** The month, 1 to 12. */
    public final int first;
    /** The day-of-month, 1 to 31. */
    public final int second;

    public ZoneRulesHolder(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public static ZoneRulesHolder of(int month, int dayOfMonth) {
        ChronoField.MONTH_OF_YEAR.range.checkValidValue(month, ChronoField.MONTH_OF_YEAR);
        ChronoField.DAY_OF_MONTH.range.checkValidValue(dayOfMonth, ChronoField.DAY_OF_MONTH);
        return new ZoneRulesHolder(month, dayOfMonth);
    }
}
