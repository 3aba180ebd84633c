/*
 * A login screen fragment. initPresenter wires the dependencies, and loadData adds click handlers
 * to the toolbar menu, start-activation text and QR image, and builds a description with a bold
 * segment and a clickable link. Navigation goes to the host captured as listener in onAttach, and
 * each forwarding method hands off to NullChecks.throwCustomError when listener is unset. Views
 * come from a per-fragment cache that onDestroyView clears. The presenter is attached in both
 * setupViews and onStart.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;

/**
 * Fragment of the disconnected login screen.
 */
public final class DisconnectedLoginFragment extends BaseFragment
{
    @Inject
    public DisconnectedLoginPresenter presenter;
    @Inject
    public AnalyticsTracker analytics;
    public LifecycleCallbacks listener;
    @Inject
    public SettingsRepository settings;
    /**
     * Maps view ids to looked-up views. findCachedView creates it lazily, and releaseViews empties
     * it.
     */
    public HashMap viewCache;

    @Override
    public void initPresenter() {
        // Builds a component from the app-level component and this fragment's navigator, then
        // takes all three dependencies from it. A null getAppComponent result makes requireNonNull
        // throw NullPointerException.
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi arguments = this.getAppComponent();
        Objects.requireNonNull(arguments);
        builder.dependencies = arguments;
        builder.activityModule = this.createNavigator();
        AppComponent2 component = (AppComponent2) builder.build();
        presenter = component.disconnectedLoginPresenterProvider.get();
        analytics = component.analyticsTrackerProvider.get();
        // The SettingsRepository field is filled from the component's fingerprintHelperProvider.
        settings = component.fingerprintHelperProvider.get();
    }

