/*
 * Base for suspending lambdas that stores a fixed arity next to the ContinuationImpl state.
 * toString renders the lambda through ServiceRegistry.factory only while no completion is set;
 * once a completion exists, it uses the superclass text.
 */
package unnamed;

public abstract class SuspendLambda extends ContinuationImpl implements ArityCallable<Object> {
   private final int arity;

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      String result;
      if (this.getCompletion() == null) {
         result = ServiceRegistry.factory.renderLambda(this);
         NullChecks.checkNotNullFormatted(result, Strings2.resources.get(396));
      } else {
         result = super.toString();
      }

      return result;
   }

   public SuspendLambda(int arity, Continuation2<Object> completion) {
      super(completion);
      this.arity = arity;
   }

   public SuspendLambda(int arity) {
      this(arity, null);
   }
}
