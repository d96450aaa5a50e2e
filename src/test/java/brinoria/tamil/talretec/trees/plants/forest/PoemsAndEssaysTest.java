package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_Katurai_Home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import stubs.server.StubServer;

public class PoemsAndEssaysTest extends AppTest {

	@Test
	public void readPoemsPagedAndRefreshedThenOpenShareAndReportOne() throws Exception {
		readAll(R.id.cardview1, Activity_Zenvanor_home.class, Activity_Zenvanor_all_view.class, 0, "zenvanor");
	}

	@Test
	public void readEssaysPagedAndRefreshedThenOpenShareAndReportOne() throws Exception {
		readAll(R.id.cardview2, Activity_Katurai_home.class, Activity_Katurai_all_view.class, 1, "katturaigal");
	}

	@Test
	public void publishTwoPoemsThenEditAndDeleteOneInMyPoems() throws Exception {
		mine(Activity_Zenvanor_home.class, Activity_Zenvanor_my_view.class, 1, 0, "9000000101");
	}

	@Test
	public void publishTwoEssaysThenEditAndDeleteOneInMyEssays() throws Exception {
		mine(Activity_Katurai_home.class, Activity_Katurai_my_view.class, 2, 1, "9000000102");
	}

	@Test
	public void addingFromTheListsWithoutLoginOpensOtpWithTheListsClickType() {
		java.util.List<Class<? extends Activity>> lists = java.util.List.of(Activity_Zenvanor_all_view.class, Activity_Zenvanor_my_view.class,
				Activity_Katurai_all_view.class, Activity_Katurai_my_view.class);
		int[] clickTypes = {11, 12, 13, 14};
		for (int i = 0; i < lists.size(); i++) {
			Activity list = Robolectric.buildActivity(lists.get(i)).setup().get();
			list.findViewById(R.id.fav_add).performClick();
			assertTrue(list.isFinishing());
			Intent gate = nextStarted();
			assertEquals(OTP.class.getName(), gate.getComponent().getClassName());
			assertEquals(clickTypes[i], gate.getIntExtra("click_type", 0));
		}
	}

	@Test
	public void aBlockedAccountGetsTheNoticeWithTheSupportNumberInsteadOfTheForm() {
		// seed user 2 is blocked ("Deactive"); terms already accepted
		android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
		prefs.edit().putString("mobile_no", "9876543211").putString("user_id", "2").putInt("tc_zenvanor", 1).putInt("tc_katurai", 1).apply();
		for (Class<? extends Activity> type : java.util.List.of(Activity_Zenvanor_home.class, Activity_Katurai_home.class)) {
			Activity home = Robolectric.buildActivity(type).setup().get();
			home.findViewById(R.id.fav_add).performClick();
			until(() -> shown(R.id.text_mobile) != null);
			TextView number = shown(R.id.text_mobile).findViewById(R.id.text_mobile);
			assertEquals(View.VISIBLE, number.getVisibility());
			assertTrue(number.getText().length() >= 10);
			assertNull(shown(R.id.edit_title));
			shown(R.id.text_mobile).dismiss();
		}
	}

	/** Home page 1 → chooser → section home → all (two pages, refresh) → detail → share and report. */
	private void readAll(int section, Class<? extends Activity> homeType, Class<? extends Activity> allType, int type, String tag)
			throws Exception {
		String mark = "read" + type + "#";
		othersPost(type, mark, 12);
		shareTarget();

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.text4).performClick();
		follow(Activity_Zenvanor_Katurai_Home.class).findViewById(section).performClick();
		follow(homeType).findViewById(R.id.cardview1).performClick();
		Activity all = follow(allType);
		ListView list = all.findViewById(R.id.all_story_list);
		until(() -> row(list, mark + "3.") != null && list.getFooterViewsCount() == 1); // the footer: the page is shown
		assertNull(row(list, mark + "2."));
		shadowOf(list).getOnScrollListener().onScroll(list, 0, 10, 10);
		until(() -> row(list, mark + "1.") != null);

		othersPost(type, mark + "new", 1);
		pull(all.findViewById(R.id.swiperefresh));
		until(() -> row(list, mark + "new1.") != null && row(list, mark + "5.") != null);

		tap(shownRow(list, mark + "12.").findViewById(R.id.qus_head));
		Dialog detail = shown(R.id.artical);
		assertEquals("text 12", ((TextView) detail.findViewById(R.id.artical)).getText().toString());
		detail.findViewById(R.id.fabShare).performClick();
		assertTrue(sharedText().contains(mark + "12."));

