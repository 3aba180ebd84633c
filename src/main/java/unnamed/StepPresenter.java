/*
 * Presenter for the enrollment step cards. Its arguments bundle is filled through putExtra and
 * read by showStep, which maps step numbers onto the view's card methods, with hasFourSteps
 * deciding where the steps land. Any number other than 1 to 3 falls back to showDefaultStep. Error
 * dialogs are delegated to the shared ErrorDialogHandler utility with this presenter as the
 * handler.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Bundle;

import javax.inject.Inject;

public final class StepPresenter implements ErrorDialogHandler<LifecycleListener> {

  public static final class Companion {

    private Companion() {
    }

    public Companion(final DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  /**
   * Read by showStep. With four steps, step 2 is the biometric step; with three, step 2 is the
   * last step and step 3 is replaced by step 2.
   */
  public boolean hasFourSteps;

  public final BiometricAuthenticator biometrics;
  public final mobile.santander.de.smartsign.utils.SessionStore loginState;
  public final EnrollmentStatus enrollmentStatus;
  public final Bundle arguments;
  /**
   * Must be assigned before showStep or showDefaultStep runs, because both dereference it
   * without a null check.
   */
  public LifecycleListener view;

  @Inject
  public StepPresenter(
          final BiometricAuthenticator session,
          final mobile.santander.de.smartsign.utils.SessionStore preferences,
          final EnrollmentStatus navigator
  ) {
    Intrinsics.checkNotNullParameter(session, EncodedStrings.Strings.string(1277));
    Intrinsics.checkNotNullParameter(preferences, EncodedStrings.Strings.string(1278));
    Intrinsics.checkNotNullParameter(navigator, EncodedStrings.Strings.string(1279));
    this.biometrics = session;
    this.loginState = preferences;
    this.enrollmentStatus = navigator;
    // Each presenter starts with its own empty bundle; putExtra writes to it and the step methods
    // read from it.
    this.arguments = new Bundle();
  }

  public final void putExtra(String key, String value) {
    arguments.putString(key, value);
  }

  @Override
  public void showErrorDialog(
          final DialogHost dialogs,
          final mobile.santander.de.smartsign.utils.SessionStore errors,
          final Activity context,
          final FlowEvent event,
          final Thunk<UnitResult> onFailure
  ) {
    Intrinsics.checkNotNullParameter(dialogs, EncodedStrings.Strings.string(1280));
    Intrinsics.checkNotNullParameter(errors, EncodedStrings.Strings.string(1281));
    Intrinsics.checkNotNullParameter(onFailure, EncodedStrings.Strings.string(1282));
    // context and event are passed on without null checks, unlike the other three arguments.
    ErrorDialogHandler.ErrorDialogUtils.showErrorDialog(this, dialogs, errors, context, event, onFailure);
  }

  /**
   * For example, step 1 calls showSecondStep(1, title, message). Step 0, a negative step or 4 and
   * above goes to showDefaultStep.
   */
  public final void showStep(final int step) {

    switch (step) {

      case 1: {
        // A missing key returns the encoded default; both lookups share the same default.
        final String title = arguments.getString(EncodedStrings.Strings.string(1284), EncodedStrings.Strings.string(1285));

        final String message = arguments.getString(EncodedStrings.Strings.string(1286), EncodedStrings.Strings.string(1285));

        view.showSecondStep(step, title, message);
        break;
      }

      case 2: {
        if (hasFourSteps)
          view.showThirdStep(step);
        else
          view.showFourthStep(step);

        break;
      }

      // Without the biometric step, step 3 is shown as the last card, step 2.
      case 3: {
        if (hasFourSteps)
          view.showFourthStep(step);
        else
          view.showFourthStep(2);

        break;
      }

      default:
        showDefaultStep();
        break;
    }
  }

  public final void showDefaultStep() {
    // getString without a default returns null for a missing key, which the next check replaces.
    String message = arguments.getString(EncodedStrings.Strings.string(1287));

    if (message == null)
      message = EncodedStrings.Strings.string(1288);

    view.showFirstStep(0, message);
  }

  static {
    // Builds a companion instance and throws it away; no field keeps it.
    new StepPresenter.Companion((DefaultConstructorMarker) null);
  }

}
