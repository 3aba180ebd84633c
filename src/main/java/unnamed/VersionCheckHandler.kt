package unnamed

import android.os.Handler
import androidx.core.os.ConfigurationCompat
import mobile.santander.de.smartsign.domain.entities.VersionControl
import mobile.santander.de.smartsign.utils.SessionStore

class VersionCheckHandler(private val container:ExtendedService) : AsyncUseCase.Callback<VersionControl> {
    override fun onSuccess(versionControl: VersionControl) {
        // normalize the received versions value
        val version = versionControl.versions?.toTypedArray()?.sortedArray()?.asList()?.map { v ->
            v.copy(version = VersionFormatter.format(v.version))
        }

        // keep versions equal to the given one, or greater ones marked as previous, and take the highest
        val greaterVersion = version?.filter {
            // Equality is checked against the formatted value, while compareVersion receives the
            // unformatted one. Picking the highest match with maxOrNull relies on the ordering of
            // Version.
            it.version == VersionFormatter.format(z.f.a(7211)) ||
                    ((it.compareVersion(z.f.a(7211)) == VersionControl.Version.Comparator.GREATER) && it.previous == true)
        }?.maxOrNull()

        // This is null when versions is null or empty or nothing matches. In that case the
        // migration flag stays untouched and nothing is posted.
        if (greaterVersion != null) {
            // mark the migration as done
            SessionStore.migrationDone = true

            // find the presentation text for the selected or the system language
            var presentationText =
                greaterVersion.presentationTexts
                    ?.firstOrNull {
                        // An explicit language setting wins over the first system locale. A
                        // missing translation leaves the text null, which triggers the fallback.
                        it.lang == VersionControl.Version.PresentationText.Language.of(
                            if (container.settings.loadMode() != LocaleManager.Language.DEFAULT)
                                container.settings.loadMode().code
                            else
                                ConfigurationCompat.getLocales(container.configProvider.app.resources.configuration)[0]?.language
                        )
                    }

            // fall back to the default presentation text
            if (presentationText == null) {
                // The fallback is built entirely from the view's own default strings.
                presentationText = VersionControl.Version.PresentationText(
                    closeButton = container.view.okText,
                    message = container.view.genericErrorDescription,
                    title = container.view.genericErrorTitle
                )
            }

            // constructing version info
            val versionInfo = VersionInfo(
                greaterVersion.level ?: VersionControl.Version.Level.SAFE,
                presentationText,
                greaterVersion.link
            )

            // post the constructed version info with a delay of one second
            Handler().postDelayed(VersionInfoRunnable(versionInfo), 1000)
        } else {
            LogUtils.logger
        }
    }

    override fun onError(error: ApiException2) {
        container.tracker.trackError(error.errorCode)
        LogUtils.logger
    }
}
