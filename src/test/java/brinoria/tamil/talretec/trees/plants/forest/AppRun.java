package brinoria.tamil.talretec.trees.plants.forest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import brinoria.tamil.talretec.trees.plants.forest.Activity.OpeningSplashScreen;
import brinoria.tamil.talretec.trees.plants.forest.WelcomeScreen.WelcomeActivity;

/**
 * Starts the app as a phone would (README): the launcher, then every activity that it starts, each screen written to
 * target/screens/NAME.png and its visible text printed. Run with: mvn -B test -Dtest=AppRun
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun extends AppTest {

	@Test
	public void run() throws Exception {
		Activity screen = Robolectric.buildActivity(OpeningSplashScreen.class).setup().get();
		for (int shown = 0; screen != null && shown < 10; shown++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			show(screen);
			if (screen instanceof WelcomeActivity) {
				System.out.println("(tapping the intro's skip button)");
				((WelcomeActivity) screen).skipButton.performClick();
			}
			Intent next = nextStarted();
			screen = next == null ? null
					: (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
							.asSubclass(Activity.class), next).setup().get();
		}
	}

	private static void show(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		String name = activity.getClass().getSimpleName();
		System.out.println("== " + name);
		print(root);
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("   " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
