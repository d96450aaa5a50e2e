package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.view.GravityCompat;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Activity.OpeningSplashScreen;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.MyFirebaseMessagingService;
import brinoria.tamil.talretec.trees.plants.forest.WelcomeScreen.WelcomeActivity;
import app.collect.AppUtils;
import stubs.server.StubServer;

public class StartTest extends AppTest {

	@Test
	public void firstStartShowsSplashThenIntroThenHome() {
		OpeningSplashScreen splash = Robolectric.buildActivity(OpeningSplashScreen.class).setup().get();
		assertNotNull(splash.findViewById(android.R.id.content));
		until(splash::isFinishing);

		WelcomeActivity intro = follow(WelcomeActivity.class);
		assertEquals(4, intro.viewPager.getAdapter().getCount());
		assertEquals(4, intro.dotsLayout.getChildCount());
		assertTrue(intro.skipButton.isShown());
		for (int page = 1; page < 4; page++) {
			tap(intro.nextButton);
			assertEquals(page, intro.viewPager.getCurrentItem());
			assertEquals(page < 3, intro.skipButton.isShown());
		}
		assertFalse(intro.skipButton.isShown());
		tap(intro.nextButton);
		assertTrue(intro.isFinishing());

		MainActivity main = follow(MainActivity.class);
		assertEquals(8, main.drawerList.getAdapter().getCount());
		assertEquals(2, main.viewPager.getAdapter().getCount());

		int versionCode = AppUtils.getVersionCode(main);
		until(() -> MainActivity.prefs.getInt(main, "DB_MOVED" + versionCode) == 1);
		SQLiteDatabase tree = SQLiteDatabase.openDatabase(main.getDatabasePath("tree").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertTrue(DatabaseUtils.queryNumEntries(tree, "tree_table") > 0);
		until(() -> !main.progressDialog.isShowing());
		assertEquals(StubServer.start().rows("states").size(), DatabaseUtils.queryNumEntries(main.db, "state_list_table"));
		assertEquals(StubServer.start().rows("districts").size(), DatabaseUtils.queryNumEntries(main.db, "district_list_table"));
		assertEquals(StubServer.start().rows("taluks").size(), DatabaseUtils.queryNumEntries(main.db, "taluk_list_table"));
		until(() -> MainActivity.prefs.getInt(main, "isvalid") == 1);
		assertTrue(StubServer.start().rows("devices").stream().anyMatch(d -> d.optString("vcode").equals("" + versionCode)));
		Calendar alarm = Calendar.getInstance();
		alarm.setTimeInMillis(shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().getTriggerAtMs());
		assertEquals(7, alarm.get(Calendar.HOUR_OF_DAY));

		assertFalse(main.skipButton.isShown());
		tap(main.nextButton);
		assertEquals(1, main.viewPager.getCurrentItem());
		assertEquals(Color.WHITE, main.dots[1].getCurrentTextColor());
		assertFalse(main.nextButton.isShown());
		tap(main.skipButton);
		assertEquals(0, main.viewPager.getCurrentItem());
		assertEquals(View.GONE, main.notificationCountText.getVisibility());
		for (int i = 0; i < main.toolbar.getChildCount(); i++) {
			if (main.toolbar.getChildAt(i) instanceof ImageButton) {
				main.toolbar.getChildAt(i).performClick();
			}
		}
		// Robolectric draws no frames: the drawer's slide is stepped here as drawing would.
		until(() -> {
			main.drawerLayout.computeScroll();
			return main.drawerLayout.isDrawerOpen(GravityCompat.START);
		});
	}

	@Test
	public void secondStartTheSameDayGoesStraightHome() {
		until(Robolectric.buildActivity(OpeningSplashScreen.class).setup().get()::isFinishing);
		tap(follow(WelcomeActivity.class).skipButton);
		MainActivity main = follow(MainActivity.class);
		until(() -> MainActivity.prefs.getInt(main, "DB_MOVED" + AppUtils.getVersionCode(main)) == 1);
		File tree = main.getDatabasePath("tree");
		assertTrue(tree.delete());
		main.db.execSQL("insert into noti_cal (title, message, isclose) values ('t', 'm', 0)");

		OpeningSplashScreen again = Robolectric.buildActivity(OpeningSplashScreen.class).setup().get();
		assertTrue(again.isFinishing());
		MainActivity second = follow(MainActivity.class);
		assertNull(second.progressDialog);
		assertEquals("1", second.notificationCountText.getText().toString());
		assertEquals(View.VISIBLE, second.notificationCountText.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(tree.exists());

		Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("start-new-token");
		until(() -> StubServer.start().rows("devices").stream().anyMatch(d -> d.optString("regid").equals("start-new-token")));
	}
}
