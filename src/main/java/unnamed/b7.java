/*
 * A continuation base that keeps a context, finds an interceptor in it on demand and caches the
 * continuation that interceptor returns. The first constructor takes its context from completion.
 * releaseIntercepted hands the cached continuation back to the interceptor and replaces it with
 * h6.m.
 */
package unnamed;

public abstract class b7 extends i2 {

	private transient a7<Object> intercepted;
	private final h7 _context;

	public b7(a7<Object> completion) {
		this(completion, completion != null ? completion.getContext() : null);
	}

	public b7(a7<Object> completion, h7 context) {
		super(completion);
		this._context = context;
	}

	@Override
	public h7 getContext() {
		h7 context = this._context;
		NullChecks.checkNotNull(context);
		return context;
	}

	// The intercepted continuation is cached after the first call.
	public final a7<Object> intercepted() {
		a7 intercepted = this.intercepted;
		if (intercepted == null) {
			c7 interceptor = this.getContext().get(c7.a_4);
			// Without an interceptor, or when it returns null, the continuation serves as its own
			// intercepted form.
			if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
				intercepted = this;
			}
			this.intercepted = intercepted;
		}
		return intercepted;
	}

	@Override
	public void releaseIntercepted() {
		a7<Object> intercepted = this.intercepted;
		// Nothing is released when intercepted is still null or is this, because no interceptor
		// wrapped it.
		if (intercepted != null && intercepted != this) {
			h7.b element = this.getContext().get(c7.a_4);
			NullChecks.checkNotNull(element);
			((c7) element).releaseInterceptedContinuation(intercepted);
		}

		this.intercepted = h6.m;
	}
}
