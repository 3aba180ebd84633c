/*
 * Full-screen menu dialog whose entries fade in one after another. Each entry reports a fixed item
 * code to the MenuListener, and the dialog then closes after a delay. Views are found through
 * findCachedView, which keeps findViewById results in viewCache until the view is destroyed.
 * initPresenter sets versionProvider, which the version label needs, so it must run before
 * animateMenuItems. The host is captured as parentListener in onAttach and used by hideLoading.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;

public final class MenuDialogFragment extends BaseDialogFragment2 implements ActivityHost {

  /**
   * Maps view ids to found views; it is created lazily and cleared in onDestroyView and
   * clearViews, so views from an old hierarchy are not reused.
   */
  public HashMap viewCache;
  @Inject public LabelBuilder versionProvider;
  /**
   * Set in onAttach by casting the host Context; a host that is not an ActivityHost throws
   * ClassCastException there.
   */
  public ActivityHost parentListener;
  /**
   * Receives item codes on click; when it is null, clicks only dismiss the dialog.
   */
  public MenuListener listener;

  public interface MenuListener {
    void onMenuItemSelected(int item);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_fragment_disconnected_menu;
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public void initPresenter() {
    // The component gets the app dependencies and an ActivityModule around the current activity;
    // the activity must be non-null at this point.
    AppComponent2.Builder builder = AppComponent2.builder();
    AppComponentApi dependencies = this.getAppComponentApi();
    Objects.requireNonNull(dependencies);
    builder.dependencies = dependencies;
    FragmentActivity activity = this.getActivity();
    NullChecks.checkNotNull(activity);
    builder.activityModule = new ActivityModule(activity);
    builder.build();
    // versionProvider is assigned a new LabelBuilder directly here.
    versionProvider = new LabelBuilder();
  }

  @Override
  public void animateMenuItems() {
    // Timing comes from integer resources. Entry n (1 to 7) starts after delay + startDelay * n;
    // e.g. with delay 100 and step 50, the third entry (settings) starts at 250 ms.
    long delay = getResources().getInteger(R.integer.menu_anim_init_delay);
    long startDelay = getResources().getInteger(R.integer.menu_item_anim_delay);
    long duration = getResources().getInteger(R.integer.menu_item_anim_duration);

    LinearLayout activateLayout = (LinearLayout) findCachedView(R.id.llActivateSS);
    NullChecks.checkNotNullFormatted(activateLayout, z.f.a(2076));
    fadeIn(activateLayout, 1f, duration, delay + startDelay * 1);

    LinearLayout howDoesLayout = (LinearLayout) findCachedView(R.id.llHowDoesSSWork);
    NullChecks.checkNotNullFormatted(howDoesLayout, z.f.a(2077));
    fadeIn(howDoesLayout, 1f, duration, delay + startDelay * 2);

    LinearLayout settingsLayout = (LinearLayout) findCachedView(R.id.llSettings);
    NullChecks.checkNotNullFormatted(settingsLayout, z.f.a(2078));
    fadeIn(settingsLayout, 1f, duration, delay + startDelay * 3);

    LinearLayout doubtsLayout = (LinearLayout) findCachedView(R.id.llDoubts);
    NullChecks.checkNotNullFormatted(doubtsLayout, z.f.a(2079));
    fadeIn(doubtsLayout, 1f, duration, delay + startDelay * 4);

    TextView legalView = (TextView) findCachedView(R.id.tvLegal);
    String legalMessage = z.f.a(2080);
    NullChecks.checkNotNullFormatted(legalView, legalMessage);
    fadeIn(legalView, 1f, duration, delay + startDelay * 5);

    TextView impressumView = (TextView) findCachedView(R.id.tvImpressum);
    String impressumMessage = z.f.a(2081);
    NullChecks.checkNotNullFormatted(impressumView, impressumMessage);
    fadeIn(impressumView, 1f, duration, delay + startDelay * 6);

    TextView versionView = (TextView) findCachedView(R.id.tvVersion);
    String versionMessage = z.f.a(2082);
    NullChecks.checkNotNullFormatted(versionView, versionMessage);
    fadeIn(versionView, 1f, duration, delay + startDelay * 7);

    ImageView closeIcon = (ImageView) findCachedView(R.id.ivClose);
    // The close icon dismisses at once without notifying the listener.
    closeIcon.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View it) {
        MenuDialogFragment.this.dismiss();
      }
    });

    // Codes sent: activate 1, how-it-works 2, settings 7, doubts 3, legal 4, impressum 5; the
    // version label has no click handler.
    LinearLayout activateLayout2 = (LinearLayout) findCachedView(R.id.llActivateSS);
    activateLayout2.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View it) {
        MenuListener listener = MenuDialogFragment.this.listener;
        if (listener != null) listener.onMenuItemSelected(1);
        // The dismissal is posted with a delay rather than done at once; see dismissAfterDelay.
        dismissAfterDelay(MenuDialogFragment.this);
      }
    });

    LinearLayout howDoesLayout2 = (LinearLayout) findCachedView(R.id.llHowDoesSSWork);
    howDoesLayout2.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View it) {
        MenuListener listener = MenuDialogFragment.this.listener;
        if (listener != null) listener.onMenuItemSelected(2);
        dismissAfterDelay(MenuDialogFragment.this);
      }
    });

    LinearLayout settingsLayout2 = (LinearLayout) findCachedView(R.id.llSettings);
    settingsLayout2.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View it) {
        MenuListener listener = MenuDialogFragment.this.listener;
        if (listener != null) listener.onMenuItemSelected(7);
        dismissAfterDelay(MenuDialogFragment.this);
      }
    });

    LinearLayout doubtsLayout2 = (LinearLayout) findCachedView(R.id.llDoubts);
    doubtsLayout2.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View it) {
        MenuListener listener = MenuDialogFragment.this.listener;
        if (listener != null) listener.onMenuItemSelected(3);
        dismissAfterDelay(MenuDialogFragment.this);
      }
    });

    TextView legalView2 = (TextView) findCachedView(R.id.tvLegal);
    NullChecks.checkNotNullFormatted(legalView2, legalMessage);
    // The legal and impressum texts are underlined through ViewUtils before their click handlers
    // are set.
    ViewUtils.underline(legalView2);
    legalView2.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View it) {
        MenuListener listener = MenuDialogFragment.this.listener;
        if (listener != null) listener.onMenuItemSelected(4);
        dismissAfterDelay(MenuDialogFragment.this);
      }
    });

    TextView impressumView2 = (TextView) findCachedView(R.id.tvImpressum);
    NullChecks.checkNotNullFormatted(impressumView2, impressumMessage);
    ViewUtils.underline(impressumView2);
    impressumView2.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View it) {
        MenuListener listener = MenuDialogFragment.this.listener;
        if (listener != null) listener.onMenuItemSelected(5);
        dismissAfterDelay(MenuDialogFragment.this);
      }
    });

    TextView versionView2 = (TextView) findCachedView(R.id.tvVersion);
    NullChecks.checkNotNullFormatted(versionView2, versionMessage);
    LabelBuilder provider = this.versionProvider;
    // The version label needs versionProvider, which initPresenter assigns. Without it an error
    // is thrown.
    if (provider == null) {
      NullChecks.throwCustomError(z.f.a(2083));
      throw null;
    }
    versionView2.setText(provider.buildLabel());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (attrs != null) {
          // Applies the MenuAnimation style to the window's enter and exit animations.
          attrs.windowAnimations = R.style.MenuAnimation;
        }
        // This is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; without it, the setStatusBarColor call below
        // has no effect.
        window.addFlags(-2147483648);
        // Reads the fragment's context field; if it is null, an error is thrown before any color
        // is set.
        Context ctx = this.context;
        if (ctx == null) {
          NullChecks.throwCustomError(z.f.a(2086));
          throw null;
        }
        // The status bar and the window background are both made transparent.
        int color = ContextCompat.getColor(ctx, android.R.color.transparent);
        window.setStatusBarColor(color);
        int bg = android.R.color.transparent;
        window.setBackgroundDrawableResource(bg);
      }
    }
  }

  @Override
  public void onDestroyView() {
    // Clearing the cache means the next view hierarchy gets fresh lookups.
    super.onDestroyView();
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public void clearViews() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Starts the view fully transparent and visible, then animates alpha to the target after the
   * delay; the duration is set on the same animator, which starts on the next frame.
   */
  public final void fadeIn(View view, float alpha, long duration, long delay) {
    view.setAlpha(0f);
    view.setVisibility(View.VISIBLE);
    ViewPropertyAnimator anim = view.animate();
    ViewPropertyAnimator alphaAnim = anim.alpha(alpha).setStartDelay(delay);
    NullChecks.checkNotNullFormatted(alphaAnim, z.f.a(2084));
    alphaAnim.setDuration(duration);
  }

  @Override
  public void hideLoading(boolean animated) {
    // Loading state is forwarded to the host; calling this before onAttach throws.
    ActivityHost parent = this.parentListener;
    if (parent == null) {
      NullChecks.throwCustomError(z.f.a(2085));
      throw null;
    }
    ActivityHost.LoadableDefaults.setLoading(parent, false, 1, null);
  }

  /**
   * Returns the cached view for id, or looks it up under getView() and caches it. Without a root
   * view it returns null and caches nothing. A null lookup result counts as a miss, so it is
   * looked up again on the next call.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      viewCache = new HashMap();
    }
    HashMap cache = this.viewCache;
    View view = (View) cache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) return null;
      view = root.findViewById(id);
      cache.put(id, view);
    }
    return view;
  }

  @Override
  public void onAttach(Context context) {
    NullChecks.checkParameterNotNull(context, z.f.a(2087));
    super.onAttach(context);
    parentListener = (ActivityHost) context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Style 0 is STYLE_NORMAL with the MenuStyle theme; setStyle must be called before the dialog
    // is created, which is why it runs in onCreate.
    this.setStyle(0, R.style.MenuStyle);
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      NullChecks.checkNotNull(window);
      // Both -1 values are MATCH_PARENT, stretching the dialog window over the full screen.
      window.setLayout(-1, -1);
    }
  }

  /**
   * Posts a DismissRunnable for pres on a new Handler, delayed by menu_dismiss_delay milliseconds.
   * Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
   * such as the UI thread during a click.
   */
  public static final void dismissAfterDelay(final MenuDialogFragment pres) {
    Objects.requireNonNull(pres);
    Handler handler = new Handler();
    Resources resources = pres.getResources();
    int delayMs = resources.getInteger(R.integer.menu_dismiss_delay);
    handler.postDelayed(new DismissRunnable(pres), delayMs);
  }

}
