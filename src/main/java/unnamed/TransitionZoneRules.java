/*
 * Answers offset questions for one time zone from sorted transition tables, and uses yearly
 * recurring rules past the last stored transition. The constructor turns each instant transition
 * into a pair of local date-times, so getOffset searches instants while getOffsetInfo searches the
 * paired local table. For later years, findTransitionArray builds one transition per last rule and
 * keeps it in a concurrent per-year cache that both lookups share. getOffsetInfo returns a
 * UtcOffset or an OffsetTransition, and getValidOffsets, getTransition and isValidOffset all
 * derive their answers from it.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.Month;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Zone rules built from tables of transitions, with recurring last rules
 * for the years after the final transition.
 */
public final class TransitionZoneRules extends ZoneRules implements Serializable {

    /** Transitions derived from the last rules, cached per year. */
    public final ConcurrentMap<Integer, OffsetTransition[]> transitionCache = new ConcurrentHashMap<>();

    /** The transitions between standard offsets (epoch seconds). */
    public final long[] standardTransitions;
    /** The standard offsets. */
    public final UtcOffset[] standardOffsets;
    /** The transitions between instants (epoch seconds), sorted. */
    public final long[] savingsInstantTransitions;
    /** The transitions between local date-times, sorted.
     * This is a paired array, two entries for each instant transition. */
    public final LocalDateTimeFactory[] savingsLocalTransitions;
    /** The wall offsets. */
    public final UtcOffset[] wallOffsets;
    /** The recurring last rules. */
    public final TimeZoneRule[] lastRules;

    /**
     * Constructor.
     *
     * @param standardTransitions  the standard transitions
     * @param standardOffsets  the standard offsets
     * @param savingsInstantTransitions  the savings transitions as instants
     * @param wallOffsets  the wall offsets
     * @param lastRules  the recurring last rules
     */
    public TransitionZoneRules(long[] standardTransitions, UtcOffset[] standardOffsets, long[] savingsInstantTransitions,
            UtcOffset[] wallOffsets, TimeZoneRule[] lastRules) {
        super();
        this.standardTransitions = standardTransitions;
        this.standardOffsets = standardOffsets;
        this.savingsInstantTransitions = savingsInstantTransitions;
        this.wallOffsets = wallOffsets;
        this.lastRules = lastRules;

        // convert the instant transitions to pairs of local date-times
        List<LocalDateTimeFactory> localTransitionList = new ArrayList<>();
        // wallOffsets must hold one more entry than savingsInstantTransitions: entry i is the
        // offset before transition i and entry i+1 the offset after. Each pass appends two
        // entries, so the local table is twice as long.
        for (int i = 0; i < savingsInstantTransitions.length; i++) {
            UtcOffset before = wallOffsets[i];
            UtcOffset after = wallOffsets[i + 1];
            // The instant read as local time under the old offset. Example: 01:00 UTC with before
            // +01:00 gives 02:00. An after of +02:00 then gives the pair 02:00, 03:00, and an
            // after of +00:00 gives 01:00, 02:00, so every pair is ascending.
            LocalDateTimeFactory transition = LocalDateTimeFactory.ofEpochSecond(savingsInstantTransitions[i], 0, before);
            if (after.totalSeconds > before.totalSeconds) {
                // gap: the earlier local date-time comes first
                localTransitionList.add(transition);
                transition = transition.plusSeconds(after.totalSeconds - before.totalSeconds);
            } else {
                // overlap: the shifted local date-time comes first
                localTransitionList.add(transition.plusSeconds(after.totalSeconds - before.totalSeconds));
            }
            localTransitionList.add(transition);
        }
        this.savingsLocalTransitions = localTransitionList.toArray(new LocalDateTimeFactory[localTransitionList.size()]);
    }

    @Override
    public boolean isFixedOffset() {
        // Only savings transitions count here; standard transitions and last rules are not
        // consulted.
        return savingsInstantTransitions.length == 0;
    }

