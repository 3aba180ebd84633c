/*
 * Shows one biometric enrollment step and wires it to a presenter. initPresenter builds the
 * presenter from a component builder, setupViews links the presenter back to this fragment and
 * gives it its activation arguments, and loadData attaches the click handlers. Tapping the image
 * asks the presenter to prepare a biometric signature, and tapping the underlined skip text opens
 * a confirmation dialog whose listener receives the presenter. Views are found lazily through a
 * per-fragment cache, which is cleared when the view is destroyed. The hosting context must
 * implement ResultListener, because onAttach casts it and submit reports result 2 to it.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;

public final class BiometricEnrollmentStepFragment extends BaseFragment
        implements EnrollmentStepOneContract {

  /**
   * Maps boxed view ids to the views found for them. It is created on the first findViewCached
   * call and emptied by releaseViews.
   */
  public HashMap viewCache;
  public ResultListener listener;

  @Inject
  public BiometricEnrollment presenter;

  @Override
  public void setupViews() {
    // initPresenter must have assigned presenter before this runs; otherwise this dereference
    // throws.
    presenter.view = this;

    final Bundle activationArgs = new Bundle();
    // Availability other than 1 keeps type 1. With availability 1, API 28 (P) or newer picks 3 and
    // older releases pick 2.
    int mechanismType = 1;

    // Only devices reporting status 1 get a platform-specific mechanism
    if (presenter.biometricPrompter.getAvailability() == 1) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        mechanismType = 3;
      } else {
        mechanismType = 2;
      }
    }

    // The string returned for mechanismType goes into a new bundle, which replaces
    // presenter.activationArgs as a whole.
    String mechanism = com.budiyev.android.codescanner.a.g(mechanismType);

    activationArgs.putString(EncodedStrings.Strings.string(1293), mechanism);
    presenter.activationArgs = activationArgs;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_enrollement_step_3;
  }

  @Override
  public void initPresenter() {
    AppComponent2.Builder builder = AppComponent2.builder();

    // requireNonNull throws NullPointerException if there is no app component, before the builder
    // gets a null dependency.
    final AppComponentApi appComponent = getAppComponent();
    Objects.requireNonNull(appComponent);
    builder.dependencies = appComponent;

    builder.activityModule = createNavigator();
    // The injected field is filled by hand here with the instance that the built component's
    // provider returns.
    presenter = ((AppComponent2) builder.build()).biometricEnrollmentProvider.get();
  }

  @Override
  public void loadData() {

    ((ImageView) findViewCached(R.id.touchIdIV)).setOnClickListener(view -> presenter.prepareBiometricSignature());

    final TextView skip = (TextView) findViewCached(R.id.skipStepTV);
    Intrinsics.checkNotNullExpressionValue(skip, EncodedStrings.Strings.string(1295));
    ViewUtils.underline(skip);
    // Each tap builds a new skip listener around the current presenter. The dialog only receives
    // resource ids, so the texts are resolved where the dialog is shown.
    skip.setOnClickListener(view -> presenter.dialogs.showConfirmationRes(
            R.string.step3_skip_dialog_title,
            R.string.step3_skip_dialog_message_fingerprint,
            R.string.step3_skip_dialog_cancel,
            R.string.step3_skip_dialog_accept,
            new EnrollmentSkipDialogListener(presenter)));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache keeps views from the destroyed hierarchy from being returned after the
    // view is recreated.
    releaseViews();
  }

  @Override
  public void releaseViews() {

    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override
  public void submit() {
    listener.onResult(2);
  }

  @Override
  public String getTanInput() {
    final String string = this.getString(R.string.step3_skip_this_step);
    Intrinsics.checkNotNullExpressionValue(string, EncodedStrings.Strings.string(1297));
    return string;
  }

  @Override
  public String getSignature() {
    final String string = this.getString(R.string.biometric_enrollment_description);
    Intrinsics.checkNotNullExpressionValue(string, EncodedStrings.Strings.string(1298));
    return string;
  }

  @Override
  public String getChallenge() {
    final String string = this.getString(R.string.biometric_enrollment_title);
    Intrinsics.checkNotNullExpressionValue(string, EncodedStrings.Strings.string(1299));
    return string;
  }

  /**
   * Returns the cached view for id. On a miss it searches the root view and caches the result. It
   * returns null, without caching, when the fragment has no view yet. A null from findViewById is
   * stored too, but because a null entry counts as a miss, the next call searches again.
   */
  public View findViewCached(int id) {

    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);

    if (view == null) {
      View rootView = this.getView();

      if (rootView == null) return null;

      view = rootView.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onAttach(final Context context) {
    Intrinsics.checkNotNullParameter(context, EncodedStrings.Strings.string(1300));
    super.onAttach(context);
    // The cast throws ClassCastException when the attaching context does not implement
    // ResultListener. That happens here, not later in submit.
    listener = (ResultListener) context;
  }
}
