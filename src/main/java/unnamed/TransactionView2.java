package unnamed;

import java.util.TreeSet;

import mobile.santander.de.smartsign.domain.entities.Transaction;

public interface TransactionView2 extends ActivityHost {
   int count();

   void refresh();

   void clear();

   void onStart();

   void select(int position);

   boolean hasSelection();

   void onStop();

   void reload();

   void showEmpty();

   void showContent();

   /**
    * A TreeSet arrives already sorted by its ordering, with equal elements collapsed.
    */
   void setTransactions(TreeSet<Transaction> transactions);
}
