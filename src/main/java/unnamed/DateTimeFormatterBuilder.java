/*
 * Assembles a formatter from printer-parsers, always appending to the builder that `active` points
 * at. optionalStart pushes a nested builder whose parent is the previous active one. optionalEnd
 * pops it and adds its elements, as one optional composite, to the builder that becomes active.
 * toFormatter closes any sections still open, then wraps the root's list in a non-optional
 * composite. The nested printer-parser classes shown hold their settings and describe themselves
 * in toString.
 */
package unnamed;

import java.time.format.ResolverStyle;
import java.time.format.SignStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds a formatter from a list of printer-parsers. An optional section is built by a nested
 * builder and added to its parent as one composite when the section ends.
 */
public final class DateTimeFormatterBuilder {
    /** The zone id of the temporal unless it is only an offset. */
    public static final TemporalQuery<SignatureAlgorithm> QUERY_REGION_ONLY = new TemporalQuery<SignatureAlgorithm>() {
        @Override
        public SignatureAlgorithm queryFrom(TemporalAccessor temporal) {
            // The zone query can also yield an offset, because an offset is a SignatureAlgorithm
            // too.
            SignatureAlgorithm zone = temporal.query(TemporalQueries.ZONE_ID);
            // An offset gives null, and so does a temporal with no zone, so only region ids get
            // through.
            return zone != null && !(zone instanceof UtcOffset) ? zone : null;
        }
    };

    /** The builder the next element goes to: this one or an open optional section. */
    public DateTimeFormatterBuilder active = this;
    /**
     * Null for the root; for a section, the builder that was active when optionalStart ran, and
     * where active goes back to on optionalEnd.
     */
    public final DateTimeFormatterBuilder parent;
    /**
     * For the root, the list that toFormatter wraps; for a section, what optionalEnd folds into
     * one composite.
     */
    public final List<DateTimePrinterParser> printerParsers = new ArrayList<>();
    /**
     * True for every builder that optionalStart makes, false for the root.
     */
    public final boolean optional;

    public DateTimeFormatterBuilder() {
        this.parent = null;
        this.optional = false;
    }

    private DateTimeFormatterBuilder(DateTimeFormatterBuilder parent, boolean optional) {
        this.parent = parent;
        this.optional = optional;
    }

    /**
     * Adds to the active builder, which may be an open section rather than this one.
     */
    public int appendInternal(DateTimePrinterParser pp) {
        active.printerParsers.add(pp);
        // The index is within that builder's list: after optionalStart on a fresh builder, the
        // first append returns 0 inside the section.
        return active.printerParsers.size() - 1;
    }

    public DateTimeFormatterBuilder appendValue(TemporalField field, int width) {
        // Fixed width with no sign: minWidth and maxWidth both equal width, so appendValue(field,
        // 2) shows as Value(field,2).
        appendInternal(new NumberPrinterParser(field, width, width, SignStyle.NOT_NEGATIVE));
        return this;
    }

    public DateTimeFormatterBuilder appendValue(TemporalField field, int minWidth, int maxWidth, SignStyle signStyle) {
        appendInternal(new NumberPrinterParser(field, minWidth, maxWidth, signStyle));
        return this;
    }

    public DateTimeFormatterBuilder appendLiteral(char literal) {
        appendInternal(new CharLiteralPrinterParser(literal));
        return this;
    }

    public DateTimeFormatterBuilder appendLiteral(String literal) {
        // One character takes the char form; an empty string adds nothing.
        if (literal.length() == 1) {
            appendInternal(new CharLiteralPrinterParser(literal.charAt(0)));
        } else if (literal.length() > 0) {
            appendInternal(new StringLiteralPrinterParser(literal));
        }
        return this;
    }

    /** The field as text looked up in the map, in every style and locale. */
    public DateTimeFormatterBuilder appendText(TemporalField field, Map<Long, String> textLookup) {
        // The lookup is copied, so later changes to the caller's map do not reach the formatter;
        // it is stored under FULL only.
        Map<TextStyle, Map<Long, String>> map = Collections.singletonMap(TextStyle.FULL, new LinkedHashMap<>(textLookup));
        final DateTextProvider.TextStore store = new DateTextProvider.TextStore(map);
        TextFormatter provider = new TextFormatter() {
            @Override
            public String format(TemporalField textField, long value, TextStyle style, Locale locale) {
                // The field and locale passed in are ignored; the store answers from value and
                // style alone.
                return store.getText(value, style);
            }
        };
        appendInternal(new TextPrinterParser(field, TextStyle.FULL, provider));
        return this;
    }

