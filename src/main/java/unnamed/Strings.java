package unnamed;

public final class Strings {
   /**
    * Appends the decimal index. For example, ("item", 3) gives "item3", and a null value gives
    * "null3".
    */
   public static String appendIndex(String value, int index) {
      return value + index;
   }
}
