package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

	/** Runs the main looper, delayed posts included, until the condition holds; background tasks meanwhile talk to the stand-in. */
	protected static void until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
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
}
