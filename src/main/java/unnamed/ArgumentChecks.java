/*
 * Argument guards that throw IllegalArgumentException. checkArgument throws when its condition is
 * false, putting a resource-string prefix before the message. checkNotNull throws on null, putting
 * the name before a resource-string suffix, and otherwise returns the value.
 */
package unnamed;

public final class ArgumentChecks {
   private ArgumentChecks() {
   }

   public static void checkArgument(String message, boolean condition) {
      if (!condition) {
         String msg = Strings2.INSTANCE.getResString(2673);
         throw new IllegalArgumentException(StringUtils.concat(msg, message));
      }
   }

   public static <T> T checkNotNull(String name, T value) {
      if (value == null) {
         throw new IllegalArgumentException(StringUtils.concat(name, Strings2.INSTANCE.getResString(2674)));
      } else {
         return value;
      }
   }
}
