package unnamed;

/**
 * Parsed fields still to be resolved. The formatter's queries only test for this type.
 */
public class DateTimeBuilder {
}
