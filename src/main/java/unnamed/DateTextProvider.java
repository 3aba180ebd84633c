/*
 * Turns numeric date-field values into display text for a locale and text style. format builds the
 * texts for a field and locale on the first request and caches the result, so later calls only
 * look up a map. Months, weekdays, AM/PM and eras come from DateFormatSymbols, and quarters come
 * from resource strings; createStore wraps them and adds standalone styles. monthName and
 * weekdayName supply narrow texts: fixed strings for some locales and a first letter otherwise.
 * Each TextStore keeps one value-to-text map per style and answers lookups through getText.
 */
package unnamed;

import java.text.DateFormatSymbols;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import unnamed.StringResources;

public final class DateTextProvider extends TextFormatter {
    /**
     * Sorts text-to-value entries by text length, longest first: comparing "May" with "March"
     * returns 5 - 3 = 2, so "March" comes before "May".
     */
    public static final Comparator<Map.Entry<String, Long>> lengthDescendingComparator;
    /**
     * One entry per field and locale, holding either a TextStore or, for fields without texts, a
     * plain string that format turns into a null result.
     */
    public final ConcurrentMap<Map.Entry<TemporalField, Locale>, Object> cache = new ConcurrentHashMap(16, 0.75F, 2);

    static {
        lengthDescendingComparator = new Comparator<Map.Entry<String, Long>>() {
            @Override
            public int compare(Map.Entry<String, Long> first, Map.Entry<String, Long> second) {
                return (second.getKey()).length() - (first.getKey()).length();
            }
        };
    }

    /**
     * Completes the style map in place and wraps it. FULL_STANDALONE and SHORT_STANDALONE are set
     * to the very same map objects as FULL and SHORT, so both styles return identical texts. If
     * FULL or SHORT is absent, the standalone key is stored with a null map, which getText treats
     * as missing.
     */
    public static DateTextProvider.TextStore createStore(Map<TextStyle, Map<Long, String>> values) {
        values.put(TextStyle.FULL_STANDALONE, values.get(TextStyle.FULL));
        values.put(TextStyle.SHORT_STANDALONE, values.get(TextStyle.SHORT));
        // NARROW is optional: the AM/PM and quarter maps have none, so those stores also get no
        // NARROW_STANDALONE, and an existing NARROW_STANDALONE is never overwritten.
        if (values.containsKey(TextStyle.NARROW)) {
            if (!values.containsKey(TextStyle.NARROW_STANDALONE)) {
                values.put(TextStyle.NARROW_STANDALONE, values.get(TextStyle.NARROW));
            }
        }

        return new DateTextProvider.TextStore(values);
    }

