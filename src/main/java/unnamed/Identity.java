/*
 * Function of one argument that returns its String argument unchanged after a null check; a
 * non-String argument fails the cast. prefixer returns it for an empty prefix.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class Identity extends Lambda implements ParamFunction {
   public static final Identity INSTANCE = new Identity();

   @Override
   public Object invoke(Object value) {
      String line = (String) value;
      Intrinsics.checkNotNullParameter(line, z.f.a(2210));
      return line;
   }

   public Identity() {
      super(1);
   }
}
