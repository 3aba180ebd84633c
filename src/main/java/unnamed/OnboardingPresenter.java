/*
 * Presenter that routes menu selections to the attached view. When attachView is called, it
 * replays a navigation or error queued in pendingNavigation and pendingError. It also reads a
 * stored counter and flag from the session preferences. When the counter has reached 3 and the
 * flag is unset, it requests a review flow, at most once per presenter instance. markSeen sets
 * that flag, so later attaches skip the request.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class OnboardingPresenter
    implements ErrorDialogHandler<DetailListener>,
    HomeMenuDialogFragment.MenuSelectionListener {

  public final SessionStore preferences;
  public final DialogHost navigator;
  public TransactionToken pendingNavigation;
  public DialogMessage pendingError;
  /**
   * Starts true; the compareAndSet in attachView flips it once, so a later attach on the same
   * instance never asks again even if the preferences still qualify.
   */
  public final AtomicBoolean firstRunFlag = new AtomicBoolean(true);
  public DetailListener view;

  @Inject
  public OnboardingPresenter(
      SessionStore preferences,
      DialogHost navigator
  ) {
    NullChecks.checkParameterNotNull(preferences, z.f.a(2091));
    NullChecks.checkParameterNotNull(navigator, z.f.a(2092));
    this.preferences = preferences;
    this.navigator = navigator;
  }

  public void attachView(DetailListener view) {
    this.view = view;
    // Each pending item is cleared before it is delivered, so it reaches a view only once.
    TransactionToken pendingNav = this.pendingNavigation;
    if (pendingNav != null) {
      this.pendingNavigation = null;
      view.openSignTransactionWithData(pendingNav);
    }
    DialogMessage pendingErr = this.pendingError;
    if (pendingErr != null) {
      this.pendingError = null;
      view.openSignTransaction(pendingErr);
    }
    SessionStore prefs = this.preferences;
    // Eligible when the stored count is at least 3 and the seen flag is false; e.g. a count of 2,
    // or a set flag, skips the request. Missing keys read as 0 and false.
    boolean shouldShowFirstRun = prefs.preferences.getInt(z.f.a(4244), 0) >= 3 && !prefs.preferences.getBoolean(z.f.a(2101), false);
    // compareAndSet runs only when the view is eligible, so an ineligible attach leaves the flag
    // true for a later attach.
    if (shouldShowFirstRun && firstRunFlag.compareAndSet(true, false)) {
      DetailListener v = this.view;
      // this.view was just set from the argument, so it is null only when attachView received
      // null.
      if (v == null) {
        NullChecks.throwCustomError(z.f.a(2099));
        throw null;
      }
      v.requestReviewFlow();
    }
  }

  public final void markSeen() {
    // The seen flag is written asynchronously with apply.
    SharedPreferences.Editor prefs = this.preferences.preferences.edit();
    NullChecks.checkStateNotNull(prefs, z.f.a(2100));
    prefs.putBoolean(z.f.a(2101), true);
    prefs.apply();
  }

  /**
   * The store's review flow has ended; the prompt is not offered again.
   */
  public final void onReviewFlowCompleted() {
    markSeen();
  }

  @Override
  public void onMenuItemSelected(int action) {
    String message = z.f.a(2093);
    // Codes 3, 4, 6 and 7 call FlowActions methods, and codes 1, 5, 9 and 2 call DetailListener
    // methods; any other code, e.g. 8, is ignored. Each handled case throws if no view is
    // attached.
    switch (action) {
      case 3:
        FlowActions v1 = this.view;
        if (v1 == null) { NullChecks.throwCustomError(message); throw null; }
        v1.openSettings();
        break;
      case 4:
        FlowActions v2 = this.view;
        if (v2 == null) { NullChecks.throwCustomError(message); throw null; }
        v2.openHelp();
        break;
      case 6:
        FlowActions v3 = this.view;
        if (v3 == null) { NullChecks.throwCustomError(message); throw null; }
        v3.openTerms();
        break;
      case 7:
        FlowActions v4 = this.view;
        if (v4 == null) { NullChecks.throwCustomError(message); throw null; }
        v4.openPrivacy();
        break;
      case 1:
        DetailListener v5 = this.view;
        if (v5 == null) { NullChecks.throwCustomError(message); throw null; }
        v5.showMainScreen();
        break;
      case 5:
        DetailListener v6 = this.view;
        if (v6 == null) { NullChecks.throwCustomError(message); throw null; }
        v6.confirmLogout();
        break;
      case 9:
        DetailListener v7 = this.view;
        if (v7 == null) { NullChecks.throwCustomError(message); throw null; }
        v7.showOverview();
        break;
      case 2:
        DetailListener v8 = this.view;
        if (v8 == null) { NullChecks.throwCustomError(message); throw null; }
        v8.showHistory();
        break;
      default:
        break;
    }
  }

  @Override
  public void showErrorDialog(DialogHost dialogHost, SessionStore prefs, Activity activity, FlowEvent event, Thunk<UnitResult> onDismiss) {
    NullChecks.checkParameterNotNull(dialogHost, z.f.a(2094));
    NullChecks.checkParameterNotNull(prefs, z.f.a(2095));
    NullChecks.checkParameterNotNull(onDismiss, z.f.a(2096));
    ErrorDialogHandler.ErrorDialogUtils.showErrorDialog(this, dialogHost, prefs, activity, event, onDismiss);
  }

  static {
    new Companion(null);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

}
