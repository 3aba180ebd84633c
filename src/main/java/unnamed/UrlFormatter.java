/*
 * Singleton that renders an HttpUrl as its path plus, when a query is present, a '?' and the
 * query.
 */
package unnamed;

public final class UrlFormatter {
   public static final UrlFormatter INSTANCE = new UrlFormatter();

   public final String format(HttpUrl url) {
      NullChecks.checkParameterNotNull(url, z.f.a(6084));
      String path = url.path();
      String query = url.query();
      // A null query leaves out the '?' entirely; an empty query still adds it, giving a path that
      // ends in '?'.
      if (query != null) {
         path = path + '?' + query;
      }

      return path;
   }

   private UrlFormatter() {
   }
}