		detail.findViewById(R.id.img_report).performClick();
		Dialog report = shown(R.id.report_send);
		((RadioButton) report.findViewById(R.id.radioButton1)).setChecked(true);
		report.findViewById(R.id.report_send).performClick();
		int id = idOf(mark + "12.");
		until(() -> StubServer.start().rows("reports").stream()
				.anyMatch(r -> r.optString("tag").equals(tag) && r.optString("item_id").equals("" + id)));
	}

	/** "+" → login gate → terms once → status → form (refusals) → confirm → insert, twice; mine: edit, delete. */
	private void mine(Class<? extends Activity> homeType, Class<? extends Activity> myType, int clickType, int type, String phone)
			throws Exception {
		Activity home = Robolectric.buildActivity(homeType).setup().get();
		home.findViewById(R.id.fav_add).performClick();
		assertTrue(home.isFinishing());
		Intent gate = nextStarted();
		assertEquals(OTP.class.getName(), gate.getComponent().getClassName());
		assertEquals(clickType, gate.getIntExtra("click_type", 0));

		logIn(phone);
		home = Robolectric.buildActivity(homeType, new Intent().putExtra("registred", 1)).setup().get();
		shown(R.id.web_terms_condition).findViewById(R.id.agree).performClick();
		Dialog form = formAfterStatusCheck();
		refused(form, "", "words");
		refused(form, "title", "");
		assertTrue(refused(form, "it's", "words").contains("(')"));
		send(form, "mine" + type + "#1.", "first text");
		home.findViewById(R.id.fav_add).performClick();
		send(formAfterStatusCheck(), "mine" + type + "#2.", "second text");

		home.findViewById(R.id.cardview2).performClick();
		Activity my = follow(myType);
		ListView list = my.findViewById(R.id.all_story_list);
		until(() -> row(list, "mine" + type + "#1.") != null && row(list, "mine" + type + "#2.") != null);
		assertEquals(2, rows(list));
		pull(my.findViewById(R.id.swiperefresh));
		until(() -> true);
		assertEquals(2, rows(list));
		assertTrue(shows(list.getAdapter().getView(0, null, list), "mine" + type + "#2.")); // newest first
		assertEquals(1, list.getFooterViewsCount());

		row(list, "mine" + type + "#1.").findViewById(R.id.edit_layout).performClick();
		Dialog edit = shown(R.id.edit_title);
		((EditText) edit.findViewById(R.id.edit_katurai)).setText("edited text");
		edit.findViewById(R.id.text_add).performClick();
		shown(R.id.texthead).findViewById(R.id.agree).performClick();
		until(() -> row(list, "edited text") != null);
		assertEquals(2, rows(list));

		row(list, "mine" + type + "#2.").findViewById(R.id.del_layout).performClick();
		shown(R.id.texthead).findViewById(R.id.agree).performClick();
		until(() -> row(list, "mine" + type + "#2.") == null && row(list, "edited text") != null);
		assertEquals(1, rows(list));
		tap(shownRow(list, "mine" + type + "#1.").findViewById(R.id.qus_head));
		assertEquals("edited text", ((TextView) shown(R.id.artical).findViewById(R.id.artical)).getText().toString());
	}

	/** The add form that the status check opens once the account is active. */
	private static Dialog formAfterStatusCheck() {
		until(() -> shown(R.id.edit_title) != null);
		return shown(R.id.edit_title);
	}

	/** Sends the form, which must be refused: no confirm dialog, a toast; returns the toast's text. */
	private static String refused(Dialog form, String title, String text) {
		((EditText) form.findViewById(R.id.edit_title)).setText(title);
		((EditText) form.findViewById(R.id.edit_katurai)).setText(text);
		ShadowToast.reset();
		form.findViewById(R.id.text_add).performClick();
		assertNull(shown(R.id.texthead));
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
	}

	/** Sends the form, confirms, and waits for the thank-you dialog. */
	private static void send(Dialog form, String title, String text) {
		((EditText) form.findViewById(R.id.edit_title)).setText(title);
		((EditText) form.findViewById(R.id.edit_katurai)).setText(text);
		form.findViewById(R.id.text_add).performClick();
		shown(R.id.texthead).findViewById(R.id.agree).performClick();
		until(() -> !form.isShowing());
		Dialog thanks = shown(R.id.text_demo);
		assertTrue(((TextView) thanks.findViewById(R.id.text_demo)).getText().toString().contains("நன்றி"));
		thanks.findViewById(R.id.ok).performClick();
	}

	/** Registers a user at the stand-in (as OTP and registration do) and returns the reply. */
	private static JSONObject register(String phone) throws Exception {
		String otp = postTo("register.php", "check", "1", "phone", phone).getJSONObject(0).getString("otp");
		return postTo("register.php", "register", "1", "phone", phone, "otp", otp, "name", "writer " + phone,
				"email", "w@example.org", "address", "here", "stateid", "1", "district", "1", "taluk", "1").getJSONObject(0);
	}

	/** A new user, logged in: the prefs that login sets. */
	private static void logIn(String phone) throws Exception {
		JSONObject user = register(phone);
		RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("mobile_no", phone)
				.putString("user_id", user.getString("id")).putString("user_name", user.getString("name")).apply();
	}

	/** Another writer's posts of this type (0 poem, 1 essay), sent straight to the stand-in. */
	private static void othersPost(int type, String mark, int count) throws Exception {
		String writer = register("9000000100").getString("id");
		for (int i = 1; i <= count; i++) {
			post("action", "get_poem", "userid", writer, "title", mark + i + ".", "story", "text " + i, "type", "" + type, "id", "");
		}
	}

	private static int idOf(String title) throws Exception {
		return StubServer.start().rows("articles").stream().filter(r -> r.optString("title").equals(title)).findFirst().get().getInt("id");
	}

	/** The dialog shown last that holds this view (a first-visit guide may show over the screen meanwhile), or null. */
	private static Dialog shown(int id) {
		java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
				return dialogs.get(i);
			}
		}
		return null;
	}

	/** The row (as the list's adapter draws it) that shows this text, or null. */
	private static View row(ListView list, String text) {
		for (int i = 0; i < rows(list); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (shows(row, text)) {
				return row;
			}
		}
		return null;
	}

	private static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	private static boolean shows(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
