/*
 * Creates a view for an inflation request by calling the request's factory onCreateView with its
 * parent, name, context and attributes. The view is then wrapped with its class name, context and
 * attributes in a ViewCreationInfo.
 */
package unnamed;

import android.view.View;

public final class b implements Interceptor {
   @Override
   public ViewCreationInfo intercept(Interceptor.Chain chain) {
      NullChecks.checkParameterNotNull(
            chain ,
            Strings2.StringResources.get(5756)
      );

      InflateRequest inflateRequest = chain.request();

      View view = inflateRequest.factory.onCreateView(
            inflateRequest.parent ,
            inflateRequest.name,
            inflateRequest.context,
            inflateRequest.attrs
      );

      // When onCreateView returns null, the request's own name is reported as the name.
      return new ViewCreationInfo(
            view,
            view != null ? view.getClass().getName() : inflateRequest.name,
            inflateRequest.context,
            inflateRequest.attrs
      );
   }
}
