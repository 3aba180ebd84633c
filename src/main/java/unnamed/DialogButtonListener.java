/*
 * Handles the two buttons of a dialog for a sign-transaction presenter. Both buttons dismiss the
 * dialog when one is given, and only the negative button also closes the presenter's screen.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogHost.TwoButtonListener {
		public final SignTransactionPresenter owner;

		public DialogButtonListener(SignTransactionPresenter owner) {
			this.owner = owner;
		}

		@Override
		public void onPositive(DialogInterface dialogInterface) {
			Logger3 logger = LogUtils.logger;
			if (dialogInterface != null) {
				dialogInterface.dismiss();
			}

		}

		@Override
		public void onNegative(DialogInterface dialogInterface) {
			Logger3 logger = LogUtils.logger;
			if (dialogInterface != null) {
				dialogInterface.dismiss();
			}

			this.owner.getView().closeScreen();
		}
	}
