/*
 * Kotlin-style helpers over String and CharSequence. Many entry points take a trailing mask whose
 * bits mark omitted arguments and reset them to defaults, mostly ignoreCase to false, before
 * delegating. Case-insensitive matching goes through regionMatchesImpl, and indexOf(CharSequence,
 * String, int, boolean) is the core search used by replace and contains. Several methods first
 * check non-null parameters with a resource-string name.
 */
package unnamed;
import kotlin.text.CharsKt;
import kotlin.collections.IntIterator;

import java.util.Collection;

public class StringsKt {

   public static boolean endsWith(String _this, String suffix, boolean ignoreCase, int mask) {
      // Bit 2 marks ignoreCase as omitted.
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      String ignoredResString = Strings2.INSTANCE.getResString(3237);
      NullChecks.checkParameterNotNull(_this, ignoredResString);
      String ignoredResString2 = Strings2.INSTANCE.getResString(3238);
      NullChecks.checkParameterNotNull(suffix, ignoredResString2);
      // Case-insensitive matching compares suffix with the tail starting at length minus suffix
      // length; "Report.PDF" with ".pdf" checks from offset 6. A suffix longer than the text gives
      // a negative offset, for which regionMatches returns false.
      return !ignoreCase ? _this.endsWith(suffix)
              : regionMatchesImpl(_this, _this.length() - suffix.length(), suffix, 0, suffix.length(), true);
   }

   public static final boolean isBlank(CharSequence text) {
      String ignoredResString = Strings2.INSTANCE.getResString(3239);
      NullChecks.checkParameterNotNull(text, ignoredResString);
      int length = text.length();
      // Empty text is blank; otherwise the scan over indices 0 to length-1 stops at the first
      // non-whitespace char and returns false.
      if (length != 0) {
         IntProgression ind = new IntRange(0, text.length() - 1);
         int found = 1;

         if (!(ind instanceof Collection) || !((Collection)ind).isEmpty()) {
            IntIterator iterator = ind.iterator();

            while(((IntProgressionIterator)iterator).hasNextValue) {
               int currInd = iterator.nextInt();
               if (!CharsKt.isWhitespace(text.charAt(currInd))) {
                  found = 0;
                  break;
               }
            }
         }

         if (found == 0) {
            return false;
         }
      }

      return true;
   }

   public static final String repeat(CharSequence text, int count) {
      String msg = Strings2.INSTANCE.getResString(3242);
      NullChecks.checkParameterNotNull(text, msg);
      String message;
      String cstr;
      boolean multiple = count >= 0;
      // A negative count throws with the count in the message. A count of 0 and empty text both
      // return the same resource string, and a count of 1 returns the text unchanged.
      if (!multiple) {
         cstr = Strings2.INSTANCE.getResString(3245);
         message = cstr + count + ".";
         throw new IllegalArgumentException(message.toString());
      } else if (count == 0) {
         return Strings2.INSTANCE.getResString(3244);
      } else if (count == 1) {
         return text.toString();
      } else {
         int lenc = text.length();
         switch (lenc) {
            case 0:
               return Strings2.INSTANCE.getResString(3244);
            // A single char fills a char array of length count, so "x" repeated 3 times gives
            // "xxx".
            case 1: {
               char c = text.charAt(0);
               char[] items = new char[count];
               int index = 0;

               for(int size = items.length; index < size; ++index) {
                  items[index] = c;
               }

               return new String(items);
            }
            default: {
               // Capacity is length times count; for example "ab" repeated 3 times reserves 6
               // chars and yields "ababab".
               StringBuilder sb = new StringBuilder(text.length() * count);
               IntIterator it = (new IntRange(1, count)).iterator();

               while(((IntProgressionIterator)it).hasNextValue) {
                  it.nextInt();
                  sb.append(text);
               }

               String answer = sb.toString();
               cstr = Strings2.INSTANCE.getResString(3243);

               NullChecks.checkNotNullFormatted(answer, cstr);
               return answer;
            }
         }
      }
   }

