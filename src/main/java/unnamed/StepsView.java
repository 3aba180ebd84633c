package unnamed;

/**
 * A screen that walks through numbered steps, as its presenter sees it: one show method per page.
 */
public interface StepsView {
    void showStepOne();

    void showStepTwo();

    void showStepThree();

    void showStepFour();

    /**
     * The last page while a session is stored.
     */
    void showSessionStep();

    void showFinalStep();
}
