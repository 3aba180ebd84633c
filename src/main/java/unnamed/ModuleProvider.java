/*
 * A Provider that builds one of three API services from a NetworkModule, chosen by providerId: 0
 * gives AuthApi, 1 gives the second API service and any other value gives VersionControlApi. Each
 * get call reads the three injected providers afresh and calls the matching provide method, and
 * this class keeps no result between calls. A null service makes requireNonNull throw
 * NullPointerException.
 */
package unnamed;

import java.util.Objects;

import javax.inject.Provider;

public final class ModuleProvider implements Provider {
   public final int providerId;
   public final NetworkModule module;
   public final Provider<String> stringProvider;
   public final Provider<JsonConverterFactory> settingsProvider;
   public final Provider<HttpClient> httpProvider;

   public ModuleProvider(NetworkModule module, Provider stringProvider, Provider settingsProvider, Provider httpProvider, int providerId) {
      this.providerId = providerId;
      // All three branches store the same four fields, so providerId alone decides what get
      // builds.
      if (providerId != 1) {
         if (providerId != 2) {
            this.module = module;
            this.stringProvider = stringProvider;
            this.settingsProvider = settingsProvider;
            this.httpProvider = httpProvider;
            return;
         }
         this.module = module;
         this.stringProvider = stringProvider;
         this.settingsProvider = settingsProvider;
         this.httpProvider = httpProvider;
         return;
      }
      this.module = module;
      this.stringProvider = stringProvider;
      this.settingsProvider = settingsProvider;
      this.httpProvider = httpProvider;
   }

   @Override
   public Object get() {
      int id = this.providerId;
      // The same message is used for all three null checks.
      String message = AppConstants.Text.get(6757);
      switch (id) {
         case 0:
            {
               AuthApi authApi = this.module.provideFirstApiService(this.stringProvider.get(), this.settingsProvider.get(), this.httpProvider.get());
               Objects.requireNonNull(authApi, message);
               return authApi;
            }
         case 1:
            {
               SmartSignApi smartSignApi = this.module.provideSecondApiService(this.stringProvider.get(), this.settingsProvider.get(), this.httpProvider.get());
               Objects.requireNonNull(smartSignApi, message);
               return smartSignApi;
            }
         // default catches every id other than 0 and 1, including negative ones, so any other id
         // yields the third service.
         default:
            {
               VersionControlApi versionControlApi = this.module.provideThirdApiService(this.stringProvider.get(), this.settingsProvider.get(), this.httpProvider.get());
               Objects.requireNonNull(versionControlApi, message);
               return versionControlApi;
            }
      }
   }
}
