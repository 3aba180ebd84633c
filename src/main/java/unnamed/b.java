package unnamed;

import android.view.View;

/**
 * Interceptor that ends the chain by having the request's factory create the view itself.
 */
public final class b implements um {
   @Override
   public hm intercept(um.a chain) {
      xm.g(
            chain ,
            Strings2.StringResources.get(5756)
      );

      gm inflateRequest = chain.e();

      View view = inflateRequest.e.onCreateView(
            inflateRequest.d ,
            inflateRequest.a,
            inflateRequest.b,
            inflateRequest.c
      );

      // When onCreateView returns null, the request's own a value is reported as the name.
      return new hm(
            view,
            view != null ? view.getClass().getName() : inflateRequest.a,
            inflateRequest.b,
            inflateRequest.c
      );
   }
}
