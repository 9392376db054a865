package com.alvavel;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.bpa.network.HttpUtil;

import org.robolectric.RuntimeEnvironment;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.OaStubServer;

/** Shared by the tests: the stand-in server, waiting for loopj answers, and trapping exit. */
public final class TestSupport {
	private static OaStubServer server;
	/** loopj holds a response handler only weakly while its answer waits for the main looper. */
	private static final List<Runnable> REQUESTS = new ArrayList<Runnable>();

	private TestSupport() {
	}

	/** Starts the stand-in server once and points the app's server URL setting at it. */
	public static synchronized OaStubServer server() {
		if (server == null) {
			server = OaStubServer.start(0);
			HttpUtil.getClient().setThreadPool(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
					new SynchronousQueue<Runnable>()) {
				@Override
				public Future<?> submit(Runnable request) {
					synchronized (REQUESTS) {
						REQUESTS.add(request);
					}
					return super.submit(request);
				}
			});
		}
		synchronized (REQUESTS) {
			REQUESTS.clear();
		}
		new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).setServerUrl(server.url());
		return server;
	}

	/** Runs the main looper until cond holds; HTTP answers arrive from loopj's threads. */
	public static void waitFor(String what, BooleanSupplier cond) {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (cond.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		fail("timed out waiting for " + what);
	}

	private static final class ExitTrapped extends SecurityException {
	}

	/** Runs code that must end the app through System.exit, without ending the test JVM. */
	@SuppressWarnings("removal")
	public static void expectExit(Runnable code) {
		final boolean[] exited = {false};
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				exited[0] = true;
				throw new ExitTrapped();
			}
		});
		try {
			code.run();
		} catch (RuntimeException e) {
			Throwable t = e;
			while (t != null && !(t instanceof ExitTrapped)) {
				t = t.getCause();
			}
			if (t == null) {
				throw e;
			}
		} finally {
			System.setSecurityManager(previous);
		}
		assertTrue("the app did not exit", exited[0]);
	}
}
