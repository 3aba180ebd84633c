/*
 * View callbacks over ActivityHost: retry, loading, success, signing, errors, restart.
 */
package unnamed;

public interface TransactionView extends ActivityHost {
   void onRetry();

   void showLoading();

   void showSuccess();

   void signTransaction();

   void showError();

   void restartApp();
}