   public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
      int start = 0;
      // Bit 4 marks ignoreCase as omitted.
      if ((mask & 4) != 0) {
         ignoreCase = false;
      }
      String ignoredResString = Strings2.INSTANCE.getResString(3246);
      NullChecks.checkParameterNotNull(text, ignoredResString);
      int index = indexOf(text, oldValue, 0, ignoreCase);
      // Without a first match the original text is returned unchanged.
      if (index < 0) {
         return text;
      } else {
         int oldLength = oldValue.length();
         // step is at least 1, so an empty oldValue still moves forward: "ab" with "" replaced by
         // "-" matches at 0, 1 and 2 and gives "-a-b-".
         int step = Math.max(oldLength, 1);
         int restLength = text.length() - oldLength;
         int capacity = newValue.length();
         capacity = capacity + restLength;
         // The initial capacity assumes one replacement, and the builder grows as needed. text
         // contains oldValue, so the sum can only turn negative through int overflow, which is
         // reported as OutOfMemoryError.
         if (capacity < 0) {
            throw new OutOfMemoryError();
         } else {
            StringBuilder builder = new StringBuilder(capacity);

            // Each pass appends the text between matches plus newValue and moves start past the
            // match. Example: "a-b-c" with "-" replaced by "+" matches at 1 and 3, then finds -1,
            // and the tail "c" is added after the loop, giving "a+b+c".
            do {
               builder.append(text, start, index).append(newValue);
               start = index + oldLength;
               // A match at the very end, which only an empty oldValue can produce, ends the loop
               // so the search never runs past the text.
               if (index >= text.length()) {
                  break;
               }

               index = indexOf(text, oldValue, index + step, ignoreCase);
            } while (index > 0);

            builder.append(text, start, text.length());
            text = builder.toString();
            String msg = Strings2.INSTANCE.getResString(3247);
            NullChecks.checkNotNullFormatted(text, msg);
            return text;
         }
      }
   }

   public static boolean startsWith(String _this, String prefix, boolean ignoreCase, int mask) {
      // Bit 2 marks ignoreCase as omitted; the case-insensitive branch compares prefix with the
      // text from offset 0.
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      String ignoredResString = Strings2.INSTANCE.getResString(3250);
      NullChecks.checkParameterNotNull(_this, ignoredResString);
      String ignoredResString2 = Strings2.INSTANCE.getResString(3251);
      NullChecks.checkParameterNotNull(prefix, ignoredResString2);
      return !ignoreCase ? _this.startsWith(prefix)
              : regionMatchesImpl(_this, 0, prefix, 0, prefix.length(), ignoreCase);
   }

   public static final boolean equalsWithCase(String str, String other, boolean ignoreCase) {
      // Null equals only null; otherwise the comparison is String.equals or equalsIgnoreCase,
      // depending on ignoreCase.
      if (str == null) {
         return other == null;
      } else {
         return !ignoreCase ? str.equals(other) : str.equalsIgnoreCase(other);
      }
   }

   public static final boolean regionMatchesImpl(String text, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
      String msg = Strings2.INSTANCE.getResString(3240);
      NullChecks.checkParameterNotNull(text, msg);
      msg = Strings2.INSTANCE.getResString(3241);
      NullChecks.checkParameterNotNull(other, msg);
      // These are String.regionMatches calls, which return false for negative offsets or regions
      // running past either string.
      return !ignoreCase ? text.regionMatches(thisOffset, other, otherOffset, length) :
              text.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
   }

   public static boolean regionMatches(String _this, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase, int mask) {
      // Bit 16 marks ignoreCase as omitted.
      if ((mask & 16) != 0) {
         ignoreCase = false;
      }
      return regionMatchesImpl(_this, thisOffset, other, otherOffset, length, ignoreCase);
   }

   public static final boolean startsWithAt(String _this, String prefix, int thisOffset, boolean ignoreCase) {
      String msg = Strings2.INSTANCE.getResString(3248);
      NullChecks.checkParameterNotNull(_this, msg);
      msg = Strings2.INSTANCE.getResString(3249);
      NullChecks.checkParameterNotNull(prefix, msg);
      // String.startsWith with an offset returns false when the offset is negative or the prefix
      // does not fit.
      if (!ignoreCase) {
         return _this.startsWith(prefix, thisOffset);
      } else {
         return regionMatchesImpl(_this, thisOffset, prefix, 0, prefix.length(), ignoreCase);
      }
   }

   public static boolean startsWithAtOrDefault(String _this, String prefix, int thisOffset, boolean ignoreCase, int mask) {
      // Bit 4 marks ignoreCase as omitted.
      if ((mask & 4) != 0) {
         ignoreCase = false;
      }
      return startsWithAt(_this, prefix, thisOffset, ignoreCase);
   }

   /**
    * The first index of other at or after startIndex, or -1. A negative startIndex counts as 0.
    */
   public static final int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase) {
      String str = text.toString();
      if (!ignoreCase) {
         return str.indexOf(other, startIndex);
      }
      // The last start tried is where other still fits: text of length 5 and other of length 2 try
      // positions 0 through 3.
      for (int i = Math.max(startIndex, 0); i <= str.length() - other.length(); i++) {
         if (regionMatchesImpl(str, i, other, 0, other.length(), true)) {
            return i;
         }
      }
      return -1;
   }

   /**
    * Mask bit 2 means startIndex was not given (0), bit 4 that ignoreCase was not (false).
    */
   public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
      if ((mask & 2) != 0) {
         startIndex = 0;
      }
      if ((mask & 4) != 0) {
         ignoreCase = false;
      }
      return indexOf(text, other, startIndex, ignoreCase);
   }

   public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
      // A single-character string is searched, so the char takes the same case-sensitive or
      // region-matching path.
      return indexOf(text, String.valueOf(c), startIndex, ignoreCase, mask);
   }

   /**
    * Searches backwards from startIndex. Mask bit 2 means startIndex was not given (the last
    * index), bit 4 that ignoreCase was not (false).
    */
   public static int lastIndexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
      if ((mask & 2) != 0) {
         startIndex = text.length() - 1;
      }
      if ((mask & 4) != 0) {
         ignoreCase = false;
      }
      // A startIndex past the end is clamped to the last index, and a negative one returns -1 at
      // once. Case-insensitive matching compares upper-case forms.
      for (int i = Math.min(startIndex, text.length() - 1); i >= 0; i--) {
         char found = text.charAt(i);
         if (found == c || ignoreCase && Character.toUpperCase(found) == Character.toUpperCase(c)) {
            return i;
         }
      }
      return -1;
   }

   public static boolean contains(CharSequence text, String other, boolean ignoreCase, int mask) {
      // mask << 1 moves bit 1 to indexOf's bit 2, where startIndex is 0 either way, and bit 2 to
      // bit 4, which resets ignoreCase; mask 2 becomes 4.
      return indexOf(text, other, 0, ignoreCase, mask << 1) >= 0;
   }

   public static boolean contains(CharSequence text, char c, boolean ignoreCase, int mask) {
      return indexOf(text, String.valueOf(c), 0, ignoreCase, mask << 1) >= 0;
   }

   /**
    * The part after the last delimiter. Without a delimiter it returns missingDelimiterValue, which
    * mask bit 2 replaces with text itself.
    */
   public static String substringAfterLast(String text, char delimiter, String missingDelimiterValue, int mask) {
      if ((mask & 2) != 0) {
         missingDelimiterValue = text;
      }
      // "java.lang.Integer" gives "Integer", and a trailing '.' gives the empty string.
      int index = text.lastIndexOf(delimiter);
      return index == -1 ? missingDelimiterValue : text.substring(index + 1);
   }

   /**
    * Drops leading and trailing whitespace.
    */
   public static CharSequence trim(CharSequence text) {
      int start = 0;
      int end = text.length() - 1;
      while (start <= end && CharsKt.isWhitespace(text.charAt(start))) {
         start++;
      }
      // For all-whitespace text, end stops at start - 1, so the result is an empty subsequence.
      while (end >= start && CharsKt.isWhitespace(text.charAt(end))) {
         end--;
      }
      return text.subSequence(start, end + 1);
   }

   /**
    * A split limit must not be negative.
    */
   public static void checkLimit(int limit) {
      if (limit < 0) {
         // The exception message is only the number itself.
         throw new IllegalArgumentException(String.valueOf(limit));
      }
   }
   public static boolean isNullOrBlank(CharSequence text) {
      // null, empty and whitespace-only text all count as blank.
      return text == null || isBlank(text);
   }

   /**
    * text without the leading prefix; text itself when it does not start with prefix.
    */
   public static String removePrefix(String text, String prefix) {
      // An empty prefix always matches and returns the text unchanged.
      return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
   }
}