    // Looks up the text for a field value, building and caching the texts for the field and locale on first use.
    public String format(
                         TemporalField field,
                         long value,
                         TextStyle style,
                         Locale locale) {
        // All styles of one field and locale share a single cache entry, so the first request for
        // any style builds them all.
        Map.Entry key = new AbstractMap.SimpleImmutableEntry(field, locale);
        Object styleMap = this.cache.get(key);
        if (styleMap == null) {
            TextStyle narrow = TextStyle.NARROW;

            TextStyle shortStyle = TextStyle.SHORT;
            TextStyle fullStyle = TextStyle.FULL;
            // Month values 1 to 12 read indexes 0 to 11 of the DateFormatSymbols arrays; for
            // example, value 3 reads index 2.
            if (field == ChronoField.MONTH_OF_YEAR) {
                DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
                HashMap monthStyles = new HashMap();
                HashMap months = new HashMap();
                months.put(Long.valueOf(1L), symbols.getMonths()[0]);
                months.put(Long.valueOf(2L), symbols.getMonths()[1]);
                months.put(Long.valueOf(3L), symbols.getMonths()[2]);
                months.put(Long.valueOf(4L), symbols.getMonths()[3]);
                months.put(Long.valueOf(5L), symbols.getMonths()[4]);
                months.put(Long.valueOf(6L), symbols.getMonths()[5]);
                months.put(Long.valueOf(7L), symbols.getMonths()[6]);
                months.put(Long.valueOf(8L), symbols.getMonths()[7]);
                months.put(Long.valueOf(9L), symbols.getMonths()[8]);
                months.put(Long.valueOf(10L), symbols.getMonths()[9]);
                months.put(Long.valueOf(11L), symbols.getMonths()[10]);
                months.put(Long.valueOf(12L), symbols.getMonths()[11]);
                monthStyles.put(fullStyle, months);
                // Narrow month texts are built by monthName from the month number, its full name
                // and the locale.
                HashMap monthsNarrow = new HashMap();
                monthsNarrow.put(Long.valueOf(1L), monthName(1, symbols.getMonths()[0], locale));
                monthsNarrow.put(Long.valueOf(2L), monthName(2, symbols.getMonths()[1], locale));
                monthsNarrow.put(Long.valueOf(3L), monthName(3, symbols.getMonths()[2], locale));
                monthsNarrow.put(Long.valueOf(4L), monthName(4, symbols.getMonths()[3], locale));
                monthsNarrow.put(Long.valueOf(5L), monthName(5, symbols.getMonths()[4], locale));
                monthsNarrow.put(Long.valueOf(6L), monthName(6, symbols.getMonths()[5], locale));
                monthsNarrow.put(Long.valueOf(7L), monthName(7, symbols.getMonths()[6], locale));
                monthsNarrow.put(Long.valueOf(8L), monthName(8, symbols.getMonths()[7], locale));
                monthsNarrow.put(Long.valueOf(9L), monthName(9, symbols.getMonths()[8], locale));
                monthsNarrow.put(Long.valueOf(10L), monthName(10, symbols.getMonths()[9], locale));
                monthsNarrow.put(Long.valueOf(11L), monthName(11, symbols.getMonths()[10], locale));
                monthsNarrow.put(Long.valueOf(12L), monthName(12, symbols.getMonths()[11], locale));
                monthStyles.put(narrow, monthsNarrow);
                HashMap monthsShort = new HashMap();
                monthsShort.put(Long.valueOf(1L), symbols.getShortMonths()[0]);
                monthsShort.put(Long.valueOf(2L), symbols.getShortMonths()[1]);
                monthsShort.put(Long.valueOf(3L), symbols.getShortMonths()[2]);
                monthsShort.put(Long.valueOf(4L), symbols.getShortMonths()[3]);
                monthsShort.put(Long.valueOf(5L), symbols.getShortMonths()[4]);
                monthsShort.put(Long.valueOf(6L), symbols.getShortMonths()[5]);
                monthsShort.put(Long.valueOf(7L), symbols.getShortMonths()[6]);
                monthsShort.put(Long.valueOf(8L), symbols.getShortMonths()[7]);
                monthsShort.put(Long.valueOf(9L), symbols.getShortMonths()[8]);
                monthsShort.put(Long.valueOf(10L), symbols.getShortMonths()[9]);
                monthsShort.put(Long.valueOf(11L), symbols.getShortMonths()[10]);
                monthsShort.put(Long.valueOf(12L), symbols.getShortMonths()[11]);
                monthStyles.put(shortStyle, monthsShort);
                styleMap = createStore(monthStyles);
            } else if (field == ChronoField.DAY_OF_WEEK) {
                DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
                HashMap days = new HashMap();
                HashMap daysFull = new HashMap();
                // DateFormatSymbols weekday arrays are indexed by Calendar constants, with Sunday
                // at 1 and Monday at 2. Values here run from Monday = 1 to Sunday = 7, so value 1
                // reads index 2 and value 7 wraps to index 1.
                daysFull.put(Long.valueOf(1L), symbols.getWeekdays()[2]);
                daysFull.put(Long.valueOf(2L), symbols.getWeekdays()[3]);
                daysFull.put(Long.valueOf(3L), symbols.getWeekdays()[4]);
                daysFull.put(Long.valueOf(4L), symbols.getWeekdays()[5]);
                daysFull.put(Long.valueOf(5L), symbols.getWeekdays()[6]);
                daysFull.put(Long.valueOf(6L), symbols.getWeekdays()[7]);
                daysFull.put(Long.valueOf(7L), symbols.getWeekdays()[1]);
                days.put(fullStyle, daysFull);
                HashMap daysNarrow = new HashMap();
                // Narrow weekday texts come from weekdayName, which gets the same Monday-first
                // number.
                daysNarrow.put(Long.valueOf(1L), weekdayName(1, symbols.getWeekdays()[2], locale));
                daysNarrow.put(Long.valueOf(2L), weekdayName(2, symbols.getWeekdays()[3], locale));
                daysNarrow.put(Long.valueOf(3L), weekdayName(3, symbols.getWeekdays()[4], locale));
                daysNarrow.put(Long.valueOf(4L), weekdayName(4, symbols.getWeekdays()[5], locale));
                daysNarrow.put(Long.valueOf(5L), weekdayName(5, symbols.getWeekdays()[6], locale));
                daysNarrow.put(Long.valueOf(6L), weekdayName(6, symbols.getWeekdays()[7], locale));
                daysNarrow.put(Long.valueOf(7L), weekdayName(7, symbols.getWeekdays()[1], locale));
                days.put(narrow, daysNarrow);
                HashMap daysShort = new HashMap();
                daysShort.put(Long.valueOf(1L), symbols.getShortWeekdays()[2]);
                daysShort.put(Long.valueOf(2L), symbols.getShortWeekdays()[3]);
                daysShort.put(Long.valueOf(3L), symbols.getShortWeekdays()[4]);
                daysShort.put(Long.valueOf(4L), symbols.getShortWeekdays()[5]);
                daysShort.put(Long.valueOf(5L), symbols.getShortWeekdays()[6]);
                daysShort.put(Long.valueOf(6L), symbols.getShortWeekdays()[7]);
                daysShort.put(Long.valueOf(7L), symbols.getShortWeekdays()[1]);
                days.put(shortStyle, daysShort);
                styleMap = createStore(days);
            } else if (field == ChronoField.AMPM_OF_DAY) {
                DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
                HashMap amPm = new HashMap();
                HashMap amPmNames = new HashMap();
                // Value 0 reads the first AM/PM string and value 1 the second.
                amPmNames.put(Long.valueOf(0L), symbols.getAmPmStrings()[0]);
                amPmNames.put(Long.valueOf(1L), symbols.getAmPmStrings()[1]);
                amPm.put(fullStyle, amPmNames);
                // One map serves both FULL and SHORT, and no NARROW is added, so a narrow AM/PM
                // request returns null.
                amPm.put(shortStyle, amPmNames);
                styleMap = createStore(amPm);
            } else if (field == ChronoField.ERA) {
                DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
                HashMap eras = new HashMap();
                HashMap erasShort = new HashMap();
                // Era values 0 and 1 read the first two entries of getEras.
                erasShort.put(Long.valueOf(0L), symbols.getEras()[0]);
                erasShort.put(Long.valueOf(1L), symbols.getEras()[1]);
                eras.put(shortStyle, erasShort);
                // Only English-language locales, of any country, get distinct full era names from
                // resource strings; other locales reuse the short map as their full one.
                if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                    HashMap erasFull = new HashMap();
                    erasFull.put(Long.valueOf(0L), StringResources.get(2116));
                    erasFull.put(Long.valueOf(1L), StringResources.get(2117));
                    eras.put(fullStyle, erasFull);
                } else {
                    eras.put(fullStyle, erasShort);
                }

                HashMap erasNarrow = new HashMap();
                // Narrow era text is the first character of each short era name.
                erasNarrow.put(Long.valueOf(0L), symbols.getEras()[0].substring(0, 1));
                erasNarrow.put(Long.valueOf(1L), symbols.getEras()[1].substring(0, 1));
                eras.put(narrow, erasNarrow);
                styleMap = createStore(eras);
            } else {
                int dayOfQuarter = IsoFields.DAY_OF_QUARTER;
                // Quarters 1 to 4 use resource strings in short and full style only, for every
                // locale, so narrow quarter requests return null.
                if (field == IsoFields.Field.QUARTER_OF_YEAR) {
                    HashMap quarters = new HashMap();
                    HashMap quartersShort = new HashMap();
                    quartersShort.put(Long.valueOf(1L), StringResources.get(2118));
                    quartersShort.put(Long.valueOf(2L), StringResources.get(2119));
                    quartersShort.put(Long.valueOf(3L), StringResources.get(2120));
                    quartersShort.put(Long.valueOf(4L), StringResources.get(2121));
                    quarters.put(shortStyle, quartersShort);
                    HashMap quartersFull = new HashMap();
                    quartersFull.put(Long.valueOf(1L), StringResources.get(2122));
                    quartersFull.put(Long.valueOf(2L), StringResources.get(2123));
                    quartersFull.put(Long.valueOf(3L), StringResources.get(2124));
                    quartersFull.put(Long.valueOf(4L), StringResources.get(2125));
                    quarters.put(fullStyle, quartersFull);
                    styleMap = createStore(quarters);
                } else {
                    // Any other field caches a plain string, which fails the TextStore check
                    // below, so format returns null for it on this call and every later one.
                    styleMap = StringResources.get(2126);
                }
            }

            // Two threads can both build a store for the same key. putIfAbsent keeps whichever
            // arrived first, and re-reading the cache makes both callers use that one.
            this.cache.putIfAbsent(key, styleMap);
            styleMap = this.cache.get(key);
        }

