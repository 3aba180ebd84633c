/*
 * Holds the app session in two places: a process-wide token, start time and expiry in static
 * fields, and values in SharedPreferences saved as Base64 ciphertext and IV under paired keys,
 * encrypted with the key store's session secret key through the cipher helper. Reads and writes
 * must use the same pair, as saveState with getState and storeOrRemove with readSecretBackup do.
 * getToken succeeds only after setToken gives a non-empty token and startSession a positive
 * duration. resetAll wipes the stored data and then runs the injected session action.
 */
package mobile.santander.de.smartsign.utils;
import kotlin.collections.MapsKt;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.EncryptedValue;

import unnamed.ApiException2;
import unnamed.AuthRepository;
import unnamed.CryptoHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.KeyStoreOperations;
import unnamed.LocaleManager;
import unnamed.LogUtils;
import unnamed.Logger3;
import unnamed.NullChecks;
import unnamed.RetryableAction;
import unnamed.UnitResult;
import unnamed.ValidationException;

import strings.StringTable;

/**
 * commit writes synchronously and returns success; the annotation silences the lint warning that
 * prefers apply.
 */
@SuppressLint("ApplySharedPref")
public final class SessionStore {
	public final AuthRepository legacyPreferences;

	public final SharedPreferences preferences;
	public final KeyStoreOperations keyManager;
	public final CryptoHelper cipher;
	public final RetryableAction sessionManager;

	/**
	 * getState picks the first constant whose code matches, so a duplicate code would never be
	 * returned.
	 */
	public enum SessionState {
		NONE(0),
		DONE(1);

		SessionState(int code) {
			this.code = code;
		}

		public final int code;
	}

	public static final class Companion {
		/**
		 * Sets the static mode shared by all instances; the next constructor call overwrites it
		 * with the result of loadMode.
		 */
		public final void setMode(LocaleManager.Language language) {
			currentMode = language;
		}

		private Companion() {}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	public static final Companion companion = new Companion(null);

	/**
	 * These are static, so every instance shares one in-memory session that is not saved; expiry
	 * starts at class-load time, so the session counts as expired until startSession gives a
	 * positive duration.
	 */
	public static String sessionToken = StringTable.get(6551);
	public static Date expiry = new Date();
	public static Date sessionStart = new Date();
	public static LocaleManager.Language currentMode = LocaleManager.Language.DEFAULT;

	public static boolean sessionInvalid;
	public static boolean migrationDone;
	public static boolean shieldDialogShown;
	public static boolean notificationsPromptShown;

	@Inject
	public SessionStore(SharedPreferences preferences, KeyStoreOperations keyManager, CryptoHelper cipher, RetryableAction sessionManager, AuthRepository preferences1) {
		NullChecks.checkParameterNotNull(preferences, StringTable.get(6552));
		NullChecks.checkParameterNotNull(keyManager, StringTable.get(6553));
		NullChecks.checkParameterNotNull(cipher, StringTable.get(6554));
		NullChecks.checkParameterNotNull(sessionManager, StringTable.get(6555));
		NullChecks.checkParameterNotNull(preferences1, StringTable.get(6556));
		this.preferences = preferences;
		this.keyManager = keyManager;
		this.cipher = cipher;
		this.sessionManager = sessionManager;
		legacyPreferences = preferences1;

		currentMode = loadMode();
	}

	/**
	 * Ends only the in-memory session: expiry is set to the current time, so isSessionValid
	 * returns false afterwards, and preferences are left unchanged.
	 */
	public final void invalidateSession() {
		//Clear current session
		setToken(StringTable.get(6557));
		//Set expiration back
		startSession(0L);
		sessionInvalid = false;
		Logger3 logger = LogUtils.logger;
	}

	/**
	 * Returns the raw ciphertext and IV pair written by saveEncryptedValue; for a missing key, the
	 * default string is decoded instead.
	 */
	public final EncryptedValue loadEncryptedValue() {
		String defaultValue = StringTable.get(6559);
		byte[] encrypted = Base64.decode(preferences.getString(StringTable.get(6601), defaultValue), Base64.NO_WRAP);
		byte[] iv = Base64.decode(preferences.getString(StringTable.get(6602), defaultValue), Base64.NO_WRAP);

		return new EncryptedValue(encrypted, iv);
	}

