package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.util.Base64;

import unnamed.StringResources;

import java.nio.charset.Charset;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.EncryptedValue;

/**
 * Cipher and Signature keep per-operation state between init and doFinal or sign. Calls on one
 * helper must not overlap.
 */
public final class CryptoHelper {
    public final Cipher cipher;
    public final Signature signature;
    public final ErrorMessages keyHolder;

    static {
        new Companion(null);
    }

    @Inject
    public CryptoHelper(Cipher cipher, Signature signature, ErrorMessages keyHolder) {
        NullChecks.checkParameterNotNull(cipher, StringResources.get(2881));
        NullChecks.checkParameterNotNull(signature, StringResources.get(2882));
        NullChecks.checkParameterNotNull(keyHolder, StringResources.get(2883));
        this.cipher = cipher;
        this.signature = signature;
        this.keyHolder = keyHolder;
    }

    
    public final EncryptedValue encrypt(String text, SecretKey key) {
        try {
            NullChecks.checkParameterNotNull(text, StringResources.get(2886));
            // Mode 1 is encryption. No parameters are passed, so the provider chooses the IV; it
            // is read back after init and stored beside the ciphertext because decrypt needs it.
            this.cipher.init(1, key);
            byte[] iv = this.cipher.getIV();
            Cipher cipher = this.cipher;
            // decrypt uses the same charset, so both sides must change together.
            byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
            NullChecks.checkNotNullFormatted(bytes, StringResources.get(2887));
            byte[] encrypted = cipher.doFinal(bytes);
            return new EncryptedValue(encrypted, iv);
        } catch (Throwable undeclared) {
            // Checked cipher exceptions propagate unwrapped through rethrow, so callers see the
            // original exception type.
            throw rethrow(undeclared);
        }
    }

    
    /**
     * Never throws on a decryption failure. Any error becomes an ApiException2 with code 2013, and
     * errorMessage is returned instead of the plaintext.
     */
    public final String decrypt(EncryptedValue encryptedValue, SecretKey key, String errorMessage) {
        Object fallback = errorMessage;
        Object result;
        try {
            Result3.Companion companion = Result3.companion;
            // Mode 2 is decryption with a 128-bit GCM tag. A wrong key, a wrong IV or altered
            // ciphertext makes doFinal throw.
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, encryptedValue.getIv());
            this.cipher.init(2, key, gcmSpec);
            byte[] bytes = this.cipher.doFinal(encryptedValue.getEncrypted());
            NullChecks.checkNotNullFormatted(bytes, StringResources.get(2884));
            Charset charset = kotlin.text.Charsets.UTF_8;
            result = new String(bytes, charset);
        } catch (Throwable e) {
            Result3.Companion companion = Result3.companion;
            result = ErrorHandler.createFailure(e);
        }
        Throwable failure = Result3.exceptionOrNull(result);
        if (failure != null) {
            // Converts the decryption failure into an ApiException2 result
            try {
                Result3.Companion companion = Result3.companion;
                String message;
                // Thrown only to be caught at once, which turns the original failure into an
                // ApiException2 result. A null message falls back to a resource text.
                throw new ApiException2(2013, (message = failure.getMessage()) == null ? StringResources.get(2885) : message);
            } catch (Throwable e) {
                Result3.Companion companion = Result3.companion;
                result = ErrorHandler.createFailure(e);
            }
        }
        Throwable error = Result3.exceptionOrNull(result);
        if (error != null) {
            // The cast holds because any failure reaching this point was replaced by the
            // ApiException2 above.
            ApiException2 apiException = (ApiException2) error;
            this.keyHolder.getHttpMessage(apiException.errorCode);
            Logger3 logger = LogUtils.logger;
        }
        // Success yields the decrypted String; any failure yields errorMessage unchanged, which
        // may itself be null.
        return (String) (!(result instanceof Result3.Failure) ? result : fallback);
    }

    
    public final String sign(String text, PrivateKey privateKey) {
        try {
            NullChecks.checkParameterNotNull(text, StringResources.get(2888));
            NullChecks.checkParameterNotNull(privateKey, StringResources.get(2889));
            try {
                // The shared Signature is re-initialised with privateKey on every call before
                // being updated.
                this.signature.initSign(privateKey);
                Signature signature = this.signature;
                byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
                NullChecks.checkNotNullFormatted(bytes, StringResources.get(2890));
                signature.update(bytes);
                // NO_WRAP, so the encoded signature contains no line breaks.
                String encoded = Base64.encodeToString(this.signature.sign(), Base64.NO_WRAP);
                NullChecks.checkNotNullFormatted(encoded, StringResources.get(2891));
                return encoded;
            } catch (SignatureException e) {
                String message = e.getMessage();
                NullChecks.checkNotNull(message);
                // A SignatureException becomes ApiException2 1018. Its message must be non-null, or
                // the null check throws first.
                throw new ApiException2(1018, message);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    
    /**
     * Unlike sign, this never initialises the Signature; the caller must pass one already set up
     * for signing. An uninitialised one fails with ApiException2 1018.
     */
    public final String signWith(String text, Signature signature) {
        NullChecks.checkParameterNotNull(text, StringResources.get(2892));
        NullChecks.checkParameterNotNull(signature, StringResources.get(2893));
        try {
            byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
            NullChecks.checkNotNullFormatted(bytes, StringResources.get(2894));
            signature.update(bytes);
            String encoded = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
            NullChecks.checkNotNullFormatted(encoded, StringResources.get(2895));
            return encoded;
        } catch (SignatureException e) {
            String message = e.getMessage();
            NullChecks.checkNotNull(message);
            throw new ApiException2(1018, message);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
