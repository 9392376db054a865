// Host runner, not a test: starts the app under Robolectric against the stand-in OA server.
package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.bpa.network.HttpUtil;
import com.alvavel.oaclient.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.OaStubServer;

/**
 * Run with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * [-Doa.account=NAME -Doa.password=PWD]. Prints each screen that comes to the front and writes
 * a PNG of the last one to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	private static final int MAX_SCREENS = 10;
	private static final long SCREEN_WAIT_MILLIS = 10000;

	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
	private final AtomicInteger httpPending = new AtomicInteger();
	/** loopj holds a response handler only weakly while its answer waits for the main looper. */
	private final List<Runnable> httpRequests = new ArrayList<Runnable>();
	private int toastsSeen;
	private final List<Long> shownAt = new ArrayList<Long>();

	@Test
	public void start() throws Exception {
		OaStubServer server = OaStubServer.start(0);
		try {
			Application app = RuntimeEnvironment.getApplication();
			// MyApplication is already created; the settings are read when the launcher starts.
			SharedPreferencesUtil sp = new SharedPreferencesUtil(app);
			sp.setServerUrl(server.url());
			String account = System.getProperty("oa.account");
			String password = System.getProperty("oa.password");
			if (account != null && password != null) {
				// As a successful earlier login leaves them.
				sp.setAccount(account);
				sp.setPwd(password);
				sp.setIsFirstIn(false);
				sp.setIsFirstLogin(false);
			}
			System.out.println("== OA stand-in server at " + server.url());
			// Lets the host see when loopj's requests are done: counted from submit to the end of run.
			HttpUtil.getClient().setThreadPool(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
					new SynchronousQueue<Runnable>()) {
				@Override
				public Future<?> submit(Runnable request) {
					synchronized (httpRequests) {
						httpRequests.add(request);
					}
					return super.submit(request);
				}

				@Override
				public void execute(Runnable command) {
					httpPending.incrementAndGet();
					try {
						super.execute(command);
					} catch (RuntimeException e) {
						httpPending.decrementAndGet();
						throw e;
					}
				}

				@Override
				protected void afterExecute(Runnable r, Throwable t) {
					httpPending.decrementAndGet();
				}
			});

			Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Activity last = null;
			ActivityController<? extends Activity> previous = null;
			for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
				ActivityController<? extends Activity> controller = launch(intent, previous);
				Activity activity = controller.get();
				last = activity;
				previous = controller;
				printScreen(activity);
				intent = waitForNext(activity);
			}
			if (last != null) {
				writePng(last);
			}
		} finally {
			server.stop();
		}
	}

	private ActivityController<? extends Activity> launch(Intent intent,
			ActivityController<? extends Activity> previous) throws ClassNotFoundException {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// As on a phone: the old screen pauses, the new one comes up, the old one stops.
		if (previous != null) {
			previous.pause();
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
		if (previous != null) {
			previous.stop();
			if (previous.get().isFinishing()) {
				previous.destroy();
			}
		}
		return controller;
	}

	/**
	 * Runs the main looper, and its clock up to tasks due within a second, until the screen starts
	 * another activity (returned) or settles: no HTTP request pending for half a second (null).
	 */
	private Intent waitForNext(Activity activity) throws InterruptedException {
		long deadline = System.currentTimeMillis() + SCREEN_WAIT_MILLIS;
		int quiet = 0;
		while (System.currentTimeMillis() < deadline) {
			boolean httpIdle = httpPending.get() == 0;
			looper.idle();
			printToasts();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null && next.getComponent() != null
					&& next.getComponent().getPackageName().equals(activity.getPackageName())) {
				return next;
			}
			if (next != null) {
				// Such as the permission request: the screen stays in front.
				System.out.println("   started outside the app: " + next);
			}
			long now = SystemClock.uptimeMillis();
			long due = looper.getNextScheduledTaskTime().toMillis();
			if (due > 0 && due - now <= 1000) {
				looper.idleFor(Duration.ofMillis(Math.max(due - now, 1)));
			}
			quiet = httpIdle ? quiet + 1 : 0;
			if (quiet >= 10) {
				return null;
			}
			Thread.sleep(50);
		}
		System.out.println("== still busy after " + SCREEN_WAIT_MILLIS / 1000 + " s");
		return null;
	}

	private void printScreen(Activity activity) {
		System.out.println("== screen: " + activity.getClass().getName());
		printTexts(activity.getWindow().getDecorView());
		printShowingToasts();
		printToasts();
	}

	private void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			String text = tv.getText().toString();
			if (text.isEmpty() && tv instanceof EditText && tv.getHint() != null) {
				text = "[" + tv.getHint() + "]";
			}
			if (!text.trim().isEmpty()) {
				System.out.println("   " + tv.getClass().getSimpleName() + ": " + text.replace("\n", " / "));
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}

	/** Prints the toasts shown since the last call. */
	private void printToasts() {
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsSeen < toasts.size(); toastsSeen++) {
			System.out.println("   toast: " + toastText(toasts.get(toastsSeen)));
			shownAt.add(SystemClock.uptimeMillis());
		}
	}

	/** Prints the toasts of earlier screens that are still showing over this one. */
	private void printShowingToasts() {
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		long now = SystemClock.uptimeMillis();
		for (int i = 0; i < shownAt.size(); i++) {
			long length = toasts.get(i).getDuration() == Toast.LENGTH_LONG ? 3500 : 2000;
			if (now - shownAt.get(i) < length) {
				System.out.println("   toast (still showing): " + toastText(toasts.get(i)));
			}
		}
	}

	private static Object toastText(Toast toast) {
		// ShadowToast keeps each toast's text in a private field.
		return ReflectionHelpers.getField(Shadow.extract(toast), "text");
	}

	private void writePng(Activity activity) throws Exception {
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File file = new File(System.getProperty("build.dir", "target"), "app-start.png");
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== last screen drawn to " + file.getAbsolutePath());
	}
}
