/*
 * Dagger module that hands the one FragmentActivity it wraps to the graph both as FragmentActivity
 * and as Context, and exposes a DialogPresenter as DialogHost.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class ActivityModule {

    public final FragmentActivity activity;

    public ActivityModule(FragmentActivity activity) {
        this.activity = activity;
    }

    @Provides
    public final FragmentActivity provideFragmentActivity() {
        return activity;
    }

    @Provides
    public final Context provideContext() {
        return activity;
    }

    @Provides
    public final DialogHost provideNavigator(DialogPresenter activity) {
        NullChecks.checkParameterNotNull(activity, z.f.a(5984));
        return activity;
    }
}
