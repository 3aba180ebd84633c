package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;

public final class Base64Encoder {

	/**
	 * Encodes the bytes of the string in the given charset as Base64.
	 *
	 * @param s the string to encode
	 * @param charset the charset of the string's bytes
	 * @param erroMessage the message for the null check on the encoded bytes
	 * @param flags the Base64 flags
	 * @return the Base64 encoded string
	 */
	public static String encodeBase64(String s, Charset charset, String erroMessage, int flags) {
		byte[] bytes = s.getBytes(charset);
		NullChecks.checkNotNullFormatted(bytes, erroMessage);
		// flags go unchanged to android.util.Base64; 2 (NO_WRAP), as TokenUpdateCallback uses,
		// gives one line without breaks.
		return Base64.encodeToString(bytes, flags);
	}
}
