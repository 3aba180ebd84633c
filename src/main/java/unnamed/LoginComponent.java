package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * The login fragment's component: the login presenter and the context come from the activity
 * component built over the same module and application component.
 */
public final class LoginComponent {
    public final AppComponentApi dependencies;
    public final Provider<LoginPresenter> presenterProvider;
    public final Provider<Context> contextProvider;

    public LoginComponent(ActivityModule module, AppComponentApi dependencies) {
        AppComponent2 parent = new AppComponent2(module, dependencies, null);
        this.dependencies = dependencies;
        this.presenterProvider = parent.loginPresenterProvider;
        this.contextProvider = parent.contextProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public AppComponentApi appComponent;
        public ActivityModule module;

        public LoginComponent build() {
            return new LoginComponent(this.module, this.appComponent);
        }
    }
}
