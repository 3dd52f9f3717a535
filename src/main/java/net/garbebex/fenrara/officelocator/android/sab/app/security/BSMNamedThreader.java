package net.garbebex.fenrara.officelocator.android.sab.app.security;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Thread based class to work with multiple simultaneous threads.
 */
public abstract class BSMNamedThreader {

	/**
	 * Threads are stored in a pool that can be accessed using keys.
	 */
	private static final Map<String, Thread> threadPool = Collections.synchronizedMap(new TreeMap<String, Thread>());
	
	/**
	 * Creates a dynamic key automatically from matching thread name. 
	 * The new thread is automatically started.
	 * @param run the runnable code to be executed in that thread.
	 * @return the key of the thread string.
	 */
	public static String createThread(final Runnable run) {
		return createThread(run, Boolean.TRUE);
	}
	
	/**
	 * Creates a dynamic key automatically from matching thread name. 
	 * @param run the runnable code to be executed in that thread.
	 * @param autoStart autostart option.
	 * @return the key of the thread string.
	 */
	public static String createThread(final Runnable run, final Boolean autoStart) {
		final Thread thread = new Thread(run);
		// The key is the default name the Thread constructor assigned, such as "Thread-3", so the
		// returned key matches the stored one.
		finishThreadCreation(thread.getName(), thread, autoStart);
		return thread.getName();
	}
	
	/**
	 * Creates and stores the thread in the pool. The new thread is automatically started.
	 * @param key string key to recover it.
	 * @param run the runnable code to be executed in that thread.
	 */
	public static void createThread(final String key, final Runnable run) {
		createThread(key, run, Boolean.TRUE);
	}
	
	/**
	 * Creates and stores the thread in the pool.
	 * @param key string key to recover it.
	 * @param run the runnable code to be executed in that thread.
	 * @param autoStart autostart option.
	 */
	public static void createThread(final String key, final Runnable run, final Boolean autoStart) {
		finishThreadCreation(key, new Thread(run), autoStart);
	}
	
	/**
	 * Finishes the creation process storing and starting the thread.
	 * @param key string key to recover it.
	 * @param thread the thread to store.
	 * @param autoStart autostart option.
	 */
	private static void finishThreadCreation(final String key, final Thread thread, final Boolean autoStart) {
		// An entry already under this key is replaced and its thread can no longer be reached
		// through the pool; a null key makes the TreeMap throw.
		synchronized (threadPool) {
			// Finished threads are dropped from the pool before storing the new one.
			final Iterator<Thread> it = threadPool.values().iterator();
			while(it.hasNext()) {
				final Thread stored = it.next();
				if(stored != null && Thread.State.TERMINATED.equals(stored.getState())) it.remove();
			}
			threadPool.put(key, thread);
		}
		// Without autoStart the thread stays NEW until start(key) is called.
		if(autoStart) thread.start();
	}
	
	/**
	 * Checks the existence of that thread.
	 * @param key string key of the thread.
	 * @return true if a thread is stored under that key.
	 */
	private static boolean checkThread(final String key) {
		if(!threadPool.containsKey(key)) return false;
		return threadPool.get(key) != null;
	}
	
	/**
	 * Starts the specified thread if it has not been started yet.
	 * @param key string key of the thread.
	 */
	public static void start(final String key){
		if(!checkThread(key)) return;
		final Thread thread = threadPool.get(key);
		// A Thread can be started only once; a second start() would throw
		// IllegalThreadStateException.
		if(!Thread.State.NEW.equals(thread.getState())) return;
		thread.start();
	}
	
	/**
	 * Interrupts the specified thread.
	 * @param key string key of the thread.
	 */
	public static void interrupt (final String key) {
		if(!checkThread(key)) return;
		final Thread thread = threadPool.get(key);
		// Threads already flagged, finished or never started are not interrupted.
		if(thread.isInterrupted()) return;
		if(!thread.isAlive()) return;
		thread.interrupt();
	}
	
	/**
	 * Joins the specified thread.
	 * @param key string key of the thread.
	 * @throws InterruptedException 
	 */
	public static void join (final String key)
	throws InterruptedException {
		// Zero means waiting with no time limit.
		join(key, 0l);
	}
	
	/**
	 * Joins the specified thread, waiting at most the given milliseconds.
	 * @param key string key of the thread.
	 * @param millis time to wait in milliseconds.
	 * @throws InterruptedException
	 * @throws IllegalArgumentException 
	 */
	public static void join (final String key, final long millis)
	throws InterruptedException, IllegalArgumentException {
		join(key, millis, 0);
	}
	
	/**
	 * Joins the specified thread, waiting at most the given time.
	 * @param key string key of the thread.
	 * @param millis time to wait in milliseconds.
	 * @param nanos additional nanoseconds to wait.
	 * @throws InterruptedException
	 * @throws IllegalArgumentException 
	 */
	public static void join (final String key, final long millis, final int nanos)
	throws InterruptedException, IllegalArgumentException {
		// Unknown keys return at once instead of waiting.
		if(!checkThread(key)) return;
		final Thread thread = threadPool.get(key);
		if(Thread.State.TERMINATED.equals(thread.getState())) return;
		thread.join(millis, nanos);
	}
	
	/**
	 * Empty constructor. Avoid threader instance creation.
	 */
	private BSMNamedThreader() {}
}
