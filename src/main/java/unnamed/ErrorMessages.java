/*
 * Turns numeric error codes and ApiException2 instances into localized titles, descriptions and
 * status messages for display and logging. Two lazily held maps back the lookups: one built by
 * HttpStatusMessages, keyed by HTTP statuses and app codes, and one built by
 * ErrorDescriptionsLoader from string resources. Every resource string goes through resolveString,
 * which applies the locale code that SessionStore holds at that moment, so text follows the
 * session's language when it is resolved. Codes 1 to 999 are treated as server responses whose
 * text comes from the exception's ApiError rather than from resources. Other codes pick a resource
 * by exact value or by thousand-wide range, with generic fallbacks for anything unmatched.
 */
package unnamed;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Application;
import android.content.Context;

import androidx.annotation.StringRes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiError;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class ErrorMessages {
    /**
     * Base context for every resource lookup; resolveString wraps it with a locale when
     * SessionStore supplies a code.
     */
    public final Application application;
    /**
     * Holder whose value is the map built by HttpStatusMessages; in this class only getHttpMessage
     * reads it.
     */
    public final Lazy2 httpStatusMessages;
    /**
     * Holder for the code-to-description map from ErrorDescriptionsLoader; its strings are
     * resolved with whatever locale is active when the loader runs.
     */
    public final Lazy2 errorDescriptions;

    static {
        new Companion(null);
    }

    /**
     * Looks the code up in the description map and, on a miss, builds a fallback from the generic
     * description followed by the code between two resource-table strings. For example, 5000 has
     * no entry, so the result is the generic text, the first string, 5000, then the second string.
     * Map values are cast to String, so the map must hold only strings.
     */
    public final String getErrorDescription(int errorCode) {
        // The map is read through a raw cast, and the int is boxed to an Integer to match the
        // Integer keys the loader chains through.
        Object message = ((Map) this.errorDescriptions.getValue()).get(errorCode);
        if (message == null) {
            message = resolveString(R.string.error_description_0_generic) + Strings2.StringResources.get(1974) + errorCode + Strings2.StringResources.get(1975);
        }
        return (String) message;
    }

    /**
     * Looks the code up in the HttpStatusMessages map; unlike getErrorDescription, a miss returns
     * one fixed resource-table string that does not include the code. For example, 400 hits the
     * first entry, while 418 has no entry and gets the fixed string.
     */
    public final String getHttpMessage(int httpCode) {
        Object message = ((Map) this.httpStatusMessages.getValue()).get(httpCode);
        if (message == null) {
            message = Strings2.StringResources.get(1976);
        }
        return (String) message;
    }

    /**
     * Chooses the body text for an error: codes 1 to 999 show the server's moreInformation
     * verbatim, and every other code, including 0, negatives and anything from 1000 up, goes
     * through getErrorDescription.
     */
    public final String getDetailMessage(ApiException2 exception) {
        NullChecks.checkParameterNotNull(exception, Strings2.StringResources.get(1977));
        int code = exception.errorCode;
        // Inside this range the exception must be an ApiFailure carrying a non-null ApiError with
        // a non-null moreInformation; otherwise the cast or a null check fails instead of falling
        // back to a resource.
        if (1 <= code && 999 >= code) {
            ApiError error = ((ApiFailure) exception).apiError;
            NullChecks.checkNotNull(error);
            String moreInformation = error.getMoreInformation();
            NullChecks.checkNotNull(moreInformation);
            return moreInformation;
        }
        // For example, 404 returns the server's moreInformation, while 2003 returns its mapped
        // description.
        return getErrorDescription(code);
    }

    /**
     * Chooses a title resource by testing exact codes before the range that contains them, so 1018
     * gets its own title while 1050 falls to the generic 1000-range title. Codes 1 to 999 return
     * the ApiError's httpMessage instead of a resource, and codes matching nothing, such as 0,
     * negatives or 5000, get the generic title.
     */
    public final String getTitle(ApiException2 exception) {
        NullChecks.checkParameterNotNull(exception, Strings2.StringResources.get(1978));
        int code = exception.errorCode;
        int resourceId;
        // Only these exact codes in the 1000s have dedicated titles; other 1000s codes that have
        // descriptions, such as 1001, still get the range title.
        if (code == 1018) {
            resourceId = R.string.error_title_1018_signature_exception;
        } else if (code == 1020) {
            resourceId = R.string.error_title_1020_no_camera_permission;
        } else if (code == 1024) {
            resourceId = R.string.error_title_1024_l3_key_too_many_bad_attempts;
        } else if (code == 1025) {
            resourceId = R.string.error_title_1025_l2_key_too_many_bad_attempts;
        } else if (code == 1028) {
            resourceId = R.string.error_title_1028_invalid_ssl_certificate_signature;
        } else if (code == 1030) {
            resourceId = R.string.error_title_1030_session_expired;
        } else if (code == 1031) {
            resourceId = R.string.error_title_1031_no_enrollment_confirm_method;
        } else if (code == 1032) {
            resourceId = R.string.error_title_1032_enrollment_forbidden;
        } else if (code == 1036) {
            resourceId = R.string.error_title_1036_transaction_expired;
        } else if (code == 1041) {
            resourceId = R.string.error_title_1041_otp_expired;
        } else if (code == 1042) {
            resourceId = R.string.error_title_1042_user_blocked;
        } else if (code == 1043) {
            resourceId = R.string.error_title_1043_cannot_confirm_otp;
        } else if (1000 <= code && 1999 >= code) {
            resourceId = R.string.error_title_1000_generic_base_exception;
        } else if (1 <= code && 999 >= code) {
            ApiError error = ((ApiFailure) exception).apiError;
            NullChecks.checkNotNull(error);
            String httpMessage = error.getHttpMessage();
            NullChecks.checkNotNull(httpMessage);
            return httpMessage;
        } else {
            // The same exact-before-range order applies to the 2000s, 3000s and 4000s: 2003 and
            // 4001 are tested before their ranges. For example, 2005 gives the keystore title,
            // 3002 the validation title and 4007 the 4000-range title.
            resourceId = code == 2003 ? R.string.error_title_2003_key_permanently_invalidated_exception : 2000 <= code && 2999 >= code ? R.string.error_title_2000_generic_keystore_exception : 3000 <= code && 3999 >= code ? R.string.error_title_3000_generic_validation_exception : code == 4001 ? R.string.error_title_4001_device_system_modified : 4000 <= code && 4999 >= code ? R.string.error_title_4000_generic_ethical_hacking_exception : R.string.error_title_0_generic;
        }
        // Every branch except the 1-999 one ends here, so titles follow the session locale just as
        // descriptions do.
        return resolveString(resourceId);
    }

    /**
     * Writes the description of an error code to the app's log.
     */
    public final void trackError(int errorCode) {
        // Unknown codes are logged with the fallback text that embeds the code; the other two
        // logger arguments are null.
        LogUtils.logger.log(android.util.Log.ERROR, null, getErrorDescription(errorCode), null);
    }

    /**
     * Reads SessionStore.currentMode.code. When it is non-null, the application context is wrapped
     * for that locale through LocaleManager; otherwise the application's own configuration is
     * used. The result is checked for null before it is returned, so callers cast and concatenate
     * it without their own checks.
     */
    public final String resolveString(@StringRes int resourceId) {
        // Throws NullPointerException if SessionStore's companion is null, before the current mode
        // is read.
        Objects.requireNonNull(SessionStore.companion);
        String localeCode = SessionStore.currentMode.code;
        Context resolvedContext;
        if (localeCode != null) {
            LocaleManager.Language[] languages = LocaleManager.Language.values();
            int capacity = MapsKt.mapCapacity(languages.length);
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap languagesByCode = new LinkedHashMap<>(initialCapacity);
            for (LocaleManager.Language language : languages) {
                languagesByCode.put(language.code, language);
            }
            LocaleManager.Language selectedLanguage = (LocaleManager.Language) languagesByCode.get(localeCode);
            // The string is later resolved against this wrapped context rather than the
            // application itself, which is what applies the session language.
            resolvedContext = LocaleManager.Companion.wrapContext(application, localeCode);
        } else {
            resolvedContext = application;
        }
        String resolvedString = resolvedContext.getString(resourceId);
        NullChecks.checkNotNullFormatted(resolvedString, Strings2.StringResources.get(1979));
        return resolvedString;
    }

    @Inject
    public ErrorMessages(Application application) {
        // The application is required. Both maps are handed to LazyFactory as builder objects
        // rather than built here.
        NullChecks.checkParameterNotNull(application, Strings2.StringResources.get(1973));
        this.application = application;
        this.httpStatusMessages = LazyFactory.create(HttpStatusMessages.INSTANCE);
        // Lazily builds the map from error codes to localized descriptions
        final class ErrorDescriptionsLoader extends Lambda implements Thunk {
            @Override
            public Object invoke() {

                // A LinkedHashMap keeps entries in the order the chain inserts them.
                LinkedHashMap fullMap = new LinkedHashMap();
                // The chain starts at key 0, which the next call receives together with the
                // generic description resource.
                Integer key0000 = 0;
                // Each putEntry call receives the key returned by the previous call and the code
                // that comes next, and its own return value feeds the following call. The resource
                // named for a code is therefore passed alongside the key returned from the call
                // that was given that code, and that pairing must be kept when adding or
                // reordering lines.
                Integer key0001 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_0_generic, fullMap, key0000, 1001);
                Integer key0002 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1001_illegal_state_exception, fullMap, key0001, 1002);
                Integer key0003 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1002_number_format_exception, fullMap, key0002, 1003);
                Integer key0004 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1003_json_syntax_exception, fullMap, key0003, 1004);
                Integer key0005 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1004_timeout, fullMap, key0004, 1005);
                Integer key0006 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1005_null_pointer, fullMap, key0005, 1006);
                Integer key0007 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1006_login_challenge_error, fullMap, key0006, 1007);
                Integer key0008 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1007_nounce_error, fullMap, key0007, 1008);
                Integer key0009 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1008_temp_key_signing_error, fullMap, key0008, 1009);
                Integer key0010 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1009_l1_key_signing_error, fullMap, key0009, 1010);
                Integer key0011 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1010_l2_key_signing_error, fullMap, key0010, 1011);
                Integer key0012 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1011_l3_key_signing_error, fullMap, key0011, 1012);
                Integer key0013 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1012_enrollment_id_not_found, fullMap, key0012, 1013);
                Integer key0014 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1013_transac_token_id_not_found, fullMap, key0013, 1014);
                Integer key0015 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1014_transac_transaction_id_not_found, fullMap, key0014, 1015);
                Integer key0016 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1015_push_transaction_not_found, fullMap, key0015, 1016);
                Integer key0017 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1016_base64_parse_exception, fullMap, key0016, 1017);
                Integer key0018 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1017_oauth_token_error, fullMap, key0017, 1018);
                Integer key0019 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1018_signature_exception, fullMap, key0018, 1019);
                Integer key0020 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1019_qr_not_valid_exception, fullMap, key0019, 1020);
                Integer key0021 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1020_no_camera_permission, fullMap, key0020, 1021);
                Integer key0022 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1021_low_storage, fullMap, key0021, 1022);
                Integer key0023 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1022_oauth_error_when_send_key, fullMap, key0022, 1023);
                Integer key0024 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1023_device_footprint_error, fullMap, key0023, 1024);
                Integer key0025 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1024_l3_key_too_many_bad_attempts, fullMap, key0024, 1025);
                Integer key0026 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1025_l2_key_too_many_bad_attempts, fullMap, key0025, 1026);
                Integer key0027 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1026_camera_dependencies_not_resolved, fullMap, key0026, 1027);
                Integer key0028 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1027_cannot_retry_push_notification, fullMap, key0027, 1028);
                Integer key0029 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1028_invalid_ssl_certificate_signature, fullMap, key0028, 1029);
                Integer key0030 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1029_mobile_banking_not_installed, fullMap, key0029, 1030);
                Integer key0031 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1030_session_expired, fullMap, key0030, 1031);
                Integer key0032 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1031_no_enrollment_confirm_method, fullMap, key0031, 1032);
                Integer key0033 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1032_enrollment_forbidden, fullMap, key0032, 1033);
                Integer key0034 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1033_cannot_find_camera, fullMap, key0033, 1034);
                Integer key0035 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1034_cannot_find_suitable_size, fullMap, key0034, 1035);
                Integer key0036 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1035_cannot_find_suitable_fps_range, fullMap, key0035, 1036);
                // After the 1036 resource the next code passed is 1038, so 1037 is never passed as
                // a key in this chain.
                Integer key0037 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1036_transaction_expired, fullMap, key0036, 1038);
                Integer key0038 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1038_camera_initialization, fullMap, key0037, 1039);
                Integer key0039 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1039_google_play_services_failure, fullMap, key0038, 1040);
                Integer key0040 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1040_empty_transaction, fullMap, key0039, 1041);
                Integer key0041 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1041_otp_expired, fullMap, key0040, 1042);
                Integer key0042 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1042_user_blocked, fullMap, key0041, 1043);
                Integer key0043 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1043_cannot_confirm_otp, fullMap, key0042, 1044);
                // The code passed here jumps to 2001, starting the keystore block after the last
                // 1000s code.
                Integer key0044 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_1044_post_enrollment_internal_server_error, fullMap, key0043, 2001);

                Integer key0045 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_2001_keystore_exception, fullMap, key0044, 2002);
                Integer key0046 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_2002_key_exception, fullMap, key0045, 2003);
                Integer key0047 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_2003_key_permanently_invalidated_exception, fullMap, key0046, 2004);
                Integer key0048 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_2004_l2_does_not_exist, fullMap, key0047, 2005);
                Integer key0049 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_2005_l3_does_not_exist, fullMap, key0048, 2006);
                Integer key0050 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_2006_remove_keys_error, fullMap, key0049, 2007);
                Integer key0051 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_2007_unrecoverable_key, fullMap, key0050, 2008);
                // Jumps from the 2000s block to 3001 for the validation codes.
                Integer key0052 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_2008_smart_sign_key_does_not_exist, fullMap, key0051, 3001);
                Integer key0053 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_3001_customer_signature_empty, fullMap, key0052, 3002);
                Integer key0054 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_3002_customer_signature_not_valid, fullMap, key0053, 3003);
                Integer key0055 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_3003_itan_empty, fullMap, key0054, 3004);
                Integer key0056 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_3004_itan_not_valid, fullMap, key0055, 3005);
                Integer key0057 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_3005_enrolment_code_empty, fullMap, key0056, 3006);
                Integer key0058 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_3006_enrolment_code_not_valid, fullMap, key0057, 3007);
                Integer key0059 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_3007_custom_pin_empty, fullMap, key0058, 3008);
                Integer key0060 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_3008_custom_pin_not_equal, fullMap, key0059, 3009);
                Integer key0061 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_3009_custom_pin_not_valid, fullMap, key0060, 3010);
                // Jumps to 4001 for the 4000s block.
                Integer key0062 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_3010_custom_pin_not_correct, fullMap, key0061, 4001);

                Integer key0063 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4001_device_system_modified, fullMap, key0062, 4002);
                Integer key0064 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4002_application_not_licensed, fullMap, key0063, 4003);
                Integer key0065 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4003_signature_not_valid, fullMap, key0064, 4004);
                Integer key0066 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4004_invalid_installer_id, fullMap, key0065, 4005);
                Integer key0067 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4005_app_in_debug_mode, fullMap, key0066, 4006);
                Integer key0068 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4006_app_in_emulator, fullMap, key0067, 4007);
                Integer key0069 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4007_pirate_app_installed, fullMap, key0068, 4008);
                Integer key0070 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4008_block_pirate_app, fullMap, key0069, 4009);
                Integer key0071 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4009_third_party_store_installed, fullMap, key0070, 4010);
                Integer key0072 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4010_invalid_package_name, fullMap, key0071, 4011);
                Integer key0073 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4011_non_matching_uid, fullMap, key0072, 4012);
                Integer key0074 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4012_not_market_managed, fullMap, key0073, 4013);
                Integer key0075 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4013_check_in_progress, fullMap, key0074, 4014);
                Integer key0076 = ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4014_invalid_public_key, fullMap, key0075, 4015);

                // The key returned by the last putEntry call is paired directly with the 4016
                // description through fullMap.put, which closes the chain without a further
                // putEntry call.
                fullMap.put(ErrorMapHelper.putEntry(ErrorMessages.this, R.string.error_description_4015_missing_permission, fullMap, key0076, 4016),
                        ErrorMessages.this.resolveString(R.string.error_description_4016_unknown));

                // Returned as Object; the lookup methods cast it to Map.
                return fullMap;
            }

            /**
             * Arity 0 tells the Kotlin Lambda base class that this builder takes no arguments.
             */
            public ErrorDescriptionsLoader() {
                super(0);
            }
        }
        this.errorDescriptions = LazyFactory.create(new ErrorDescriptionsLoader());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
