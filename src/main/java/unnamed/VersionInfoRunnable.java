package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the version notice as a sticky event, so the next started screen shows it.
 */
public final class VersionInfoRunnable implements Runnable {
    public final VersionInfo versionInfo;

    public VersionInfoRunnable(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public void run() {
        EventBus.getDefault().postSticky(versionInfo);
    }
}
