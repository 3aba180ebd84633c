/*
 * Temporal adjuster that moves a date to the configured day of week, forwards or backwards
 * depending on the mode's parity.
 */
package unnamed;

import java.time.DayOfWeek;

public final class DayOfWeekAdjuster implements TemporalAdjuster {
    public final int firstDayOfWeek;
    public final int adjustMode;

    public DayOfWeekAdjuster(int adjustMode, DayOfWeek firstDayOfWeek, TemporalContext context) {
        MathUtil.requireNonNull(firstDayOfWeek, Strings2.StringResources.get(4022));
        this.adjustMode = adjustMode;
        this.firstDayOfWeek = firstDayOfWeek.getValue();
    }

    // Even modes move forward and odd modes move backward; modes below 2 keep a date already on the day.
    @Override
    public Temporal adjustInto(Temporal temporal) {
        int dow  = temporal.get(ChronoField.DAY_OF_WEEK);
        if (adjustMode < 2 && dow == firstDayOfWeek) {
            return temporal;
        }

        if ((adjustMode & 1) == 0) {
            int daysDiff = dow - firstDayOfWeek;
            // For example, with Monday (1) as target, a Wednesday (3) gives a difference of 2 and
            // moves 5 days forward. The target day itself with mode 2 or above moves a full 7
            // days.
            int adjust = daysDiff >= 0 ? 7 - daysDiff : -daysDiff;
            return temporal.plus(adjust, ChronoUnit.DAYS);
        } else {
            int daysDiff = firstDayOfWeek - dow;
            // For example, with Friday (5) as target, a Wednesday (3) gives a difference of 2 and
            // moves back 5 days, to the previous Friday.
            int adjust = daysDiff >= 0 ? 7 - daysDiff : -daysDiff;
            return temporal.minus(adjust, ChronoUnit.DAYS);
        }
    }
}
