/*
 * No-argument callback that calls openDisconnected on the owning ExtendedService's view with its
 * text, wasLoggedIn and wasOnline fields, then returns UnitResult.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ScheduleAction extends Lambda implements Thunk {
   public final ExtendedService owner;

   public ScheduleAction(ExtendedService owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      this.owner.getView().openDisconnected(this.owner.text, this.owner.wasLoggedIn, this.owner.wasOnline);
      return UnitResult.INSTANCE;
   }
}
