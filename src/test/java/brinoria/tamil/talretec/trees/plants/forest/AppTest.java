package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import com.google.firebase.provider.FirebaseInitProvider;

import stubs.server.StubServer;

/** Runs the app under Robolectric against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@BeforeClass
	public static void startServer() {
		StubServer.start();
	}

	/** Android creates the providers that the manifest declares before the app runs; Robolectric leaves that to the test. */
	@Before
	public void createProviders() {
		Robolectric.setupContentProvider(FirebaseInitProvider.class,
				"brinoria.tamil.talretec.trees.plants.forest.firebaseinitprovider");
	}

	/** The screens this test opened; Robolectric keeps their windows laid out until they are removed. */
	private final List<Activity> screens = new ArrayList<>();

	@Before
	public void trackScreens() {
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity a, Bundle b) { screens.add(a); }
			public void onActivityStarted(Activity a) { }
			public void onActivityResumed(Activity a) { }
			public void onActivityPaused(Activity a) { }
			public void onActivityStopped(Activity a) { }
			public void onActivitySaveInstanceState(Activity a, Bundle b) { }
			public void onActivityDestroyed(Activity a) { }
		});
	}

	/** The app's AsyncTasks that are queued or running (their replies not yet posted to the main looper). */
	private static final AtomicInteger tasks = new AtomicInteger();

	/** What the last failing task threw (AsyncTask rethrows it on its executor thread, where no test would see it). */
	private static volatile RuntimeException failure;

	/** The app's tasks still run on AsyncTask's serial executor, but counted, so that waits can tell when they are over. */
	@Before
	public void countTasks() {
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			tasks.incrementAndGet();
			AsyncTask.SERIAL_EXECUTOR.execute(() -> {
				try {
					task.run();
				} catch (RuntimeException e) {
					failure = e;
				} finally {
					tasks.decrementAndGet();
				}
			});
		});
	}

	/** No task of this test may run on into the next one (its reply would reach the next test's screens and statics). */
	@After
	public void awaitTasks() {
		long end = System.currentTimeMillis() + 60000;
		while (tasks.get() > 0) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("an app task still runs at the end of the test");
			}
			shadowOf(Looper.getMainLooper()).idle();
			sleep();
		}
		shadowOf(Looper.getMainLooper()).idle();
		if (failure != null) {
			RuntimeException e = failure;
			failure = null;
			throw new AssertionError("an app task failed", e);
		}
		// The next test's screens share the app's static lists: no window of this one may be laid out again over them.
		for (Activity screen : screens) {
			if (screen.getWindow().getDecorView().isAttachedToWindow()) {
				screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
			}
		}
	}

	/**
	 * Runs the main looper, delayed posts included, until the condition holds; background tasks meanwhile talk to the stand-in.
	 * The condition is read only when no app task runs and the looper has nothing due: tasks fill the app's lists on their own
	 * thread, so what they leave is read once their onPostExecute has run, never halfway. The wait is over only when, after
	 * the condition held, still no task runs and nothing is due: reading it may lay a list out, and that may start one.
	 */
	protected static void until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 60000;
		BooleanSupplier settled = () -> {
			shadowOf(Looper.getMainLooper()).idle(); // what reading the condition posted runs first
			return tasks.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
		};
		while (tasks.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle() || !done.getAsBoolean() || !settled.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out (app tasks still running: " + tasks.get() + ")");
			}
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
			sleep();
		}
	}

	/** Runs a step while the app's tasks wait (queued behind a gate on the serial executor), to see the state it leaves before any reply. */
	protected static void beforeReplies(Step step) throws Exception {
		CountDownLatch gate = new CountDownLatch(1);
		tasks.incrementAndGet();
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				gate.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			} finally {
				tasks.decrementAndGet();
			}
		});
		try {
			step.run();
		} finally {
			gate.countDown();
		}
	}

	protected interface Step {
		void run() throws Exception;
	}

	private static void sleep() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the activity that the app asked for last, as the system would, and checks its class. */
	protected static <T extends Activity> T follow(Class<T> type) {
		Intent intent = nextStarted();
		assertNotNull("no activity started", intent);
		org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * A finger's tap on the middle of the view: the window hands it to whatever shows at that point, so a view that lays out
	 * empty, off the screen or under another one is not reached.
	 */
	protected static void tap(View view) {
		View window = view.getRootView();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		assertTrue("not on the screen: " + view + " at " + x + "," + y,
				view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && x < window.getWidth() && y < window.getHeight());
		long t = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Time passes after the finger lifts, so that a scroll it starts can end.
		ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(500));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The row of the list that shows the text, scrolled onto the screen as a user scrolls before tapping it. */
	protected static View shownRow(ListView list, String text) {
		for (int p = 0; p < list.getCount(); p++) {
			list.setSelection(p);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			View row = list.getChildAt(p - list.getFirstVisiblePosition());
			if (row != null && shows(row, text)) {
				return row;
			}
		}
		throw new AssertionError("no row shows " + text);
	}

	private static boolean shows(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return true;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	/** Pull to refresh: the listener that the screen gave its SwipeRefreshLayout runs. */
	protected static void pull(SwipeRefreshLayout layout) {
		((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
	}

	/** Posts a form to the stand-in's post_page.php as another client would, and returns its reply. */
	protected static JSONArray post(String... fields) throws Exception {
		return postTo("post_page.php", fields);
	}

	protected static JSONArray postTo(String page, String... fields) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.example/talretec/api/" + page).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		return new JSONArray(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	/** One app (org.example.chat) answers a plain-text share. */
	protected static void shareTarget() {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "org.example.chat";
		app.activityInfo.name = "org.example.chat.Send";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
	}

	/** Sends through the first app of the share dialog shown last; returns the text that org.example.chat was sent. */
	protected static String sharedText() {
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.share_list)).performItemClick(0);
		Intent sent = nextStarted();
		assertEquals("org.example.chat.Send", sent.getComponent().getClassName());
		return sent.getStringExtra(Intent.EXTRA_TEXT);
	}
}
