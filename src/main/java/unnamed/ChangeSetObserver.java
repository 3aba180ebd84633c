/*
 * The constructor calls the change set's f and then c and keeps nothing from either.
 */
package unnamed;

import io.realm.internal.OsCollectionChangeSet;

public class ChangeSetObserver implements PairHolder {

   public ChangeSetObserver(OsCollectionChangeSet changeSet) {
      changeSet.f();
      changeSet.c();
   }
}
