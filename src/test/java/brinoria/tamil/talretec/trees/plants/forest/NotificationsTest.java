package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.messaging.RemoteMessage;

import app.prefs.PrefsHelper;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerOffline;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Content_View;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Activity.OpeningSplashScreen;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.MyFirebaseMessagingService;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.Noti_Fragment;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;

public class NotificationsTest extends AppTest {

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Hands the push service a data message with the keys it reads; bm is the heading shown (for ins the link opened), url the picture. */
	private static void push(String type, String ntype, String bm, String message, String url, String pac) {
		Map<String, String> data = new HashMap<>();
		data.put("message", message);
		data.put("title", bm.replace(' ', '+'));
		data.put("date", "16-12-2026");
		data.put("time", "10:00");
		data.put("type", type);
		data.put("bm", bm);
		data.put("ntype", ntype);
		data.put("url", url);
		data.put("pac", pac);
		Robolectric.setupService(MyFirebaseMessagingService.class)
				.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build());
	}

	private static void push(String type, String bm, String message) {
		push(type, "bt", bm, message, "", "");
	}

	private static NotificationManager notifications() {
		return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** The intent that a tap on the notification starts (the last of its task stack). */
	private static Intent tap(Notification notification) {
		Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
		return intents[intents.length - 1];
	}

	private static Cursor rows(String sql, String... args) {
		return app().openOrCreateDatabase("talretec_db", Context.MODE_PRIVATE, null).rawQuery(sql, args);
	}

	@Test
	public void pushMessageIsStoredShownAndReadFromItsNotification() {
		shareTarget();
		push("s", "மர நடவு விழா", "<p>நாளை காலை பள்ளியில் மரக்கன்றுகள் நடப்படும்.</p>");
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("1", home.get().notificationCountText.getText().toString());

		Cursor row = rows("select id, title from noti_cal where isclose='0'");
		assertTrue(row.moveToFirst());
		assertEquals("மர நடவு விழா", row.getString(1));
		Intent open = tap(shadowOf(notifications()).getNotification(row.getInt(0)));
		assertEquals(ST_Activity.class.getName(), open.getComponent().getClassName());

		home.pause();
		ST_Activity page = Robolectric.buildActivity(ST_Activity.class, open).setup().get();
		assertEquals("மர நடவு விழா", ((TextView) page.findViewById(R.id.sticky)).getText().toString());
		assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("மரக்கன்றுகள் நடப்படும்"));
		page.findViewById(R.id.fab_share).performClick();
		String sent = sharedText();
		assertTrue(sent.contains("மர நடவு விழா"));
		assertTrue(sent.contains("நாளை காலை பள்ளியில் மரக்கன்றுகள் நடப்படும்."));

		page.findViewById(R.id.btn_close).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(page.isFinishing());
		assertEquals(OpeningSplashScreen.class.getName(), nextStarted().getComponent().getClassName());
		home.resume();
		assertEquals(View.GONE, home.get().notificationCountText.getVisibility());
	}

	@Test
	public void linkMessageShowsItsPageAndSharesThePageText() {
		shareTarget();
		String link = "https://www.apps.example/privacy.php";
		push("s", "தனியுரிமை", link);
		Cursor row = rows("select id from noti_cal");
		assertTrue(row.moveToFirst());
		ST_Activity page = Robolectric.buildActivity(ST_Activity.class, tap(shadowOf(notifications()).getNotification(row.getInt(0)))).setup().get();
		assertEquals(link, shadowOf(page.webView).getLastLoadedUrl());
		page.findViewById(R.id.fab_share).performClick();
		until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.share_list) != null);
		String text = sharedText();
		assertTrue(text.contains("தனியுரிமை"));
		assertTrue(text.contains("Nothing is sold or shared."));
	}

	@Test
	public void notificationListReadsSelectsAndDeletes() {
		push("s", "முதல் செய்தி", "ஒன்று");
		push("w", "இரண்டாம் செய்தி", "இரண்டு");
		push("ns", "மூன்றாம் செய்தி", "மூன்று");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.drawerList.performItemClick(null, 1, 1);
		assertEquals(Noti_Fragment.class.getName(), nextStarted().getComponent().getClassName());
		home.notificationIcon.performClick();
		Noti_Fragment list = follow(Noti_Fragment.class);
		assertEquals(3, list.items.size());
		assertEquals("மூன்றாம் செய்தி", list.items.get(0).get("bm"));
		assertEquals("முதல் செய்தி", list.items.get(2).get("bm"));

		shadowOf(list.listView).populateItems();
		list.listView.getChildAt(1).performClick();
		Intent read = nextStarted();
		assertEquals(ST_Activity.class.getName(), read.getComponent().getClassName());
		assertEquals("இரண்டாம் செய்தி", read.getStringExtra("title"));
		assertEquals("இரண்டு", read.getStringExtra("message"));
		assertEquals(1, list.readFlags[1]);

		list.listView.getChildAt(0).performLongClick();
		assertTrue(list.selectionMode);
		assertTrue(list.menu.findItem(R.id.action_delete).isVisible());
		list.onOptionsItemSelected(list.menu.findItem(R.id.action_delete));
		ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
		assertEquals(2, list.items.size());
		assertEquals("இரண்டாம் செய்தி", list.items.get(0).get("bm"));
		assertFalse(list.selectionMode);

		list.onOptionsItemSelected(list.menu.findItem(R.id.action_no));
		list.onOptionsItemSelected(list.menu.findItem(R.id.action_all));
		list.onOptionsItemSelected(list.menu.findItem(R.id.action_delete));
		ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
		assertEquals(0, list.items.size());
		assertEquals(View.VISIBLE, list.emptyText.getVisibility());
	}

	@Test
	public void eachMessageTypeDoesWhatItsBranchSays() {
		NotificationManager manager = notifications();
		push("st", "செய்தி", "உரை");
		push("st", "செய்தி", "உரை");
		assertEquals(1, rows("select id from noti_cal where type='s'").getCount());
		assertEquals(1, shadowOf(manager).size());

		push("ns", "அமைதி", "ஒலியின்றி");
		assertEquals(1, rows("select id from noti_cal where type='ns'").getCount());
		assertEquals(1, shadowOf(manager).size());

		push("h", "bi", "முகப்பு", "முகப்பு செய்தி", "", "");
		assertEquals(2, shadowOf(manager).size());
		assertEquals(2, rows("select id from noti_cal").getCount());
		assertEquals(MainActivity.class.getName(), tap(shadowOf(manager).getNotification(0)).getComponent().getClassName());

		String page = "https://www.apps.example/privacy.php";
		push("ins", "bi", page, "இணைப்பு செய்தி", "", "");
		assertEquals(3, shadowOf(manager).size());
		boolean link = false;
		for (Notification n : shadowOf(manager).getAllNotifications()) {
			link |= page.equals(tap(n).getDataString()) && Intent.ACTION_VIEW.equals(tap(n).getAction());
		}
		assertTrue(link);
		push("ap", "bt", "செயலி", "நிறுவப்பட்ட செயலி", "", app().getPackageName());
		assertEquals(3, shadowOf(manager).size());
		push("ap", "n", "புதிய செயலி", "நிறுவுக", "", "org.example.missing");
		assertEquals(4, shadowOf(manager).size());
		assertEquals(2, rows("select id from noti_cal").getCount());

		push("u", "bt", "புதுப்பிப்பு", "42", "", "");
		PrefsHelper prefs = new PrefsHelper(25, null);
		assertEquals(42, prefs.getInt(app(), "gcmvcode"));
		assertEquals(1, prefs.getInt(app(), "isvupdate"));
	}

	@Test
	public void dailyAlarmShowsTheTreeOfTheDayAndArmsTheNextDay() {
		shareTarget();
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		until(() -> MainActivity.prefs.getInt(first, "DB_MOVED" + app.collect.AppUtils.getVersionCode(first)) == 1);
		AlarmManager alarmManager = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager alarms = shadowOf(alarmManager);
		ShadowAlarmManager.ScheduledAlarm armed = alarms.peekNextScheduledAlarm();
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(armed.triggerAtTime);
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, at.get(Calendar.MINUTE));

		SystemClock.setCurrentTimeMillis(armed.triggerAtTime);
		alarms.fireAlarm(armed);
		shadowOf(Looper.getMainLooper()).idle();
		Notification daily = shadowOf(notifications()).getNotification(1);
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals((armed.triggerAtTime + AlarmManager.INTERVAL_DAY) / 60000, alarms.peekNextScheduledAlarm().triggerAtTime / 60000);

		Robolectric.buildActivity(MainActivity.class, tap(daily)).setup();
		ActivityViewPagerOffline tree = follow(ActivityViewPagerOffline.class);
		assertEquals(1, tree.viewPager.getAdapter().getCount());
		String name = tree.treeAdapter.treeName;
		assertEquals(name, ((TextView) tree.viewPager.findViewById(R.id.tree_name)).getText().toString());
		tree.viewPager.findViewById(R.id.card3).performClick();
		Intent section = nextStarted();
		assertEquals(Activity_Content_View.class.getName(), section.getComponent().getClassName());
		assertEquals(tree.treeAdapter.uses, section.getStringExtra("content"));
		tree.favouriteButton.performClick();
		assertEquals(1, rows("select * from favourite where tree_name = ?", name).getCount());
		tree.viewPager.findViewById(R.id.content_share).performClick();
		assertTrue(sharedText().contains(name));

		alarmManager.cancel(alarms.peekNextScheduledAlarm().operation);
		app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app().getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(1, shadowOf(notifications()).size());
	}
}
