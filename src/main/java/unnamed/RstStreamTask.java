/*
 * Task that writes a stream reset for streamId with the stored error code; a write failure fails
 * the whole connection rather than only the stream.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Objects;

/** A scheduled task to reset a stream. */
public final class RstStreamTask extends NamedTask {
    public final Http2Connection connection;
    public final int streamId;
    public final ErrorCode errorCode;


    public RstStreamTask(String str, boolean z, String str2, boolean z2, Http2Connection http2Connection, int i, ErrorCode errorCode) {
        super(str2, z2);
        this.connection = http2Connection;
        this.streamId = i;
        this.errorCode = errorCode;
    }

    /**
     * Returns -1 on both paths, so the task runs once.
     */
    @Override
    public long computeDelay() {
        try {
            Http2Connection http2Connection = this.connection;
            int id = this.streamId;
            ErrorCode code = this.errorCode;
            Objects.requireNonNull(http2Connection);
            Intrinsics.checkParameterIsNotNull(code, Strings2.StringResources.get(96));
            // The IOException this call may throw is routed to failConnection below.
            http2Connection.writer.rstStream(id, code);
            return -1L;
        } catch (IOException e) {
            Http2Connection.failConnection(this.connection, e);
            return -1L;
        }
    }
}
