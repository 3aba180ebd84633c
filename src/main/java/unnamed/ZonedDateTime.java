package unnamed;

import java.time.DateTimeException;
import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.List;

/**
 * A date-time with an offset and a time-zone.
 */
public final class ZonedDateTime
        extends ChronoZonedDateTime
        implements Serializable {

    public static final int SERIAL_VERSION;

    /**
     * The local date-time.
     */
    public final LocalDateTimeFactory dateTime;
    /**
     * The offset from UTC/Greenwich.
     */
    public final UtcOffset offset;
    /**
     * The time-zone.
     */
    public final SignatureAlgorithm zone;

    static {
        // The static block builds a Visitor and keeps no reference to it.
        SERIAL_VERSION = 0;
        new Visitor() {
            @Override
            public Object visit(TemporalAccessor temporal) {
                int serialVersion = ZonedDateTime.SERIAL_VERSION;
                ZonedDateTime result;
                if (temporal instanceof ZonedDateTime) {
                    result = (ZonedDateTime) temporal;
                } else {
                    try {
                        SignatureAlgorithm zone = SignatureAlgorithm.readFrom(temporal);
                        ChronoField field = ChronoField.INSTANT_SECONDS;
                        // Tries the instant first. A DateTimeException from that path falls back
                        // to the local date-time in the zone, and any later failure is rethrown
                        // with the temporal and its class name.
                        if (temporal.isSupported(field)) {
                            try {
                                return ZonedDateTime.create(temporal.getLong(field), temporal.get(ChronoField.NANO_OF_SECOND), zone);
                            } catch (DateTimeException ignored) {
                                // fall back to the local date-time
                            }
                        }
                        result = ZonedDateTime.ofLocal(LocalDateTimeFactory.from(temporal), zone, null);
                    } catch (DateTimeException ex) {
                        throw new DateTimeException(ClassNameUtils.appendClassName(temporal, StringConcat3
                                .concat(Res.StringTable.get(6889), temporal, Res.StringTable.get(6890))));
                    }
                }
                return result;
            }
        };
    }

    //-----------------------------------------------------------------------
    /**
     * Creates a zoned date-time from the instant and zone ID.
     *
     * @param epochSecond  the number of seconds from the epoch of 1970-01-01T00:00:00Z
     * @param nanoOfSecond  the nanosecond within the second
     * @param zone  the time-zone, not null
     * @return the zoned date-time, not null
     */
    public static ZonedDateTime create(long epochSecond, int nanoOfSecond, SignatureAlgorithm zone) {
        // An instant maps to exactly one offset, so no gap or overlap handling is needed.
        UtcOffset offset = zone.getCodec().getOffset(Temporal2.ofEpochSecond(epochSecond, nanoOfSecond));
        LocalDateTimeFactory ldt = LocalDateTimeFactory.ofEpochSecond(epochSecond, nanoOfSecond, offset);
        return new ZonedDateTime(ldt, offset, zone);
    }

    //-------------------------------------------------------------------------
    /**
     * Obtains an instance from a local date-time using the preferred offset if possible.
     * <p>
     * In a gap the local date-time is moved later by the length of the gap.
     * In an overlap the preferred offset is used if valid, otherwise the first valid offset.
     *
     * @param localDateTime  the local date-time, not null
     * @param zone  the time-zone, not null
     * @param preferredOffset  the zone offset, null if no preference
     * @return the zoned date-time, not null
     */
    public static ZonedDateTime ofLocal(LocalDateTimeFactory localDateTime, SignatureAlgorithm zone, UtcOffset preferredOffset) {
        MathUtil.requireNonNull(localDateTime, Res.StringTable.get(6726));
        MathUtil.requireNonNull(zone, Res.StringTable.get(6727));
        // An offset used as a zone is taken directly, with no rule lookup.
        if (zone instanceof UtcOffset) {
            return new ZonedDateTime(localDateTime, (UtcOffset) zone, zone);
        }
        ZoneRules rules = zone.getCodec();
        List<UtcOffset> validOffsets = rules.getValidOffsets(localDateTime);
        UtcOffset offset = preferredOffset;
        // One valid offset is used as is. A gap moves the local time forward by the gap length:
        // 02:30 in a +01:00 to +02:00 gap becomes 03:30 at +02:00. An overlap keeps the preferred
        // offset if it is valid, otherwise the first listed.
        if (validOffsets.size() == 1) {
            offset = validOffsets.get(0);
        } else if (validOffsets.size() == 0) {
            OffsetTransition transition = rules.getTransition(localDateTime);
            localDateTime = localDateTime.plusSeconds(
                    Duration.ofSeconds(transition.offsetAfter.totalSeconds - transition.offsetBefore.totalSeconds).seconds);
            offset = transition.offsetAfter;
        } else if (preferredOffset == null || !validOffsets.contains(preferredOffset)) {
            UtcOffset firstOffset = validOffsets.get(0);
            MathUtil.requireNonNull(firstOffset, Res.StringTable.get(6728));
            offset = firstOffset;
        }
        return new ZonedDateTime(localDateTime, offset, zone);
    }

    /**
     * Resolves the offset into this zoned date-time, switching only if it is valid
     * for the local date-time.
     *
     * @param offset  the offset, not null
     * @return the zoned date-time, not null
     */
    public final ZonedDateTime resolveOffset(UtcOffset offset) {
        // Returns this unchanged when the offset is the same or not valid for the local date-time.
        // Example: at 02:30 inside a +02:00/+01:00 overlap, switching to +01:00 succeeds. Outside
        // a transition, a second offset is ignored.
        if (!offset.equals(this.offset) && zone.getCodec().isValidOffset(dateTime, offset)) {
            return new ZonedDateTime(dateTime, offset, zone);
        }
        return this;
    }

    /**
     * Gets the underlying date.
     *
     * @return the date part of this date-time, not null
     */
    @Override
    public ChronoDate toDate() {
        return dateTime.date;
    }

    @Override
    public ChronoLocalDateTime toLocalDateTime() {
        return dateTime;
    }

    @Override
    public LocalTime toLocalTime() {
        return dateTime.time;
    }

    /**
     * Gets the zone offset.
     *
     * @return the zone offset, not null
     */
    @Override
    public UtcOffset getOffset() {
        return offset;
    }

    /**
     * Gets the zone ID.
     *
     * @return the zone ID, not null
     */
    @Override
    public SignatureAlgorithm getZone() {
        return zone;
    }

    /**
     * Returns a copy of this date-time changing the time-zone, retaining the local date-time
     * if possible.
     *
     * @param zone  the time-zone to change to, not null
     * @return the updated date-time, not null
     */
    @Override
    public ChronoZonedDateTime withZone(SignatureAlgorithm zone) {
        MathUtil.requireNonNull(zone, Res.StringTable.get(6730));
        // Keeps the local date-time and prefers the current offset, so the instant may change.
        return this.zone.equals(zone) ? this : ofLocal(dateTime, zone, offset);
    }

    //-----------------------------------------------------------------------

    /**
     * Returns a copy of this date-time with the specified field set.
     *
     * @param field  the field to set in the result, not null
     * @param newValue  the new value of the field in the result
     * @return a {@code ZonedDateTime} with the specified field set, not null
     */
    @Override
    public ZonedDateTime with(TemporalField field, long newValue) {
        if (field instanceof ChronoField) {
            ChronoField f = (ChronoField) field;
            int ordinal = f.ordinal();
            // Ordinal 28 is handled as instant seconds and 29 as offset seconds, matching getLong.
            // Every other field changes the local date-time and is re-resolved with the current
            // offset preferred.
            if (ordinal != 28) {
                if (ordinal != 29) {
                    return resolveLocal(dateTime.with(field, newValue));
                }
                // The value must pass the field's int range, and is applied only where it is valid
                // for the local date-time.
                return resolveOffset(UtcOffset.ofTotalSeconds(f.range.checkValidIntValue(newValue, f)));
            }
            // Setting the instant keeps the nanos and takes the local time and offset from the
            // zone.
            return create(newValue, dateTime.time.nano, zone);
        }
        return field.adjustInto(this, newValue);
    }

    /**
     * Gets the value of the specified field from this date-time as a {@code long}.
     *
     * @param field  the field to get, not null
     * @return the value for the field
     */
    @Override
    public long getLong(TemporalField field) {
        if (field instanceof ChronoField) {
            int ordinal = ((ChronoField) field).ordinal();
            if (ordinal != 28) {
                if (ordinal != 29) {
                    return dateTime.getLong(field);
                }
                return offset.totalSeconds;
            }
            return toEpochSecond();
        }
        return field.getFrom(this);
    }

    /**
     * A hash code for this date-time.
     *
     * @return a suitable hash code
     */
    @Override
    public int hashCode() {
        // The zone hash is rotated so that equal offset and zone values do not cancel in the XOR.
        return dateTime.hashCode() ^ offset.totalSeconds ^ Integer.rotateLeft(zone.hashCode(), 3);
    }

    //-----------------------------------------------------------------------
    @Override
    public ZonedDateTime minus(long amountToAdd, TemporalAdjustable unit) {
        // Moves by the negated amount. Negating Long.MIN_VALUE overflows back to itself, so that
        // case is split into Long.MAX_VALUE plus one more unit, 2^63 in total.
        if (amountToAdd == Long.MIN_VALUE) {
            return plusUnit(Long.MAX_VALUE, unit).plusUnit(1L, unit);
        }
        return plusUnit(-amountToAdd, unit);
    }

    @Override
    public ZonedDateTime plusUnit(long amountToAdd, TemporalAdjustable unit) {
        if (unit instanceof ChronoUnit) {
            // When isSupported is true, the local date-time moves and is re-resolved. Otherwise it
            // becomes an instant at the old offset and the zone picks the offset again. Example:
            // 01:30 +01:00 plus one hour before a gap to +02:00 gives 03:30 +02:00.
            if (unit.isSupported()) {
                return resolveLocal(dateTime.plusUnit(amountToAdd, unit));
            } else {
                LocalDateTimeFactory ldt = dateTime.plusUnit(amountToAdd, unit);
                UtcOffset ldtOffset = offset;
                SignatureAlgorithm zone = this.zone;
                MathUtil.requireNonNull(ldt, Res.StringTable.get(6731));
                MathUtil.requireNonNull(ldtOffset, Res.StringTable.get(6732));
                MathUtil.requireNonNull(zone, Res.StringTable.get(6733));
                return create(ldt.toEpochSecond(ldtOffset), ldt.time.nano, zone);
            }
        }
        return unit.addTo(this, amountToAdd);
    }

    /**
     * Returns an adjusted copy of this {@code ZonedDateTime}.
     *
     * @param adjuster the adjuster to use, not null
     * @return a {@code ZonedDateTime} based on this one with the adjustment made, not null
     */
    @Override
    public ZonedDateTime withAdjuster(TemporalAdjuster adjuster) {
        // optimizations
        if (adjuster instanceof LocalDate) {
            // Replacing the date or the time keeps the other half and prefers the current offset.
            return ofLocal(LocalDateTimeFactory.of((LocalDate) adjuster, dateTime.time), zone, offset);
        } else if (adjuster instanceof LocalTime) {
            return ofLocal(LocalDateTimeFactory.of(dateTime.date, (LocalTime) adjuster), zone, offset);
        } else if (adjuster instanceof LocalDateTimeFactory) {
            return resolveLocal((LocalDateTimeFactory) adjuster);
        } else if (adjuster instanceof Temporal2) {
            Temporal2 instant = (Temporal2) adjuster;
            return create(instant.seconds, instant.nanos, zone);
        } else if (adjuster instanceof UtcOffset) {
            return resolveOffset((UtcOffset) adjuster);
        }
        // A result of any other type fails the cast with ClassCastException.
        return (ZonedDateTime) adjuster.adjustInto(this);
    }

    /**
     * Resolves the new local date-time using this zone and the current offset as preference.
     *
     * @param newDateTime  the date-time to base the resolved date-time on, not null
     * @return the zoned date-time, not null
     */
    public final ZonedDateTime resolveLocal(LocalDateTimeFactory newDateTime) {
        return ofLocal(newDateTime, zone, offset);
    }

    // -----------------------------------------------------------------------

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ZonedDateTime) {
            ZonedDateTime other = (ZonedDateTime) obj;
            return dateTime.equals(other.dateTime)
                && offset.equals(other.offset)
                && zone.equals(other.zone);
        }
        return false;
    }

    @Override
    public boolean isSupported(TemporalField field) {
        // Every ChronoField is reported supported; other fields decide for themselves, and null
        // gives false.
        return (field instanceof ChronoField || (field != null && field.isSupportedBy(this)));
    }

    /**
     * Gets the range of valid values for the specified field.
     *
     * @param field the field to query the range for, not null
     * @return the range of valid values for the field, not null
     */
    @Override
    public ValueRange range(TemporalField field) {
        if (field instanceof ChronoField) {
            // These two fields have fixed ranges that do not depend on the date-time.
            if (field == ChronoField.INSTANT_SECONDS || field == ChronoField.OFFSET_SECONDS) {
                return field.range();
            }
            return dateTime.range(field);
        }
        return field.rangeRefinedBy(this);
    }

    @Override
    public int get(TemporalField field) {
        if (field instanceof ChronoField) {
            int ordinal = ((ChronoField) field).ordinal();
            // getLong reads ordinal 28 as the epoch second, which need not fit an int, so get
            // refuses it.
            if (ordinal == 28) {
                throw new DateTimeException(TemporalMessages.format(Res.StringTable.get(6734), field));
            }
            if (ordinal != 29) {
                return dateTime.get(field);
            }
            return offset.totalSeconds;
        }
        return super.get(field);
    }

    /**
     * Queries this date-time.
     *
     * @param query the query to invoke, not null
     * @return the query result, null may be returned (defined by the query)
     */
    @Override
    public Object query(Visitor query) {
        if (query == TemporalQueries.LOCAL_DATE) {
            return dateTime.date;
        }
        return super.query(query);
    }

    /**
     * Outputs this date-time as a {@code String}: the local date-time and the offset,
     * followed by the zone in square brackets where the zone is not the offset.
     *
     * @return a string representation of this date-time, not null
     */
    @Override
    public String toString() {
        String str = dateTime.toString() + offset.id;
        // This compares identity, not equals: an equal but distinct offset zone still gets the
        // bracketed suffix.
        if (offset != zone) {
            str += '[' + zone.toString() + ']';
        }
        return str;
    }

    //-------------------------------------------------------------------------

    private Object writeReplace() {
        // Serialized through SerializedValue with type tag 6.
        return new SerializedValue((byte) 6, this);
    }

    //-----------------------------------------------------------------------
    /**
     * Constructor.
     *
     * @param dateTime  the date-time, not null
     * @param offset  the zone offset, not null
     * @param zone  the zone ID, not null
     */
    public ZonedDateTime(LocalDateTimeFactory dateTime, UtcOffset offset, SignatureAlgorithm zone) {
        // No checks are made; callers must pass an offset that is valid for the local date-time in
        // the zone.
        this.dateTime = dateTime;
        this.offset = offset;
        this.zone = zone;
    }

    /**
     * Prevents direct deserialization.
     *
     * @return never
     * @throws InvalidObjectException always
     */
    private Object readResolve() throws ObjectStreamException {
        // Direct deserialization always fails; instances are restored through the writeReplace
        // proxy.
        throw new InvalidObjectException(Res.StringTable.get(6729));
    }

}
