package unnamed;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Presenter of a steps screen: the view that shows the pages and the session store that decides
 * what the last page shows. Both are set by the screen before the pager turns.
 */
public final class StepsPresenter {
    public StepsView view;
    public SessionStore prefs;
}
