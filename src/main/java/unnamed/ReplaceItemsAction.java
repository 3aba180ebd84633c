/*
 * Replaces the controller's transactions with the given sorted set, then runs an AdapterNotifier
 * for the target referenced by the context. The replacement happens on whatever thread invokes
 * this action. Only the notification moves to the main thread: it runs directly when already
 * there, or is posted to MainThread.handler otherwise. If the reference has been cleared, the
 * collection is still replaced but nothing is notified.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.os.Looper;

import java.util.Objects;
import java.util.TreeSet;

public final class ReplaceItemsAction extends Lambda implements ParamFunction {
	public final TransactionController holder;
	public final TreeSet items;

	@Override
	public Object invoke(Object p1) {
		AsyncContext context = (AsyncContext) p1;
		NullChecks.checkParameterNotNull(context, Strings2.resources.get(1087));
		this.holder.transactions.clear();
		this.holder.transactions.addAll(this.items);
		AdapterNotifier block = new AdapterNotifier(this);
		ParamFunction<Throwable, UnitResult> errorHandler = ErrorHandlers.IGNORE_ERROR;
		NullChecks.checkArgumentNotNull(context, Strings2.resources.get(1088));
		NullChecks.checkArgumentNotNull(block, Strings2.resources.get(1089));
		// Runs the block on the main thread, only while the referenced target is still alive
		Object target = context.reference.get();
		if (target != null) {
			if (Looper.getMainLooper() == Looper.myLooper()) {
				block.invoke(target);
			} else {
				Objects.requireNonNull(MainThread.INSTANCE);
				MainThread.handler.post(new InvokeArgRunnable(block, target));
			}
		}

		return UnitResult.INSTANCE;
	}

	public ReplaceItemsAction(TransactionController holder, TreeSet items) {
		// Arity 1 matches the single AsyncContext argument that invoke expects.
		super(1);
		this.holder = holder;
		this.items = items;
	}
}