    public DateTimeFormatterBuilder append(DateTimeFormatter formatter) {
        // The formatter's whole element list goes in as one non-optional composite; withOptional
        // returns it unchanged when it is already non-optional.
        appendInternal(formatter.printerParser.withOptional(false));
        return this;
    }

    public DateTimeFormatterBuilder optionalStart() {
        // The new section's parent is the current active builder, so sections nest: two calls give
        // root, then A, then B inside A.
        active = new DateTimeFormatterBuilder(active, true);
        return this;
    }

    public DateTimeFormatterBuilder optionalEnd() {
        // Pops one level: the closed section's elements go to its parent, which becomes active
        // again.
        DateTimeFormatterBuilder section = active;
        active = section.parent;
        // An empty section is dropped, so optionalStart followed at once by optionalEnd leaves no
        // trace.
        if (!section.printerParsers.isEmpty()) {
            appendInternal(new CompositePrinterParser(section.printerParsers, section.optional));
        }
        return this;
    }

    public DateTimeFormatter toFormatter() {
        return toFormatter(ResolverStyle.SMART);
    }

    /** Closes any optional sections still open. */
    public DateTimeFormatter toFormatter(ResolverStyle resolverStyle) {
        // Each pass closes the innermost section, so with two open the inner composite lands in
        // the outer one before the outer lands in the root.
        while (active.parent != null) {
            optionalEnd();
        }
        // The composite copies the list into an array, so later appends to this builder do not
        // change the built formatter.
        CompositePrinterParser pp = new CompositePrinterParser(printerParsers, false);
        // The locale is the default at build time, not at format time.
        return new DateTimeFormatter(pp, Locale.getDefault(), DigitAlphabet.DEFAULT, resolverStyle, null, null, null);
    }

    /** One element of a formatter. */
    public interface DateTimePrinterParser {
    }

    /** A list of elements, optional or not. */
    public static final class CompositePrinterParser implements DateTimePrinterParser {
        public final DateTimePrinterParser[] printerParsers;
        public final boolean optional;

        public CompositePrinterParser(List<DateTimePrinterParser> printerParsers, boolean optional) {
            // toArray gives a new array; the element objects themselves are shared with the list.
            this.printerParsers = printerParsers.toArray(new DateTimePrinterParser[0]);
            this.optional = optional;
        }

        public CompositePrinterParser withOptional(boolean optional) {
            // A matching flag returns this object without copying.
            if (optional == this.optional) {
                return this;
            }
            // A copy with the other flag; the elements are the same objects as in this composite.
            List<DateTimePrinterParser> list = new ArrayList<>();
            for (DateTimePrinterParser pp : printerParsers) {
                list.add(pp);
            }
            return new CompositePrinterParser(list, optional);
        }

        @Override
        public String toString() {
            StringBuilder buf = new StringBuilder();
            // Optional elements show in brackets and mandatory ones in parentheses, e.g.
            // [Value(field,2)].
            buf.append(optional ? "[" : "(");
            for (DateTimePrinterParser pp : printerParsers) {
                buf.append(pp);
            }
            return buf.append(optional ? "]" : ")").toString();
        }
    }

    /** Parse settings that take effect from where they are placed. */
    public enum SettingsParser implements DateTimePrinterParser {
        SENSITIVE,
        INSENSITIVE,
        STRICT,
        LENIENT;

        @Override
        public String toString() {
            // These strings show in a composite's toString, as the setting they stand for.
            switch (this) {
                case SENSITIVE: return "ParseCaseSensitive(true)";
                case INSENSITIVE: return "ParseCaseSensitive(false)";
                case STRICT: return "ParseStrict(true)";
                default: return "ParseStrict(false)";
            }
        }
    }

    public static final class CharLiteralPrinterParser implements DateTimePrinterParser {
        public final char literal;

        public CharLiteralPrinterParser(char literal) {
            this.literal = literal;
        }

        @Override
        public String toString() {
            // A single quote shows doubled as ''; any other character is quoted, e.g. 'T'.
            return literal == '\'' ? "''" : "'" + literal + "'";
        }
    }

    public static final class StringLiteralPrinterParser implements DateTimePrinterParser {
        public final String literal;

        public StringLiteralPrinterParser(String literal) {
            this.literal = literal;
        }

