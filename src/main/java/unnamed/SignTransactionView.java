package unnamed;

/**
 * The sign activity as its presenter sees it: which of the three entries of the sign screen to
 * show.
 */
public interface SignTransactionView {
    void showChallengeFragment();

    void showInitialFragment();

    void showTransactionFragment();
}
