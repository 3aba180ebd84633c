/*
 * Builds ISO-style date and time formatters in the static initialiser, each from its own
 * DateTimeFormatterBuilder. Later formatters reuse earlier ones: the local date and local time
 * patterns feed the local date-time pattern, which feeds the offset date-time pattern. Only the
 * instant formatter is exposed, as ISO_INSTANT. An instance holds a composite printer-parser
 * together with a locale, digit symbols, resolver style, resolver fields and optional chronology
 * and zone overrides, all final. withChronology returns either this instance or a copy that
 * differs only in chronology, and toString takes its text from the printer-parser.
 */
package unnamed;

import java.time.Period;
import java.time.format.ResolverStyle;
import java.time.format.SignStyle;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

/**
 * Formatter for printing and parsing date-time objects.
 */
public final class DateTimeFormatter {
	/**
	 * Case-insensitive formatter for instants, using the strict resolver style.
	 */
	public static final DateTimeFormatter ISO_INSTANT;

	static {
		// yyyy-MM-dd with the ISO chronology
		DateTimeFormatter isoLocalDate;
		{
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			// The year uses 4 to 10 digits. Under EXCEEDS_PAD a sign appears only when more than 4
			// digits are needed, so 2024 prints as 2024 and 12345 prints as +12345.
			builder.appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD);
			builder.appendLiteral('-');
			// Fixed width of 2, so month 3 prints as 03, and parsing expects exactly two digits.
			builder.appendValue(ChronoField.MONTH_OF_YEAR, 2);
			builder.appendLiteral('-');
			builder.appendValue(ChronoField.DAY_OF_MONTH, 2);
			// STRICT resolving rejects impossible values such as day 31 of April instead of
			// rolling them over. The ISO chronology is then set as the override, and later blocks
			// inherit it by appending this formatter.
			isoLocalDate = builder.toFormatter(ResolverStyle.STRICT).withChronology(IsoChronology.INSTANCE);
		}

		// date followed by an offset
		{
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			builder.appendInternal(DateTimeFormatterBuilder.SettingsParser.INSENSITIVE);
			builder.append(isoLocalDate);
			builder.appendInternal(DateTimeFormatterBuilder.OffsetIdPrinterParser.INSTANCE_ID);
			builder.toFormatter(ResolverStyle.STRICT).withChronology(IsoChronology.INSTANCE);
		}

		// date with an optional offset
		{
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			builder.appendInternal(DateTimeFormatterBuilder.SettingsParser.INSENSITIVE);
			builder.append(isoLocalDate);
			builder.optionalStart();
			builder.appendInternal(DateTimeFormatterBuilder.OffsetIdPrinterParser.INSTANCE_ID);
			builder.toFormatter(ResolverStyle.STRICT).withChronology(IsoChronology.INSTANCE);
		}

		// HH:mm with optional seconds and fraction
		DateTimeFormatter isoLocalTime;
		{
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			builder.appendValue(ChronoField.HOUR_OF_DAY, 2);
			builder.appendLiteral(':');
			builder.appendValue(ChronoField.MINUTE_OF_HOUR, 2);
			// The seconds section is optional, and a second optionalStart nests the fraction
			// inside it. So 10:15, 10:15:30 and 10:15:30.5 are all accepted.
			builder.optionalStart();
			builder.appendLiteral(':');
			builder.appendValue(ChronoField.SECOND_OF_MINUTE, 2);
			builder.optionalStart();
			// The fraction takes 0 to 9 digits of NANO_OF_SECOND, and the final argument asks for
			// a decimal point. A value with zero nanoseconds therefore prints with no fraction
			// part.
			builder.appendInternal(new DateTimeFormatterBuilder.FractionPrinterParser(ChronoField.NANO_OF_SECOND, 0, 9, true));
			// Unlike the date formatters, this one sets no chronology override, because it is
			// built only from time-of-day fields.
			isoLocalTime = builder.toFormatter(ResolverStyle.STRICT);
		}

		// time followed by an offset
		{
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			builder.appendInternal(DateTimeFormatterBuilder.SettingsParser.INSENSITIVE);
			builder.append(isoLocalTime);
			builder.appendInternal(DateTimeFormatterBuilder.OffsetIdPrinterParser.INSTANCE_ID);
			builder.toFormatter(ResolverStyle.STRICT);
		}

