package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brinoria.tamil.talretec.trees.plants.forest.Activity.ExitSplashScreen;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Main_Policy;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.Activity_Favourite;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Profile_Activity;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.Noti_Fragment;
import stubs.server.StubServer;

public class HomeTest extends AppTest {

	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
	}

	private static Dialog drawerRow(MainActivity main, int row) {
		main.drawerList.performItemClick(null, row, row);
		return ShadowDialog.getLatestDialog();
	}

	/** The dialogs set their buttons' listeners when shown, which Android reports through the main looper. */
	private static AlertDialog shown() {
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static AlertDialog back(MainActivity main) {
		main.getOnBackPressedDispatcher().onBackPressed();
		return shown();
	}

	@Test
	public void drawerOpensProfileNotificationsFavouritesRateFeedbackShareDisclaimerAndPolicy() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		List<JSONObject> feedback = StubServer.start().rows("feedback");
		int before = feedback.size();

		drawerRow(main, 1);
		assertEquals(Noti_Fragment.class.getName(), nextStarted().getComponent().getClassName());
		drawerRow(main, 2);
		assertEquals(Activity_Favourite.class.getName(), nextStarted().getComponent().getClassName());
		drawerRow(main, 3);
		assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), nextStarted().getDataString());
		drawerRow(main, 5);
		Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.app_share_content)));
		Dialog disclaimer = drawerRow(main, 6);
		assertEquals("file:///android_asset/disclimlar.html",
				shadowOf((WebView) disclaimer.findViewById(R.id.web_terms_condition)).getLastLoadedUrl());
		disclaimer.findViewById(R.id.agree).performClick();
		assertFalse(disclaimer.isShowing());
		drawerRow(main, 7);
		Main_Policy policy = follow(Main_Policy.class);
		assertEquals("https://www.apps.example/privacy.php", shadowOf((WebView) policy.findViewById(R.id.web)).getLastLoadedUrl());

		Dialog dialog = drawerRow(main, 4);
		dialog.findViewById(R.id.send).performClick();
		assertEquals("கருத்துக்களை பதிவிடவும்", toast());
		assertTrue(dialog.isShowing());
		((TextView) dialog.findViewById(R.id.et_feedback)).setText(" மிக நல்ல செயலி ");
		((TextView) dialog.findViewById(R.id.et_email)).setText("reader@example.org");
		dialog.findViewById(R.id.send).performClick();
		assertFalse(dialog.isShowing());
		until(() -> feedback.size() > before);
		assertEquals("மிக நல்ல செயலி", feedback.get(before).optString("feedback"));
		assertEquals("reader@example.org", feedback.get(before).optString("email"));

		drawerRow(main, 0);
		Intent profile = nextStarted();
		assertEquals(Profile_Activity.class.getName(), profile.getComponent().getClassName());
		assertEquals(6, profile.getIntExtra("click_type", 0));
		assertTrue(main.isFinishing());
	}

	@Test
	public void backOnHomeAsksThenExitShowsTheExitSplashAndClosesTheApp() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		back(main).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AlertDialog rate = shown();
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("market://details?id=" + main.getPackageName(), nextStarted().getDataString());

		AlertDialog exit = back(main);
		exit.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Dialog feedback = ShadowDialog.getLatestDialog();
		assertTrue(feedback.isShowing() && feedback.findViewById(R.id.et_feedback) != null);
		feedback.dismiss();

		exit = back(main);
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertFalse(exit.isShowing() || main.isFinishing());

		exit = back(main);
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(main.isFinishing());
		ExitSplashScreen splash = follow(ExitSplashScreen.class);
		until(splash::isFinishing);
	}

	@Test
	public void offlineHomeStillOpensButTheDrawerRefusesProfileRateAndFeedback() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(main.progressDialog);
		int sent = StubServer.start().rows("feedback").size();

		drawerRow(main, 0);
		assertEquals("தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.", toast());
		drawerRow(main, 3);
		assertNull(nextStarted());
		assertFalse(main.isFinishing());
		Dialog dialog = drawerRow(main, 4);
		((TextView) dialog.findViewById(R.id.et_feedback)).setText("நல்ல செயலி");
		dialog.findViewById(R.id.send).performClick();
		assertEquals("தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.", toast());
		assertTrue(dialog.isShowing());
		assertEquals(sent, StubServer.start().rows("feedback").size());
	}
}
