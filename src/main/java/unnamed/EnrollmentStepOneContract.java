package unnamed;

/**
 * Implementers must also provide every ActivityHost method besides these four.
 */
public interface EnrollmentStepOneContract extends ActivityHost {
   String getChallenge();

   String getSignature();

   String getTanInput();

   void submit();
}
