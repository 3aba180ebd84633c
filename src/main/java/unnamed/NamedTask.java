/*
 * Base for scheduled tasks. It keeps a non-null name, which toString returns, along with a
 * repeating flag, an owning TaskGroup, and nextRun starting at -1; subclasses supply computeDelay.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public abstract class NamedTask {
   public TaskGroup owner;
   public long nextRun;
   public final String name;
   public final boolean repeating;

   public NamedTask(String name, boolean repeating) {
      Intrinsics.checkNotNullParameter(name, z.f.a(511));
      this.name = name;
      this.repeating = repeating;
      this.nextRun = -1L;
   }

   public abstract long computeDelay();

   @Override
   public String toString() {
      return this.name;
   }
}
