/*
 * Shared thread factory whose threads all run the given task under one fixed name taken from
 * Strings2.
 */
package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
	public final static BackgroundThreadFactory INSTANCE = new BackgroundThreadFactory();

	@Override
	public final Thread newThread(Runnable it) {
		// Every thread gets this same name, so threads from this factory can't be told apart by
		// name.
		String heartbeatTaskName = Strings2.strings.string(1817);
		@SuppressWarnings("UnnecessaryLocalVariable")
		final Thread newBackgroundThread = new Thread(it, heartbeatTaskName);
		return newBackgroundThread;
	}


}
