/*
 * Tells whether an allocation's element is compatible with another element, by getting the element
 * from the allocation's type.
 */
package unnamed;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;

public final class RenderScriptUtils {
   public static boolean isCompatible(Allocation allocation, Element other) {
      return allocation.getType().getElement().isCompatible(other);
   }
}
