/*
 * getInstallationId is the entry point. It tries the main preferences, then the optional fallback
 * preferences, and generates an ID only when both lack one. generateId and saveId both append to
 * trace, and saveId writes synchronously, so trace records the lookup path and each stored ID. The
 * fallback preferences are only read, never written.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Provides the installation ID: read from the preferences, restored from the
 * fallback preferences or newly generated, while recording a trace of the steps.
 */
public final class InstallationIdProvider {

	public final SharedPreferences prefs;
	public final SharedPreferences fallbackPrefs;
	/**
	 * Starts from a constructor-set string and only grows; nothing here resets it.
	 */
	public String trace;

	static {
		new Companion(null);
	}

	public final String generateId() {
		// The 64 random bytes go to nameUUIDFromBytes, which hashes them into a UUID string of
		// five hyphen-separated groups.
		byte[] bytes = new byte[64];
		(new SecureRandom()).nextBytes(bytes);
		String uuid = UUID.nameUUIDFromBytes(bytes).toString();
		NullChecks.checkNotNullFormatted(uuid, Res.strings.get(927));
		Iterable chunks = kotlin.text.StringsKt.split(uuid, new char[]{'-'}, false, 0);
		Iterator iterator = chunks.iterator();

		while (iterator.hasNext()) {
			String chunk = (String) iterator.next();
			NullChecks.checkParameterNotNull(chunk, Res.strings.get(928));
			NullChecks.checkParameterNotNull(chunk, Res.strings.get(928));
			CharSequenceToString transform = CharSequenceToString.instance;
			NullChecks.checkParameterNotNull(chunk, Res.strings.get(928));
			NullChecks.checkParameterNotNull(transform, Res.strings.get(929));
			int length = chunk.length();
			int size = length / 1 + (length % 1 == 0 ? 0 : 1);
			ArrayList list = new ArrayList<Object>(size);

			for (int index = 0; index >= 0 && index < length; ++index) {
				int start = index * 1;
				int end = start + 1;
				if (end < 0 || end > length) {
					end = length;
				}

				list.add(transform.invoke(chunk.subSequence(start, end)));
			}

			SecureRandom random = new SecureRandom();
			NullChecks.checkParameterNotNull(list, Res.strings.get(928));
			NullChecks.checkParameterNotNull(random, Res.strings.get(930));
			Collections.shuffle(kotlin.collections.CollectionsKt.toMutableList(list), random);
		}

		// The ID is the hyphen-split groups joined with a separator string; it is appended to
		// trace and saved before being returned.
		String id = Joiner.joinToString
				(
						chunks
								, Res.strings.get(931), null, null, 0, null, null, 62);
		trace = this.trace + Res.strings.get(932) + id + Res.strings.get(933);
		saveId(id);
		return id;
	}

	/**
	 * Returns the installation ID saved in the preferences. Without one, the ID is
	 * restored from the fallback preferences and saved, or else a new one is generated.
	 */
	public final String getInstallationId() {
		String installationId = prefs.getString(Res.strings.get(934), null);
		String traceSuffix = Res.strings.get(935);
		// An ID already in the main preferences is returned without any write.
		if (installationId != null) {
			this.trace = this.trace + Res.strings.get(936) + installationId + traceSuffix;
		} else {
			this.trace = StringUtils.concat(this.trace, Res.strings.get(937));
			// When fallbackPrefs is null, the lookup goes straight to generating a new ID.
			if (this.fallbackPrefs != null) {
				installationId = this.fallbackPrefs.getString(Res.strings.get(938), null);
				if (installationId != null) {
					this.trace = this.trace + Res.strings.get(939) + installationId + traceSuffix;
					// A fallback hit is copied into the main preferences, so later calls find it
					// there.
					this.saveId(installationId);
					return installationId;
				}

				this.trace = StringBuilders.create(this.trace).append(Res.strings.get(940)).toString();
			} else {
				this.trace = StringBuilders.create(this.trace).append(Res.strings.get(941)).toString();
			}

			// generateId saves the new ID itself, so no saveId call is needed here.
			installationId = this.generateId();
		}

		return installationId;
	}

	@Inject
	public InstallationIdProvider(SharedPreferences prefs, SharedPreferences fallbackPrefs) {
		// Only prefs is checked; fallbackPrefs may be null.
		NullChecks.checkParameterNotNull(prefs, Res.strings.get(925));

		this.prefs = prefs;
		this.fallbackPrefs = fallbackPrefs;
		this.trace = Res.strings.get(926);
	}

	@SuppressLint({"ApplySharedPref"})
	public final void saveId(String id) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(Res.strings.get(942), id);
		// commit stores the ID synchronously, which the lint suppression allows, so the value is
		// on disk when the method returns.
		editor.commit();
		trace = trace + Res.strings.get(943) + id + Res.strings.get(944);
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}

	}
}
