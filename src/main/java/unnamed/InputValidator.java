package unnamed;

/**
 * Checks typed input before it is sent. TAN: the customer signature of enrollment step one must
 * not be blank; a blank one fails with the generic validation code 3000.
 */
public enum InputValidator {
    TAN;

    public final void validate(String input) {
        if (input == null || StringsKt.isBlank(input)) {
            throw new ValidationException(3000, name());
        }
    }
}
