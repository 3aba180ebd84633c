/*
 * Shows modal dialogs, a loading indicator and snackbars for one FragmentActivity. Dialogs use the
 * custom style, cannot be cancelled, and wrap each button in a small listener class that forwards
 * to a DialogHost callback. Resource-id variants resolve their texts through the activity and then
 * delegate to String variants, so each kind of dialog is assembled in one place. Most methods
 * catch any Throwable and pass it to ErrorHandler.createFailure, so UI failures do not reach
 * callers. The injected LoadingDialogFragment is managed by dismissAll and dismissCurrent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;

/**
 * Dialog presenter implementation.
 *
 * @see DialogHost
 * @see AlertDialog
 * @see FragmentActivity
 */
public final class DialogPresenter implements DialogHost {

    static {
        new Companion(null);
    }

    /**
     * Supplies the dialog context, string lookup, layout inflater, fragment manager and content
     * view for the dialogs and snackbars. It is assigned once in the constructor.
     */
    public final FragmentActivity activity;
    /**
     * Set by field injection after construction and null until then. In that state dismissAll and
     * dismissCurrent stop through NullChecks.throwCustomError inside their own try blocks.
     */
    @Inject
    public LoadingDialogFragment dialogFragment;

    /**
     * Primary constructor.
     *
     * @see FragmentActivity
     * @see DialogPresenter
     */
    @Inject
    public DialogPresenter(FragmentActivity activity) {
        NullChecks.checkParameterNotNull(activity, Strings2.stringResources.get(2989));
        this.activity = activity;
    }

    /**
     * Builds a dialog with one positive button, labelled from a framework string id, whose click
     * reaches singleButtonListener. Because the dialog is not cancelable, that button is the only
     * way out. Unlike showMessage, it does not check the title or message first.
     */
    public void showAcknowledgeDialog(String str, String str2, final SingleButtonListener singleButtonListener) {
        try {
            Result3.Companion companion = Result3.companion;
            AlertDialog create = new AlertDialog.Builder(this.activity, R.style.CustomDialog)
                    .setTitle(str)
                    .setMessage(str2)
                    .setPositiveButton(this.activity.getString(17039370), new AcknowledgeOkClickListener(str, str2, singleButtonListener))
                    .setCancelable(false)
                    .create();
            create.show();
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            ErrorHandler.createFailure(th);
        }
    }

