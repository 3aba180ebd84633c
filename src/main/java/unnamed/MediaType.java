/*
 * Parses a media type string into a lower-cased type and subtype plus a flat array of parameter
 * names and values, and keeps the original string. One pattern matches the leading type and
 * subtype; a second pattern is applied repeatedly to the rest, each match starting where the
 * previous one ended. charset scans the stored names for the charset parameter. equals, hashCode
 * and toString use only the original string, so inputs that differ only in case or in parameter
 * order are unequal even when their parsed parts agree.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaType {

  public static final Companion Companion = new Companion(null);

  /**
   * It is matched with lookingAt, so it must match at the start but need not cover the whole
   * string; group 1 is the type and group 2 the subtype.
   */
  public static final Pattern typeSubtypePattern = Pattern.compile(z.f.a(1072));

  /**
   * It is matched from the start of a region set at each parameter; group 1 is the name and group
   * 2 or group 3 the value.
   */
  public static final Pattern parameterPattern = Pattern.compile(z.f.a(1073));

  public final String mediaType;

  public final String type;

  /**
   * As built by parse, each name sits at an even index with its value right after it.
   */
  public final String[] parameterNamesAndValues;

  public MediaType(String mediaType, String type, String subType,
      String[] parameterNamesAndValues, DefaultConstructorMarker marker) {
    this.mediaType = mediaType;
    this.type = type;
    this.parameterNamesAndValues = parameterNamesAndValues;
  }

  /**
   * Returns the charset named in the parameters of this media type, or {@code defaultValue}
   * if there is none or it cannot be loaded.
   */
  public final Charset charset(Charset defaultValue) {
    String charsetName = z.f.a(1074);
    NullChecks.checkParameterNotNull(charsetName, z.f.a(1075));
    String[] parameterNamesAndValues = this.parameterNamesAndValues;
    String arrayLabel = z.f.a(1076);
    NullChecks.checkParameterNotNull(parameterNamesAndValues, arrayLabel);

    Object companion = IntRange.Companion;
    NullChecks.checkParameterNotNull(parameterNamesAndValues, arrayLabel);

    // Example: four entries give the range 0..3 stepped by 2, so indices 0 and 2 are tested. An
    // empty array gives 0..-1, and the loop below is skipped.
    int paramNamesCount = parameterNamesAndValues.length - 1;

    // names sit at even indices, each followed by its value
    IntProgression step = RangesKt.withStep(new IntRange(0, paramNamesCount), 2);

    int first = step.first;
    int last = step.last;
    int step2 = step.step;

    String charset = null;
    // The guard skips an empty progression. The first name that matches, ignoring case, wins, so a
    // later duplicate charset parameter is ignored.
    if (step2 >= 0 ? first <= last : first >= last) {
      while (true) {
        if (StringsKt.equalsWithCase(this.parameterNamesAndValues[first], charsetName, true)) {
          charset = this.parameterNamesAndValues[first + 1];
          break;
        }

        if (first == last) {
          break;
        }

        first += step2;
      }
    }

    if (charset != null) {
      // Charset.forName throws IllegalCharsetNameException or UnsupportedCharsetException, both
      // subclasses of IllegalArgumentException, so a malformed or unknown name falls back to
      // defaultValue.
      try {
        return Charset.forName(charset);
      } catch (IllegalArgumentException e) {
        return defaultValue;
      }
    } else {
      return defaultValue;
    }
  }

  public static final MediaType of(String mediaTypeStr) {
    return Companion.parse(mediaTypeStr);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MediaType
        && NullChecks.areEqual(((MediaType) o).mediaType, mediaType);
  }

  @Override
  public int hashCode() {
    return mediaType.hashCode();
  }

  /**
   * Returns the string this media type was parsed from.
   */
  @Override
  public String toString() {
    return mediaType;
  }

  public static final class Companion {

    /**
     * Returns a media type for this string. Throws an {@link IllegalArgumentException} if this string is not a well-formed media type.
     */
    public final MediaType parse(String mediaTypeStr) {
      NullChecks.checkParameterNotNull(mediaTypeStr, z.f.a(1243));
      Matcher type = MediaType.typeSubtypePattern.matcher(mediaTypeStr);
      // The whole string is rejected with IllegalArgumentException when the type/subtype pattern
      // does not match at its start.
      if (!type.lookingAt()) {
        String message = (z.f.a(1254) + mediaTypeStr + "\"").toString();
        throw new IllegalArgumentException(message);
      }

      String typeGroup = type.group(1);
      NullChecks.checkNotNullFormatted(typeGroup, z.f.a(1244));
      Locale stringLocale = Locale.US;
      String localeLabel = z.f.a(1245);
      NullChecks.checkNotNullFormatted(stringLocale, localeLabel);
      // Locale.US makes the lower-casing independent of the device locale, which avoids changes
      // such as the Turkish dotless i.
      String lowerCase = typeGroup.toLowerCase(stringLocale);
      String lowerCaseLabel = z.f.a(1246);
      NullChecks.checkNotNullFormatted(lowerCase, lowerCaseLabel);
      String subtypeGroup = type.group(2);
      NullChecks.checkNotNullFormatted(subtypeGroup, z.f.a(1247));
      NullChecks.checkNotNullFormatted(stringLocale, localeLabel);
      String subtypeLowerCase = subtypeGroup.toLowerCase(stringLocale);
      NullChecks.checkNotNullFormatted(subtypeLowerCase, lowerCaseLabel);

      List<String> parameterNamesAndValues = new ArrayList<>();
      Matcher parameter = MediaType.parameterPattern.matcher(mediaTypeStr);

      // Each pass limits the parameter matcher to the unread tail and moves s to the end of the
      // match; the loop stops when s reaches the string's length.
      for (int s = type.end(); s < mediaTypeStr.length(); s = parameter.end()) {
        parameter.region(s, mediaTypeStr.length());
        // A tail that the pattern cannot match at its start makes the whole input invalid; the
        // message includes that tail and the full input.
        if (!parameter.lookingAt()) {
          StringBuilder builder = StringBuilders.start(z.f.a(1250));
          String rest = mediaTypeStr.substring(s);
          NullChecks.checkNotNullFormatted(rest, z.f.a(1251));
          String message = builder.append(rest)
              .append(z.f.a(1252))
              .append(mediaTypeStr).append('"').toString();
          throw new IllegalArgumentException(message);
        }

        String name = parameter.group(1);
        // A match without a name still advances s but adds no entry.
        if (name != null) {
          String token = parameter.group(2);
          // Group 2 holds one form of value; when it is absent, the value comes from group 3.
          if (token == null) {
            token = parameter.group(3);
          } else {
            String affix = z.f.a(1248);
            // Stripping requires the affix at both ends and a length above 2. For example, a
            // five-character value that starts and ends with the affix keeps its middle three
            // characters, while a two-character value is kept unchanged.
            boolean isWrapped = StringsKt.startsWith(token, affix, false, 2)
                && StringsKt.endsWith(token, affix, false, 2) && token.length() > 2;

            if (isWrapped) {
              token = token.substring(1, token.length() - 1);
              NullChecks.checkNotNullFormatted(token, z.f.a(1249));
            }
          }

          // The name and value are always added together, which keeps the names at the even
          // indices that charset expects.
          parameterNamesAndValues.add(name);
          parameterNamesAndValues.add(token);
        }
      }

      Object[] parameterNamesAndValuesArray = parameterNamesAndValues.toArray(new String[0]);
      Objects.requireNonNull(parameterNamesAndValuesArray, z.f.a(1253));
      return new MediaType(mediaTypeStr, lowerCase, subtypeLowerCase,
          (String[]) parameterNamesAndValuesArray, null);
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
