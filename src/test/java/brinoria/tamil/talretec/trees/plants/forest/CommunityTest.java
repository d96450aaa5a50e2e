package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_add;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_home;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;

public class CommunityTest extends AppTest {

	@Test
	public void browseCommunityTreesThenAddOne() throws Exception {
		post("action", "insert_talretec_registration", "userid", "3", "talretec_name", "old banyan", "talretec_description", "by the school gate");
		post("action", "insert_talretec_registration", "userid", "3", "talretec_name", "twin palms", "talretec_description", "near the pond");
		shareTarget();
		PlacesTest.loggedIn("9876543210", "1");
		PlacesTest.homePage2().textView7.performClick();
		Talretec_online_home home = follow(Talretec_online_home.class);

		home.cardview1.performClick();
		Talretec_online_view view = follow(Talretec_online_view.class);
		until(() -> view.items.size() >= 2);
		tap(shownRow(view.listView, "twin palms").findViewById(R.id.talretec_name));
		Dialog entry = view.translucentDialog;
		assertEquals("twin palms", ((TextView) entry.findViewById(R.id.title)).getText().toString());
		assertEquals("near the pond", ((TextView) entry.findViewById(R.id.artical)).getText().toString());
		entry.findViewById(R.id.fabShare).performClick();
		assertTrue(sharedText().contains("twin palms"));
		entry.findViewById(R.id.img_report).performClick();
		((RadioButton) view.dialog.findViewById(R.id.radioButton1)).setChecked(true);
		view.dialog.findViewById(R.id.report_send).performClick();
		assertEquals("தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.", PlacesTest.toast());
		tap(view.info1);
		assertTrue(view.isFinishing());

		home.cardview2.performClick();
		until(() -> shadowOf(home).peekNextStartedActivity() != null);
		assertTrue(home.isFinishing());
		Talretec_online_add add = follow(Talretec_online_add.class);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
		add.edit_title.setText("neem at the well");
		add.text_add.performClick();
		assertEquals("மரத்தின் விளக்கத்தை பதிவிடவும்", PlacesTest.toast());
		shadowOf(add).setCurrentFocus(add.edit_details);
		add.edit_details.setText("planted in 1990");
		add.text_add.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
		until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertTrue(add.isFinishing());

		JSONObject held = post("action", "get_talretec_registration", "limit", "0").getJSONObject(0);
		assertEquals("neem at the well", held.getString("talretec_name"));
		assertEquals("planted in 1990", held.getString("talretec_description"));
		assertEquals("முருகன்", held.getString("name"));
	}

	@Test
	public void addTreeRefusesAnEmptyNameAndApostrophes() {
		PlacesTest.loggedIn("9876543210", "1");
		Talretec_online_add add = Robolectric.buildActivity(Talretec_online_add.class, new Intent().putExtra("click_type", 8)).setup().get();
		Dialog info = ShadowDialog.getLatestDialog();
		add.text_add.performClick();
		assertEquals(" மரத்தின் பெயரை பதிவிடவும்", PlacesTest.toast());
		add.edit_title.setText("kanna's neem");
		add.edit_details.setText("by the well");
		add.text_add.performClick();
		assertEquals("தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்", PlacesTest.toast());
		assertEquals(info, ShadowDialog.getLatestDialog());
	}
}
