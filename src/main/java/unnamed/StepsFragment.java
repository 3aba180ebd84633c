package unnamed;

import android.view.View;

/**
 * A fragment with a steps indicator and a pager, which StepsPageChangeListener keeps in line.
 */
public abstract class StepsFragment extends BaseFragment {
    public StepsPresenter presenter;

    public abstract View findCachedView(int id);
}
