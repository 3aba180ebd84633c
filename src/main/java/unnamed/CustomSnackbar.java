/*
 * Builds a top-anchored notification bar from a custom layout. Factory.make inflates the content
 * view, wraps it in a CustomSnackbar, and fills in the icon, title, optional description, close
 * button and bottom line using colors and images from the given SnackbarStyle. The close button
 * dismisses the bar unless a supplied listener returns a non-null result. make only configures the
 * bar and sets its duration; showing it is left to the caller.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.Objects;

import mobile.santander.de.smartsign.R;

public final class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {
    /**
     * Single shared factory; it holds no state.
     */
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * title, description and style must be non-null or the checks below throw; root supplies
         * both the parent and the Context for colors and drawables.
         */
        public final CustomSnackbar make(ViewGroup root, String title, String description, SnackbarStyle style, int duration, @DrawableRes int closeIcon, Thunk<UnitResult> onCloseClickListener) {
            String threeDots = Strings2.strings.string(6882);
            NullChecks.checkParameterNotNull(title, threeDots);
            String message = Strings2.strings.string(6883);
            NullChecks.checkParameterNotNull(description, message);
            String musicTextConstant = Strings2.strings.string(6884);
            NullChecks.checkParameterNotNull(style, musicTextConstant);
            LayoutInflater inflater = LayoutInflater.from(root.getContext());
            int layout = R.layout.item_snackbar_notification;
            // attachToRoot is false, so the view is not added to root here; root only supplies its
            // layout params.
            View massiveSplit = inflater.inflate(layout, root, false);
            final String massiveConstant = Strings2.strings.string(6885);
            NullChecks.checkNotNullFormatted(massiveSplit, massiveConstant);
            SnackbarCallback snackbarCallback = new SnackbarCallback(massiveSplit);
            @SuppressWarnings("LocalVariableName")
            final CustomSnackbar _CustomSnackbar_ = new CustomSnackbar(
                    root, massiveSplit, snackbarCallback, null);
            // Clears any padding the inflated layout brings.
            massiveSplit.setPadding(0, 0, 0, 0);
            _CustomSnackbar_.view.setBackgroundColor(ContextCompat.getColor(root.getContext(), style.getBackgroundColor()));
            FrameLayout view = _CustomSnackbar_.view;
            final String frameLayoutTitle = Strings2.strings.string(6886);
            NullChecks.checkNotNullFormatted(view, frameLayoutTitle);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.LayoutParams finalParams = layoutParams;
            // The bar's view must already carry layout params, and they must be
            // FrameLayout.LayoutParams, or this check or the cast below throws.
            Objects.requireNonNull(finalParams, Strings2.strings.string(6887));
            ViewGroup.LayoutParams layoutParams3 = finalParams;
            @SuppressWarnings(value = "cast")
            final FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) layoutParams3;
            // Gravity 48 equals Gravity.TOP, so the next line pins the bar to the top of its
            // parent.
            FrameLayout.LayoutParams layoutParams2 = layoutParams1;
            ((FrameLayout.LayoutParams) layoutParams2).gravity = 48;
            ImageView imageView = (ImageView) massiveSplit.findViewById(R.id.ivSnackbarLeftIcon);
            imageView.setImageResource(style.getIcon());
            TextView textView = (TextView) massiveSplit.findViewById(R.id.tvSnackbarTitle);
            textView.setText(title);
            textView.setTextColor(ContextCompat.getColor(root.getContext(), style.getTitleColor()));
            TextView textView2 = (TextView) massiveSplit.findViewById(R.id.tvSnackbarDescription);
            // An empty description hides its TextView with GONE, which takes no layout space;
            // otherwise the description gets its text and the style's text color.
            boolean current = description.length() == 0;
            if (current) {
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setText(description);
                textView2
                        .setTextColor(ContextCompat.getColor(root.getContext(), style.getTextColor()));
			}
            ImageView iv_snackBar_leftIcon;
            // The close icon goes into ivSnackbarRightIcon, which also receives the click handler
            // below.
            iv_snackBar_leftIcon = massiveSplit.findViewById(R.id.ivSnackbarRightIcon);
            ImageView imageView2 = iv_snackBar_leftIcon;
            imageView2.setImageDrawable(ContextCompat.getDrawable(root.getContext(), closeIcon));
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Thunk<UnitResult> onAction = onCloseClickListener;
                    // A listener that returns a non-null value keeps the bar visible, leaving any
                    // dismissal to that listener.
                    boolean alternateCURRENT = onAction != null;
                    // Dismisses when there is no listener or the listener gives no result.
                    if (!alternateCURRENT || onAction.invoke() == null) {
                        _CustomSnackbar_.dismiss();
                    }
                }
            });
            View viewById = massiveSplit.findViewById(R.id.viewBottomSnackbarLine);
            viewById.setBackgroundColor(
				ContextCompat.getColor(root.getContext(), style.getLineColor())
			);
            _CustomSnackbar_.setDuration(duration);
            // Returned without being shown; the caller must call show.
            return _CustomSnackbar_;
        }


    }

    /**
     * parent, content and the content-view callback go straight to BaseTransientBottomBar.
     */
    public CustomSnackbar(ViewGroup parent, View content, com.google.android.material.snackbar.ContentViewCallback contentViewCallback, DefaultConstructorMarker marker) {
        super(parent, content, contentViewCallback);
    }
}
