package unnamed;

/**
 * Input that fails a PIN, password or e-mail check; the code says which check failed.
 */
public final class CryptoException extends ApiException2 {
    public CryptoException(int errorCode, String detail) {
        super(errorCode, detail);
    }
}
