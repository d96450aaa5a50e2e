package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Activity.OpeningSplashScreen;
import brinoria.tamil.talretec.trees.plants.forest.WelcomeScreen.WelcomeActivity;

public class StartTest extends AppTest {

	@Test
	public void firstStartShowsSplashThenIntroThenHome() {
		OpeningSplashScreen splash = Robolectric.buildActivity(OpeningSplashScreen.class).setup().get();
		assertNotNull(splash.findViewById(android.R.id.content));
		until(splash::isFinishing);

		WelcomeActivity intro = follow(WelcomeActivity.class);
		assertEquals(4, intro.viewPager.getAdapter().getCount());
		assertEquals(4, intro.dotsLayout.getChildCount());
		intro.nextButton.performClick();
		assertEquals(1, intro.viewPager.getCurrentItem());
		intro.skipButton.performClick();
		assertTrue(intro.isFinishing());

		MainActivity main = follow(MainActivity.class);
		assertEquals(8, main.drawerList.getAdapter().getCount());
		assertEquals(2, main.viewPager.getAdapter().getCount());
	}

	@Test
	public void secondStartTheSameDayGoesStraightHome() {
		until(Robolectric.buildActivity(OpeningSplashScreen.class).setup().get()::isFinishing);
		follow(WelcomeActivity.class).skipButton.performClick();
		follow(MainActivity.class);

		OpeningSplashScreen again = Robolectric.buildActivity(OpeningSplashScreen.class).setup().get();
		assertTrue(again.isFinishing());
		follow(MainActivity.class);
	}
}
