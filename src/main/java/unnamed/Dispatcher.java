package unnamed;

import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Policy on when async requests are executed.
 *
 * <p>Each dispatcher uses an {@link ExecutorService} to run calls internally.
 */
public final class Dispatcher {
  /**
   * Defaults: at most 64 async calls run at once, and at most 5 per host.
   */
  public int maxRequests = 64;
  public int maxRequestsPerHost = 5;

  public ExecutorService executorService;

  /** Ready async calls in the order they'll be run. */
  public final ArrayDeque<Call.AsyncCall> readyAsyncCalls = new ArrayDeque<>();

  /** Running asynchronous calls. */
  public final ArrayDeque<Call.AsyncCall> runningAsyncCalls = new ArrayDeque<>();

  /** Running synchronous calls. */
  public final ArrayDeque<Call> runningSyncCalls = new ArrayDeque<>();


  /** Signals that an async call has finished. */
  public final void finished(Call.AsyncCall call) {
    // The host counter is released before removal, so the promotion inside finish sees the freed
    // slot.
    call.callsPerHost.decrementAndGet();
    finish(runningAsyncCalls, call);
  }

  /** Starts the ready calls that fit the limits; returns true if any call is running. */
  public final boolean promoteAndExecute() {
    byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;

    List<Call.AsyncCall> executableCalls = new ArrayList<>();
    boolean isRunning;
    synchronized (Dispatcher.this) {
      Iterator<Call.AsyncCall> i = readyAsyncCalls.iterator();
      while (i.hasNext()) {
        Call.AsyncCall asyncCall = i.next();

        // This is a break, not a continue. Once the global limit is reached no later call can
        // start, while a busy host only skips its own call.
        if (runningAsyncCalls.size() >= maxRequests)
          break; // Max capacity.
        if (asyncCall.callsPerHost.get() >= maxRequestsPerHost)
          continue; // Host max capacity.

        i.remove();
        // Counted here under the lock and undone in finished().
        asyncCall.callsPerHost.incrementAndGet();
        executableCalls.add(asyncCall);
        runningAsyncCalls.add(asyncCall);
      }
      synchronized (Dispatcher.this) {
        isRunning = runningAsyncCalls.size() + runningSyncCalls.size() > 0;
      }
    }

    // Calls are submitted after the collecting lock is released, so the executor is never invoked
    // while that lock is held.
    for (int i = 0, size = executableCalls.size(); i < size; i++) {
      Call.AsyncCall asyncCall = executableCalls.get(i);
      ExecutorService eService;
      synchronized (Dispatcher.this) {
        if (executorService == null) {
          // Created lazily. With no core threads and a SynchronousQueue, each task goes to an idle
          // thread or a new one, and idle threads end after 60 seconds. Concurrency is bounded by
          // maxRequests, not by the pool.
          eService = new ThreadPoolExecutor(
              0,
              Integer.MAX_VALUE,
              60L,
              TimeUnit.SECONDS,
              new SynchronousQueue<Runnable>(),
              new NamedThreadFactory(
                  HttpUtil.THREAD_NAME_PREFIX + z.f.a(514),
                  false));
          executorService = eService;
        } else {
          eService = executorService;
        }
      }
      Dispatcher callDispatcher = asyncCall.call.client.dispatcher;
      byte[] callBytes = HttpUtil.EMPTY_BYTE_ARRAY;
      boolean success = false;
      try {
        eService.execute(asyncCall);
        success = true;
      } catch (RejectedExecutionException e) {
        // A rejected submission, such as one made after the executor is shut down, fails the call
        // with an InterruptedIOException delivered to its callback.
        InterruptedIOException ioException = new InterruptedIOException(z.f.a(517));
        ioException.initCause(e);
        asyncCall.call.reportFailure(ioException);
        asyncCall.responseCallback.onFailure(asyncCall.call, ioException);
      } finally {
        // A call that was not handed to the executor is finished here.
        if (!success) {
          // finished() removes the call from runningAsyncCalls and releases its host slot, which
          // may start the next ready call.
          asyncCall.call.client.dispatcher.finished(asyncCall);
        }
      }
    }

    return isRunning;
  }

  public final <T> void finish(Deque<T> calls, T call) {
    synchronized (Dispatcher.this) {
      // Each call must be finished exactly once. Finishing it a second time, or finishing a call
      // not in the deque, fails here.
      if (!calls.remove(call))
        throw new AssertionError(z.f.a(512));
    }
    // Runs outside the lock, so the freed slot lets waiting calls start.
    promoteAndExecute();
  }
}
