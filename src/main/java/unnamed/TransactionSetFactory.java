/*
 * Creates the empty TreeSet of transactions for the presenter's holder. It builds a zero-length
 * array, null-checks it and adds its elements, so each invoke returns a new, empty set. The set
 * has no comparator, so it orders transactions by their natural ordering.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import java.util.TreeSet;

import mobile.santander.de.smartsign.domain.entities.Transaction;

public final class TransactionSetFactory extends Lambda implements Thunk {
   public static final TransactionSetFactory INSTANCE = new TransactionSetFactory();

   @Override
   public Object invoke() {
      Transaction[] transactions = new Transaction[0];
      NullChecks.checkParameterNotNull(transactions, AppConstants.Text.get(3914));
      TreeSet set = new TreeSet<>();
      CollectionsKt.addAll(set, transactions);
      return set;
   }

   public TransactionSetFactory() {
      super(0);
   }
}
