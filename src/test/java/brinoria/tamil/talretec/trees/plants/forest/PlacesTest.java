package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.tree.ui.TreeHomeFragment2;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_home;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;

/**
 * The add buttons of nurseries, events and community trees: the login gate and the account status check.
 * Also the helpers that NurseriesTest, EventsTest and CommunityTest share.
 */
public class PlacesTest extends AppTest {

	/** Home page 2 of a freshly started home screen, once the location tables are loaded. */
	static TreeHomeFragment2 homePage2() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		until(() -> main.progressDialog == null || !main.progressDialog.isShowing());
		for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof TreeHomeFragment2) return (TreeHomeFragment2) f;
		}
		throw new AssertionError("no home page 2");
	}

	/** Text of the latest toast; the app shows its own layout in them. */
	static String toast() {
		android.widget.Toast t = ShadowToast.getLatestToast();
		return t == null ? null : ((android.widget.TextView) t.getView().findViewById(R.id.text)).getText().toString();
	}

	/** The prefs that login sets. */
	static void loggedIn(String mobile, String userId) {
		android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit();
		e.putString("mobile_no", mobile).putString("user_id", userId).putString("user_name", "user " + userId).commit();
	}

	static void assertSentToLogin(Activity from, View add, int clickType) {
		add.performClick();
		Intent otp = nextStarted();
		assertEquals(OTP.class.getName(), otp.getComponent().getClassName());
		assertEquals(clickType, otp.getIntExtra("click_type", 0));
		assertTrue(from.isFinishing());
	}

	@Test
	public void guestsAreSentToLoginFromEachAddButton() {
		Activity_Nursery nursery = Robolectric.buildActivity(Activity_Nursery.class).setup().get();
		assertSentToLogin(nursery, nursery.accountButton, 5);
		Activity_Event events = Robolectric.buildActivity(Activity_Event.class).setup().get();
		assertSentToLogin(events, events.searchButton, 4);
		Talretec_online_home trees = Robolectric.buildActivity(Talretec_online_home.class).setup().get();
		assertSentToLogin(trees, trees.cardview2, 8);
	}

	/** Taps the add button of a blocked account: the dialog offers the support number and no form opens. */
	static void assertBlocked(Activity from, View add) {
		add.performClick();
		until(() -> blockedDialog() != null);
		assertNull(shadowOf(from).getNextStartedActivity());
		TextView number = blockedDialog().findViewById(R.id.text_mobile);
		((Spanned) number.getText()).getSpans(0, number.length(), ClickableSpan.class)[0].onClick(number);
		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertTrue(dial.getDataString().matches("tel:[0-9]{10}"));
		ShadowDialog.reset();
	}

	static Dialog blockedDialog() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.findViewById(R.id.text_mobile) != null) return d;
		}
		return null;
	}

	@Test
	public void blockedAccountsGetTheSupportNumberInsteadOfAForm() {
		PlacesTest.loggedIn("9876543211", "2");
		RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().putInt("tc_nursery", 1).putInt("tc_event", 1).commit();
		Activity_Nursery nursery = Robolectric.buildActivity(Activity_Nursery.class).setup().get();
		assertBlocked(nursery, nursery.accountButton);
		Activity_Event events = Robolectric.buildActivity(Activity_Event.class).setup().get();
		assertBlocked(events, events.searchButton);
		Talretec_online_home trees = Robolectric.buildActivity(Talretec_online_home.class).setup().get();
		assertBlocked(trees, trees.cardview2);
	}
}
