/*
 * Task that, when run, writes a ping acknowledgement carrying the two stored payload values on the
 * reader's connection.
 */
package unnamed;

/** A scheduled task to reply to a ping with a pong. */
public final class PingAckTask extends NamedTask {
    public final Http2Connection.ConnectionReader reader;
    public final int payload1;
    public final int payload2;


    public PingAckTask(String str, boolean z, String str2, boolean z2, Http2Connection.ConnectionReader connectionReader, int i, int i2) {
        super(str2, z2);
        this.reader = connectionReader;
        this.payload1 = i;
        this.payload2 = i2;
    }

    /**
     * Writes with the ack flag set to true and returns -1, so it runs once; PingTask returns a
     * real delay instead to run again.
     */
    @Override
    public long computeDelay() {
        this.reader.connection.writePing(true, this.payload1, this.payload2);
        return -1L;
    }
}
