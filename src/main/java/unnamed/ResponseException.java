/*
 * Unchecked exception whose message combines the outcome's status code and status message.
 */
package unnamed;

public class ResponseException extends RuntimeException {

    public ResponseException(Outcome<?> caught) {
        super(z.f.a(1027) + caught.status.code + z.f.a(1028) + caught.status.message);
        int code = caught.status.code;
    }
}