	/**
	 * Returns defValue when no session key exists or nothing is stored under encrKey; otherwise it
	 * decrypts with the IV stored under ivKey, passing defValue on to the cipher.
	 */
	public final String readEncrypted(String encrKey, String ivKey, String defValue) {
		String defaultValue = StringTable.get(6561);
		NullChecks.checkParameterNotNull(encrKey, StringTable.get(6562));
		NullChecks.checkParameterNotNull(ivKey, StringTable.get(6563));
		NullChecks.checkParameterNotNull(defValue, StringTable.get(6564));
		String response = defValue;

		try {
			SecretKey key = keyManager.getSessionSecretKey();
			// Thrown only to be caught below, leaving response at defValue.
			if (key == null) {
				throw new ValidationException(2008, StringTable.get(6565));
			}

			String preferenceValue = preferences.getString(encrKey, defaultValue);
			NullChecks.checkNotNull(preferenceValue);
			if (!NullChecks.areEqual(preferenceValue, defaultValue)) {
				byte[] state = Base64.decode(preferences.getString(encrKey, defaultValue), Base64.NO_WRAP);
				byte[] iv = Base64.decode(preferences.getString(ivKey, defaultValue), Base64.NO_WRAP);
				EncryptedValue crypted = new EncryptedValue(state, iv);
				response = cipher.decrypt(crypted, key, defValue);
			}

		} catch (ValidationException ex) {
			// Only ValidationException is caught; any other exception reaches the caller.
			Logger3 logger = LogUtils.logger;
		}

		return response;
	}

	/**
	 * For example, a stored "1" parses to 1 and returns DONE, while 0, or a code matching no
	 * constant, returns NONE.
	 */
	public final SessionState getState() {
		SessionState current = SessionState.NONE; //Take default state
		// parseInt throws NumberFormatException if the decrypted text or the default is not a
		// decimal integer.
		int decoded = Integer.parseInt(readEncrypted(StringTable.get(6604), StringTable.get(6605), StringTable.get(6571)));

		if (decoded == 0) return SessionState.NONE;

		for (SessionState item : SessionState.values()) {
			if (item.code == decoded) {
				current = item;
				break;
			}
		}

		return current;
	}

	public final String getToken() {
		String token;

		// An invalid session throws ApiException2 1030 and replaces the token, so callers must
		// catch and then set a new token and start a session.
		if (!isSessionValid()) { //Force this session to be invalid
			sessionToken = StringTable.get(6576);
			throw new ApiException2(1030, StringTable.get(6577));
		} else {
			token = sessionToken;
		}

		return token;
	}

	public final String readSecretPrimary() {
		return readEncrypted(StringTable.get(3488), StringTable.get(3489), StringTable.get(6568));
	}

	/**
	 * Reads the pair written by storeOrRemove, under the same keys that clearKeys removes.
	 */
	public final String readSecretBackup() {
		return readEncrypted(StringTable.get(6607), StringTable.get(6606), StringTable.get(6574));
	}

	public final void clearKeys() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(StringTable.get(6607));
		editor.remove(StringTable.get(6606));
		editor.commit();
	}

	public final void saveEncryptedValue(EncryptedValue value) {
		NullChecks.checkParameterNotNull(value, StringTable.get(6600));
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(StringTable.get(6601), Base64.encodeToString(value.getEncrypted(), Base64.NO_WRAP));
		editor.putString(StringTable.get(6602), Base64.encodeToString(value.getIv(), Base64.NO_WRAP));
		editor.commit();
	}

	/**
	 * Returns the Boolean from commit, or UnitResult when no session key exists, so the result is
	 * never null.
	 */
	@SuppressWarnings("SameParameterValue")
	public final Object storeEncrypted(String encrKey, String ivKey, String value) {
		Object result;

		try {
			SecretKey secret = keyManager.getSessionSecretKey();
			if (secret == null) {
				throw new ValidationException(2008, StringTable.get(6603));
			}

			EncryptedValue crypted = cipher.encrypt(value, secret);

			//Save && commit
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(encrKey, Base64.encodeToString(crypted.getEncrypted(), Base64.NO_WRAP));
			editor.putString(ivKey, Base64.encodeToString(crypted.getIv(), Base64.NO_WRAP));
			result = editor.commit();

		} catch (ValidationException ex) {
			Logger3 logger = LogUtils.logger;
			result = UnitResult.INSTANCE;
		}

		return result;
	}

