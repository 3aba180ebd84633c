/*
 * Queues each event that arrives through onResult and then passes itself to eventBus.j.execute.
 * Each run takes one queued post and passes it to eventBus.c, so each enqueue is paired with one
 * execute call and one poll.
 */
package unnamed;

public class BackgroundPoster implements Runnable, ResultCallback2 {
   public final org.greenrobot.eventbus.a eventBus;
   public final EventQueue queue;

   @Override
   public void onResult(KeyHolder subscription, Object event) {
      Segment2 pendingPost = Segment2.obtain(subscription, event);
      this.queue.enqueue(pendingPost);
      this.eventBus.j.execute(this);
   }

   public BackgroundPoster(org.greenrobot.eventbus.a eventBus) {
      this.eventBus = eventBus;
      this.queue = new EventQueue();
   }

   @Override
   public void run() {
      Segment2 pendingPost = this.queue.poll();
      if (pendingPost == null) {
         // An empty queue here means run was called more often than onResult enqueued.
         throw new IllegalStateException(AppConstants.Text.get(6794));
      }
      this.eventBus.c(pendingPost);
   }
}