		// time with an optional offset
		{
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			builder.appendInternal(DateTimeFormatterBuilder.SettingsParser.INSENSITIVE);
			builder.append(isoLocalTime);
			builder.optionalStart();
			builder.appendInternal(DateTimeFormatterBuilder.OffsetIdPrinterParser.INSTANCE_ID);
			builder.toFormatter(ResolverStyle.STRICT);
		}

		// date 'T' time
		DateTimeFormatter isoLocalDateTime;
		{
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			// Case-insensitive parsing is switched on before any other part, so it covers the
			// whole date-time text, including the T literal.
			builder.appendInternal(DateTimeFormatterBuilder.SettingsParser.INSENSITIVE);
			builder.append(isoLocalDate);
			// A literal T joins the two parts, as in 2024-03-05T10:15:30.
			builder.appendLiteral('T');
			// The appended time formatter brings its optional seconds and fraction with it, so
			// 2024-03-05T10:15 is also accepted.
			builder.append(isoLocalTime);
			isoLocalDateTime = builder.toFormatter(ResolverStyle.STRICT).withChronology(IsoChronology.INSTANCE);
		}

		// date-time followed by an offset
		DateTimeFormatter isoOffsetDateTime;
		{
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			builder.appendInternal(DateTimeFormatterBuilder.SettingsParser.INSENSITIVE);
			builder.append(isoLocalDateTime);
			// The offset is not inside an optional section, so a date-time without an offset does
			// not match this formatter.
			builder.appendInternal(DateTimeFormatterBuilder.OffsetIdPrinterParser.INSTANCE_ID);
			isoOffsetDateTime = builder.toFormatter(ResolverStyle.STRICT).withChronology(IsoChronology.INSTANCE);
		}

		// offset date-time with an optional bracketed zone id
		TemporalQuery<SignatureAlgorithm> regionQuery;
		// regionQuery and zoneIdDescription are declared outside the block so that the next block
		// can build a zone-id parser with the same arguments.
		String zoneIdDescription;
		{
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			// Starts from the full offset date-time, so the offset stays mandatory and only the
			// bracketed zone id that follows is optional.
			builder.append(isoOffsetDateTime);
			builder.optionalStart();
			builder.appendLiteral('[');
			// Parsing switches to case-sensitive just before the zone id, so the id inside the
			// brackets is matched with its exact case.
			builder.appendInternal(DateTimeFormatterBuilder.SettingsParser.SENSITIVE);
			// The zone-id parser is given QUERY_REGION_ONLY as the query it uses to read the zone.
			regionQuery = DateTimeFormatterBuilder.QUERY_REGION_ONLY;
			zoneIdDescription = Strings.INSTANCE.get(3845);
			builder.appendInternal(new DateTimeFormatterBuilder.ZoneIdPrinterParser(regionQuery, zoneIdDescription));
			builder.appendLiteral(']');
			builder.toFormatter(ResolverStyle.STRICT).withChronology(IsoChronology.INSTANCE);
		}

		// local date-time with an optional offset and an optional bracketed zone id
		{
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			// Starts from the local date-time and makes everything after it optional. The offset
			// opens one optional section and the bracketed zone id a further one nested inside it,
			// so a zone id can appear only after an offset.
			builder.append(isoLocalDateTime);
			builder.optionalStart();
			builder.appendInternal(DateTimeFormatterBuilder.OffsetIdPrinterParser.INSTANCE_ID);
			builder.optionalStart();
			builder.appendLiteral('[');
			builder.appendInternal(DateTimeFormatterBuilder.SettingsParser.SENSITIVE);
			builder.appendInternal(new DateTimeFormatterBuilder.ZoneIdPrinterParser(regionQuery, zoneIdDescription));
			builder.appendLiteral(']');
			builder.toFormatter(ResolverStyle.STRICT).withChronology(IsoChronology.INSTANCE);
		}

