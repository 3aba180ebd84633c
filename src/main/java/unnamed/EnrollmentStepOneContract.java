package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Implementers must also provide every ActivityHost method besides these.
 */
public interface EnrollmentStepOneContract extends ActivityHost {
   String getChallenge();

   String getSignature();

   String getTanInput();

   void submit();

   FragmentActivity getActivity();
}
