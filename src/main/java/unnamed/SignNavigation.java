/*
 * Logs the given analytics event through the tracker with an empty Bundle of parameters and does
 * nothing else.
 */
package unnamed;

import android.os.Bundle;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;
import mobile.santander.de.smartsign.utils.AnalyticsTracker.AnalyticsEvent;

public final class SignNavigation {
    public static void launchWithBundle(AnalyticsTracker analyticsTracker, AnalyticsEvent userReachedStep1Event) {
        analyticsTracker.logEvent(userReachedStep1Event, new Bundle());
    }
}
