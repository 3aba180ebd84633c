/*
 * View contract for a transaction list screen: selection, counting, loading indicators and display
 * of an ordered set of transactions.
 */
package unnamed;

import android.app.Activity;

import java.util.TreeSet;

import mobile.santander.de.smartsign.domain.entities.Transaction;

public interface TransactionView2 extends ActivityHost {
   int count();

   void refresh();

   void clear();

   void showCalm();

   void select(int position);

   boolean hasSelection();

   void showSoftLoading();

   void hideSoftLoading();

   void hideLoading();

   Activity getActivity();

   void showTransactions(TreeSet<Transaction> transactions);
}
