package com.talratia.taz;

import com.talratia.taz.text.Strings;

public final class NativeBridge extends StatusBase {
	private static native int h();
	private static native int h(long arg);

	public static final String deviceIdKey = Strings.default_device_id_dict.get();

	public static int getMessage() {
		return h();
	}

	public static int readIdFor(long arg) {
		return h(arg);
	}

	/**
	 * Runs one native call on a new thread. Id 1 selects h(), id 2 selects h(arg) with the given
	 * argument, and any other id is only logged.
	 */
	private static void startWorker(int id, long arg) {
		new WorkerThread(id, arg).start();
	}

	public static final class WorkerThread extends Thread {
		public WorkerThread(int id, long arg) {
			super();
			this.threadId = id;
			this.argument = arg;
		}

		public final void run() {
			switch (threadId) {
				case 1:
					NativeBridge.getMessage();
					break;
				case 2:
					NativeBridge.readIdFor(argument);
					break;
				default:
					Logger.error(Strings.err_unknown_java_thread_id.get() + threadId);
					break;
			}
		}

		private int threadId;
		private long argument;
	}
}
