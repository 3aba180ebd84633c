/*
 * Timeout that forwards every query, setter and throwIfReached call to a delegate. Each setter
 * returns the delegate's own return value rather than this wrapper.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ForwardingTimeout extends Timeout {
	/**
	 * The field is not final, so it can be replaced after construction. Each method reads it at
	 * call time, so a new delegate takes over all later calls.
	 */
	public Timeout delegate;

	public ForwardingTimeout(Timeout delegate) {
		Intrinsics.checkNotNullParameter(delegate, Strings.INSTANCE.get(4369));
		this.delegate = delegate;
	}

	@Override
	public boolean hasDeadline() {
		return delegate.hasDeadline();
	}

	@Override
	public long deadlineNanoTime() {
		return delegate.deadlineNanoTime();
	}

	@Override
	public Timeout deadlineNanoTime(long deadlineNanoTime) {
		return delegate.deadlineNanoTime(deadlineNanoTime);
	}

	@Override
	public Timeout timeout(long timeout, TimeUnit unit) {
		Intrinsics.checkNotNullParameter(unit, Strings.INSTANCE.get(4370));
		return delegate.timeout(timeout, unit);
	}

	@Override
	public Timeout clearTimeout() {
		return delegate.clearTimeout();
	}

	@Override
	public Timeout clearDeadline() {
		return delegate.clearDeadline();
	}

	@Override
	public void throwIfReached() throws IOException {
		delegate.throwIfReached();
	}
}
