package unnamed;

import javax.inject.Provider;

/**
 * Component for fragments that need presenters of their own. It is built over the activity
 * component of the same activity and takes every binding from there.
 */
public final class FragmentComponent {

    public final AppComponent2 activityComponent;
    public final Provider<PinEnrollmentPresenter> pinPresenterProvider;
    public final Provider<SignStepFourPresenter> signStepFourPresenterProvider;
    public final Provider<HistoryFilterPresenter> historyFilterPresenterProvider;

    public FragmentComponent(AppComponent2 activityComponent) {
        this.activityComponent = activityComponent;
        this.pinPresenterProvider = activityComponent.pinEnrollmentPresenterProvider;
        this.signStepFourPresenterProvider = activityComponent.signStepFourPresenterProvider;
        this.historyFilterPresenterProvider = activityComponent.historyFilterPresenterProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both fields must be set before build().
     */
    public static final class Builder {
        public AppComponentApi component;
        public ActivityModule dependencies;

        public Object build() {
            AppComponent2.Builder activity = AppComponent2.builder();
            activity.dependencies = this.component;
            activity.activityModule = this.dependencies;
            return new FragmentComponent((AppComponent2) activity.build());
        }
    }
}