        if (styleMap instanceof DateTextProvider.TextStore) {
            // Null when the store lacks the style or the value, for example value 13 for months or
            // a narrow AM/PM.
            return ((TextStore) styleMap).getText(value, style);
        }
        return null;
    }

    /**
     * Gives the narrow text of a weekday numbered Monday = 1 to Sunday = 7. One
     * language-and-country pair, and then one language, get fixed resource strings. Any other
     * locale, or a number outside 1 to 7, falls through to the first character of the full name.
     */
    public final String weekdayName(int weekday, String name, Locale locale) {
        if (locale.getLanguage().equals(StringResources.get(2127)) && locale.getCountry().equals(StringResources.get(2128))) {
            switch (weekday) {
                case 1:
                    return StringResources.get(2135);
                case 2:
                    return StringResources.get(2134);
                case 3:
                    return StringResources.get(2133);
                case 4:
                    return StringResources.get(2132);
                case 5:
                    return StringResources.get(2131);
                case 6:
                    return StringResources.get(2130);
                case 7:
                    return StringResources.get(2129);
                default:
                    break;
            }
        }
        // Tested after the country-specific check, so a locale matching both gets the pair's
        // strings.
        if (locale.getLanguage().equals(StringResources.get(2136))) {
            switch (weekday) {
                case 1:
                    return StringResources.get(2143);
                case 2:
                    return StringResources.get(2142);
                case 3:
                    return StringResources.get(2141);
                case 4:
                    return StringResources.get(2140);
                case 5:
                    return StringResources.get(2139);
                case 6:
                    return StringResources.get(2138);
                case 7:
                    return StringResources.get(2137);
                default:
                    break;
            }
        }
        return name.substring(0, 1);
    }

    /**
     * Gives the narrow text of month 1 to 12 through three locale checks in order: a
     * language-and-country pair, then a language, each with fixed resource strings, then another
     * pair that gets the month as digits. Unmatched locales, and numbers outside 1 to 12, fall
     * back to the first character of the full name.
     */
    public final String monthName(int month, String name, Locale locale) {
        if (locale.getLanguage().equals(StringResources.get(2144)) && locale.getCountry().equals(StringResources.get(2145))) {
            switch (month) {
                case 1:
                    return StringResources.get(2157);
                case 2:
                    return StringResources.get(2156);
                case 3:
                    return StringResources.get(2155);
                case 4:
                    return StringResources.get(2154);
                case 5:
                    return StringResources.get(2153);
                case 6:
                    return StringResources.get(2152);
                case 7:
                    return StringResources.get(2151);
                case 8:
                    return StringResources.get(2150);
                case 9:
                    return StringResources.get(2149);
                case 10:
                    return StringResources.get(2148);
                case 11:
                    return StringResources.get(2147);
                case 12:
                    return StringResources.get(2146);
                default:
                    break;
            }
        }
        if (locale.getLanguage().equals(StringResources.get(2158))) {
            switch (month) {
                case 1:
                    return StringResources.get(2170);
                case 2:
                    return StringResources.get(2169);
                case 3:
                    return StringResources.get(2168);
                case 4:
                    return StringResources.get(2167);
                case 5:
                    return StringResources.get(2166);
                case 6:
                    return StringResources.get(2165);
                case 7:
                    return StringResources.get(2164);
                case 8:
                    return StringResources.get(2163);
                case 9:
                    return StringResources.get(2162);
                case 10:
                    return StringResources.get(2161);
                case 11:
                    return StringResources.get(2160);
                case 12:
                    return StringResources.get(2159);
                default:
                    break;
            }
        }
        if (locale.getLanguage().equals(StringResources.get(2171)) && locale.getCountry().equals(StringResources.get(2172))) {
            // For example, month 11 gives "11" instead of a letter.
            return Integer.toString(month);
        }
        return name.substring(0, 1);
    }

    /**
     * Holds per-style maps from value to text; getText is its lookup path.
     */
    public static final class TextStore {
        public final Map<TextStyle, Map<Long, String>> values;

        public TextStore(Map<TextStyle, Map<Long, String>> values) {
            this.values = values;
            HashMap byStyle = new HashMap();
            ArrayList all = new ArrayList();
            for (TextStyle textStyle : values.keySet()) {
                HashMap reverse = new HashMap();
                for (Map.Entry<Long, String> entry : values.get(textStyle).entrySet()) {
                    // Keyed by text, so values that share one text within a style collapse to a
                    // single entry, the one iterated last.
                    reverse.put(entry.getValue(), new AbstractMap.SimpleImmutableEntry(entry.getValue(), entry.getKey()));
                }

                ArrayList sorted = new ArrayList(reverse.values());
                // Longest texts first, using the comparator above.
                Collections.sort(sorted, DateTextProvider.lengthDescendingComparator);
                byStyle.put(textStyle, sorted);
                all.addAll(sorted);
                // The null key maps to the entries gathered across every style.
                byStyle.put(null, all);
            }

            Collections.sort(all, DateTextProvider.lengthDescendingComparator);
        }

        /**
         * Looks up by style and then by value; a missing style or value yields null, not an
         * exception.
         */
        public String getText(long value, TextStyle style) {
            Map<Long, String> texts = this.values.get(style);
            return texts != null ? texts.get(Long.valueOf(value)) : null;
        }
    }
}
