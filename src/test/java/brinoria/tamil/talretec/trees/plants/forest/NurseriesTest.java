package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.RadioButton;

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

import app.tree.ui.NurseryFragment;
import app.tree.ui.TreeHomeFragment2;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Add_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_Search;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_View;

public class NurseriesTest extends AppTest {

	/** Posts a form to the stand-in as another client would, and returns its reply. */
	static JSONArray post(String... fields) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.example/talretec/api/post_page.php").openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		return new JSONArray(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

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

	static void shareTarget() {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "org.example.chat";
		app.activityInfo.name = "org.example.chat.Send";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
	}

	@Test
	public void findNurseryByDistrictAndCityAndContactIt() throws Exception {
		for (int i = 1; i <= 11; i++) {
			post("action", "insert_nursery", "userid", "3", "name", "find-nursery " + i, "phone", "98765000" + (10 + i),
					"address", "address " + i, "descrption", "details " + i, "district", "4", "city", "8", "img", i == 11 ? "tree.png" : "");
		}
		shareTarget();
		homePage2().tv2.performClick();
		Activity_Nursery home = follow(Activity_Nursery.class);
		until(() -> NurseryFragment.items.size() >= 10);
		assertEquals("find-nursery 11", NurseryFragment.items.get(0).name);
		ListView all = ((NurseryFragment) home.getSupportFragmentManager().getFragments().get(0)).listView;
		shadowOf(all).getOnScrollListener().onScroll(all, 0, 10, 10);
		until(() -> NurseryFragment.items.size() >= 13);
		assertEquals("find-nursery 1", NurseryFragment.items.get(10).name);
		Activity_Nursery.searchButton.performClick();
		Activity_Nursery_Search search = follow(Activity_Nursery_Search.class);
		search.districtSpinner.setSelection(4);
		until(() -> search.talukSpinner.getAdapter().getCount() == 3);
		search.talukSpinner.setSelection(2);
		until(() -> Activity_Nursery_Search.searchResults.size() >= 10);
		assertEquals("find-nursery 11", Activity_Nursery_Search.searchResults.get(0).name);

		shadowOf(search.nurseryList).performItemClick(0);
		Activity_Nursery_View view = follow(Activity_Nursery_View.class);
		assertEquals("find-nursery 11", view.nurseryNameText.getText().toString());
		assertEquals("வில்லியனூர்", view.locationText.getText().toString());
		Spanned phone = (Spanned) view.mobileText.getText();
		phone.getSpans(0, phone.length(), ClickableSpan.class)[0].onClick(view.mobileText);
		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:9876500021", dial.getDataString());

		view.expandedImage.performClick();
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.imageview) != null);

		view.findViewById(R.id.content_share).performClick();
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.share_list)).performItemClick(0);
		Intent sent = nextStarted();
		assertEquals("org.example.chat.Send", sent.getComponent().getClassName());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("find-nursery 11"));

		view.reportImage.performClick();
		Dialog report = ShadowDialog.getLatestDialog();
		((RadioButton) report.findViewById(R.id.radioButton1)).setChecked(true);
		report.findViewById(R.id.report_send).performClick();
		assertEquals("தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.", toast());
	}

	/** The prefs that login sets, for user 1 of the seed (active). */
	static void loggedIn(String mobile, String userId) {
		android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit();
		e.putString("mobile_no", mobile).putString("user_id", userId).putString("user_name", "user " + userId).commit();
	}

	/** A picked photo: the seed's image, served by the content resolver as a gallery's picker would. */
	static android.net.Uri photo() throws Exception {
		byte[] png = new URL("https://app.example/talretec/uploads/tree.png").openStream().readAllBytes();
		android.net.Uri uri = android.net.Uri.parse("content://media.example/picked/1");
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(png));
		return uri;
	}

	@Test
	public void addNurseryWithPhotoAfterTermsAndStatusCheck() throws Exception {
		loggedIn("9876543210", "1");
		homePage2().tv2.performClick();
		Activity_Nursery home = follow(Activity_Nursery.class);
		home.accountButton.performClick();
		Dialog terms = ShadowDialog.getLatestDialog();
		terms.findViewById(R.id.agree).performClick();
		assertEquals(1, home.prefs.getInt(home, "tc_nursery"));
		until(() -> shadowOf(home).peekNextStartedActivity() != null);
		Activity_Add_Nursery add = follow(Activity_Add_Nursery.class);
		until(() -> !add.progressDialog.isShowing());

		add.nameEdit.setText("added-nursery");
		add.mobileEdit.setText("9876512345");
		add.addressEdit.setText("1, lake road");
		add.districtSpinner.setSelection(4);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		add.talukSpinner.setSelection(2);
		add.imgOne.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.layoutGalleryPick).performClick();
		shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
				new Intent().setData(photo()));
		add.submitButton.performClick();
		assertEquals("மற்ற தகவல்களை பதிவு செய்யவும்", add.otherEdit.getError().toString());

		add.otherEdit.setText("saplings of neem");
		add.submitButton.performClick();
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertTrue(add.isFinishing());

		JSONArray held = post("action", "get_nursery", "userid", "1", "limit", "0", "district", "4", "city", "8");
		org.json.JSONObject row = held.getJSONObject(0);
		assertEquals("added-nursery", row.getString("nurseryname"));
		assertEquals("9876512345", row.getString("mobile"));
		assertTrue(new URL(row.getString("img")).openStream().readAllBytes().length > 0);
	}
}
