/*
 * ClassCastException subtype, constructed with or without a message.
 */
package unnamed;

public class TypeCastError extends ClassCastException {

    public TypeCastError() {
        super();
    }

    public TypeCastError(String message) {
        super(message);
    }

}
