package unnamed;

import java.io.DataOutput;
import java.io.IOException;
import java.time.DateTimeException;
import java.time.zone.ZoneOffsetTransition;
import java.time.zone.ZoneOffsetTransitionRule;
import java.time.zone.ZoneRulesException;
import java.time.zone.ZoneRulesProvider;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A zone named by a region id such as Europe/Berlin. The rules come from the time-zone data of
 * the Java runtime.
 */
public final class ZoneRegion extends SignatureAlgorithm {
    /** The form of a region id: a letter, then letters, digits and ~/._+- . */
    public static final Pattern pattern = Pattern.compile("[A-Za-z][A-Za-z0-9~/._+-]+");

    public final String id;
    /** The rules, or null where they were not available when the id was read. */
    public final transient ZoneRules rules;

    public ZoneRegion(String id, ZoneRules rules) {
        this.id = id;
        this.rules = rules;
    }

    /**
     * Checks the form of the id and loads its rules. With checkAvailable an unknown id throws
     * ZoneRulesException; without it the region is made without rules.
     */
    public static ZoneRegion of(String zoneId, boolean checkAvailable) {
        if (zoneId.length() < 2 || !pattern.matcher(zoneId).matches()) {
            throw new DateTimeException(zoneId);
        }
        ZoneRules rules = null;
        try {
            rules = load(zoneId);
        } catch (ZoneRulesException ex) {
            if (checkAvailable) {
                throw ex;
            }
        }
        return new ZoneRegion(zoneId, rules);
    }

    /**
     * Copies the runtime's rules for the id: its offset transitions, and the yearly rules that
     * follow the last of them.
     */
    public static ZoneRules load(String zoneId) {
        java.time.zone.ZoneRules jdk = ZoneRulesProvider.getRules(zoneId, true);
        if (jdk.isFixedOffset()) {
            return new ZoneRules.FixedOffset(offset(jdk.getOffset(java.time.Instant.EPOCH)));
        }
        List<ZoneOffsetTransition> transitions = jdk.getTransitions();
        long[] savingsTransitions = new long[transitions.size()];
        UtcOffset[] wallOffsets = new UtcOffset[transitions.size() + 1];
        wallOffsets[0] = offset(transitions.isEmpty() ? jdk.getOffset(java.time.Instant.EPOCH) : transitions.get(0).getOffsetBefore());
        java.time.Instant last = java.time.Instant.EPOCH;
        for (int i = 0; i < transitions.size(); i++) {
            ZoneOffsetTransition transition = transitions.get(i);
            savingsTransitions[i] = transition.toEpochSecond();
            wallOffsets[i + 1] = offset(transition.getOffsetAfter());
            last = transition.getInstant();
        }
        List<ZoneOffsetTransitionRule> jdkRules = jdk.getTransitionRules();
        TimeZoneRule[] lastRules = new TimeZoneRule[jdkRules.size()];
        for (int i = 0; i < lastRules.length; i++) {
            ZoneOffsetTransitionRule rule = jdkRules.get(i);
            java.time.LocalTime time = rule.getLocalTime();
            lastRules[i] = new TimeZoneRule(rule.getMonth(), rule.getDayOfMonthIndicator(), rule.getDayOfWeek(),
                    LocalTime.create(time.getHour(), time.getMinute(), time.getSecond(), time.getNano()),
                    rule.isMidnightEndOfDay() ? 1 : 0, TimeZoneRule.TimeDefinition.values()[rule.getTimeDefinition().ordinal()],
                    offset(rule.getStandardOffset()), offset(rule.getOffsetBefore()), offset(rule.getOffsetAfter()));
        }
        // The runtime does not list changes of standard offset, so only the last one is kept.
        return new TransitionZoneRules(new long[0], new UtcOffset[] {offset(jdk.getStandardOffset(last))},
                savingsTransitions, wallOffsets, lastRules);
    }

    private static UtcOffset offset(java.time.ZoneOffset offset) {
        return UtcOffset.ofTotalSeconds(offset.getTotalSeconds());
    }

    @Override
    public String getTypeName() {
        return id;
    }

    @Override
    public ZoneRules getCodec() {
        return rules != null ? rules : load(id);
    }

    @Override
    public void writeTo(DataOutput out) throws IOException {
        out.writeByte(7);
        out.writeUTF(id);
    }
}