    @Override
    public void loadData() {
        try {
            // findCachedView returns null when the fragment has no view, so each listener is only
            // set on a view that was found.
            ImageView view = (ImageView) findCachedView(R.id.ivToolbarMenu);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        LifecycleCallbacks host = DisconnectedLoginFragment.this.listener;
                        if (host == null) {
                            NullChecks.throwCustomError(Strings2.Pool.get(6713));
                            // If throwCustomError returns, throw null raises a
                            // NullPointerException, so onCancel is never called on a null host.
                            throw null;
                        }
                        host.onCancel();
                    }
                });
            }

            TextView view2 = (TextView) findCachedView(R.id.startActivation);
            if (view2 != null) {
                view2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Context context = DisconnectedLoginFragment.this.getContext();
                        if (context != null) {
                            Objects.requireNonNull(ServerConfig.Companion);
                            // Opens ServerConfig's lazily built base Uri as text. Nothing happens
                            // when the fragment is detached and getContext is null.
                            String url = ((Uri) ((Lazy2) ServerConfig.serverUrlBase).getValue()).toString();
                            NullChecks.checkNotNullFormatted(url, Strings2.Pool.get(6712));
                            IntentUtilsKt.openUrl(context, url, false, 2);
                        }
                    }
                });
            }

            TextView view3 = (TextView) findCachedView(R.id.tvDisconnectedLoginDescription);
            // Unlike the other lookups, this view must exist. LinkMovementMethod is what lets the
            // ClickableSpan added below receive taps.
            NullChecks.checkNotNullFormatted(view3, Strings2.Pool.get(4748));
            view3.setMovementMethod(LinkMovementMethod.getInstance());
            TextView tvDisconnectedLoginDescription = (TextView) findCachedView(R.id.tvDisconnectedLoginDescription);
            if (tvDisconnectedLoginDescription != null) {
                SpannableStringBuilder part1 = new SpannableStringBuilder();
                part1.append(getString(R.string.enrollment_support_description_text1_part1));
                SpannableStringBuilder spaced = part1.append(' ');
                String message = Strings2.Pool.get(4749);
                NullChecks.checkNotNullFormatted(spaced, message);
                // Style 1 is Typeface.BOLD. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text inserted
                // at the span's start joins it and text at its end does not.
                StyleSpan span = new StyleSpan(1);
                // The bold range starts after part1 and its space. If those have length 12 and the
                // bold string has 5 characters, the span covers 12 to 17.
                final int part2Start = part1.length();
                part1.append(getString(R.string.enrollment_support_description_text1_bold));
                part1.setSpan(span, part2Start, part1.length(), 17);
                NullChecks.checkNotNullFormatted(part1.append(' '), message);
                String text1Part2 = getString(R.string.enrollment_support_description_text1_part2);
                NullChecks.checkNotNullFormatted(text1Part2, Strings2.Pool.get(4750));
                // Each span in this array would cover exactly the part2 text appended below,
                // located from its length len. With the empty array shown, part2 gets no span.
                Object[] spansToAttach = Arrays.copyOf(new Object[0], 0);
                NullChecks.checkArgumentNotNull(spansToAttach, Strings2.Pool.get(4751));

                int len = text1Part2.length();
                part1.append(text1Part2);
                for (Object attached : spansToAttach) {
                    part1.setSpan(attached, part1.length() - len, part1.length(), 17);
                }

                // appendln adds a line separator, so the link text starts on its own line.
                NullChecks.checkNotNullFormatted(kotlin.text.StringsKt.appendln((Appendable) part1), Strings2.Pool.get(4752));
                ClickableSpan linkSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        NullChecks.checkParameterNotNull(widget, Strings2.Pool.get(6665));
                        Context context = widget.getContext();
                        NullChecks.checkNotNullFormatted(context, Strings2.Pool.get(6666));
                        String linkSpanString = DisconnectedLoginFragment.this.getString(R.string.enrollment_support_description_actual_link);
                        NullChecks.checkNotNullFormatted(linkSpanString, Strings2.Pool.get(6667));
                        IntentUtilsKt.openUrl(context, linkSpanString, false, 2);
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        NullChecks.checkParameterNotNull(paint, Strings2.Pool.get(6668));
                        // Sets only the colour. Because the base updateDrawState is not called,
                        // the link is not underlined.
                        paint.setColor(paint.linkColor);
                    }
                };
                // The link span starts at the current end, so only the appended link text is
                // clickable.
                final int len2 = part1.length();
                CharSequence part3 = getString(R.string.enrollment_support_description_link);
                part1.append(part3);
                part1.setSpan(linkSpan, len2, part1.length(), 17);

                UnitResult result = UnitResult.INSTANCE;
                // Sets an immutable SpannedString copy, so later edits to part1 would not reach
                // the TextView.
                SpannedString spannedString = new SpannedString(part1);
                tvDisconnectedLoginDescription.setText(spannedString);
            }

            ImageView view4 = (ImageView) findCachedView(R.id.qrIV);
            if (view4 != null) {
                view4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        LifecycleCallbacks callbacks = DisconnectedLoginFragment.this.listener;
                        if (callbacks == null) {
                            NullChecks.throwCustomError(Strings2.Pool.get(6629));
                            throw null;
                        }
                        // A tap on the QR image forwards to the host's onStop3.
                        callbacks.onStop3();
                    }
                });
            }
        } catch (Throwable thrown) {
            // Any Throwable from the setup, checked ones included, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops views of the destroyed hierarchy from being returned after the
        // view is recreated.
        this.releaseViews();
    }

    @Override
    public void releaseViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void setupViews() {
        DisconnectedLoginPresenter presenterX = this.presenter;
        if (presenterX != null) {
            // onStart also calls attachView, so it can run more than once for the same fragment.
            presenterX.attachView(this);
        } else {
            NullChecks.throwCustomError(Strings2.Pool.get(4747));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_disconnected_login;
    }

    /**
     * Returns the view for sid from the cache, and searches the root view on a miss. When the
     * fragment has no view it returns null without caching. A null from findViewById is stored,
     * but since get then yields null, the next call searches again.
     */
    public View findCachedView(int sid) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result = (View) this.viewCache.get(sid);
        if (result == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            result = root.findViewById(sid);
            this.viewCache.put(sid, result);
        }

        return result;
    }

    /**
     * Does the same as refresh: both call the host's onStarted.
     */
    public void onStart3() {
        LifecycleCallbacks host = this.listener;
        if (host != null) {
            host.onStarted();
        } else {
            NullChecks.throwCustomError(Strings2.Pool.get(4753));
        }
    }

    public void openNext() {
        LifecycleCallbacks router = this.listener;
        if (router != null) {
            router.openEnrollment();
        } else {
            NullChecks.throwCustomError(Strings2.Pool.get(4754));
        }
    }

    @Override
    public void onAttach(Context context) {
        NullChecks.checkParameterNotNull(context, Strings2.Pool.get(4755));
        super.onAttach(context);
        // The host context must implement LifecycleCallbacks, or the cast throws
        // ClassCastException. The same reference is also used as ErrorView.
        this.listener = (LifecycleCallbacks) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisconnectedLoginPresenter presenterX = this.presenter;
        if (presenterX != null) {
            presenterX.attachView(this);
        } else {
            NullChecks.throwCustomError(Strings2.Pool.get(4756));
        }
    }

    public void openPrevious() {
        LifecycleCallbacks router = this.listener;
        if (router != null) {
            router.goBack();
        } else {
            NullChecks.throwCustomError(Strings2.Pool.get(4757));
        }
    }

    public void openRoot() {
        LifecycleCallbacks router = this.listener;
        if (router != null) {
            router.returnToSplash();
        } else {
            NullChecks.throwCustomError(Strings2.Pool.get(4758));
        }
    }

    public void refresh() {
        LifecycleCallbacks callbacks = this.listener;
        if (callbacks != null) {
            callbacks.onStarted();
        } else {
            NullChecks.throwCustomError(Strings2.Pool.get(4759));
        }
    }

    public void navigateBack() {
        ErrorView errorView = this.listener;
        if (errorView != null) {
            errorView.navigateBack();
        } else {
            NullChecks.throwCustomError(Strings2.Pool.get(4760));
        }
    }

    // Rethrows a throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
