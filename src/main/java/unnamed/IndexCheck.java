/*
 * Function that always throws IndexOutOfBoundsException naming the stored index followed by a
 * period; the argument's intValue is read but does not affect the message.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class IndexCheck extends Lambda implements ParamFunction {
   public final int index;

   @Override
   public Object invoke(Object value) {
      ((Number) value).intValue();
      throw new IndexOutOfBoundsException(StringBuilders.create(z.f.a(3799)).append(index).append('.').toString());
   }

   public IndexCheck(int index) {
      super(1);
      this.index = index;
   }
}
