/*
 * Supplies one of two module-built objects on demand, chosen by the type code fixed at
 * construction. Each get call fetches a fresh executor from source, passes it to the matching
 * module method and returns the result, throwing NullPointerException with the stored message when
 * that result is null.
 */
package unnamed;

import java.util.Objects;

import javax.inject.Provider;

public final class AppProvidersValueProvider implements Provider {
   public final int type;
   public final AppProvidersModule module;
   public final Provider source;

   /**
    * Both branches store the same values, so type only matters later, in get.
    */
   public AppProvidersValueProvider(AppProvidersModule module, Provider source, int type) {
      this.type = type;
      if (type != 1) {
         this.module = module;
         this.source = source;
         return;
      }
      this.module = module;
      this.source = source;
   }

   @Override
   public Object get() {
      int type = this.type;
      String message = Res.strings.getString(5844);
      // type 0 provides the settings store, every other type the secure reader
      switch (type) {
         case 0: {
            // source must yield a BackgroundTaskExecutor here and a HandlerExecutor in the default
            // branch, or the cast throws ClassCastException.
            Callback settingsStore = this.module.provideSettingsStore((BackgroundTaskExecutor) this.source.get());
            Objects.requireNonNull(settingsStore, message);
            return settingsStore;
         }
         default: {
            AppContext appContext = this.module.provideSecureReader((HandlerExecutor) this.source.get());
            Objects.requireNonNull(appContext, message);
            return appContext;
         }
      }
   }
}