    @Override
    public UtcOffset getOffset(Temporal2 instant) {
        long epochSecond = instant.seconds;
        if (lastRules.length > 0 &&
                epochSecond > savingsInstantTransitions[savingsInstantTransitions.length - 1]) {
            UtcOffset[] wallOffsets = this.wallOffsets;
            UtcOffset offset = wallOffsets[wallOffsets.length - 1];
            // The year comes from local time under the final wall offset, and floor division keeps
            // days before the epoch right. Example: 86399 plus 3600 is 89999, which is day 1; -1
            // with offset 0 is day -1, not 0.
            int year = LocalDate.ofEpochDay(MathUtil.floorDiv(offset.totalSeconds + epochSecond, 86400L)).year;
            OffsetTransition[] transArray = findTransitionArray(year);
            OffsetTransition trans = null;
            // Returns offsetBefore of the first transition still later than the instant, turning
            // each local date-time back into an instant with offsetBefore. There is one entry per
            // last rule, so the array is non-empty and trans is set.
            for (int i = 0; i < transArray.length; i++) {
                trans = transArray[i];
                if (epochSecond < trans.localDateTime.toEpochSecond(trans.offsetBefore)) {
                    return trans.offsetBefore;
                }
            }
            return trans.offsetAfter;
        }

        int index = Arrays.binarySearch(savingsInstantTransitions, epochSecond);
        if (index < 0) {
            // switch negative insert position to start of matched range
            index = -index - 2;
        }
        // An exact hit already uses the offset after that transition. Example: transitions {100,
        // 200} with 150 give -2, so index 0 and wallOffsets[1]; 50 gives -1, index -1 and
        // wallOffsets[0].
        return wallOffsets[index + 1];
    }

    @Override
    public List<UtcOffset> getValidOffsets(LocalDateTimeFactory localDateTime) {
        Object info = getOffsetInfo(localDateTime);
        if (info instanceof OffsetTransition) {
            OffsetTransition trans = (OffsetTransition) info;
            // No offset produces a local time inside a gap, while both offsets produce one inside
            // an overlap, the earlier offset listed first.
            if (trans.isGap()) {
                return Collections.emptyList();
            }
            return Arrays.asList(new UtcOffset[]{trans.offsetBefore, trans.offsetAfter});
        } else {
            return Collections.singletonList((UtcOffset) info);
        }
    }

    @Override
    public OffsetTransition getTransition(LocalDateTimeFactory localDateTime) {
        Object info = getOffsetInfo(localDateTime);
        return (info instanceof OffsetTransition ? (OffsetTransition) info : null);
    }

    @Override
    public boolean isValidOffset(LocalDateTimeFactory localDateTime, UtcOffset offset) {
        return getValidOffsets(localDateTime).contains(offset);
    }

