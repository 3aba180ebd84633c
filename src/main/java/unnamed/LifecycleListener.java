package unnamed;

import androidx.annotation.ArrayRes;

/**
 * The enrollment activity as StepPresenter sees it: the step cards, one show method per step and
 * the two ways out.
 */
public interface LifecycleListener {

    public void setupSteps(@ArrayRes int arrayId, int stepCount);
    public void showSecondStep(int fragmentIndex, String customerSign, String requestId);
    public void showThirdStep(int fragmentIndex);

    public void showFirstStep(int fragmentIndex, String token);
    public void navigateToLogin();
    public void showFourthStep(int fragmentIndex);

    public void navigateToMain();
}