		// year and day-of-year
		{
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			builder.appendInternal(DateTimeFormatterBuilder.SettingsParser.INSENSITIVE);
			builder.appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD);
			builder.appendLiteral('-');
			builder.appendValue(ChronoField.DAY_OF_YEAR, 3);
			builder.optionalStart();
			builder.appendInternal(DateTimeFormatterBuilder.OffsetIdPrinterParser.INSTANCE_ID);
			builder.toFormatter(ResolverStyle.STRICT).withChronology(IsoChronology.INSTANCE);
		}

		// week-based year, week and day-of-week
		{
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			builder.appendInternal(DateTimeFormatterBuilder.SettingsParser.INSENSITIVE);
			int loaded = IsoFields.LOADED;
			// The week-based year shares the calendar year's 4-to-10-digit EXCEEDS_PAD rule, but
			// it comes from IsoFields rather than ChronoField.
			builder.appendValue(IsoFields.Field.WEEK_BASED_YEAR, 4, 10, SignStyle.EXCEEDS_PAD);
			builder.appendLiteral(Strings.INSTANCE.get(3846));
			builder.appendValue(IsoFields.Field.WEEK_OF_WEEK_BASED_YEAR, 2);
			builder.appendLiteral('-');
			// Day-of-week takes a single digit.
			builder.appendValue(ChronoField.DAY_OF_WEEK, 1);
			builder.optionalStart();
			builder.appendInternal(DateTimeFormatterBuilder.OffsetIdPrinterParser.INSTANCE_ID);
			builder.toFormatter(ResolverStyle.STRICT).withChronology(IsoChronology.INSTANCE);
		}

		// instant
		{
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			// Case-insensitive parsing comes first, so it also applies to the instant text that
			// follows.
			builder.appendInternal(DateTimeFormatterBuilder.SettingsParser.INSENSITIVE);
			builder.appendInternal(new DateTimeFormatterBuilder.InstantPrinterParser(-2));
			// ISO_INSTANT is the one formatter from this initialiser that is stored in a field.
			// Like the time formatters, it has no chronology override.
			ISO_INSTANT = builder.toFormatter(ResolverStyle.STRICT);
		}

		// yyyyMMdd with an optional offset
		{
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			builder.appendInternal(DateTimeFormatterBuilder.SettingsParser.INSENSITIVE);
			builder.appendValue(ChronoField.YEAR, 4);
			builder.appendValue(ChronoField.MONTH_OF_YEAR, 2);
			builder.appendValue(ChronoField.DAY_OF_MONTH, 2);
			builder.optionalStart();
			builder.appendInternal(new DateTimeFormatterBuilder.OffsetIdPrinterParser(Strings.INSTANCE.get(3847), Strings.INSTANCE.get(3848)));
			builder.toFormatter(ResolverStyle.STRICT).withChronology(IsoChronology.INSTANCE);
		}

		// textual day-of-week and month, lenient parsing
		{
			HashMap<Long, String> dow = new HashMap<>();
			dow.put(1L, Strings.INSTANCE.get(3849));
			dow.put(2L, Strings.INSTANCE.get(3850));
			dow.put(3L, Strings.INSTANCE.get(3851));
			dow.put(4L, Strings.INSTANCE.get(3852));
			dow.put(5L, Strings.INSTANCE.get(3853));
			dow.put(6L, Strings.INSTANCE.get(3854));
			dow.put(7L, Strings.INSTANCE.get(3855));
			HashMap<Long, String> moy = new HashMap<>();
			moy.put(1L, Strings.INSTANCE.get(3856));
			moy.put(2L, Strings.INSTANCE.get(3857));
			moy.put(3L, Strings.INSTANCE.get(3858));
			moy.put(4L, Strings.INSTANCE.get(3859));
			moy.put(5L, Strings.INSTANCE.get(3860));
			moy.put(6L, Strings.INSTANCE.get(3861));
			moy.put(7L, Strings.INSTANCE.get(3862));
			moy.put(8L, Strings.INSTANCE.get(3863));
			moy.put(9L, Strings.INSTANCE.get(3864));
			moy.put(10L, Strings.INSTANCE.get(3865));
			moy.put(11L, Strings.INSTANCE.get(3866));
			moy.put(12L, Strings.INSTANCE.get(3867));
			DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
			builder.appendInternal(DateTimeFormatterBuilder.SettingsParser.INSENSITIVE);
			builder.appendInternal(DateTimeFormatterBuilder.SettingsParser.LENIENT);
			builder.optionalStart();
			builder.appendText(ChronoField.DAY_OF_WEEK, dow);
			builder.appendLiteral(Strings.INSTANCE.get(3868));
			builder.optionalEnd();
			builder.appendValue(ChronoField.DAY_OF_MONTH, 1, 2, SignStyle.NOT_NEGATIVE);
			builder.appendLiteral(' ');
			builder.appendText(ChronoField.MONTH_OF_YEAR, moy);
			builder.appendLiteral(' ');
			builder.appendValue(ChronoField.YEAR, 4);
			builder.appendLiteral(' ');
			builder.appendValue(ChronoField.HOUR_OF_DAY, 2);
			builder.appendLiteral(':');
			builder.appendValue(ChronoField.MINUTE_OF_HOUR, 2);
			builder.optionalStart();
			builder.appendLiteral(':');
			builder.appendValue(ChronoField.SECOND_OF_MINUTE, 2);
			builder.optionalEnd();
			builder.appendLiteral(' ');
			builder.appendInternal(new DateTimeFormatterBuilder.OffsetIdPrinterParser(Strings.INSTANCE.get(3869), Strings.INSTANCE.get(3870)));
			builder.toFormatter(ResolverStyle.SMART).withChronology(IsoChronology.INSTANCE);
		}

		// queries over parsed results; the instances are not kept
		new TemporalQuery() {
			@Override
			public Object queryFrom(TemporalAccessor temporal) {
				Period period;
				if (temporal instanceof DateTimeBuilder) {
					period = null;
				} else {
					period = Period.ZERO;
				}
				return period;
			}
		};

		new TemporalQuery() {
			@Override
			public Object queryFrom(TemporalAccessor temporal) {
				return Boolean.FALSE;
			}
		};
	}

	/**
	 * The internal printer parser that does the actual work.
	 */
	public final DateTimeFormatterBuilder.CompositePrinterParser printerParser;
	/**
	 * The locale to use for formatting.
	 */
	public final Locale locale;
	/**
	 * The symbols to use for formatting.
	 */
	public final DigitAlphabet decimalStyle;
	/**
	 * The resolver style to use for parsing.
	 */
	public final ResolverStyle resolverStyle;
	/**
	 * The fields to resolve when parsing a String.
	 */
	public final Set<TemporalField> resolverFields;
	/**
	 * The chronology override.
	 */
	public final AbstractChronology chrono;
	/**
	 * The zone override.
	 */
	public final SignatureAlgorithm zone;

	/**
	 * Constructor.
	 */
	public DateTimeFormatter(DateTimeFormatterBuilder.CompositePrinterParser printerParser, Locale locale, DigitAlphabet decimalStyle,
					  ResolverStyle resolverStyle, Set<TemporalField> resolverFields, AbstractChronology chrono, SignatureAlgorithm zone) {
		// Each of the first four arguments is checked for null before it is stored, and a null
		// argument fails here.
		MathUtil.requireNonNullArg(printerParser, Strings.INSTANCE.get(3871));
		this.printerParser = printerParser;
		MathUtil.requireNonNullArg(locale, Strings.INSTANCE.get(3872));
		this.locale = locale;
		MathUtil.requireNonNullArg(decimalStyle, Strings.INSTANCE.get(3873));
		this.decimalStyle = decimalStyle;
		MathUtil.requireNonNullArg(resolverStyle, Strings.INSTANCE.get(3874));
		this.resolverStyle = resolverStyle;
		// resolverFields, chrono and zone are stored without a null check, so any of them may be
		// null.
		this.resolverFields = resolverFields;
		this.chrono = chrono;
		this.zone = zone;
	}

	/**
	 * Returns a copy of this formatter with a new override chronology,
	 * or this formatter if that chronology is already set.
	 *
	 * @param chrono the new chronology
	 * @return a formatter based on this formatter with the requested override chronology
	 */
	public DateTimeFormatter withChronology(AbstractChronology chrono) {
		// When the requested chronology matches the current override, this instance is returned as
		// it is and no copy is made.
		if (MathUtil.equalsSafe(this.chrono, chrono)) {
			return this;
		}
		// Every other field is carried over, so the copy shares the same printer-parser, locale,
		// symbols, resolver settings and zone.
		return new DateTimeFormatter(printerParser, locale, decimalStyle, resolverStyle, resolverFields, chrono, zone);
	}

	/**
	 * Returns a string describing this formatter, taken from the printer parser.
	 *
	 * @return the description, not null
	 */
	@Override
	public String toString() {
		// The printer-parser's text is the starting point.
		String pattern = printerParser.toString();
		// Text that starts with the given prefix is returned unchanged. Any other text loses its
		// first and last characters, so a seven-character text keeps only characters 1 to 5.
		return (pattern.startsWith(Strings.INSTANCE.get(3875)) ?
				pattern : pattern.substring(1, pattern.length() - 1));
	}
}
