/*
 * Chooses one ReflectionFactory when the class loads, trying an optional class by name first and
 * falling back to the default, and creates TypeRegistry providers for classes.
 */
package unnamed;

import java.util.Objects;

public class ServiceRegistry {
   public static final KClassLike[] EMPTY_PROVIDERS = new KClassLike[0];
   public static final ReflectionFactory factory;

   static {
      ReflectionFactory loaded = null;

      try {
         // A missing, inaccessible, non-instantiable or wrong-typed class leaves loaded as null;
         // other exceptions from the constructor abort class initialization.
         loaded = (ReflectionFactory)Class.forName(z.f.a(6118)).newInstance();
      } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
      }

      // Falls back to the default factory when the optional one cannot be loaded.
      if (loaded == null) {
         factory = new ReflectionFactory();
      } else {
         factory = loaded;
      }

   }

   public static KClassLike createProvider(Class type) {
      Objects.requireNonNull(factory);
      // Each call builds a new TypeRegistry for the given class.
      return new TypeRegistry(type);
   }
}
