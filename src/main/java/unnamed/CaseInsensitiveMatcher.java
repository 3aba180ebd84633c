/*
 * Compares two chars exactly, or when ignoreCase is set, first by their upper-case forms and then
 * by the lower case of those upper-case forms.
 */
package unnamed;

public class CaseInsensitiveMatcher {
   public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
      return first == second || ignoreCase && (Character.toUpperCase(first) == Character.toUpperCase(second) || Character.toLowerCase(Character.toUpperCase(first)) == Character.toLowerCase(Character.toUpperCase(second)));
   }
}
