/*
 * Sends enrollment events to Firebase Analytics. The constructor fetches the analytics instance
 * once from the application context, and logEvent passes an enum constant's event name along with
 * the caller's parameter bundle. The enum fixes which event names can be logged, one per
 * enrollment step outcome.
 */
package mobile.santander.de.smartsign.utils;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import unnamed.NullChecks;

import strings.StringTable;

/** Google Firebase tracking service **/
public final class AnalyticsTracker {

    public enum AnalyticsEvent {
        ENROLLMENT_BIOMETRICS_SUCCESS("enrollment_biometrics_success"),
        ENROLLMENT_BIOMETRICS_FAILURE("enrollment_biometrics_failure"),
        ENROLLMENT_BIOMETRICS_SKIP("enrollment_biometrics_skip"),
        ENROLLMENT_SUCCESS("enrollment_success"),
        ENROLLMENT_FAILURE("enrollment_failure"),
        ENROLLMENT_PASSWORD_SUCCESS("enrollment_password_success"),
        ENROLLMENT_PASSWORD_FAILURE("enrollment_password_failure"),
        ENROLLMENT_QR_SUCCESS("enrollment_qr_success"),
        ENROLLMENT_QR_FAILURE("enrollment_qr_failure"),
        ENROLLMENT_TAN_SUCCESS("enrollment_tan_success"),
        ENROLLMENT_TAN_FAILURE("enrollment_tan_failure");

        AnalyticsEvent(String eventName) {
            this.eventName = eventName;
        }

        /**
         * This is the exact string sent to Firebase: renaming a constant leaves it unchanged,
         * while changing this string changes the reported event.
         */
        public final String eventName;
    }

    public final FirebaseAnalytics analytics;

    @Inject
    public AnalyticsTracker(Application application) {
        NullChecks.checkParameterNotNull(application, StringTable.get(6547));
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(application.getApplicationContext());
        NullChecks.checkNotNullFormatted(instance, StringTable.get(6548));
        this.analytics = instance;
    }

    public final void logEvent(AnalyticsEvent event, Bundle params) {
        NullChecks.checkParameterNotNull(params, StringTable.get(6549));
        // A null event throws NullPointerException here when its eventName is read.
        this.analytics.logEvent(event.eventName, params);
    }
}
