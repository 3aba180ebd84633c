/*
 * A view contract that adds an error message, loading toggles and string-resource lookup to
 * ErrorView.
 */
package unnamed;

import androidx.annotation.StringRes;

public interface TransactionView3 extends ErrorView {
	void showError(String s);

	void hideLoading();

	void showLoading();

	String getStringById(@StringRes int id);
}
