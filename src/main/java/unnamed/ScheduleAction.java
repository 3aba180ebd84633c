package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ScheduleAction extends Lambda implements Thunk {
   public final SplashPresenter owner;

   public ScheduleAction(SplashPresenter owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      this.owner.getView().schedule(this.owner.lastMessage, this.owner.wasLoggedIn, this.owner.wasOnline);
      return UnitResult.INSTANCE;
   }
}
