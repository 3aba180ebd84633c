/*
 * Tracks pending timeouts in one static singly linked list ordered by absolute expiry, plus a
 * daemon watchdog thread that fires them. enter() computes this node's timeoutAt from timeoutNanos
 * and the deadline, links it into sorted position, and creates the sentinel head and the watchdog
 * when none exist; exit() unlinks the node and reports whether the watchdog already took it. Every
 * list change and every wait holds the AsyncTimeout class monitor, which is also the watchdog's
 * wait/notify object. When the list stays empty for the idle period, the watchdog clears head and
 * ends, so the next enter() starts a new one.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class AsyncTimeout extends Timeout {
    /**
     * Sixty seconds: how long the watchdog waits on an empty queue before shutting itself down.
     */
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60L);
    /**
     * The same idle period in nanoseconds (60,000,000,000), checked against the measured elapsed
     * nanoTime because wait() can return early on a notify.
     */
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(AsyncTimeout.IDLE_TIMEOUT_MILLIS);
    public static final AsyncTimeout.Companion Companion = new AsyncTimeout.Companion(null);
    /**
     * Sentinel node that carries no timeout; the first real entry is head.next. Null while no
     * watchdog runs, and read and written only under the class lock.
     */
    public static AsyncTimeout head;
    /**
     * Set before queuing and cleared in exit(). It blocks a second enter() and lets exit() skip
     * the lock when nothing was queued.
     */
    public boolean inQueue;
    public AsyncTimeout next;
    /**
     * Absolute expiry in System.nanoTime units; it is only ever compared as a difference from the
     * current nanoTime.
     */
    public long timeoutAt;

    public AsyncTimeout() {
    }

    /**
     * Must be paired with exit(). Calling it again before exit() throws IllegalStateException.
     */
    public final void enter() {
        if (this.inQueue) {
            String message = Res.strings.get(7051);
            throw new IllegalStateException(message.toString());
        } else {
            long timeoutNanos = this.timeoutNanos;
            boolean hasDeadline = this.hasDeadline;
            // With neither a timeout nor a deadline nothing is queued and inQueue stays false, so
            // the matching exit() returns false at once.
            if (timeoutNanos == 0L && !hasDeadline) {
                return;
            } else {
                this.inQueue = true;
                Class<AsyncTimeout> lock = AsyncTimeout.class;
                synchronized (lock) {
                    // This is the first timeout since an idle shutdown, so a new sentinel and
                    // watchdog are created. The watchdog blocks on this lock until the method
                    // releases it.
                    if (AsyncTimeout.head == null) {
                        AsyncTimeout.head = new AsyncTimeout();
                        (new WatchdogThread()).start();
                    }

                    long now = System.nanoTime();
                    long timeoutAt;
                    // When both are set, the earlier one wins. Example: timeoutNanos of 5 s and a
                    // deadline 2 s away give timeoutAt = now + 2 s.
                    if (timeoutNanos != 0L && hasDeadline) {
                        timeoutNanos = Math.min(timeoutNanos, this.deadlineNanoTime() - now);
                        timeoutAt = now + timeoutNanos;
                    } else if (timeoutNanos != 0L) {
                        timeoutAt = now + timeoutNanos;
                    } else {
                        if (!hasDeadline) {
                            throw new AssertionError();
                        }

                        timeoutAt = this.deadlineNanoTime();
                    }

                    this.timeoutAt = timeoutAt;
                    // The sort key, taken relative to the same now as the keys of the existing
                    // nodes.
                    long remainingNanos = timeoutAt - now;

                    // Insert into the queue, which is kept sorted by remaining time.
                    AsyncTimeout prev = AsyncTimeout.head;
                    while (true) {
                        Intrinsics.checkNotNull(prev);
                        AsyncTimeout following = prev.next;
                        if (following == null) {
                            break;
                        }

                        Intrinsics.checkNotNull(following);
                        // Strict less-than places the node after any existing node with the same
                        // expiry, so equal timeouts fire in the order they entered.
                        if (remainingNanos < following.timeoutAt - now) {
                            break;
                        }

                        prev = prev.next;
                    }

                    this.next = prev.next;
                    prev.next = this;
                    if (prev == AsyncTimeout.head) {
                        // The new node is first in line, so wake the watchdog to recompute its wait.
                        lock.notify();
                    }

                    UnitResult unit = UnitResult.INSTANCE;
                }
            }
        }
    }

    // Returns true if this timeout was no longer queued, i.e. it has already fired.
    public final boolean exit() {
        // Never queued because there was no timeout or deadline, so nothing can have fired.
        if (!this.inQueue) {
            return false;
        } else {
            this.inQueue = false;
            synchronized (AsyncTimeout.class) {
                AsyncTimeout following;
                for (AsyncTimeout prev = AsyncTimeout.head; prev != null; prev = following) {
                    following = prev.next;
                    // Still linked: splice it out so the watchdog never calls timedOut() for this
                    // entry.
                    if (following == this) {
                        prev.next = this.next;
                        this.next = null;
                        return false;
                    }
                }

                // Not found means takeNext() already removed it, so timedOut() has run or will run
                // on the watchdog.
                return true;
            }
        }
    }

    /**
     * Wraps an optional cause in an InterruptedIOException whose message comes from the string
     * table.
     */
    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException exception = new InterruptedIOException(Res.strings.get(7052));
        if (cause != null) {
            exception.initCause((Throwable) cause);
        }

        return exception;
    }

    /**
     * Called on the watchdog thread, after the class lock is released, when this node expires. The
     * base version does nothing.
     */
    public void timedOut() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns the head node itself when the queue stayed empty for the whole idle period.
        public final AsyncTimeout takeNext() throws InterruptedException {
            // The caller holds the class lock, as wait() requires. A null return means the method
            // only waited, and the caller loops to re-read the queue.
            Intrinsics.checkNotNull(AsyncTimeout.head);
            AsyncTimeout next = AsyncTimeout.head.next;
            AsyncTimeout result = null;
            long now = System.nanoTime();
            if (next == null) {
                // wait() releases the lock so enter() and exit() can proceed meanwhile; enter()
                // notifies when it adds a new first node.
                AsyncTimeout.class.wait(AsyncTimeout.IDLE_TIMEOUT_MILLIS);
                Intrinsics.checkNotNull(AsyncTimeout.head);
                return AsyncTimeout.head.next == null && System.nanoTime() - now >= AsyncTimeout.IDLE_TIMEOUT_NANOS ? AsyncTimeout.head : result;
            } else {
                long waitNanos = next.timeoutAt - now;
                if (waitNanos > 0L) {
                    // Splits the wait for wait(millis, nanos). Example: 2,500,000 ns gives 2 ms
                    // and 500,000 ns.
                    long waitMillis = waitNanos / 1000000L;
                    AsyncTimeout.class.wait(waitMillis, (int) (waitNanos - 1000000L * waitMillis));
                    return null;
                } else {
                    // Already expired: unlink the first node and return it so the caller can fire
                    // it.
                    Intrinsics.checkNotNull(AsyncTimeout.head);
                    AsyncTimeout.head.next = next.next;
                    next.next = null;
                    return next;
                }
            }
        }
    }

    /**
     * Takes expired nodes under the lock and calls timedOut() only after the lock is released, so
     * a slow callback cannot hold up enter() or exit().
     */
    public static final class WatchdogThread extends Thread {
        @Override
        public void run() {
            // An interrupt during wait is swallowed, and the outer loop restarts the inner one.
            while (true) {
                try {
                    while (true) {
                        AsyncTimeout timedOut;
                        synchronized (AsyncTimeout.class) {
                            timedOut = AsyncTimeout.Companion.takeNext();
                            // The idle sentinel came back, so head is cleared so that the next
                            // enter() starts a new watchdog, and this thread ends.
                            if (timedOut == AsyncTimeout.head) {
                                AsyncTimeout.head = null;
                                return;
                            }

                            UnitResult unit = UnitResult.INSTANCE;
                        }

                        if (timedOut != null) {
                            timedOut.timedOut();
                        }
                    }
                } catch (InterruptedException ignored) {
                }
            }
        }

        public WatchdogThread() {
            super(Res.strings.get(7050));
            // Daemon, so a waiting watchdog does not keep the JVM alive.
            this.setDaemon(true);
        }
    }
}