    /**
     * The cached array itself is returned, so callers must not write into it; its entries follow
     * the order of lastRules.
     */
    public final OffsetTransition[] findTransitionArray(int year) {
        Integer yearObj = year;
        // Two threads may build the same year at once: putIfAbsent keeps the first array stored,
        // and each caller returns the one it built.
        OffsetTransition[] transArray = transitionCache.get(yearObj);
        if (transArray != null) {
            return transArray;
        }
        TimeZoneRule[] ruleArray = lastRules;
        transArray = new OffsetTransition[ruleArray.length];
        for (int i = 0; i < ruleArray.length; i++) {
            TimeZoneRule rule = ruleArray[i];
            byte dayOfMonthIndicator = rule.dayOfMonthIndicator;
            LocalDate date;
            DayOfWeekAdjuster adjuster;
            if (dayOfMonthIndicator < 0) {
                // a negative indicator counts back from the end of the month
                Month month = rule.month;
                // A negative indicator counts back from the month's length: day = length + 1 +
                // indicator. So -1 in a 29-day February gives 29, and -7 gives 23.
                date = LocalDate.ofMonthEnum(year, month, month.length(IsoChronology.INSTANCE.isLeapYear(year)) + 1 + rule.dayOfMonthIndicator);
                DayOfWeek dayOfWeek = rule.dayOfWeek;
                if (dayOfWeek != null) {
                    adjuster = new DayOfWeekAdjuster(1, dayOfWeek, null);
                    date = date.withAdjuster(adjuster);
                }
            } else {
                date = LocalDate.ofMonthEnum(year, rule.month, dayOfMonthIndicator);
                DayOfWeek dayOfWeek = rule.dayOfWeek;
                if (dayOfWeek != null) {
                    adjuster = new DayOfWeekAdjuster(0, dayOfWeek, null);
                    date = date.withAdjuster(adjuster);
                }
            }
            LocalDateTimeFactory localDateTime = LocalDateTimeFactory.of(date.plusDays(rule.timeEndOfDay), rule.time);
            TimeZoneRule.TimeDefinition timeDefinition = rule.timeDefinition;
            UtcOffset standardOffset = rule.standardOffset;
            UtcOffset offsetBefore = rule.offsetBefore;
            int ordinal = timeDefinition.ordinal();
            int offsetSeconds;
            // shift the rule's time into wall time
            if (ordinal != 0) {
                if (ordinal == 2) {
                    offsetSeconds = offsetBefore.totalSeconds;
                    localDateTime = localDateTime.plusSeconds(offsetSeconds - standardOffset.totalSeconds);
                }
            } else {
                offsetSeconds = offsetBefore.totalSeconds;
                standardOffset = UtcOffset.UTC;
                localDateTime = localDateTime.plusSeconds(offsetSeconds - standardOffset.totalSeconds);
            }
            transArray[i] = new OffsetTransition(localDateTime, rule.offsetBefore, rule.offsetAfter);
        }
        // Later years are rebuilt on every call.
        if (year < 2100) {  // only years before 2100 are cached
            transitionCache.putIfAbsent(yearObj, transArray);
        }
        return transArray;
    }

