/*
 * Keeps the application and session store for locale handling, and its Companion builds a context
 * whose resources use a chosen language. wrapContext puts the new locale on the resources'
 * configuration, on API 24 and above also installs it as the default locale list, and wraps the
 * configuration context made from it. Language lists the choices: an optional language code paired
 * with a string resource for its label.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class LocaleManager {
    public static final Companion Companion = new Companion(null);

    @Inject
    public LocaleManager(Application app, SessionStore preferences) {
        // Both injected arguments are checked before anything is stored, so a null one fails
        // during construction.
        NullChecks.checkParameterNotNull(app, Res.strings.get(4501));
        NullChecks.checkParameterNotNull(preferences, Res.strings.get(4502));
        this.app = app;
        this.preferences = preferences;
    }

    public final Application app;
    public final SessionStore preferences;

    public static final class Companion {
        /** Returns a context wrapper whose configuration uses the given language. */
        public final ContextWrapper wrapContext(Context context, String languageCode) {
            NullChecks.checkParameterNotNull(context, Res.strings.get(379));
            Resources res = context.getResources();
            NullChecks.checkNotNullFormatted(res, Res.strings.get(380));
            Configuration configuration = res.getConfiguration();
            // The code goes straight into the Locale constructor, so a Language whose code is
            // null, such as DEFAULT, can't be passed here: new Locale(null) throws
            // NullPointerException. A code such as "de" becomes the locale's language.
            Locale locale = new Locale(languageCode);
            int version = Build.VERSION.SDK_INT;
            configuration.setLocale(locale);
            // On API 24 and above, the process-wide default locale list is also replaced. The
            // wrapper uses the new configuration context on every version.
            if (version >= 24) {
                LocaleList localeList = new LocaleList(locale);
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
            }
            // The context returned by createConfigurationContext carries the changed
            // configuration, and that context, not the one passed in, is what the wrapper holds.
            context = context.createConfigurationContext(configuration);
            NullChecks.checkNotNullFormatted(context, Res.strings.get(381));

            return new ContextWrapper(context);
        }

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Choices offered to the user; the code is what wrapContext needs, and labelRes names the
     * string shown for the choice.
     */
    public static enum Language {
        DEFAULT(null, R.string.language_default),
        GERMAN("de", R.string.language_de),
        ENGLISH("en", R.string.language_en);


        private Language(String code, int labelRes) {
            this.code = code;
            this.labelRes = labelRes;
        }

        public final String code;
        public final int labelRes;

    }
}