	@SuppressWarnings("UnusedReturnValue")
	public final Object storeOrRemove(String value) {
		Object result;
		String secretKey = StringTable.get(6606);
		String cipherKey = StringTable.get(6607);

		if (value != null) {
			// cipherKey gets the ciphertext and secretKey the IV, the same order in which
			// readSecretBackup reads them.
			result = storeEncrypted(cipherKey, secretKey, value);

			if (result != null) {
				return result;
			}
		}

		//No value, erase
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(cipherKey);
		editor.remove(secretKey);
		result = editor.commit();
		return result;
	}

	/**
	 * Encrypt state
	 */
	public final Object saveState(SessionState state) {
		// For example, DONE is encrypted as the text "1".
		String value = String.valueOf(state.code);
		return storeEncrypted(StringTable.get(6604), StringTable.get(6605), value);
	}

	public final void setToken(String token) {
		NullChecks.checkParameterNotNull(token, StringTable.get(6608));
		sessionToken = token;
	}

	/**
	 * Wipes the stored session data: the state, both secret pairs, the encrypted value and further
	 * pairs are removed and stored integers are zeroed, with commit finishing each group before
	 * the next; the last two edits use apply and finish in the background.
	 */
	public final void resetAll() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(StringTable.get(6604));
		editor.remove(StringTable.get(6605));
		editor.commit();

		editor = preferences.edit();
		editor.remove(StringTable.get(3488));
		editor.remove(StringTable.get(3489));
		editor.commit();

		editor = preferences.edit();
		editor.remove(StringTable.get(6601));
		editor.remove(StringTable.get(6602));
		editor.commit();

		Logger3 logger = LogUtils.logger;
		editor = preferences.edit();
		editor.putInt(StringTable.get(7328), 0);
		editor.commit();

		clearKeys(); //Remove keys

		editor = preferences.edit();
		editor.putInt(StringTable.get(6588), 0);
		editor.commit();

		editor = preferences.edit();
		editor.remove(StringTable.get(6589));
		editor.remove(StringTable.get(6590));
		editor.commit();

		editor = preferences.edit();
		editor.remove(StringTable.get(6591));
		editor.remove(StringTable.get(6592));
		editor.commit();

		editor = preferences.edit();
		String editorLabel = StringTable.get(6593);
		NullChecks.checkStateNotNull(editor, editorLabel);
		editor.putBoolean(StringTable.get(2101), false).putInt(StringTable.get(4244), 0).apply();

		// These removals go to the legacy preferences, not to this store's own.
		editor = legacyPreferences.preferences.edit();
		NullChecks.checkStateNotNull(editor, editorLabel);
		editor.remove(StringTable.get(3646)).remove(StringTable.get(7624)).apply();

		sessionManager.callback = new SessionCallback();
		sessionManager.execute();
	}

	/**
	 * Expiry is duration milliseconds after now; for example, 600000 gives ten minutes, and 0
	 * makes the session expire at once.
	 */
	public final void startSession(long duration) {
		sessionStart = new Date(System.currentTimeMillis());
		expiry = new Date(sessionStart.getTime() + duration);
	}

	/**
	 * @return true if a session token exists and has not expired yet
	 */
	public final boolean isSessionValid() {
		//Check if time has passed
		boolean valid = false;

		// An empty token is never valid, whatever the expiry.
		if (sessionToken.length() > 0) { //SessionToken exists
			//Check whether token has expired
			Date currentDate = new Date(System.currentTimeMillis());
			// With expiry 90,500 ms ahead, diff is 90500, giving 1 minute 30 seconds for the log;
			// validity only checks that diff is above zero.
			long diff = expiry.getTime() - currentDate.getTime();
			long seconds = diff / 1000;
			long minutes = seconds / 60;
			seconds = seconds % 60;
			LogUtils.logAssert(StringTable.get(6578) + minutes + StringTable.get(6579) + seconds + StringTable.get(6580));
			if (!(diff <= 0)) {
				valid = true; //Session is still valid
			}
		}

		return valid;
	}

	/**
	 * Get saved mode or the default one
	 */
	public final LocaleManager.Language loadMode() {
		String current = preferences.getString(StringTable.get(7110), null);

		if (current != null) {
			LocaleManager.Language[] languages = LocaleManager.Language.values();
			int capacity = MapsKt.mapCapacity(languages.length);
			// Lookup from code to language, with at least 16 slots.
			Map<String, LocaleManager.Language> byCode = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

			for (LocaleManager.Language item : languages) {
				byCode.put(item.code, item);
			}

			// A stored code matching no language falls back to DEFAULT.
			final LocaleManager.Language mode = byCode.get(current);

			if (mode != null) {
				return mode;
			}
		}

		return LocaleManager.Language.DEFAULT;
	}
}
