/*
 * Holds a year and a month. The factory of checks both against the YEAR and MONTH_OF_YEAR field
 * ranges before it builds one.
 */
package unnamed;

import java.io.Serializable;

/**
 * A year and a month-of-year, such as 2007-12.
 */
public final class YearMonth implements Serializable {
    public static final int SERIAL_VERSION = 0;

    public final int year;
    public final int month;

    /**
     * Takes both values unchecked, so input that has not been validated should go through of.
     */
    public YearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static YearMonth of(int year, int month) {
        // checkValidValue throws for an out-of-range value, so nothing is built from a bad year or
        // month.
        ChronoField.YEAR.range.checkValidValue(year, ChronoField.YEAR);
        ChronoField.MONTH_OF_YEAR.range.checkValidValue(month, ChronoField.MONTH_OF_YEAR);
        return new YearMonth(year, month);
    }
}
