/*
 * View contract for a screen: text getters, loading, menu and navigation commands, biometric
 * toggles, and access to the hosting FragmentActivity.
 */
package unnamed;

public interface ScreenView extends ActivityHost {

  String getTitle();
  String getSubtitle();
  String getMessage();
  void showSuccess();
  void showLoading();
  void hideLoading();
  void showMenu();
  void dismissMenu();
  void navigateBack();
  void showErrorDialog();
  void onRetry();
  void finishScreen();
  void hideKeyboard();

  void setBiometricEnabled(boolean canContinue);

  void hideFingerprintOptions();

  androidx.fragment.app.FragmentActivity getActivity();

}
