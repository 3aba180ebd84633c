/*
 * Holds a payload for an event bus; the bus argument is accepted but not stored.
 */
package unnamed;

public final class BusEvent {

  public final Object payload;

  public BusEvent(org.greenrobot.eventbus.EventBus bus, Object payload) {
    this.payload = payload;
  }

}
