/*
 * Delivers the headers of a pushed stream to the connection's push observer and, when the observer
 * asks to cancel, resets that stream with CANCEL.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class PendingCloseTask extends NamedTask {
   public final Http2Connection connection;
   public final int streamId;
   public final List responseHeaders;
   public final boolean inFinished;

   @Override
   public long computeDelay() {
      boolean cancel = this.connection.pushObserver.onHeaders(this.streamId, this.responseHeaders, this.inFinished);

      try {
         if (cancel) {
            this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
         }

         // The stream leaves currentPushRequests once cancelled or finished; the removal is done
         // while holding the connection's monitor.
         if (cancel || this.inFinished) {
            synchronized(this.connection) {
               this.connection.currentPushRequests.remove(this.streamId);
            }
         }
      } catch (IOException ignored) {
         // failures while resetting the stream are ignored
      }

      // Every run returns -1, whether or not writing the reset failed.
      return -1L;
   }

   public PendingCloseTask(String name, boolean cancelable, String taskName, boolean taskCancelable, Http2Connection connection, int streamId, List responseHeaders, boolean inFinished) {
      super(taskName, taskCancelable);
      this.connection = connection;
      this.streamId = streamId;
      this.responseHeaders = responseHeaders;
      this.inFinished = inFinished;
   }
}
