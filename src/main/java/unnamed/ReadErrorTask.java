/*
 * Task that hands a stream to the connection listener's onStream. If that throws IOException, the
 * task logs the failure with the connection's host name and closes the stream with PROTOCOL_ERROR.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Objects;


public final class ReadErrorTask extends NamedTask {
    public final Http2Stream stream;
    public final Http2Connection.ConnectionReader reader;
    public final List headerBlock;


    public ReadErrorTask(String str, boolean z, String str2, boolean z2, Http2Stream http2Stream, Http2Connection.ConnectionReader connectionReader, Http2Stream http2Stream2, int i, List list, boolean z3) {
        super(str2, z2);
        this.stream = http2Stream;
        this.reader = connectionReader;
        this.headerBlock = list;
    }

    /**
     * Every path returns -1, so the task runs once, and an IOException raised while closing the
     * stream is swallowed.
     */
    @Override
    public long computeDelay() {
        try {
            this.reader.connection.listener.onStream(this.stream);
            return -1L;
        } catch (IOException e) {
            Platform.Companion companion = Platform.Companion;
            Objects.requireNonNull(companion);
            Platform f2 = Platform.platform;
            StringBuilder o = StringBuilders.create(Strings2.StringResources.get(3787));
            o.append(this.reader.connection.hostname);
            f2.log(o.toString(), 4, e);
            try {
                this.stream.closeWithError(ErrorCode.PROTOCOL_ERROR, e);
                return -1L;
            } catch (IOException ignored) {
                return -1L;
            }
        }
    }
}
