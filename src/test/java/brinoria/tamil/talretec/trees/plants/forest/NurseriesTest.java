package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.RadioButton;

import java.net.URL;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.tree.ui.NurseryFragment;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Add_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_Search;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_View;

public class NurseriesTest extends AppTest {

	@Test
	public void findNurseryByDistrictAndCityAndContactIt() throws Exception {
		for (int i = 1; i <= 11; i++) {
			post("action", "insert_nursery", "userid", "3", "name", "find-nursery " + i, "phone", "98765000" + (10 + i),
					"address", "address " + i, "descrption", "details " + i, "district", "4", "city", "8", "img", i == 11 ? "tree.png" : "");
		}
		shareTarget();
		PlacesTest.homePage2().tv2.performClick();
		Activity_Nursery home = follow(Activity_Nursery.class);
		until(() -> NurseryFragment.items.size() >= 10);
		ListView all = ((NurseryFragment) home.getSupportFragmentManager().getFragments().get(0)).listView;
		shadowOf(all).getOnScrollListener().onScroll(all, 0, 10, 10);
		until(() -> NurseryFragment.items.size() > 10);
		assertTrue(NurseryFragment.items.stream().anyMatch(n -> n.name.equals("find-nursery 1")));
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
		assertTrue(sharedText().contains("find-nursery 11"));

		view.reportImage.performClick();
		Dialog report = ShadowDialog.getLatestDialog();
		((RadioButton) report.findViewById(R.id.radioButton1)).setChecked(true);
		report.findViewById(R.id.report_send).performClick();
		assertEquals("தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.", PlacesTest.toast());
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
		PlacesTest.loggedIn("9876543210", "1");
		PlacesTest.homePage2().tv2.performClick();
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
		add.talukSpinner.setSelection(1);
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

		JSONArray held = post("action", "get_nursery", "userid", "1", "limit", "0", "district", "4", "city", "7");
		org.json.JSONObject row = held.getJSONObject(0);
		assertEquals("added-nursery", row.getString("nurseryname"));
		assertEquals("9876512345", row.getString("mobile"));
		assertTrue(new URL(row.getString("img")).openStream().readAllBytes().length > 0);
	}

	@Test
	public void addNurseryRefusesEachMissingFieldInFormOrder() {
		PlacesTest.homePage2();
		PlacesTest.loggedIn("9876543210", "1");
		Activity_Add_Nursery add = Robolectric.buildActivity(Activity_Add_Nursery.class).setup().get();
		until(() -> !add.progressDialog.isShowing());
		add.submitButton.performClick();
		assertEquals("நர்சரியின் பெயரை பதிவு செய்யவும்", add.nameEdit.getError().toString());
		add.nameEdit.setText("refused-nursery");
		add.mobileEdit.setText("98765");
		add.submitButton.performClick();
		assertEquals("தங்களின் அலைபேசி எண்ணை உள்ளிடவும்/சரிபார்க்கவும்", add.mobileEdit.getError().toString());
		add.mobileEdit.setText("987654321099");
		assertEquals("9876543210", add.mobileEdit.getText().toString());
		add.submitButton.performClick();
		assertEquals("நர்சரியின் முகவரியை பதிவு செய்யவும்", add.addressEdit.getError().toString());
		add.addressEdit.setText("1, lake road");
		add.submitButton.performClick();
		assertEquals("மாவட்டத்தை தேர்வு செய்யவும்", PlacesTest.toast());
		add.districtSpinner.setSelection(1);
		add.submitButton.performClick();
		assertEquals("நகரத்தை தேர்வு செய்யவும்", PlacesTest.toast());
		assertTrue(!add.isFinishing());
	}

	@Test
	public void searchingACityWithoutNurseriesSaysSo() {
		PlacesTest.homePage2();
		Activity_Nursery_Search search = Robolectric.buildActivity(Activity_Nursery_Search.class).setup().get();
		search.districtSpinner.setSelection(5);
		search.talukSpinner.setSelection(2);
		until(() -> PlacesTest.toast() != null);
		assertEquals("நீங்கள் தேடிய மாவட்டம் மற்றும் நகரத்தில் நர்சரி தகவல்கள் இல்லை", PlacesTest.toast());
		assertEquals(0, Activity_Nursery_Search.searchResults.size());
	}
}