    /**
     * Returns a UtcOffset when the local date-time has one offset, or an OffsetTransition when it
     * lies in a gap or overlap.
     */
    public final Object getOffsetInfo(LocalDateTimeFactory dt) {
        if (lastRules.length > 0) {
            LocalDateTimeFactory[] localTransitions = savingsLocalTransitions;
            LocalDateTimeFactory last = localTransitions[localTransitions.length - 1];
            Objects.requireNonNull(dt);
            boolean dayAfter;
            if (last instanceof LocalDateTimeFactory) {
                dayAfter = dt.compareTo(last) > 0;
            } else {
                long epochDay = dt.date.toEpochDay();
                long lastEpochDay = last.date.toEpochDay();
                dayAfter = epochDay > lastEpochDay
                        || epochDay == lastEpochDay && dt.time.toNanoOfDay() > last.time.toNanoOfDay();
            }

            // The recurring rules are used only for a dt strictly later than the last local
            // transition.
            if (dayAfter) {
                OffsetTransition[] transArray = findTransitionArray(dt.date.year);

                // stop at the first transition that yields a transition or the offset before it
                Object info = null;
                // In a gap, dt gives offsetBefore before the start, the transition before
                // getDateTimeAfter, and offsetAfter after that. In an overlap, dt before the local
                // date-time gives offsetBefore if it is also before getDateTimeAfter, otherwise
                // the transition; from the local date-time on, it gives offsetAfter.
                for (OffsetTransition trans : transArray) {
                    LocalDateTimeFactory localTransition = trans.localDateTime;
                    boolean isGap = trans.isGap();
                    boolean isBeforeTrans = dt.isBefore(localTransition);
                    if (isGap) {
                        if (isBeforeTrans) {
                            info = trans.offsetBefore;
                        } else if (dt.isBefore(trans.getDateTimeAfter())) {
                            info = trans;
                        } else {
                            info = trans.offsetAfter;
                        }
                    } else if (isBeforeTrans) {
                        if (dt.isBefore(trans.getDateTimeAfter())) {
                            info = trans.offsetBefore;
                        } else {
                            info = trans;
                        }
                    } else {
                        info = trans.offsetAfter;
                    }
                    // An offsetAfter result means dt is past this transition, so the next one is
                    // tried. Example: with a spring gap and then an autumn overlap, a July dt gets
                    // offsetAfter from spring, then offsetBefore from autumn, and that offset is
                    // returned.
                    if (info instanceof OffsetTransition || info.equals(trans.offsetBefore)) {
                        return info;
                    }
                }
                return info;
            }
        }
        int index = Arrays.binarySearch(savingsLocalTransitions, dt);
        if (index == -1) {
            // before first transition
            return wallOffsets[0];
        }
        if (index < 0) {
            // switch negative insert position to start of matched range
            index = -index - 2;
        } else if (index < savingsLocalTransitions.length - 1 &&
                savingsLocalTransitions[index].equals(savingsLocalTransitions[index + 1])) {
            // switch to start of duplicate range
            index++;
        }
        // An even index means dt lies inside pair index/2, from its start up to but not including
        // its end. Example: for the pair {02:00, 03:00}, 02:30 gives -2, index 0, the gap; 02:00
        // hits 0, also the gap; 03:00 hits 1 and 04:00 gives -3, index 1, both wallOffsets[1].
        if ((index & 1) == 0) {
            // gap or overlap
            LocalDateTimeFactory dtBefore = savingsLocalTransitions[index];
            LocalDateTimeFactory dtAfter = savingsLocalTransitions[index + 1];
            UtcOffset offsetBefore = wallOffsets[index / 2];
            UtcOffset offsetAfter = wallOffsets[index / 2 + 1];
            // The transition is keyed at the local time the instant has under offsetBefore: the
            // earlier pair entry for a gap, the later one for an overlap.
            if (offsetAfter.totalSeconds > offsetBefore.totalSeconds) {
                // gap
                return new OffsetTransition(dtBefore, offsetBefore, offsetAfter);
            } else {
                // overlap
                return new OffsetTransition(dtAfter, offsetBefore, offsetAfter);
            }
        } else {
            // normal (neither gap or overlap)
            return wallOffsets[index / 2 + 1];
        }
    }

    @Override
    public int hashCode() {
        // XORs the same five arrays that equals compares; the local table and the cache are
        // derived from them and left out.
        return Arrays.hashCode(standardTransitions) ^
               Arrays.hashCode(standardOffsets) ^
               Arrays.hashCode(savingsInstantTransitions) ^
               Arrays.hashCode(wallOffsets) ^
               Arrays.hashCode(lastRules);
    }

    @Override
    public boolean equals(Object otherRules) {
        if (this == otherRules) {
            return true;
        }
        if (otherRules instanceof TransitionZoneRules) {
            TransitionZoneRules other = (TransitionZoneRules) otherRules;
            return Arrays.equals(standardTransitions, other.standardTransitions) &&
                    Arrays.equals(standardOffsets, other.standardOffsets) &&
                    Arrays.equals(savingsInstantTransitions, other.savingsInstantTransitions) &&
                    Arrays.equals(wallOffsets, other.wallOffsets) &&
                    Arrays.equals(lastRules, other.lastRules);
        }
        if (otherRules instanceof ZoneRules.FixedOffset) {
            // Equal to a fixed-offset rule set when there are no savings transitions and the
            // offset at the epoch is that fixed offset.
            return this.isFixedOffset() && this.getOffset(Temporal2.EPOCH).equals(((ZoneRules.FixedOffset) otherRules).offset);
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.of(Res.StringTable.get(1041));
        UtcOffset[] standardOffsets = this.standardOffsets;
        return builder.append(standardOffsets[standardOffsets.length - 1])
                .append(Res.StringTable.get(1042)).toString();
    }

    private Object writeReplace() {
        // Serialized through PayloadWrapper with type tag 1.
        return new PayloadWrapper((byte) 1, this);
    }
}
