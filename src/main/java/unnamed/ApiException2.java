/*
 * Runtime error that carries a numeric error code and a required detail string.
 */
package unnamed;

public class ApiException2 extends RuntimeException {
    /**
     * Callers branch on this code; 1025 restarts enrollment in KeyGenerationDialogListener.
     */
    public final int errorCode;
    public final String detail;

    public ApiException2(int errorCode, String detail) {
        super();
        NullChecks.checkParameterNotNull(detail, z.f.a(4806));
        this.errorCode = errorCode;
        this.detail = detail;
    }
}