        @Override
        public String toString() {
            // Quotes inside are doubled: o'c shows as 'o''c'.
            return "'" + literal.replace("'", "''") + "'";
        }
    }

    /** A field as a number of minWidth to maxWidth digits. */
    public static final class NumberPrinterParser implements DateTimePrinterParser {
        public final TemporalField field;
        public final int minWidth;
        public final int maxWidth;
        public final SignStyle signStyle;

        public NumberPrinterParser(TemporalField field, int minWidth, int maxWidth, SignStyle signStyle) {
            this.field = field;
            this.minWidth = minWidth;
            this.maxWidth = maxWidth;
            this.signStyle = signStyle;
        }

        @Override
        public String toString() {
            // 1 to 19 digits with NORMAL sign is the plainest number and shows just the field.
            if (minWidth == 1 && maxWidth == 19 && signStyle == SignStyle.NORMAL) {
                return "Value(" + field + ")";
            }
            // Fixed width with no sign shows one width, matching what appendValue(field, width)
            // builds.
            if (minWidth == maxWidth && signStyle == SignStyle.NOT_NEGATIVE) {
                return "Value(" + field + "," + minWidth + ")";
            }
            // Any other setting shows all four values.
            return "Value(" + field + "," + minWidth + "," + maxWidth + "," + signStyle + ")";
        }
    }

    /** The fraction of a second, with or without a decimal point. */
    public static final class FractionPrinterParser implements DateTimePrinterParser {
        public final TemporalField field;
        public final int minWidth;
        public final int maxWidth;
        public final boolean decimalPoint;

        public FractionPrinterParser(TemporalField field, int minWidth, int maxWidth, boolean decimalPoint) {
            this.field = field;
            this.minWidth = minWidth;
            this.maxWidth = maxWidth;
            this.decimalPoint = decimalPoint;
        }

        @Override
        public String toString() {
            // e.g. Fraction(field,0,9,DecimalPoint) for zero to nine digits with a point.
            return "Fraction(" + field + "," + minWidth + "," + maxWidth + (decimalPoint ? ",DecimalPoint" : "") + ")";
        }
    }

    /** The field as text from a provider. */
    public static final class TextPrinterParser implements DateTimePrinterParser {
        public final TemporalField field;
        public final TextStyle textStyle;
        public final TextFormatter provider;

        public TextPrinterParser(TemporalField field, TextStyle textStyle, TextFormatter provider) {
            this.field = field;
            this.textStyle = textStyle;
            this.provider = provider;
        }

        @Override
        public String toString() {
            // FULL is left out of the text, so a default text element shows as Text(field).
            return textStyle == TextStyle.FULL ? "Text(" + field + ")" : "Text(" + field + "," + textStyle + ")";
        }
    }

    /** The offset, with noOffsetText standing for a zero offset. */
    public static final class OffsetIdPrinterParser implements DateTimePrinterParser {
        /**
         * Prints a zero offset as Z, otherwise in the +HH:MM:ss pattern.
         */
        public static final OffsetIdPrinterParser INSTANCE_ID = new OffsetIdPrinterParser("Z", "+HH:MM:ss");

        public final String noOffsetText;
        public final String pattern;

        public OffsetIdPrinterParser(String noOffsetText, String pattern) {
            this.noOffsetText = noOffsetText;
            this.pattern = pattern;
        }

        @Override
        public String toString() {
            // Quotes in noOffsetText are doubled, as in the literal elements.
            return "Offset(" + pattern + ",'" + noOffsetText.replace("'", "''") + "')";
        }
    }

    /** The zone id found by the query. */
    public static final class ZoneIdPrinterParser implements DateTimePrinterParser {
        public final TemporalQuery<SignatureAlgorithm> query;
        public final String description;

        public ZoneIdPrinterParser(TemporalQuery<SignatureAlgorithm> query, String description) {
            this.query = query;
            this.description = description;
        }

        @Override
        public String toString() {
            // The creator's description stands in for the query, which has no useful text of its
            // own.
            return description;
        }
    }

    /** An instant in ISO form with the given number of fraction digits, -2 meaning as needed. */
    public static final class InstantPrinterParser implements DateTimePrinterParser {
        public final int fractionalDigits;

        public InstantPrinterParser(int fractionalDigits) {
            this.fractionalDigits = fractionalDigits;
        }

        @Override
        public String toString() {
            // The digit count does not show; every instant element reads Instant().
            return "Instant()";
        }
    }
}
