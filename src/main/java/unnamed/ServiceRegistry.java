package unnamed;

import java.util.Objects;

public class ServiceRegistry {
   public static final TypeProvider[] EMPTY_PROVIDERS = new TypeProvider[0];
   public static final ProviderFactory factory;

   static {
      ProviderFactory loaded = null;

      // Only these four exceptions are absorbed. Any other failure while loading escapes class
      // initialisation.
      try {
         loaded = (ProviderFactory)Class.forName(z.f.a(6118)).newInstance();
      } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
      }

      // Falls back to the default factory when the optional one cannot be loaded.
      if (loaded == null) {
         factory = new ProviderFactory();
      } else {
         factory = loaded;
      }

   }

   /**
    * The factory only has to be non-null. The provider is always a new TypeRegistry.
    */
   public static TypeProvider createProvider(Class type) {
      Objects.requireNonNull(factory);
      return new TypeRegistry(type);
   }
}
