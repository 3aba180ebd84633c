/*
 * Holds the temporal being formatted, after the formatter's chronology and zone overrides are
 * applied, together with the formatter's locale and decimal style. tryGetLong reads fields from
 * the held temporal. While depth is above zero, an unavailable field gives null instead of the
 * exception, and releaseDepth lowers that depth by one. The constructor keeps the temporal
 * unchanged when no override differs from what it already reports. Otherwise it turns an
 * instant-based temporal into a zoned date-time, or wraps the temporal with the chosen chronology
 * and zone.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.zone.ZoneRulesException;
import java.util.Locale;

public final class ParseResult {
    public Locale locale;
    public DigitAlphabet overrideZone;
    public int depth;
    public TemporalAccessor parsed;

    public void releaseDepth() {
        this.depth--;
    }

    public Long tryGetLong(TemporalField temporalField) {
        try {
            return this.parsed.getLong(temporalField);
        } catch (DateTimeException e) {
            // At depth 0 or below the lookup failure reaches the caller; e.g. at depth 1 the same
            // failure yields null.
            if (this.depth <= 0) {
                throw e;
            }
            return null;
        }
    }

    @Override
    public String toString() {
        return this.parsed.toString();
    }

    // Applies the formatter's overriding chronology and zone to the temporal being printed.
    public ParseResult(TemporalAccessor temporalAccessor, DateTimeFormatter formatter) {
        ChronoDate chronoDate = null;
        SignatureAlgorithm signatureAlgorithm;
        AbstractChronology parsedChrono;
        AbstractChronology abstractChronology = formatter.chrono;
        SignatureAlgorithm zoneId = formatter.zone;
        // With neither override set, the temporal is used as it is.
        if (abstractChronology == null && zoneId == null) {
            this.parsed = temporalAccessor;
        } else {

            AbstractChronology queryChronology = temporalAccessor.query(TemporalQueries.CHRONOLOGY);
            SignatureAlgorithm queryZun = temporalAccessor.query(TemporalQueries.ZONE_ID);
            // An override equal to what the temporal already reports is dropped, so only a real
            // change causes wrapping; e.g. a formatter zone equal to the temporal's own zone
            // becomes null here.
            if (MathUtil.equalsNullable(queryChronology, abstractChronology)) {
                abstractChronology = null;
            }
            if (MathUtil.equalsNullable(queryZun, zoneId)) {
                zoneId = null;
            }
            if (abstractChronology != null || zoneId != null) {
                // Each effective value is the override when present, otherwise the temporal's own
                // value.
                AbstractChronology queryChronology2 = abstractChronology != null ? abstractChronology : queryChronology;
                SignatureAlgorithm queryZun2 = zoneId != null ? zoneId : queryZun;
                if (zoneId != null) {
                    // An instant-based temporal is converted exactly into the override zone, using
                    // ISO when no chronology is known, and the constructor returns early.
                    if (temporalAccessor.isSupported(ChronoField.INSTANT_SECONDS)) {
                        if (queryChronology2 == null) {
                           parsedChrono = IsoChronology.INSTANCE;
                        } else {
                            parsedChrono = queryChronology2;
                        }
                        this.parsed = parsedChrono.zonedDateTime(Temporal2.from(temporalAccessor), zoneId);
                        this.locale = formatter.locale;
                        this.overrideZone = formatter.decimalStyle;
                        return;
                    }
                    try {
                        ZoneRules zoneRules = zoneId.getCodec();
                        // A fixed-offset zone is compared as its offset at the epoch; a zone whose
                        // rules cannot be loaded is kept as the zone itself.
                        if (zoneRules.isFixedOffset()) {
                            signatureAlgorithm = zoneRules.getOffset(Temporal2.EPOCH);
                        } else {
                            signatureAlgorithm = zoneId;
                        }
                    } catch (ZoneRulesException unused) {
                        signatureAlgorithm = zoneId;
                    }
                    UtcOffset quoryOff = temporalAccessor.query(TemporalQueries.OFFSET);
                    // Without an instant, a fixed offset that disagrees with the temporal's own
                    // offset cannot be applied, so formatting fails.
                    if ((signatureAlgorithm instanceof UtcOffset) &&
                            quoryOff != null && !signatureAlgorithm.equals(quoryOff)) {
                        throw new DateTimeException(Strings2.resources.get(5671) + zoneId + Strings2.resources.get(5670) + temporalAccessor);
                    }
                }
                if (abstractChronology != null) {
                    // A temporal with an epoch day can be rebuilt as a date in the effective
                    // chronology.
                    if (temporalAccessor.isSupported(ChronoField.EPOCH_DAY)) {
                        chronoDate = queryChronology2.date(temporalAccessor);
                    } else if (abstractChronology != IsoChronology.INSTANCE || queryChronology != null) {
                        for (ChronoField temporalFieldOfChrono : ChronoField.values()) {
                            if (temporalFieldOfChrono.isDateBased() && temporalAccessor.isSupported(temporalFieldOfChrono)) {
                                throw new DateTimeException(Strings2.resources.get(5672) + abstractChronology + Strings2.resources.get(5670) + temporalAccessor);
                            }
                        }
                    }
                }
                // chronoDate stays null when no chronology override applies or the temporal has no
                // epoch day.
                this.parsed = new ResolvedParse(chronoDate, temporalAccessor, queryChronology2, queryZun2);
            } else {
                this.parsed = temporalAccessor;
            }
        }
        this.locale = formatter.locale;
        this.overrideZone = formatter.decimalStyle;
    }
}
