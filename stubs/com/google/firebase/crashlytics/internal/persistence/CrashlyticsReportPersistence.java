/* Stands in for CrashlyticsReportPersistence (Firebase Crashlytics, not served). */
package com.google.firebase.crashlytics.internal.persistence;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CrashlyticsReportPersistence {
    /** The charset of report files. */
    public static final Charset d = StandardCharsets.UTF_8;
    /** Length of an event file's name prefix: "event" and a ten-digit counter. */
    public static final int e = "event".length() + 10;
}
