/*
 * Base for dialog fragments that the user cannot cancel. onCreateView swaps in the subclass layout
 * when getLayoutRes is nonzero and sets the dialog window's dim from a dimension resource.
 * onViewCreated then blocks cancelling and calls initViews, and onDestroyView calls the onCleanup
 * hook after the framework teardown. Subclasses supply the layout and the view setup.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import mobile.santander.de.smartsign.R;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Invoked when the view is destroyed.
     */
    public void onCleanup() {
    }

    /**
     * Provide a layout, or 0 to keep the default view.
     */
    public abstract int getLayoutRes();

    /**
     * Initialise the fragment view.
     */
    public abstract void initViews();

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, StringTable.store.decode(4130));
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // getLayoutRes is called twice, so it should return the same value each time; with 0 the
        // view from super, which may be null, is returned.
        if (getLayoutRes() != 0) {
            view = inflater.inflate(getLayoutRes(), container, false);
        }
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is shown embedded rather than as a dialog, so the
        // dim step is skipped in that case.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setDimAmount(getResources().getFloat(R.dimen.dialog_dim_amount));
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onCleanup();
    }

    /**
     * Set up Views here
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, StringTable.store.decode(4131));
        super.onViewCreated(view, savedInstanceState);
        // Runs before initViews, so a subclass can turn cancelling back on inside initViews.
        setCancelable(false);
        initViews();
    }
}
