/*
 * Full-screen menu dialog whose entries fade in one after another and report taps to a listener as
 * integer codes. onAttach stores the host context as ActivityHost, and onCreate applies MenuStyle.
 * animateMenuItems fetches views through the id cache in findDialogView, starts staggered fades,
 * wires the click listeners and fills the version text from viewModel. Row taps notify the
 * listener and hand a delayed dismiss to the lazily built FragmentDispatcher, which onResume
 * resumes. onActivityCreated and onStart make the window transparent and full screen, and
 * onDestroyView empties the view cache.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.utils.FragmentDispatcher;

public final class HomeMenuDialogFragment extends BaseDialogFragment2 implements ActivityHost {
    /**
     * Read by animateMenuItems for the version text. initPresenter replaces it with a new
     * LabelBuilder, and if it is still null when the menu is animated, throwCustomError is called.
     */
    @Inject
    public LabelBuilder viewModel;
    /**
     * Receives the tap codes. It may stay null; the rows then report nothing but still schedule
     * their dismiss.
     */
    public MenuSelectionListener listener;
    /**
     * Set in onAttach from the host context. hideLoading goes to throwCustomError while it is
     * still null.
     */
    public ActivityHost parentListener;
    /**
     * Created on the first findDialogView call and emptied in onDestroyView, so views of a
     * destroyed layout are not handed out again.
     */
    public HashMap dialogViews;
    /**
     * Holds the FragmentDispatcher created by the constructor's DispatcherInitializer. onResume
     * resumes it, and the click handlers pass their dismiss actions to it.
     */
    public final Lazy2 dispatcher;

    /**
     * Posts a DismissRunnable after menu_dismiss_delay milliseconds. new Handler() binds to the
     * calling thread's Looper, so this must run on a thread that has one. A null fragment fails at
     * requireNonNull before anything is posted.
     */
    public static final void dismissAfterDelay(HomeMenuDialogFragment fragment) {
        Objects.requireNonNull(fragment);
        new Handler()
                .postDelayed(new DismissRunnable(fragment),
                fragment.getResources().getInteger(R.integer.menu_dismiss_delay));
    }

    /**
     * Static accessor that the listener classes use to reach the dispatcher. Reading the value may
     * run DispatcherInitializer, which needs getActivity().
     */
    public static final FragmentDispatcher getDispatcher(HomeMenuDialogFragment fragment) {
        return (FragmentDispatcher) fragment.dispatcher.getValue();
    }

    /**
     * Builds the component from the app component API and an ActivityModule for the current
     * activity; a null activity stops the build at checkNotNull. After that it assigns a fresh
     * LabelBuilder to viewModel, which is what the version text is later built from.
     */
    @Override
    public void initPresenter() {
        AppComponent2.Builder builder = AppComponent2.builder();
        AppComponentApi appComponentApi = getAppComponentApi();
        Objects.requireNonNull(appComponentApi);
        builder.dependencies = appComponentApi;
        FragmentActivity activity = getActivity();
        NullChecks.checkNotNull(activity);
        builder.activityModule = new ActivityModule(activity);
        builder.build();
        viewModel = new LabelBuilder();
    }

    /**
     * Each item starts fully transparent and is faded in with its own start delay. The click
     * listeners and the version text are set up in the same pass.
     */
    @Override
    public void animateMenuItems() {
        // Resource integers used as milliseconds by setStartDelay and setDuration in fadeIn.
        final long MENU_ANIM_INITIAL_DELAY = getResources().getInteger(R.integer.menu_anim_init_delay);
        final long MENU_ANIMATION_DURATION = getResources().getInteger(R.integer.menu_item_anim_duration);
        final long MENU_ANIMATION_DELAY = getResources().getInteger(R.integer.menu_item_anim_delay);
        // each item fades in one step after the previous one
        LinearLayout linearLayout = (LinearLayout) findDialogView(R.id.llHome);
        NullChecks.checkNotNullFormatted(linearLayout, Strings2.resources.get(1476));
        // Item k starts at k times MENU_ANIMATION_DELAY plus MENU_ANIM_INITIAL_DELAY. For example,
        // with an initial delay of 100 and a step of 50, llHome (k = 1) starts at 150 ms and
        // tvVersion (k = 9) at 550 ms. All items share one duration.
        fadeIn(linearLayout, 1.0f, MENU_ANIMATION_DURATION, 1 * MENU_ANIMATION_DELAY + MENU_ANIM_INITIAL_DELAY);
        LinearLayout linearLayout2 = (LinearLayout) findDialogView(R.id.llHowDoesSSWork);
        NullChecks.checkNotNullFormatted(linearLayout2, Strings2.resources.get(1477));
        fadeIn(linearLayout2, 1.0f, MENU_ANIMATION_DURATION, 2 * MENU_ANIMATION_DELAY + MENU_ANIM_INITIAL_DELAY);
        LinearLayout linearLayout3 = (LinearLayout) findDialogView(R.id.llHistory);
        NullChecks.checkNotNullFormatted(linearLayout3, Strings2.resources.get(1478));
        fadeIn(linearLayout3, 1.0f, MENU_ANIMATION_DURATION, 3 * MENU_ANIMATION_DELAY + MENU_ANIM_INITIAL_DELAY);
        LinearLayout linearLayout4 = (LinearLayout) findDialogView(R.id.llSettings);
        NullChecks.checkNotNullFormatted(linearLayout4, Strings2.resources.get(1479));
        fadeIn(linearLayout4, 1.0f, MENU_ANIMATION_DURATION, 4 * MENU_ANIMATION_DELAY + MENU_ANIM_INITIAL_DELAY);
        LinearLayout linearLayout5 = (LinearLayout) findDialogView(R.id.llSupport);
        NullChecks.checkNotNullFormatted(linearLayout5, Strings2.resources.get(1480));
        fadeIn(linearLayout5, 1.0f, MENU_ANIMATION_DURATION, 5 * MENU_ANIMATION_DELAY + MENU_ANIM_INITIAL_DELAY);
        TextView textView = (TextView) findDialogView(R.id.tvLegal);
        // The messages for tvLegal, tvImpressum and tvVersion are kept in locals because they are
        // checked again when those views are fetched a second time below.
        String legalCheckMessage = Strings2.resources.get(1481);
        NullChecks.checkNotNullFormatted(textView, legalCheckMessage);
        fadeIn(textView, 1.0f, MENU_ANIMATION_DURATION, 6 * MENU_ANIMATION_DELAY + MENU_ANIM_INITIAL_DELAY);
        TextView textView2 = (TextView) findDialogView(R.id.tvImpressum);
        String impressumCheckMessage = Strings2.resources.get(1482);
        NullChecks.checkNotNullFormatted(textView2, impressumCheckMessage);
        fadeIn(textView2, 1.0f, MENU_ANIMATION_DURATION, 7 * MENU_ANIMATION_DELAY + MENU_ANIM_INITIAL_DELAY);
        Button button = (Button) findDialogView(R.id.ivExit);
        NullChecks.checkNotNullFormatted(button, Strings2.resources.get(1483));
        fadeIn(button, 1.0f, MENU_ANIMATION_DURATION, 8 * MENU_ANIMATION_DELAY + MENU_ANIM_INITIAL_DELAY);
        TextView textView3 = (TextView) findDialogView(R.id.tvVersion);
        String versionCheckMessage = Strings2.resources.get(1484);
        NullChecks.checkNotNullFormatted(textView3, versionCheckMessage);
        fadeIn(textView3, 1.0f, MENU_ANIMATION_DURATION, MENU_ANIM_INITIAL_DELAY + MENU_ANIMATION_DELAY * 9);
        ((ImageView) findDialogView(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Close calls dismiss directly, with no dismissAfterDelay. The call is wrapped in
                // a Thunk and given to runWhenResumed instead of being run inside onClick.
                final class DismissAction extends Lambda implements Thunk {
                    @Override
                    public Object invoke() {
                        HomeMenuDialogFragment.this.dismiss();
                        return UnitResult.INSTANCE;
                    }

                    public DismissAction() {
                        super(0);
                    }
                }

                HomeMenuDialogFragment.getDispatcher(HomeMenuDialogFragment.this).runWhenResumed(new DismissAction());
            }
        });
        ((LinearLayout) findDialogView(R.id.llHome)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Copied into a local so that the null check and the call use the same reference.
                MenuSelectionListener listener = HomeMenuDialogFragment.this.listener;
                if(listener != null) {
                    listener.onMenuItemSelected(1);
                }
                // The local class is declared again in every row handler, and a new instance is
                // created on each tap.
                final class DismissAfterDelayAction extends Lambda implements Thunk {
                    @Override
                    public Object invoke() {
                        HomeMenuDialogFragment.dismissAfterDelay(HomeMenuDialogFragment.this);
                        return UnitResult.INSTANCE;
                    }

                    public DismissAfterDelayAction() {
                        super(0);
                    }
                }

                HomeMenuDialogFragment.getDispatcher(HomeMenuDialogFragment.this).runWhenResumed(new DismissAfterDelayAction());
            }
        });
        ((LinearLayout) findDialogView(R.id.llHowDoesSSWork)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MenuSelectionListener listener = HomeMenuDialogFragment.this.listener;
                if(listener != null) {
                    listener.onMenuItemSelected(9);
                }
                final class DismissAfterDelayAction extends Lambda implements Thunk {
                    @Override
                    public Object invoke() {
                        HomeMenuDialogFragment.dismissAfterDelay(HomeMenuDialogFragment.this);
                        return UnitResult.INSTANCE;
                    }

                    public DismissAfterDelayAction() {
                        super(0);
                    }
                }

                HomeMenuDialogFragment.getDispatcher(HomeMenuDialogFragment.this).runWhenResumed(new DismissAfterDelayAction());
            }
        });
        ((LinearLayout) findDialogView(R.id.llHistory)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MenuSelectionListener listener = HomeMenuDialogFragment.this.listener;
                if(listener != null) {
                    listener.onMenuItemSelected(2);
                }
                final class DismissAfterDelayAction extends Lambda implements Thunk {
                    @Override
                    public Object invoke() {
                        HomeMenuDialogFragment.dismissAfterDelay(HomeMenuDialogFragment.this);
                        return UnitResult.INSTANCE;
                    }

                    public DismissAfterDelayAction() {
                        super(0);
                    }
                }

                HomeMenuDialogFragment.getDispatcher(HomeMenuDialogFragment.this).runWhenResumed(new DismissAfterDelayAction());
            }
        });
        ((LinearLayout) findDialogView(R.id.llSettings)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MenuSelectionListener listener = HomeMenuDialogFragment.this.listener;
                if(listener != null) {
                    listener.onMenuItemSelected(3);
                }
                final class DismissAfterDelayAction extends Lambda implements Thunk {
                    @Override
                    public Object invoke() {
                        HomeMenuDialogFragment.dismissAfterDelay(HomeMenuDialogFragment.this);
                        return UnitResult.INSTANCE;
                    }

                    public DismissAfterDelayAction() {
                        super(0);
                    }
                }

                HomeMenuDialogFragment.getDispatcher(HomeMenuDialogFragment.this).runWhenResumed(new DismissAfterDelayAction());
            }
        });
        ((LinearLayout) findDialogView(R.id.llSupport)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MenuSelectionListener listener = HomeMenuDialogFragment.this.listener;
                if(listener != null) {
                    listener.onMenuItemSelected(4);
                }
                final class DismissAfterDelayAction extends Lambda implements Thunk {
                    @Override
                    public Object invoke() {
                        HomeMenuDialogFragment.dismissAfterDelay(HomeMenuDialogFragment.this);
                        return UnitResult.INSTANCE;
                    }

                    public DismissAfterDelayAction() {
                        super(0);
                    }
                }

                HomeMenuDialogFragment.getDispatcher(HomeMenuDialogFragment.this).runWhenResumed(new DismissAfterDelayAction());
            }
        });
        ((Button) findDialogView(R.id.ivExit)).setOnClickListener(new View.OnClickListener() {
            // Exit only reports code 5; unlike the rows above, it schedules no dismiss here.
            @Override
            public final void onClick(View view) {
                MenuSelectionListener listener = HomeMenuDialogFragment.this.listener;
                if(listener != null) {
                    listener.onMenuItemSelected(5);
                }
            }
        });
        // tvLegal and tvImpressum are underlined and report codes 6 and 7, also without
        // dismissing. findDialogView returns the views cached during the fades above.
        TextView textView4 = (TextView) findDialogView(R.id.tvLegal);
        NullChecks.checkNotNullFormatted(textView4, legalCheckMessage);
        ViewUtils.underline(textView4);
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MenuSelectionListener listener = HomeMenuDialogFragment.this.listener;
                if(listener != null) {
                    listener.onMenuItemSelected(6);
                }
            }
        });
        TextView textView5 = (TextView) findDialogView(R.id.tvImpressum);
        NullChecks.checkNotNullFormatted(textView5, impressumCheckMessage);
        ViewUtils.underline(textView5);
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MenuSelectionListener listener = HomeMenuDialogFragment.this.listener;
                if(listener != null) {
                    listener.onMenuItemSelected(7);
                }
            }
        });
        // The version line is the only text set here, from viewModel.buildLabel().
        TextView textView6 = (TextView) findDialogView(R.id.tvVersion);
        NullChecks.checkNotNullFormatted(textView6, versionCheckMessage);
        LabelBuilder viewModel = this.viewModel;
        if(viewModel == null) {
            NullChecks.throwCustomError(Strings2.resources.get(1485));
            // throwCustomError is expected to throw. The throw null stops the branch from falling
            // through if it returns, and in that case it raises a NullPointerException.
            throw null;
        }
        textView6.setText(viewModel.buildLabel());
    }

    /**
     * Runs after the base setup and only when both a dialog and its window exist. It sets
     * MenuAnimation as the window animation style, and makes the status bar and the window
     * background transparent.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if(layoutParams != null) layoutParams.windowAnimations = R.style.MenuAnimation;
                // draws the system bar backgrounds
                window.addFlags(Integer.MIN_VALUE);
                // context is the base class field; a null value here goes to throwCustomError
                // before any colour is applied.
                Context context = this.context;
                if(context == null) {
                    NullChecks.throwCustomError(Strings2.resources.get(1488));
                    throw null;
                }
                window.setStatusBarColor(ContextCompat.getColor(context, android.R.color.transparent));
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    /**
     * Clears the cache after the base teardown so that the next layout is looked up from scratch.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onResume() {
        // Runs after super.onResume. It resumes the dispatcher that the click handlers give their
        // dismiss actions to.
        super.onResume();
        ((FragmentDispatcher) dispatcher.getValue()).resume();
    }

    /**
     * The dispatcher is not built here but handed to LazyFactory as a thunk.
     */
    public HomeMenuDialogFragment() {
        final class DispatcherInitializer extends Lambda implements Thunk {
            @Override
            public Object invoke() {
                // getActivity() is read when the thunk runs rather than at construction, when no
                // activity is attached yet.
                return new FragmentDispatcher(HomeMenuDialogFragment.this.getActivity());
            }

            public DispatcherInitializer() {
                super(0);
            }
        }
        dispatcher = LazyFactory.createLazy(new DispatcherInitializer());
    }

    /**
     * Empties the map but keeps it for findDialogView to refill; if the map does not exist yet,
     * nothing happens.
     */
    @Override
    public void clearViews() {
        if(dialogViews != null) {
            dialogViews.clear();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_fragment_home_menu;
    }

    // looks up a view once and caches it by id
    public View findDialogView(int i) {
        View view;
        if(dialogViews == null)  {
            dialogViews = new HashMap();
        }
        view = (View) dialogViews.get(Integer.valueOf(i));
        if(view == null) {
            View v = getView();
            if(v == null) {
                return null;
            }
            view = v.findViewById(i);
            dialogViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * f is the target alpha; l is the duration and time the start delay, both in milliseconds.
     * Alpha is forced to 0 first so every call replays the fade from transparent. A
     * ViewPropertyAnimator starts on its own, so no start() call is needed.
     */
    public final void fadeIn(View view, float f, final long l, long time) {
        view.setAlpha(0.0F);
        // The view becomes visible at once but stays transparent until the fade
        // starts.
        view.setVisibility(View.VISIBLE);
        ViewPropertyAnimator duration = view.animate().alpha(f).setStartDelay(time);
        NullChecks.checkNotNullFormatted(duration, Strings2.resources.get(1486));
        duration.setDuration(l);
    }

    /**
     * removeResumedListener is not used; loading is switched off on the host stored in onAttach.
     */
    @Override
    public void hideLoading(boolean removeResumedListener) {
        ActivityHost activityHost = parentListener;
        if(activityHost == null) {
            NullChecks.throwCustomError(Strings2.resources.get(1487));
            throw null;
        }
        ActivityHost.LoadableDefaults.setLoading(activityHost, false, 1, null);
    }

    /**
     * A null context is rejected before super.onAttach runs. The host must implement ActivityHost,
     * or the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        NullChecks.checkParameterNotNull(context, Strings2.resources.get(1489));
        super.onAttach(context);
        parentListener = (ActivityHost) context;
    }

    /**
     * Style 0 is DialogFragment.STYLE_NORMAL with the MenuStyle theme. setStyle has to run before
     * the dialog is created, which is why it is called in onCreate.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.MenuStyle);
    }

    /**
     * Stretches the dialog window to the full screen each time the fragment starts, because by
     * onStart the dialog's window exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            NullChecks.checkNotNull(window);
            //-1 = MATCH_PARENT
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Codes by view: 1 llHome, 9 llHowDoesSSWork, 2 llHistory, 3 llSettings, 4 llSupport, 5
     * ivExit, 6 tvLegal, 7 tvImpressum.
     */
    public interface MenuSelectionListener {
        void onMenuItemSelected(int i);
    }
}
