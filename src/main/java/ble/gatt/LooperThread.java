/*
 * Runs an Android Looper on its own thread and exposes that thread's Handler as a GattHandler.
 * create starts the thread and waits until run has set the handler and released the semaphore.
 * quitLooper later posts a runnable that stops the loop from inside that thread.
 */
package ble.gatt;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Semaphore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LooperThread
		extends BaseGattHandler
{
	private static final Logger log = LoggerFactory.getLogger(LooperThread.class);
	private final Thread thread;
	private final Semaphore startSignal;

	public LooperThread(String threadName) {

		this.thread = new Thread()
		{
			@Override
			public void run()
			{
				Looper.prepare();
				// The Handler binds to this thread's Looper, so it is made after Looper.prepare
				// and before loop, which blocks.
				LooperThread.this.handler = new Handler();
				LooperThread.getStartSignal(LooperThread.this).release();
				Looper.loop();
			}
		};

		this.thread.setName(threadName);
		this.startSignal = new Semaphore(0);
	}

	private GattHandler startAndAwait() {
		try {
			// Looks up a no-argument Thread method by its NameDecoder name and invokes it on the
			// worker thread, unwrapping any exception it throws.
			Method method = Thread.class.getMethod(NameDecoder.decode("57%7:", 'R', '\u0090', '\0'));
			try {
				method.invoke(this.thread, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			// spin until the looper thread has created the handler
			while (this.handler == null)
				this.startSignal.tryAcquire();
			return this;
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public static Semaphore getStartSignal(LooperThread looperThread) {
		return looperThread.startSignal;
	}

	public static final GattHandler create(String name) {
		LooperThread looperThread = new LooperThread(name);
		return looperThread.startAndAwait();
	}

	public static Logger getLog() {
		return log;
	}

	public boolean isRunning() {
		return this.thread.isAlive();
	}

	@Override
	public void quitLooper() {
		this.handler.post(new QuitRunnable());
	}

	/**
	 * Casting to the inferred T lets a checked Throwable propagate unchecked; the return type only
	 * lets callers write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private class QuitRunnable implements Runnable {
		@Override
		public void run() {
			try {
				LooperThread.getLog();
				LooperThread.this.handler.getLooper().quit();
			} catch (Exception e) {
			}
		}
	}

}
