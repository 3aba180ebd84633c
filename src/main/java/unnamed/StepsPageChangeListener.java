/*
 * Keeps the steps indicator and the presenter's view in step with a ViewPager. When a page is
 * selected, the indicator is set to that position and the matching show method is called on the
 * view. Positions 0 to 3 map to steps one to four. Position 4 shows the session step when the
 * stored session state is anything other than NONE, and the final step otherwise. Any other
 * position shows the final step. Scroll callbacks are ignored.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager.widget.ViewPager;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.presentation.view.custom.CustomStepsIndicator;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class StepsPageChangeListener implements ViewPager.OnPageChangeListener {
  public final StepsFragment host;

  public StepsPageChangeListener(StepsFragment host) {
    this.host = host;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    Logger3 logger = LogUtils.logger;
    ((CustomStepsIndicator) this.host.findCachedView(R.id.stepsIndicator)).setStep(position);
    // The indicator has already moved before this check, so it updates even when a missing
    // presenter makes the rest of the method fail.
    StepsPresenter stepsPresenter = this.host.presenter;
    if (stepsPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException(Strings.INSTANCE.get(2665));
      throw null;
    }

    // The same property name is used for every missing-view error below. Each case reads the view
    // again and fails with this name if it is null.
    String viewName = Strings.INSTANCE.get(2663);
    switch (position) {
      case 0: {
        StepsView view = stepsPresenter.view;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException(viewName);
          throw null;
        }
        view.showStepOne();
        break;
      }
      case 1: {
        StepsView view = stepsPresenter.view;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException(viewName);
          throw null;
        }
        view.showStepTwo();
        break;
      }
      case 2: {
        StepsView view = stepsPresenter.view;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException(viewName);
          throw null;
        }
        view.showStepThree();
        break;
      }
      case 3: {
        StepsView view = stepsPresenter.view;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException(viewName);
          throw null;
        }
        view.showStepFour();
        break;
      }
      case 4: {
        SessionStore prefs = stepsPresenter.prefs;
        // Position 4 also needs the presenter's session store, which must have been set.
        if (prefs == null) {
          Intrinsics.throwUninitializedPropertyAccessException(Strings.INSTANCE.get(2664));
          throw null;
        }
        // For example, on page 4 with any session state other than NONE, the session step is shown
        // and the method returns at once, skipping the final step.
        if (prefs.getState() != SessionStore.SessionState.NONE) {
          StepsView sessionView = stepsPresenter.view;
          if (sessionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(viewName);
            throw null;
          }
          sessionView.showSessionStep();
          return;
        }
        StepsView view = stepsPresenter.view;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException(viewName);
          throw null;
        }
        view.showFinalStep();
        break;
      }
      // Any position above 4, or a negative one, falls back to the final step without consulting
      // the session state.
      default: {
        StepsView view = stepsPresenter.view;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException(viewName);
          throw null;
        }
        view.showFinalStep();
      }
    }

  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
