/*
 * Periodic task that writes a ping on each run and closes the connection once the counters show an
 * unanswered ping.
 */
package unnamed;

/** A scheduled task to send a ping. */
public final class PingTask extends NamedTask {
    public final Http2Connection connection;
    /**
     * Returned as the delay before the next run after each successful ping.
     */
    public final long delayNanos;


    public PingTask(String str, String str2, Http2Connection http2Connection, long j) {
        super(str2, true);
        this.connection = http2Connection;
        this.delayNanos = j;
    }

    /**
     * Under the connection lock, pingsSent below pingsReceived counts as a missing pong: the
     * connection is closed with PROTOCOL_ERROR and -1 ends the schedule. Otherwise pingsReceived
     * is incremented, a non-ack ping with payloads 1 and 0 is written, and delayNanos is returned.
     * For example, with both counters at 3, received becomes 4, and the next run fails unless sent
     * has reached 4 by then.
     */
    @Override
    public long computeDelay() {
        boolean failedDueToMissingPong;
        synchronized (this.connection) {
            if (this.connection.pingsSent < this.connection.pingsReceived) {
                failedDueToMissingPong = true;
            } else {
                this.connection.pingsReceived++;
                failedDueToMissingPong = false;
            }
        }
        if (failedDueToMissingPong) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            this.connection.close(errorCode, errorCode, null);
            return -1L;
        }
        Http2Connection httpC = this.connection;
        httpC.writePing(false, 1, 0);
        return this.delayNanos;
    }
}
