/*
 * A Dagger module that provides the Service it was built with as the Context binding, so code
 * injected with a Context receives that Service.
 */
package unnamed;

import android.app.Service;
import android.content.Context;

import dagger.Provides;

@dagger.Module
public final class ServiceModule {
   public final Service service;

   public ServiceModule(Service service) {
      this.service = service;
   }

   @Provides
   public final Context provideContext() {
      return this.service;
   }
}
