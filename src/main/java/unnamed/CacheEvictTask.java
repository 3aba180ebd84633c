/*
 * Hands one buffered data frame for a stream to the connection's data listener in a single pass.
 * If the listener returns true, the stream is reset with CANCEL. The stream id is then removed
 * from currentRequests when the frame was cancelled or closeAfter is set. IOExceptions from the
 * listener or the reset are swallowed, and the method always returns -1L.
 */
package unnamed;

import java.io.IOException;

public final class CacheEvictTask extends NamedTask {

    @Override
    public final long computeDelay() {
        try {
            boolean cancel = this.editor.dataListener.onData(this.index, this.buffer, this.sequence, this.closeAfter);
            if (cancel) {
                this.editor.frameWriter.resetStream(this.index, ErrorCode.CANCEL);
            }

            if (cancel || this.closeAfter) {
                // The removal locks the connection object itself, so it cannot interleave with
                // other blocks synchronized on the same connection.
                synchronized (this.editor) {
                    this.editor.currentRequests.remove(this.index);
                }
            }
        } catch (IOException ignored) {
        }

        return -1L;
    }

    public final int index;
    public final int sequence;
    public final boolean closeAfter;
    public final Buffer buffer;
    public final Http2Connection editor;

    public CacheEvictTask(String name, boolean cancelable, String taskName, boolean taskCancelable, Http2Connection editor, int index, Buffer buffer, int sequence, boolean closeAfter) {
        super(taskName, taskCancelable);
        this.editor = editor;
        this.index = index;
        this.buffer = buffer;
        this.sequence = sequence;
        this.closeAfter = closeAfter;
    }
}
