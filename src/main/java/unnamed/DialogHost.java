/*
 * Lists what a screen must offer for dialogs and snackbars: message, confirmation, three-button,
 * input and callback dialogs, plus three snackbar forms. Most take either string resource ids or
 * ready strings. Listener interfaces carry button clicks back to callers. DialogDefaults fills
 * unset snackbar arguments from a bit mask before calling the matching interface method.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import mobile.santander.de.smartsign.R;

public interface DialogHost {
	void dismissAll();

	void dismissCurrent();

	void showMessageRes(@StringRes int title, @StringRes int message, DialogHost.SingleButtonListener listener);

	void showConfirmationRes(@StringRes int title, @StringRes int message, @StringRes int positive, @StringRes int negative, DialogHost.TwoButtonListener listener);

	void showMessage(String title, String message, DialogHost.SingleButtonListener listener);

	void showConfirmation(String title, String message, String positive, String negative, DialogHost.TwoButtonListener listener);

	/**
	 * The three buttons report back through ThreeButtonListener's positive, neutral and negative
	 * callbacks.
	 */
	void showThreeButtonDialog(String title, String message, String positive, String neutral, String negative, DialogHost.ThreeButtonListener listener);

	void showInputDialog(@StringRes int title, @StringRes int hint, @StringRes int positive, @StringRes int negative, DialogHost.InputListener listener);

	void showErrorMessage(@StringRes int title, @StringRes int message, DialogHost.SingleButtonListener listener);

	void showMessageWithText(@StringRes int title, String message, DialogHost.SingleButtonListener listener);

	void showMessageWithTitle(@StringRes int title, @StringRes int message, @StringRes int buttonText, DialogHost.SingleButtonListener listener);

	/**
	 * All three snackbar methods take the same six arguments; showSnackbarText differs only in
	 * taking strings instead of resource ids for title and description.
	 */
	void showSnackbar(@StringRes int title, @StringRes int description, SnackbarStyle style, int duration, @DrawableRes int closeIcon, Thunk<UnitResult> onCloseClickListener);

	void showSnackbarText(String title, String description, SnackbarStyle style, int duration, @DrawableRes int closeIcon, Thunk<UnitResult> onCloseClickListener);

	void showCompactSnackbar(@StringRes int title, @StringRes int description, SnackbarStyle style, int duration, @DrawableRes int closeIcon, Thunk<UnitResult> onCloseClickListener);

	/**
	 * onPositive and onNegative each take a Boolean and return UnitResult; no callback is given
	 * for the neutral button.
	 */
	void showDialogWithCallbacks(@StringRes int title, @StringRes int message, @StringRes int positiveText, @StringRes int negativeText, @StringRes int neutralText, boolean paddingSpace, ParamFunction<? super Boolean, UnitResult> onPositive, ParamFunction<? super Boolean, UnitResult> onNegative);

	/*
	 * Default-argument variants of the snackbar methods; each bit of mask selects a default value.
	 */
	final class DialogDefaults {

		/**
		 * Bit 2 replaces description, 4 style, 8 duration, 16 closeIcon and 32 the listener; title
		 * has no default. For mask 6 the bar gets R.string.empty_string and a new
		 * DefaultSnackbarStyle, while the caller's duration, icon and listener stay.
		 */
		public static void showWithDefaults(DialogHost receiver, int title, int description, SnackbarStyle style, int duration, int closeIcon, Thunk onCloseClickListener, int mask, Object handler) {
			description = (mask & 2) != 0 ? R.string.empty_string : description;
			style = (mask & 4) != 0 ? new DefaultSnackbarStyle(0, 0, 0, 0, 0, 31) : style;
			duration = (mask & 8) != 0 ? -1 : duration;
			closeIcon = (mask & 16) != 0 ? R.drawable.ic_cross : closeIcon;
			onCloseClickListener = (mask & 32) != 0 ? null : onCloseClickListener;
			receiver.showSnackbar(title, description, style, duration, closeIcon, onCloseClickListener);
		}

		/**
		 * Same mask layout as showWithDefaults, but the default description is a fixed string from
		 * Strings2 rather than a resource id.
		 */
		public static void showTextWithDefaults(DialogHost receiver, String title, String description, SnackbarStyle style, int duration, int closeIcon, Thunk onCloseClickListener, int mask, Object handler) {
			description = (mask & 2) != 0 ? Strings2.strings.string(863) : description;
			style = (mask & 4) != 0 ? new DefaultSnackbarStyle(0, 0, 0, 0, 0, 31) : style;
			duration = (mask & 8) != 0 ? -1 : duration;
			closeIcon = (mask & 16) != 0 ? R.drawable.ic_cross : closeIcon;
			receiver.showSnackbarText(title, description, style, duration, closeIcon, (mask & 32) != 0 ? null : onCloseClickListener);
		}

		/**
		 * Same mask layout again, with a new CompactSnackbarStyle as the default style and
		 * showCompactSnackbar as the target.
		 */
		public static void showCompactWithDefaults(DialogHost receiver, int title, int description, SnackbarStyle style, int duration, int closeIcon,
		                                           Thunk onCloseClickListener, int mask, Object handler) {
			description = (mask & 2) != 0 ? R.string.empty_string : description;
			style = (mask & 4) != 0 ? new CompactSnackbarStyle(0, 0, 0, 0, 0, 31) : style;
			duration = (mask & 8) != 0 ? -1 : duration;
			closeIcon = (mask & 16) != 0 ? R.drawable.ic_cross : closeIcon;
			receiver.showCompactSnackbar(title, description, style, duration, closeIcon, (mask & 32) != 0 ? null : onCloseClickListener);
		}
	}

	interface SingleButtonListener {
		void onClick(DialogInterface dialog);
	}

	interface ThreeButtonListener {
		void onPositive(DialogInterface dialog);

		void onNegative(DialogInterface dialog);

		void onNeutral(DialogInterface dialog);
	}

	interface TwoButtonListener {
		void onPositive(DialogInterface dialog);

		void onNegative(DialogInterface dialog);
	}

	/**
	 * onInput delivers the entered text together with its dialog; onPositive carries no text.
	 */
	interface InputListener {
		void onInput(DialogInterface dialog, String input);

		void onPositive(DialogInterface dialog);
	}
}
