package unnamed;

/**
 * State held by the list view model; it carries no data of its own.
 */
public final class ListState {
    private ListState() {
    }
}
