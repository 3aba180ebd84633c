/*
 * Static checks on Realm model objects that handle instances of io.realm.internal.c separately
 * from plain objects.
 */
package unnamed;

public abstract class RealmObjectHelper implements RealmModel {
   public static <E extends RealmModel> boolean isProxyStateFlagged(E object) {
      if (object instanceof io.realm.internal.c) {
         return ((io.realm.internal.c) object).t().d.o();
      }
      return false;
   }

   public static <E extends RealmModel> boolean isRealmValid(E object) {
      boolean isProxy = object instanceof io.realm.internal.c;
      boolean valid = true;
      if (isProxy) {
         RealmRowAccessor row = ((io.realm.internal.c) object).t().c;
         // A proxy counts as valid only if its row is non-null and reports isValid; a plain object
         // is valid whenever it is non-null.
         return row == null || !row.isValid() ? false : valid;
      }
      return object == null ? false : valid;
   }
}
