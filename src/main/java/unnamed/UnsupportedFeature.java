/*
 * Feature variant whose isSupported is always false.
 */
package unnamed;

public class UnsupportedFeature extends Feature {
   @Override
   public boolean isSupported() {
      return false;
   }
}
