/*
 * Task that writes a flow-control window update of increment for streamId; an IOException from the
 * writer fails the connection.
 */
package unnamed;

import java.io.IOException;

/** A scheduled task to write a window update. */
public final class WindowUpdateTask extends NamedTask {
    public final Http2Connection connection;
    public final int streamId;
    public final long increment;


    public WindowUpdateTask(String str, boolean z, String str2, boolean z2, Http2Connection http2Connection, int i, long j) {
        super(str2, z2);
        this.connection = http2Connection;
        this.streamId = i;
        this.increment = j;
    }

    /**
     * Returns -1 on both paths, so the task runs once.
     */
    @Override
    public long computeDelay() {
        try {
            this.connection.writer.windowUpdate(this.streamId, this.increment);
            return -1L;
        } catch (IOException e) {
            Http2Connection.failConnection(this.connection, e);
            return -1L;
        }
    }
}
