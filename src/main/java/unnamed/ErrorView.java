/*
 * View contract that adds hiding a dialog and navigating back to FlowActions.
 */
package unnamed;

public interface ErrorView extends FlowActions {
    void hideDialog();

    void navigateBack();
}
