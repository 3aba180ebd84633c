/*
 * Dialog fragment that inflates dialog_loading, makes the dialog window's background transparent
 * and shows loadingMessage in the loadinTV text view. Views are found once by id and kept in
 * viewCache. onCleanup and onDestroyView clear that cache, so a view from a destroyed layout is
 * not handed out again.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;

public final class LoadingDialogFragment extends BaseDialogFragment {
    public HashMap viewCache; // Views looked up by id, created lazily
    /**
     * Starts as a resource string. A caller may replace it before initViews runs, and null leaves
     * the text view untouched.
     */
    public String loadingMessage = Strings2.resources.get(3213);

    @Inject
    public LoadingDialogFragment() {
    }

    @Override
    public void onCleanup() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the layout being torn down, so they are dropped here and
        // looked up again on the next initViews.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initViews() {
        Context context = getContext();
        if (context != null) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
                }
            }
        }

        if (this.loadingMessage != null) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            // Looks in the cache first. On a miss the view is found in the fragment's root view
            // and stored, but nothing is cached when getView() returns null.
            View view = (View) this.viewCache.get(R.id.loadinTV);
            if (view == null) {
                View fragmentView = getView();
                if (fragmentView == null) {
                    view = null;
                } else {
                    view = fragmentView.findViewById(R.id.loadinTV);
                    this.viewCache.put(R.id.loadinTV, view);
                }
            }
            TextView loadingTextView = (TextView) view;
            // When getView() returned null, loadingTextView is null at this point, so this check
            // runs on it before setText is called.
            NullChecks.checkNotNullFormatted(loadingTextView, Strings2.resources.get(3214));
            loadingTextView.setText(this.loadingMessage);
        }
    }
}
