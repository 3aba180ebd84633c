package mobile.santander.de.smartsign.utils;
import kotlin.collections.CollectionsKt;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.Thunk;
import unnamed.UnitResult;

/** Dispatcher for running actions with FragmentActivity after activity restore.
 * Permits adding only 1 action which will be run once the activity is resumed */
public final class FragmentDispatcher implements LifecycleObserver {

    public final FragmentActivity activity;
    public final Lifecycle lifecycle;
    public final List<Thunk<UnitResult>> pendingActions;

    public FragmentDispatcher(FragmentActivity activity) {
        this.activity = activity;
        this.lifecycle = activity != null ? activity.getLifecycle() : null;
        this.pendingActions = new ArrayList<>();
    }

    /**
     * While the lifecycle is missing or not yet RESUMED, the new action replaces any earlier
     * pending one, so at most one action is ever kept. Otherwise it runs at once.
     */
    public final void runWhenResumed(Thunk<UnitResult> t) {
        //If activity is not in a defined state to run this action
        if (lifecycle == null) {
            pendingActions.clear();
            pendingActions.add(t);
            return;
        }

        Lifecycle.State state = lifecycle.getCurrentState();
        if (state == null || !state.isAtLeast(Lifecycle.State.RESUMED)) {
            pendingActions.clear();
            pendingActions.add(t);
            return;
        }

        if (activity != null) t.invoke();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void resume() {
        if (!pendingActions.isEmpty()) {
            // Only the last pending action runs. The list is emptied before it runs, so that
            // action runs once and not again on later resumes.
            Thunk<UnitResult> action = CollectionsKt.last(pendingActions);
            pendingActions.clear();
            if (activity != null) action.invoke();
        }
    }
}
