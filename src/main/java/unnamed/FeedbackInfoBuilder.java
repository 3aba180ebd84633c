/*
 * Collects device and app details into one plain-text report held in the public builder field,
 * with all the work done in the constructor. Device data come from android.os.Build, a reflective
 * scan of Build.VERSION_CODES for the name matching the running SDK level, fingerprint hardware
 * detection and the default locale. App data come from the SessionStore's state, its secret backup
 * and its mode code. Each section is built as label/value pairs, trimmed, then appended under its
 * title and an underline. Any failure, including checked reflection exceptions, propagates out of
 * the constructor unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Builds feedback information collected about the system and various settings in the
 * application itself.
 */
public final class FeedbackInfoBuilder {

    /**
     * String repeated once per title character to underline each section title.
     */
    public final String separator;
    /**
     * Holds the finished report once the constructor returns.
     */
    public final StringBuilder builder;
    public final char newline;

    public final String deviceTitle;
    public final String appTitle;

    /**
     * Both parameters are checked for null before use; the whole body sits in one try so the
     * checked exceptions of reflection can leave through sneakyThrow without a throws clause.
     */
    @Inject
    public FeedbackInfoBuilder(
            SessionStore sessionStore, Context context
    ) {
        super();
        try {
            NullChecks.checkParameterNotNull(sessionStore, Strings.StringResources.get(70));
            NullChecks.checkParameterNotNull(context, Strings.StringResources.get(71));

            // Setup
            builder = new StringBuilder();
            newline = '\n';
            separator = Strings.StringResources.get(72);
            {
                String string = context.getString(R.string.feedback_info_device_title);
                NullChecks.checkNotNullFormatted(string, Strings.StringResources.get(73));
                deviceTitle = string;
            }
            {
                String string = context.getString(R.string.feedback_info_app_title);
                NullChecks.checkNotNullFormatted(string, Strings.StringResources.get(74));
                appTitle = string;
            }

            // Device Info
            final String osVersionDesc = context.getString(R.string.feedback_info_device_version_release);
            final String osVersion = Build.VERSION.RELEASE;
            // Build.VERSION_CODES holds public static int constants named after platform releases;
            // each whose value equals SDK_INT is collected.
            final Field[] fields = Build.VERSION_CODES.class.getFields();
            NullChecks.checkNotNullFormatted(fields, Strings.StringResources.get(75));
            final ArrayList<Field> matchingFields = new ArrayList<>();
            for (Field field : fields) {
                // The object passed to getInt is ignored for static fields, so each call reads the
                // constant itself; e.g. on SDK level 30 the field R matches.
                if (field.getInt(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Build.VERSION_CODES.class)) == Build.VERSION.SDK_INT) {
                    matchingFields.add(field);
                }
            }
            // The last matching version code name wins
            final Iterator<Field> iterator = matchingFields.iterator();
            // Fallback name kept when no constant matches SDK_INT, e.g. on a release newer than
            // the VERSION_CODES the app was built against.
            String osName = Strings.StringResources.get(76);
            while (iterator.hasNext()) {
                Field field = iterator.next();
                NullChecks.checkNotNullFormatted(field, Strings.StringResources.get(77));
                osName = field.getName();
                NullChecks.checkNotNullFormatted(osName, Strings.StringResources.get(78));
            }

            final String osIncrementalVersionDesc = context.getString(R.string.feedback_info_device_version_incremental);
            final String osIncrementalVersion = Build.VERSION.INCREMENTAL;

            final String osSdkNumberDesc = context.getString(R.string.feedback_info_device_version_sdk_number);
            final int osSdkNumber = Build.VERSION.SDK_INT;

            final String brandDesc = context.getString(R.string.feedback_info_device_brand);
            final String brand = Build.BRAND;

            final String manufacturerDesc = context.getString(R.string.feedback_info_device_manufacturer);
            final String manufacturer = Build.MANUFACTURER;

            final String modelDesc = context.getString(R.string.feedback_info_device_model);
            final String model = Build.MODEL;

            final String fingerPrintDesc = context.getString(R.string.feedback_info_device_fingerprint);
            final FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
            NullChecks.checkNotNullFormatted(fingerprintManager, Strings.StringResources.get(79));
            // Reports only whether fingerprint hardware exists, not whether anything is enrolled
            // or enabled in the app.
            final boolean fingerPrint = fingerprintManager.isHardwareDetected();

            final String languageDesc = context.getString(R.string.feedback_info_device_language);
            final Locale locale = Locale.getDefault();
            NullChecks.checkNotNullFormatted(locale, Strings.StringResources.get(80));
            final String localeLanguage = locale.getLanguage();
            // A null language from the locale is replaced by a fixed fallback string.
            final String language = localeLanguage == null ? Strings.StringResources.get(81) : localeLanguage;

            final String entrySeparator = Strings.StringResources.get(82);
            // The device section is a run of label/value pairs, each led by entrySeparator and
            // split by valueSeparator; the OS version value is followed by a fixed string, the OS
            // name and its suffix.
            final StringBuilder deviceBuilder = StringBuilders.of(
                    entrySeparator, osVersionDesc, Strings.StringResources.get(83), osVersion, Strings.StringResources.get(84));
            final String osNameSuffix = Strings.StringResources.get(85);
            final String valueSeparator = Strings.StringResources.get(86);
            StringBuilderUtils.appendAll(deviceBuilder, osName, osNameSuffix, osIncrementalVersionDesc, valueSeparator);
            StringBuilderUtils.appendAll(deviceBuilder, osIncrementalVersion, entrySeparator, osSdkNumberDesc, valueSeparator);
            // The int overload appends the SDK level in decimal, e.g. 30.
            deviceBuilder.append(osSdkNumber);
            deviceBuilder.append(entrySeparator);
            deviceBuilder.append(brandDesc);
            deviceBuilder.append(valueSeparator);
            StringBuilderUtils.appendAll(deviceBuilder, brand, entrySeparator, manufacturerDesc, valueSeparator);
            StringBuilderUtils.appendAll(deviceBuilder, manufacturer, entrySeparator, modelDesc, valueSeparator);
            StringBuilderUtils.appendAll(deviceBuilder, model, entrySeparator, fingerPrintDesc, valueSeparator);
            final String deviceInfo = IndentsKt.trimIndent(
                    deviceBuilder
                            .append( fingerPrint ).append( entrySeparator )
                            .append( languageDesc ).append( valueSeparator ).append( language ).append( entrySeparator )
                            .toString()
            );

            // App Info
            final String appVersionDesc = context.getString(R.string.feedback_info_app_version);

            final String enrolledDesc = context.getString(R.string.feedback_info_app_enrollment_status);
            final SessionStore.SessionState enrolled = sessionStore.getState();

            final String fingerprintDesc = context.getString(R.string.feedback_info_app_fingerprint_enabled);
            // The app-side fingerprint flag is derived from the stored secret backup, not from the
            // hardware check above.
            final boolean fingerprint = !StringsKt.isBlank(sessionStore.readSecretBackup());

            final String appLanguageDesc = context.getString(R.string.feedback_info_app_language);
            final String code = sessionStore.loadMode().code;
            // A null mode code is replaced by a fixed fallback string.
            final String appLanguage = code == null ? Strings.StringResources.get(87) : code;

            final String appInfo = IndentsKt.trimIndent(
                    (
                            StringBuilders.of(entrySeparator, appVersionDesc, Strings.StringResources.get(88), enrolledDesc, valueSeparator)
                                    .append( enrolled ).append( entrySeparator )
                                    .append( fingerprintDesc ).append( valueSeparator ).append( fingerprint ).append( entrySeparator )
                                    .append( appLanguageDesc ).append( valueSeparator ).append( appLanguage ).append( entrySeparator )
                    ).toString()
            );

            // Final layout: device title, an underline of separator repeated title-length times,
            // the device lines, a blank line, then the same for the app section with no trailing
            // newline; e.g. a 6-character title gets 6 copies of separator.
            builder.append( deviceTitle ).append( newline );
            builder.append( StringsKt.repeat( separator, deviceTitle.length() ) ).append( newline );
            builder.append( deviceInfo ).append( newline );
            builder.append( newline );
            builder.append( appTitle ).append( newline );
            builder.append( StringsKt.repeat( separator, appTitle.length() ) ).append( newline );
            builder.append( appInfo );
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only tells the
            // compiler the catch block cannot complete normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is,
        // without wrapping.
        throw (T) thrown;
    }

}