    @Override
    public void showConfirmation(String str, String str2, String str3, String str4, final TwoButtonListener twoButtonListener) {
        NullChecks.checkParameterNotNull(str, Strings2.stringResources.get(2990));
        NullChecks.checkParameterNotNull(str2, Strings2.stringResources.get(2991));
        NullChecks.checkParameterNotNull(str3, Strings2.stringResources.get(2992));
        NullChecks.checkParameterNotNull(str4, Strings2.stringResources.get(2993));
        try {
            Result3.Companion companion = Result3.companion;
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.CustomDialog);
            builder.setTitle(str);
            builder.setMessage(str2);
            builder.setPositiveButton(str4, new ConfirmClickListener(str, str2, str4, twoButtonListener, str3));
            builder.setNegativeButton(str3, new CancelClickListener(str, str2, str4, twoButtonListener, str3));
            builder.setCancelable(false);
            builder.create().show();

        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            ErrorHandler.createFailure(th);
        }
    }

    /**
     * Resolves all four ids through the activity, then delegates to showConfirmation. An unknown
     * id makes getString throw Resources.NotFoundException, which the catch absorbs, so no dialog
     * appears.
     */
    @Override
    public void showConfirmationRes(final int titleRes, final int messageRes, final int positiveStringRes, final int negativeStringRes, final TwoButtonListener twoButtonListener) {
        try {
            Result3.Companion companion = Result3.companion;
            String string = this.activity.getString(titleRes);
            NullChecks.checkNotNullFormatted(string, Strings2.stringResources.get(3000));
            String string2 = this.activity.getString(messageRes);
            NullChecks.checkNotNullFormatted(string2, Strings2.stringResources.get(3001));
            String string3 = this.activity.getString(positiveStringRes);
            NullChecks.checkNotNullFormatted(string3, Strings2.stringResources.get(3002));
            String string4 = this.activity.getString(negativeStringRes);
            NullChecks.checkNotNullFormatted(string4, Strings2.stringResources.get(3003));
            showConfirmation(string, string2, string3, string4, twoButtonListener);
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            ErrorHandler.createFailure(th);
        }
    }

    @Override
    public void showInputDialog(int titleStringRes, int messageId, int checkButtonStringId, int cancelButtonStringId, final InputListener inputListener) {
        try {
            Result3.Companion companion = Result3.companion;
            String string = this.activity.getString(titleStringRes);
            NullChecks.checkNotNullFormatted(string, Strings2.stringResources.get(2994));
            String string2 = this.activity.getString(messageId);
            NullChecks.checkNotNullFormatted(string2, Strings2.stringResources.get(2995));
            String string3 = this.activity.getString(checkButtonStringId);
            NullChecks.checkNotNullFormatted(string3, Strings2.stringResources.get(2996));
            String string4 = this.activity.getString(cancelButtonStringId);
            NullChecks.checkNotNullFormatted(string4, Strings2.stringResources.get(2997));
            showPinInputDialog(string, string2, string3, string4, inputListener);
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            ErrorHandler.createFailure(th);
        }
    }

    @Override
    public void showMessage(String str, String str2, final SingleButtonListener singleButtonListener) {
        NullChecks.checkParameterNotNull(str, Strings2.stringResources.get(2998));
        NullChecks.checkParameterNotNull(str2, Strings2.stringResources.get(2999));
        try {
            Result3.Companion companion = Result3.companion;
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.CustomDialog);
            builder.setTitle(str);
            builder.setMessage(str2);
            builder.setPositiveButton(this.activity.getString(17039370), new AcknowledgeClickListener(str, str2, singleButtonListener));
            builder.setCancelable(false);
            builder.create().show();

        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            ErrorHandler.createFailure(th);
        }
    }

    @Override
    public void showMessageRes(int titleStringRes, int stringResId2, final SingleButtonListener singleButtonListener) {
        try {
            Result3.Companion companion = Result3.companion;
            String string = this.activity.getString(titleStringRes);
            NullChecks.checkNotNullFormatted(string, Strings2.stringResources.get(3019));
            String string2 = this.activity.getString(stringResId2);
            NullChecks.checkNotNullFormatted(string2, Strings2.stringResources.get(3020));
            showAcknowledgeDialog(string, string2, singleButtonListener);
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            ErrorHandler.createFailure(th);
        }
    }

    /**
     * Shows a SignTransactionSuccessDialog fragment rather than an AlertDialog. The listener is
     * stored in its presenter field after newInstance and before show, so it is set by the time
     * the fragment is added under the fixed tag.
     */
    public void showFragmentDialog(final String str, final String str2, String str3, final SingleButtonListener singleButtonListener) {
        try {
            Result3.Companion companion = Result3.companion;
            SignTransactionSuccessDialog companion2 = SignTransactionSuccessDialog.Companion.newInstance(str, str2, str3);
            companion2.presenter = singleButtonListener;
            companion2.show(this.activity.getSupportFragmentManager(), Strings2.stringResources.get(3015));
        } catch (Throwable th) {
            Result3.Companion companion3 = Result3.companion;
            ErrorHandler.createFailure(th);
        }
    }

    @Override
    public void showMessageWithTitle(int i, int i2, int i3, SingleButtonListener singleButtonListener) {
        try {
            Result3.Companion companion = Result3.companion;
            String string = this.activity.getString(i);
            NullChecks.checkNotNullFormatted(string, Strings2.stringResources.get(3021));
            String string2 = this.activity.getString(i2);
            NullChecks.checkNotNullFormatted(string2, Strings2.stringResources.get(3022));
            String string3 = this.activity.getString(i3);
            NullChecks.checkNotNullFormatted(string3, Strings2.stringResources.get(3023));
            showFragmentDialog(string, string2, string3, singleButtonListener);
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            ErrorHandler.createFailure(th);
        }
    }

    @Override
    public void showErrorMessage(int titleStringRes, int message, final SingleButtonListener singleButtonListener) {
        try {
            Result3.Companion companion = Result3.companion;
            String string = this.activity.getString(titleStringRes);
            NullChecks.checkNotNullFormatted(string, Strings2.stringResources.get(3024));
            String string2 = this.activity.getString(message);
            NullChecks.checkNotNullFormatted(string2, Strings2.stringResources.get(3025));
            showMessage(string, string2, singleButtonListener);
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            ErrorHandler.createFailure(th);
        }
    }

    @Override
    public void showThreeButtonDialog(String title, String message, String buttonOneStringText, String buttonTwoStringText, String buttonThreeStringText, final ThreeButtonListener threeButtonListener) {
        AlertDialog alertDialogCreate = new AlertDialog.Builder(this.activity, R.style.CustomDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonOneStringText, NoOpPositiveClickListener.INSTANCE)
                .setNeutralButton(buttonTwoStringText, NoOpNeutralClickListener.INSTANCE)
                .setNegativeButton(buttonThreeStringText, NoOpNegativeClickListener.INSTANCE)
                .setCancelable(false)
                .create();
        // Must be set before show(), because getButton returns the buttons only once the dialog
        // has been shown.
        alertDialogCreate.setOnShowListener(new ButtonsOnShowListener(threeButtonListener));
        alertDialogCreate.show();
    }

    @Override
    public void dismissCurrent() {
        String str = Strings2.stringResources.get(3016);
        NullChecks.checkParameterNotNull(str, Strings2.stringResources.get(3017));
        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            // Drops any visible loading dialog before showing it again with the default message.
            dismissAll();
            LoadingDialogFragment fragment = this.dialogFragment;
            String tag = Strings2.stringResources.get(3018);
            // A missing injection ends the attempt here, and the exception is caught below. The
            // later check repeats the guard for the second read of the field.
            if (fragment == null) {
                NullChecks.throwCustomError(tag);
                throw null;
            }
            fragment.loadingMessage = str;
            // Shows the fragment only if the activity is not finishing and the fragment manager
            // holds no LoadingDialogFragment under this tag, which keeps a second copy from being
            // added.
            if (!this.activity.isFinishing() && !(this.activity.getSupportFragmentManager().findFragmentByTag(tag) instanceof LoadingDialogFragment)) {
                DialogFragment loadingDialogFragment = this.dialogFragment;
                if (loadingDialogFragment == null) {
                    NullChecks.throwCustomError(tag);
                    throw null;
                }
                loadingDialogFragment.show(this.activity.getSupportFragmentManager(), tag);
            }
            result = UnitResult.INSTANCE;
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            result = ErrorHandler.createFailure(th);
        }
        if (Result3.exceptionOrNull(result) != null && LogUtils.logger != null) {
        }
    }

    @Override
    public void dismissAll() {
        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            DialogFragment dialogFragment = this.dialogFragment;
            if (dialogFragment == null) {
                NullChecks.throwCustomError(Strings2.stringResources.get(3026));
                throw null;
            }
            dialogFragment.dismiss();
            result = UnitResult.INSTANCE;
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            result = ErrorHandler.createFailure(th);
        }
        if (Result3.exceptionOrNull(result) != null && LogUtils.logger != null) {
        }
    }

    /**
     * Shared end point of the snackbar methods. It builds a CustomSnackbar on the activity's
     * content view, clears the padding of the snackbar view and shows it. i and i2 go to the
     * factory unchanged.
     */
    public final void showSnackbar(String str, String str2, SnackbarStyle snackbarStyle, int i, @DrawableRes int i2, final Thunk<UnitResult> function0) {
        try {
            Result3.Companion companion = Result3.companion;
            CustomSnackbar.Factory factory = CustomSnackbar.factory;
            View viewFindViewById = this.activity.findViewById(android.R.id.content);
            // android.R.id.content is the frame that holds the activity's layout, and the
            // ViewGroup cast below relies on this.
            NullChecks.checkNotNullFormatted(viewFindViewById, Strings2.stringResources.get(3014));
            BaseTransientBottomBar snackbar = factory.make((ViewGroup) viewFindViewById, str, str2, snackbarStyle, i, i2, function0);
            if (snackbar.isShownOrQueued()) {
                snackbar.dismiss();
            }
            // The padding is reset after creation and before show, so the snackbar is laid out
            // without it from its first appearance.
            snackbar.getView().setPaddingRelative(0, 0, 0, 0);
            snackbar.show();
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            ErrorHandler.createFailure(th);
        }
    }

    @Override
    public void showSnackbarText(final String title, final String message, final SnackbarStyle style, final int targetViewId, @DrawableRes final int visibilityInLandscape, final Thunk<UnitResult> onClose) {
        NullChecks.checkParameterNotNull(title, Strings2.stringResources.get(3027));
        NullChecks.checkParameterNotNull(message, Strings2.stringResources.get(3028));
        NullChecks.checkParameterNotNull(style, Strings2.stringResources.get(3029));
        showSnackbar(title, message, style, targetViewId, visibilityInLandscape, onClose);
    }

    @Override
    public void showSnackbar(@StringRes int titleRes, @StringRes int messageRes, SnackbarStyle style, int targetViewId, @DrawableRes int visibilityInLandscape, Thunk<UnitResult> onClose) {
        NullChecks.checkParameterNotNull(style, Strings2.stringResources.get(3009));
        try {
            Result3.Companion companion = Result3.companion;
            String string = this.activity.getString(titleRes);
            NullChecks.checkNotNullFormatted(string, Strings2.stringResources.get(3010));
            String string2 = this.activity.getString(messageRes);
            NullChecks.checkNotNullFormatted(string2, Strings2.stringResources.get(3011));
            NullChecks.checkParameterNotNull(string, Strings2.stringResources.get(3012));
            NullChecks.checkParameterNotNull(string2, Strings2.stringResources.get(3013));
            NullChecks.checkParameterNotNull(style, Strings2.stringResources.get(3009));
            showSnackbar(string, string2, style, targetViewId, visibilityInLandscape, onClose);
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            ErrorHandler.createFailure(th);
        }
    }

    @Override
    public void showCompactSnackbar(@StringRes final int titleRes, @StringRes final int messageRes, final SnackbarStyle style, final int targetViewId, @DrawableRes final int visibilityInLandscape, final Thunk<UnitResult> onClose) {
        NullChecks.checkParameterNotNull(style, Strings2.stringResources.get(3004));
        try {
            Result3.Companion companion = Result3.companion;
            String string = this.activity.getString(titleRes);
            NullChecks.checkNotNullFormatted(string, Strings2.stringResources.get(3005));
            String string2 = this.activity.getString(messageRes);
            NullChecks.checkNotNullFormatted(string2, Strings2.stringResources.get(3006));
            NullChecks.checkParameterNotNull(string, Strings2.stringResources.get(3007));
            NullChecks.checkParameterNotNull(string2, Strings2.stringResources.get(3008));
            NullChecks.checkParameterNotNull(style, Strings2.stringResources.get(3004));
            showSnackbar(string, string2, style, targetViewId, visibilityInLandscape, onClose);
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            ErrorHandler.createFailure(th);
        }
    }

    @SuppressLint("InflateParams")
    public void showPinInputDialog(String str, String str2, String str3, String str4, final InputListener inputListener) {
        try {
            Result3.Companion companion = Result3.companion;
            View viewInflate = this.activity.getLayoutInflater().inflate(R.layout.dialog_request_pin, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.CustomDialog);
            builder.setTitle(str);
            builder.setView(viewInflate);
            // An empty message is left out so the dialog shows no blank message area. A null str2
            // throws here, and the catch absorbs it.
            if (!(str2.length() == 0)) {
                builder.setMessage(str2);
            }
            // Of the two listeners, only this one reads the inflated view. It takes the typed text
            // when its button is pressed.
            builder.setPositiveButton(str4, new PinConfirmClickListener(viewInflate, str, str2, str4, inputListener, str3));
            builder.setNegativeButton(str3, new PinCancelClickListener(viewInflate, str, str2, str4, inputListener, str3));
            builder.setCancelable(false);
            builder.create().show();
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            ErrorHandler.createFailure(th);
        }
    }

    @SuppressLint("InflateParams")
    public void showRootCheckboxDialog(String str, String str2, String str3, String str4, String str5, boolean z, ParamFunction<? super Boolean, UnitResult> function1, ParamFunction<? super Boolean, UnitResult> function12) {
        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            View viewInflate = this.activity.getLayoutInflater().inflate(R.layout.dialog_shield_root_checkbox, null, false);
            View viewFindViewById = viewInflate.findViewById(R.id.cbDialogRootedDeviceCheckbox);
            // If the layout lacks this id, findViewById returns null and setText throws a
            // NullPointerException, which the catch absorbs.
            final CheckBox checkBox = (CheckBox) viewFindViewById;
            checkBox.setText(str3);
            checkBox.setChecked(z);
            AlertDialog.Builder view = new AlertDialog.Builder(this.activity, R.style.CustomDialog).setTitle(str).setMessage(str2).setView(viewInflate);
            view.setPositiveButton(str4, new CheckboxConfirmClickListener(viewInflate, checkBox, str3, z, str, str2, str4, function1, str5, function12));
            view.setNegativeButton(str5, new CheckboxCancelClickListener(viewInflate, checkBox, str3, z, str, str2, str4, function1, str5, function12));
            view.setCancelable(false);
            view.create().show();
            result = UnitResult.INSTANCE;
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            result = ErrorHandler.createFailure(th);
        }
        Throwable thExceptionOrNull = Result3.exceptionOrNull(result);
        if (thExceptionOrNull != null) {
            String localizedMessage = thExceptionOrNull.getLocalizedMessage();
            if (localizedMessage == null) {
                localizedMessage = thExceptionOrNull.getMessage();
            }
            if (localizedMessage == null) {
                if (LogUtils.logger != null) {
                }
                UnitResult unitResult = UnitResult.INSTANCE;
            }
        }
    }

    @Override
    public void showDialogWithCallbacks(int i, int i2, int i3, int i4, int i5, boolean z, ParamFunction<? super Boolean, UnitResult> function1, ParamFunction<? super Boolean, UnitResult> function12) {
        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            String string = this.activity.getString(i);
            NullChecks.checkNotNullFormatted(string, Strings2.stringResources.get(3030));
            String string2 = this.activity.getString(i2);
            NullChecks.checkNotNullFormatted(string2, Strings2.stringResources.get(3031));
            String string3 = this.activity.getString(i3);
            NullChecks.checkNotNullFormatted(string3, Strings2.stringResources.get(3032));
            String string4 = this.activity.getString(i4);
            NullChecks.checkNotNullFormatted(string4, Strings2.stringResources.get(3033));
            String string5 = this.activity.getString(i5);
            NullChecks.checkNotNullFormatted(string5, Strings2.stringResources.get(3034));
            showRootCheckboxDialog(string, string2, string3, string4, string5, z, function1, function12);
            result = UnitResult.INSTANCE;
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            result = ErrorHandler.createFailure(th);
        }
        Throwable thExceptionOrNull = Result3.exceptionOrNull(result);
        if (thExceptionOrNull != null) {
            String localizedMessage = thExceptionOrNull.getLocalizedMessage();
            if (localizedMessage == null) {
                localizedMessage = thExceptionOrNull.getMessage();
            }
            if (localizedMessage == null) {
                if (LogUtils.logger != null) {
                }
                UnitResult unitResult = UnitResult.INSTANCE;
            }
        }
    }

    @Override
    public void showMessageWithText(final int titleRes, final String message, final SingleButtonListener singleButtonListener) {
        NullChecks.checkParameterNotNull(message, Strings2.stringResources.get(3035));
        try {
            Result3.Companion companion = Result3.companion;
            String string = this.activity.getString(titleRes);
            NullChecks.checkNotNullFormatted(string, Strings2.stringResources.get(3036));
            showMessage(string, message, singleButtonListener);
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.companion;
            ErrorHandler.createFailure(th);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
