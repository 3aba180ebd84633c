/*
 * Configurator with no state; both constructors do nothing.
 */
package unnamed;

public final class EmptyConfig implements Configurator {
   public EmptyConfig() {
   }

   public EmptyConfig(boolean flag) {
   }
}
