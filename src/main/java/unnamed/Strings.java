/*
 * Static access to strings in the Strings2 pool by integer id; the three constants all refer to
 * Strings2.INSTANCE.
 */
package unnamed;

public final class Strings {
   public static final Strings2 INSTANCE = Strings2.INSTANCE;
   public static final Strings2 resources = Strings2.INSTANCE;
   public static final Strings2 RESOURCES = Strings2.INSTANCE;

   /** Reads the hidden-string table. */
   public static String resolve(int id) {
      return Strings2.Pool.get(id);
   }

   /**
    * Appends the decimal form of index; for example, appendIndex("x", 3) yields "x3".
    */
   public static String appendIndex(String value, int index) {
      return value + index;
   }

   public static final class StringResources {
      private StringResources() {
      }

      public static String get(int id) {
         return Strings2.Pool.get(id);
      }
   }
}
