/*
 * Runnable that, when run, shuts down its executor and shows the sign presenter's timeout error
 * unless that presenter is paused.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class PresenterTimeoutTask implements Runnable {

	public final ScheduledExecutorService executor;
	public final SignTransactionPresenter presenter;

	public PresenterTimeoutTask(ScheduledExecutorService scheduledExecutorService, SignTransactionPresenter signTransactionPresenter) {
		this.executor = scheduledExecutorService;
		this.presenter = signTransactionPresenter;
	}

	@Override
	public final void run() {
		this.executor.shutdown();
		SignTransactionPresenter presenter = this.presenter;
		// A paused presenter gets no timeout error, but the executor is still shut down first.
		if(presenter.paused == false) {
			presenter.getView().showTimeoutError();
		}
	}
}
