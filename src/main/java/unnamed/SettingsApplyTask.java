/*
 * Task that applies settings received from the peer. It builds the new peer settings, either
 * replacing the old ones or merging into a copy, stores them on the connection, schedules an
 * ApplySettingsTask and acknowledges through the writer. When the initial window size changes, the
 * difference is then added to each open stream's write window outside the writer and connection
 * locks.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Objects;

public final class SettingsApplyTask extends NamedTask {
    public final Http2Connection.ConnectionReader reader;
    /**
     * True replaces the previous peer settings outright; false merges the old values and then the
     * received ones into a new object.
     */
    public final boolean clearPrevious;
    public final Settings2 settings;


    public SettingsApplyTask(String str, boolean z, String str2, boolean z2, Http2Connection.ConnectionReader connectionReader, boolean z3, Settings2 settings) {
        super(str2, z2);
        this.reader = connectionReader;
        this.clearPrevious = z3;
        this.settings = settings;
    }

    @Override
    public long computeDelay() {
        Objects.requireNonNull(this.reader);
        Intrinsics.checkParameterIsNotNull(this.settings, Strings2.StringResources.get(3728));
        // These holders carry results out of the locked block, and the same holders are handed to
        // ApplySettingsTask.
        ResultHolder<Settings2> result = new ResultHolder<>();
        LongHolder delta = new LongHolder();
        ResultHolder<Http2Stream[]> streams = new ResultHolder<>();
        HttpFrameWriter httpFrameWriter = this.reader.connection.writer;
        // The writer lock is held across the update and the acknowledgement, and the connection
        // lock is taken inside it, giving writer then connection as the lock order.
        synchronized (httpFrameWriter) {
            Http2Connection cc = this.reader.connection;
            synchronized (cc) {
                Settings2 oldSettings = this.reader.connection.peerSettings;
                Settings2 newSettings;
                if (clearPrevious) {
                    newSettings = this.settings;
                } else {
                    // The merge builds a fresh object, so the connection's previous settings
                    // object is not modified.
                    newSettings = new Settings2();
                    newSettings.merge(oldSettings);
                    newSettings.merge(this.settings);
                    UnitResult unitResult = UnitResult.INSTANCE;
                }
                result.value = newSettings;
                // The first operand is widened to long before subtracting; for example, an old
                // initial window of 65535 and a new one of 131070 give a delta of 65535, and a
                // shrink gives a negative delta.
                delta.value = (long) newSettings.getInitialWindowSize() - oldSettings.getInitialWindowSize();
                // Streams are copied to an array only when the delta is non-zero and some streams
                // exist; null makes the later loop do nothing.
                if (delta.value != 0L && !this.reader.connection.streams.isEmpty()) {
                    Object[] a2 = this.reader.connection.streams.values().toArray(new Http2Stream[0]);
                    if (a2 == null) {
                        throw new NullPointerException(Strings2.StringResources.get(3729));
                    }
                    streams.value = (Http2Stream[]) a2;
                } else {
                    streams.value = null;
                }
                Http2Connection httpC = this.reader.connection;
                Settings2 newSettings2 = result.value;
                Objects.requireNonNull(httpC);
                Intrinsics.checkParameterIsNotNull(newSettings2, Strings2.StringResources.get(3730));
                httpC.peerSettings = newSettings2;
                TaskQueue taskQueue = this.reader.connection.taskRunner;
                String name = this.reader.connection.hostname + Strings2.StringResources.get(3731);
                // ApplySettingsTask is scheduled with zero delay and gets the same holders, so it
                // sees the settings, delta and stream array computed here.
                taskQueue.schedule(new ApplySettingsTask(name, true, name, true, this.reader, result, clearPrevious, settings, delta, streams), 0L);
                UnitResult unitResult = UnitResult.INSTANCE;
            }
            try {
                // The acknowledgement uses the stored settings; an IOException fails the
                // connection, but the window adjustment below still runs.
                this.reader.connection.writer.applyAndAckSettings(result.value);
            } catch (IOException e) {
                Http2Connection.failConnection(this.reader.connection, e);
            }
            UnitResult unitResult = UnitResult.INSTANCE;
        }
        Http2Stream[] http2StreamArr = streams.value;
        if (http2StreamArr != null) {
            Intrinsics.checkNotNull(http2StreamArr);
            int length = http2StreamArr.length;
            for (int i = 0; i < length; i++) {
                Http2Stream http2Stream = http2StreamArr[i];
                // Each stream is updated under its own lock, and notifyAll is called only when the
                // increment is positive.
                synchronized (http2Stream) {
                    long increment = delta.value;
                    http2Stream.writeWindow += increment;
                    if (increment > 0L) {
                        http2Stream.notifyAll();
                    }
                    UnitResult unitResult = UnitResult.INSTANCE;
                }
            }
        }
        // Returns -1, so the task runs once.
        return -1L;
    }
}
