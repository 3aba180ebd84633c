package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Reaches one agreed outcome. The first proposal stored by CAS over the sentinel is kept, and
 * every later caller adopts it.
 */
public abstract class Consensus<T> extends AtomicDescriptor {
	public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater
			.newUpdater(Consensus.class, Object.class, Strings2.resources.get(702));
	private volatile Object _consensus = SentinelHolder.sentinel;

	public abstract Object propose(T v);

	public abstract void onDecided(T v, Object w);

	@Override
	public final Object decide(Object v) {
		Object cur = this._consensus;
		Object sentinel = SentinelHolder.sentinel;
		if (cur == sentinel) {
			// not decided yet -- ask
			cur = this.propose((T) v);
			// check consensus again
			Object consensusCheck = this._consensus;
			if (consensusCheck != sentinel) {
				// consensus value was changed while we were deciding, play by the rules
				cur = consensusCheck;
			} else {
				// try CAS from sentinel value to our outcome
				if (!Consensus.consensusUpdater.compareAndSet(this, sentinel, cur)) {
					// and if it failed to update, follow the rules
					cur = this._consensus;
				}
			}
		}
		// call the completion handler with the decided value
		this.onDecided((T) v, cur);
		// Every caller returns the same decided value, whichever proposal it computed itself.
		return cur;
	}

}
