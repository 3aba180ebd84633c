/*
 * An immutable pair of a primary Request and a fallback HttpResponse, both set once in the
 * constructor. The companion object holds no state.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServiceConfig {
   public static final ServiceConfig.Companion Companion = new ServiceConfig.Companion(null);
   public final Request primary;
   public final HttpResponse fallback;

   public ServiceConfig(Request primary, HttpResponse fallback) {
      this.primary = primary;
      this.fallback = fallback;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
