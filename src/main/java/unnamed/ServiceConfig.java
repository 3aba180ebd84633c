package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Pairs the primary request with a fallback response. The companion has no members.
 */
public final class ServiceConfig {
   public static final ServiceConfig.Companion Companion = new ServiceConfig.Companion(null);
   public final ServiceRequest primary;
   public final ServiceResponse fallback;

   public ServiceConfig(ServiceRequest primary, ServiceResponse fallback) {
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
