/*
 * Two text helpers that reshape multi-line strings and rejoin them. trimIndent removes the
 * smallest leading-whitespace width found among non-blank lines, and trimMargin$default strips
 * everything up to and including a margin prefix. Both drop a blank first or last line, pass each
 * kept line through a prefixer-built function, and join the lines with a fixed separator. prefixer
 * returns Identity when the prefix is empty, and otherwise a function that prepends the prefix.
 */
package unnamed;
import kotlin.text.CharsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IndentsKt {
   public static final String trimIndent(String text) {
      String paramName = z.f.a(7339);
      Intrinsics.checkNotNullParameter(text, paramName);
      Intrinsics.checkNotNullParameter(text, paramName);
      String newIndent = z.f.a(7340);
      Intrinsics.checkNotNullParameter(newIndent, z.f.a(7341));
      List<String> lines = kotlin.text.StringsKt.lines(text);
      // Blank lines are left out of the width calculation, so an all-whitespace line never lowers
      // the minimum.
      ArrayList<String> nonBlankLines = new ArrayList<>();
      Iterator<String> iterator = lines.iterator();
      while (iterator.hasNext()) {
         String line = iterator.next();
         if (!StringsKt.isBlank(line)) {
            nonBlankLines.add(line);
         }
      }

      ArrayList<Integer> indents = new ArrayList<>(IterableUtils.sizeOrDefault(nonBlankLines, 10));
      Iterator<String> lineIterator = nonBlankLines.iterator();
      while (lineIterator.hasNext()) {
         String line = lineIterator.next();
         int length = line.length();
         int indent = 0;
         // Counts leading whitespace; a line with no non-whitespace character would give -1,
         // mapped to its full length, though blank lines were already filtered above.
         while (true) {
            if (indent >= length) {
               indent = -1;
               break;
            }
            if (!CharsKt.isWhitespace(line.charAt(indent))) {
               break;
            }
            indent++;
         }
         if (indent == -1) {
            indent = line.length();
         }
         indents.add(Integer.valueOf(indent));
      }

      Intrinsics.checkNotNullParameter(indents, paramName);
      Iterator<Integer> indentIterator = indents.iterator();
      Integer minimum;
      // With no non-blank lines the minimum is null and falls back to 0, so nothing is cut.
      // Example: lines '  a' and '    b' give widths 2 and 4, minimum 2, results 'a' and '  b'.
      if (!indentIterator.hasNext()) {
         minimum = null;
      } else {
         minimum = indentIterator.next();
         while (indentIterator.hasNext()) {
            Integer next = indentIterator.next();
            if (minimum.compareTo(next) > 0) {
               minimum = next;
            }
         }
      }

      int minIndent;
      if (minimum != null) {
         minIndent = minimum;
      } else {
         minIndent = 0;
      }

      int length = text.length();
      // The multiplier is 0, so the builder's starting capacity is just the input length.
      int capacity = lines.size() * 0 + length;
      ParamFunction<String, String> indentAdder = prefixer(newIndent);
      int lastIndex = ListFactories.lastIndex(lines);
      ArrayList<String> result = new ArrayList<>();
      Iterator<String> resultIterator = lines.iterator();
      int index = 0;
      while (resultIterator.hasNext()) {
         String line = resultIterator.next();
         int nextIndex = index + 1;
         // index can only go negative after an int overflow past Integer.MAX_VALUE lines, which is
         // reported as an index overflow.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }
         // The first and last lines are dropped when blank
         if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
            Intrinsics.checkNotNullParameter(line, paramName);
            if (!(minIndent >= 0)) {
               String message = StringBuilders.concat(z.f.a(7343), minIndent, z.f.a(7344));
               throw new IllegalArgumentException(message.toString());
            }
            // The cut is capped at the line length, so an interior blank line shorter than the
            // minimum becomes empty instead of failing substring.
            int cut = line.length();
            if (minIndent <= cut) {
               cut = minIndent;
            }
            String trimmed = line.substring(cut);
            Intrinsics.checkNotNullExpressionValue(trimmed, z.f.a(7342));
            String indented = indentAdder.invoke(trimmed);
            // A null result leaves the original, untrimmed line in place.
            if (indented != null) {
               line = indented;
            }
         } else {
            line = null;
         }
         if (line != null) {
            result.add(line);
         }
         index = nextIndex;
      }

      StringBuilder builder = new StringBuilder(capacity);
      Joiner.joinTo(result, builder, z.f.a(7345), null, null, 0, null, null, 124);
      String joined = builder.toString();
      Intrinsics.checkNotNullExpressionValue(joined, z.f.a(7346));
      return joined;
   }

   /**
    * Bit 1 of mask picks the built-in default prefix, otherwise the given one is used; a blank
    * prefix is rejected with IllegalArgumentException.
    */
   public static String trimMargin$default(String text, String prefix, int mask) {
      String marginPrefix;
      if ((mask & 1) != 0) {
         marginPrefix = z.f.a(7347);
      } else {
         marginPrefix = prefix;
      }

      Intrinsics.checkNotNullParameter(text, z.f.a(7348));
      Intrinsics.checkNotNullParameter(marginPrefix, z.f.a(7349));
      if (!!StringsKt.isBlank(marginPrefix)) {
         throw new IllegalArgumentException(z.f.a(7354).toString());
      }

      List<String> lines = kotlin.text.StringsKt.lines(text);
      int length = text.length();
      int capacity = lines.size() * 0 + length;
      ParamFunction<String, String> indentAdder = prefixer(z.f.a(7350));
      int lastIndex = ListFactories.lastIndex(lines);
      ArrayList<String> result = new ArrayList<>();
      Iterator<String> iterator = lines.iterator();
      int index = 0;
      while (iterator.hasNext()) {
         String line = iterator.next();
         int nextIndex = index + 1;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }
         if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
            int lineLength = line.length();
            int firstNonWhitespace = 0;
            while (true) {
               if (firstNonWhitespace >= lineLength) {
                  firstNonWhitespace = -1;
                  break;
               }
               if (!CharsKt.isWhitespace(line.charAt(firstNonWhitespace))) {
                  break;
               }
               firstNonWhitespace++;
            }

            String stripped;
            // A line whose first non-whitespace text is not the prefix, or that is all whitespace,
            // keeps its original text. Example: prefix '>>' and line '  >>abc' give index 2 and
            // substring(4), which is 'abc'.
            if (firstNonWhitespace == -1 || !StringsKt.startsWithAtOrDefault(line, marginPrefix, firstNonWhitespace, false, 4)) {
               stripped = null;
            } else {
               stripped = line.substring(marginPrefix.length() + firstNonWhitespace);
               Intrinsics.checkNotNullExpressionValue(stripped, z.f.a(7351));
            }
            if (stripped != null) {
               String indented = indentAdder.invoke(stripped);
               if (indented != null) {
                  line = indented;
               }
            }
         } else {
            line = null;
         }
         if (line != null) {
            result.add(line);
         }
         index = nextIndex;
      }

      StringBuilder builder = new StringBuilder(capacity);
      Joiner.joinTo(result, builder, z.f.a(7352), null, null, 0, null, null, 124);
      String joined = builder.toString();
      Intrinsics.checkNotNullExpressionValue(joined, z.f.a(7353));
      return joined;
   }

   public static final ParamFunction<String, String> prefixer(String prefix) {
      final class Prefixer extends Lambda implements ParamFunction {
         @Override
         public Object invoke(Object value) {
            String line = (String) value;
            Intrinsics.checkNotNullParameter(line, z.f.a(2214));
            return StringBuilders.concat(prefix, line);
         }

         public Prefixer() {
            super(1);
         }
      }

      // An empty prefix gets the shared Identity instead of a lambda that would prepend nothing.
      return (prefix.length() == 0 ? 1 : 0) != 0 ? Identity.INSTANCE : new Prefixer();
   }
}
