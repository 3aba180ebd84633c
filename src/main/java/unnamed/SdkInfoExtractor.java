/*
 * Provides seven shared callback instances that report app and device facts as strings, encode
 * report objects to bytes, or map any task to a fixed value. extract() reads a Context for the
 * target SDK, minimum SDK, a device class picked from system features, or the installer package
 * name. Each of these falls back to one resource string. apply() turns a Crashlytics report or a
 * messaging event into bytes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

/**
 * One class backs several callback interfaces. The kind field, fixed by the shared instances
 * below, picks the branch: kinds 0-3 are read through extract(), and kinds 4 and 5 through apply().
 */
public final class SdkInfoExtractor implements LibraryVersionComponent.VersionExtractor, Transformer, Continuation {
    public static final SdkInfoExtractor TARGET_SDK_VERSION;
    public static final SdkInfoExtractor MIN_SDK_VERSION;
    public static final SdkInfoExtractor DEVICE_CLASS;
    public static final SdkInfoExtractor INSTALLER_PACKAGE;
    public static final SdkInfoExtractor REPORT_ENCODER;
    public static final SdkInfoExtractor MESSAGING_ENCODER;
    public static final SdkInfoExtractor FALLBACK_EXTRACTOR;
    /**
     * Fixed at construction and read by extract() and apply() to pick a branch; the public
     * constructor accepts any int.
     */
    public final int kind;

    static {
        TARGET_SDK_VERSION = new SdkInfoExtractor(0);
        MIN_SDK_VERSION = new SdkInfoExtractor(1);
        DEVICE_CLASS = new SdkInfoExtractor(2);
        INSTALLER_PACKAGE = new SdkInfoExtractor(3);
        REPORT_ENCODER = new SdkInfoExtractor(4);
        MESSAGING_ENCODER = new SdkInfoExtractor(5);
        FALLBACK_EXTRACTOR = new SdkInfoExtractor(6);
    }

    @Override
    public String extract(Object arg) {
        // The fallback answer returned by every extract branch when the value cannot be found.
        String result = Strings2.StringResources.get(3477);
        switch(this.kind) {
            case 0: {
                ApplicationInfo applicationInfo = ((Context)arg).getApplicationInfo();
                // A null ApplicationInfo yields the fallback rather than a NullPointerException.
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : result;
            }
            case 1: {
                ApplicationInfo applicationInfo = ((Context)arg).getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API level 24, so older devices
                // get the fallback.
                return applicationInfo != null && Build.VERSION.SDK_INT >= 24
                        ? String.valueOf(applicationInfo.minSdkVersion) : result;
            }
            case 2: {
                Context context = (Context)arg;
                int sdkInt = Build.VERSION.SDK_INT;
                // Features are tested in order and the first match wins. The last test runs only
                // on API 26 and later, and with no match the fallback is kept.
                if(context.getPackageManager().hasSystemFeature(Strings2.StringResources.get(3478))) {
                    result = Strings2.StringResources.get(3479);
                } else if(context.getPackageManager().hasSystemFeature(Strings2.StringResources.get(3480))) {
                    result = Strings2.StringResources.get(3481);
                } else if(context.getPackageManager().hasSystemFeature(Strings2.StringResources.get(3482))) {
                    result = Strings2.StringResources.get(3483);
                } else if(sdkInt >= 26 && context.getPackageManager().hasSystemFeature(Strings2.StringResources.get(3484))) {
                    result = Strings2.StringResources.get(3485);
                }
                return result;
            }
            // Any kind other than 0, 1 or 2 lands here, including 4 to 6 if they are passed to
            // extract().
            default: {
                Context context = (Context)arg;
                // Asks for the installer of this app's own package; for example, a name "a b/c" is
                // returned as "a_b_c".
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // When no installer is recorded, the name is null and the fallback is returned.
                // Spaces and slashes become underscores.
                return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : result;
            }
        }
    }

    @Override  // com.google.android.datatransport.Transformer
    public Object apply(Object arg) {
        switch(this.kind) {
            case 4: {
                CrashlyticsReport report = (CrashlyticsReport)arg;
                // Renders the report to a string through the sender's encoder, then takes its
                // bytes in the charset named by a resource string.
                return DataTransportCrashlyticsReportSender.c.h(report).getBytes(Charset.forName(Strings2.StringResources.get(3486)));
            }
            default: {
                // Every kind other than 4 lands here, so the argument must be a
                // MessagingClientEventExtension or the cast throws ClassCastException; a null
                // argument fails requireNonNull.
                MessagingClientEventExtension extension = (MessagingClientEventExtension)arg;
                Objects.requireNonNull(extension);
                // The extension writes itself into an in-memory buffer whose bytes are returned; a
                // write failure is swallowed, and whatever was written so far is returned.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    extension.writeTo(stream);
                }
                catch(IOException ignored) {
                    // writing to an in-memory stream is not expected to fail
                }

                return stream.toByteArray();
            }
        }
    }

    @Override  // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // The task does not affect the result; this always returns 403.
        return 403;
    }

    public SdkInfoExtractor(int kind) {
        super();
        this.kind = kind;
    }
}
