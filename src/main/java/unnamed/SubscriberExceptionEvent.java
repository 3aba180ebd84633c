/*
 * Immutable record that pairs a throwable with the causing event and causing subscriber objects
 * passed in, all fixed at construction.
 */
package unnamed;

public final class SubscriberExceptionEvent {
    public final Throwable throwable;
    public final Object causingEvent;
    public final Object causingSubscriber;

   public SubscriberExceptionEvent(org.greenrobot.eventbus.EventBus bus, Throwable throwable, Object causingEvent, Object causingSubscriber) {
      this.throwable = throwable;
      this.causingEvent = causingEvent;
      this.causingSubscriber = causingSubscriber;
   }

}
