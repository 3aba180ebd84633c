/*
 * Orders Comparable values in descending order by comparing the second argument to the first. The
 * single shared instance is m, and reversed() returns natural ascending order.
 */
package unnamed;

import java.util.Comparator;

public final class b00 implements Comparator {

   public static final b00 m =
         new b00();

   @SuppressWarnings( "unchecked" )
   @Override
   public int compare(Object o1, Object o2) {
      Comparable first = (Comparable) o1;
      Comparable second = (Comparable) o2;

      NullChecks.checkParameterNotNull(
            first ,
            Strings2.StringResources.get(551));

      NullChecks.checkParameterNotNull(
            second ,
            Strings2.StringResources.get(552));

      return second.compareTo(first);
   }

   private b00() {
   }

   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return( Comparator<Comparable<Object>>) ( Comparator ) Comparator.naturalOrder();
   }
}
