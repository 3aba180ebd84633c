/*
 * A Provider that returns a new FactoryTarget on every get call; the nested holder supplies one
 * shared factory created when the holder class loads.
 */
package unnamed;

import javax.inject.Provider;

public final class ObjectFactory implements Provider {
   @Override
   public Object get() {
      return new FactoryTarget();
   }

   public static final class SingletonHolder {
      public static final ObjectFactory instance = new ObjectFactory();

      private SingletonHolder() {
      }
   }
}
