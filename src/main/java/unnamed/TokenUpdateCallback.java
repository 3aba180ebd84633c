/*
 * Continues a token update once a private key arrives. It Base64-encodes the device token's UTF-8
 * bytes, signs the encoded string with the key, and sends the signature, the raw device token and
 * the request to the update-token repository. On error it only tracks the error code.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.PrivateKey;

import mobile.santander.de.smartsign.domain.entities.RequestUpdateToken;

public final class TokenUpdateCallback implements AsyncUseCase.Callback {

	public final RequestUpdateToken request;
	public final ExtendedService registration;

	public TokenUpdateCallback(ExtendedService registration, RequestUpdateToken request) {
		this.registration = registration;
		this.request = request;
	}

	@Override
	public void onSuccess(Object o) {
		PrivateKey privateKey = (PrivateKey) o;
		NullChecks.checkParameterNotNull(privateKey, Res.strings.get(3100));

			ExtendedService registration = this.registration;
			CryptoHelper signer = registration.deleteRepository;
			Charset charset = kotlin.text.Charsets.UTF_8;
			// getDeviceToken is called twice, once here for the signed bytes and once for the
			// request, so the signed value and the sent token come from separate calls.
			byte[] bytes = registration.tokenStore.getDeviceToken().getBytes(charset);
			NullChecks.checkNotNullFormatted(bytes, Res.strings.get(3101));
			// NO_WRAP, so the signed string has no line breaks.
			String encodedToken = Base64.encodeToString(bytes, Base64.NO_WRAP);
			NullChecks.checkNotNullFormatted(encodedToken, Res.strings.get(3102));
			String signature = signer.sign(encodedToken, privateKey);
			RequestUpdateToken request = this.request;
			NullChecks.checkParameterNotNull(signature, Res.strings.get(3103));
			NullChecks.checkParameterNotNull(request, Res.strings.get(3104));
			// EmptyAction is passed for success, while SSL-pinning failures and other failures get
			// their own actions bound to the registration.
			AccountTask.updateToken(registration.updateTokenRepository, signature, registration.tokenStore.getDeviceToken(), request, null, EmptyAction.INSTANCE, new SslPinningFailureAction(registration), new FailureAction(registration), 8);
	}

	@Override
	public void onError(ApiException2 error) {
		NullChecks.checkParameterNotNull(error, Res.strings.get(3105));

		this.registration.tracker.trackError(error.errorCode);
		Logger3 logger = LogUtils.logger;
	}

}
