package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_Pathil_home;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_QArticals_pathil;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import model.QuestionItem;
import stubs.server.StubServer;

public class QuestionsTest extends AppTest {
	private static final String THANKS = "உங்களின் பதிவிற்கு நன்றி";
	private static final String REPORTED = "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.";

	/** The stand-in's question (newest first) with this text, asked by that user; null if none. */
	private static JSONObject question(String userId, String text) throws Exception {
		for (String limit = "0"; ; ) {
			JSONArray page = post("action", "get_question_view", "limit", limit, "userid", userId);
			if (page.getJSONObject(0).getString("NoData").equals("NoData")) {
				return null;
			}
			for (int i = 0; i < page.length(); i++) {
				if (page.getJSONObject(i).getString("question").equals(text)) {
					return page.getJSONObject(i);
				}
				limit = "" + page.getJSONObject(i).getInt("id");
			}
		}
	}

	/** Another user (3) asks, and users 1 and 2 answer it in turn; returns the question's id. */
	private static int othersAsk(String text, int answers) throws Exception {
		post("action", "question", "userid", "3", "question", text, "image", "");
		int id = question("3", text).getInt("id");
		for (int i = 1; i <= answers; i++) {
			post("action", "answer", "userid", "" + (i % 2 + 1), "question_id", "" + id, "answer", text + " answer " + i, "imageurl", "");
		}
		return id;
	}

	private static void login(String mobile, String userId, int termsAccepted) {
		RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit()
				.putString("mobile_no", mobile).putString("user_id", userId).putInt("tc_kelvi", termsAccepted).commit();
	}

	private static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/** True once the latest dialog is the thank-you (or blocked-account) dialog, with this text. */
	private static boolean notice(String start) {
		return dialog().isShowing() && dialog().findViewById(R.id.text_demo) != null && text(dialog(), R.id.text_demo).startsWith(start);
	}

	/** The latest toast's text: the app's own toasts carry a view with the text in R.id.text. */
	private static String toast() {
		Toast latest = ShadowToast.getLatestToast();
		return latest.getView() == null ? ShadowToast.getTextOfLatestToast() : ((TextView) latest.getView().findViewById(R.id.text)).getText().toString();
	}

	/** True once the stand-in keeps a report with this tag, reason and item id. */
	private static boolean reported(String tag, String reason, String itemId) {
		StubServer server = StubServer.start();
		synchronized (server) {
			return server.rows("reports").stream().anyMatch(r -> r.optString("tag").equals(tag)
					&& r.optString("reason").equals(reason) && r.optString("item_id").equals(itemId));
		}
	}

	/** A made 8×8 image. */
	static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPQ6w7HihiGlgQAiA5EAelMnMUAAAAASUVORK5CYII=");

	/** A picked photo: the picker's result carries the content Uri of an image. */
	private static Intent photo() {
		Uri uri = Uri.parse("content://media.example/images/picked.png");
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(PNG));
		return new Intent().setData(uri);
	}

	/** Taps a row of the image source dialog and hands the launched picker's result back to the screen. */
	private static void pickPhoto(Activity screen, int source) {
		dialog().findViewById(source).performClick();
		Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, photo());
	}

	private static View row(ListView list, String text) {
		shadowOf(list).populateItems();
		return shadowOf(list).findItemContainingText(text);
	}

	@Test
	public void askQuestionWithPhotoFromHome() throws Exception {
		login("9876543210", "1", 0);
		Activity_Kelvi_Pathil_home home = Robolectric.buildActivity(Activity_Kelvi_Pathil_home.class).setup().get();
		home.findViewById(R.id.fav_add).performClick();
		follow(Activity_QArticals_pathil.class);
		Activity_Kelvi_Pathil_home asking = follow(Activity_Kelvi_Pathil_home.class);

		dialog().findViewById(R.id.agree).performClick();
		until(asking.fullscreenDialog::isShowing);
		Dialog form = asking.fullscreenDialog;
		assertEquals("கேள்வி கேட்க", text(form, R.id.subtitle));
		((EditText) form.findViewById(R.id.edit_kelvi)).setText("ask-home வேம்பு இலை ஏன் உதிர்கிறது?");
		form.findViewById(R.id.img_1).performClick();
		pickPhoto(asking, R.id.layoutGalleryPick);
		form.findViewById(R.id.text_add).performClick();
		dialog().findViewById(R.id.agree).performClick();
		until(() -> notice(THANKS));
		assertFalse(form.isShowing());

		JSONObject asked = question("1", "ask-home வேம்பு இலை ஏன் உதிர்கிறது?");
		assertNotNull(asked);
		String image = asked.getString("imageurl");
		assertTrue(image, image.startsWith("https://"));
		assertTrue(new URL(image).openStream().readAllBytes().length > 0);
	}

	@Test
	public void askFromAllAndMyQuestionsAfterLoginWithTermsOnce() throws Exception {
		Activity_Kelvi_pathil_all_view all = Robolectric.buildActivity(Activity_Kelvi_pathil_all_view.class).setup().get();
		all.findViewById(R.id.fav_add).performClick();
		assertTrue(all.isFinishing());
		assertEquals(15, follow(OTP.class).getIntent().getIntExtra("click_type", 0));
		Activity_Kelvi_pathil_my_view mine = Robolectric.buildActivity(Activity_Kelvi_pathil_my_view.class).setup().get();
		mine.findViewById(R.id.fav_add).performClick();
		assertEquals(16, follow(OTP.class).getIntent().getIntExtra("click_type", 0));
		Robolectric.buildActivity(Activity_Kelvi_Pathil_home.class).setup().get().findViewById(R.id.fav_add).performClick();
		follow(Activity_QArticals_pathil.class);
		assertEquals(3, follow(OTP.class).getIntent().getIntExtra("click_type", 0));

		login("9876543210", "1", 0);
		Activity_Kelvi_pathil_all_view all2 = Robolectric.buildActivity(Activity_Kelvi_pathil_all_view.class).setup().get();
		all2.findViewById(R.id.fav_add).performClick();
		dialog().findViewById(R.id.agree).performClick();
		until(all2.fullscreenDialog::isShowing);
		((EditText) all2.fullscreenDialog.findViewById(R.id.edit_kelvi)).setText("ask-all புளியமரம்?");
		all2.fullscreenDialog.findViewById(R.id.img_1).performClick();
		pickPhoto(all2, R.id.layoutCameraPick);
		all2.fullscreenDialog.findViewById(R.id.text_add).performClick();
		dialog().findViewById(R.id.agree).performClick();
		until(() -> notice(THANKS));
		dialog().findViewById(R.id.ok).performClick();
		assertTrue(all2.isFinishing());
		assertTrue(question("1", "ask-all புளியமரம்?").getString("imageurl").startsWith("https://"));

		Activity_Kelvi_pathil_my_view mine2 = Robolectric.buildActivity(Activity_Kelvi_pathil_my_view.class).setup().get();
		mine2.findViewById(R.id.fav_add).performClick();
		until(mine2.fullscreenDialog::isShowing);
		((EditText) mine2.fullscreenDialog.findViewById(R.id.edit_kelvi)).setText("ask-mine ஆலமரம்?");
		mine2.fullscreenDialog.findViewById(R.id.text_add).performClick();
		dialog().findViewById(R.id.agree).performClick();
		until(() -> notice(THANKS));
		assertEquals("", question("1", "ask-mine ஆலமரம்?").getString("imageurl"));
	}

	@Test
	public void emptyQuestionAndBlockedAccountAreRefused() throws Exception {
		login("9876543210", "1", 1);
		Activity_Kelvi_pathil_my_view mine = Robolectric.buildActivity(Activity_Kelvi_pathil_my_view.class).setup().get();
		mine.findViewById(R.id.fav_add).performClick();
		until(mine.fullscreenDialog::isShowing);
		((EditText) mine.fullscreenDialog.findViewById(R.id.edit_kelvi)).setText("   ");
		mine.fullscreenDialog.findViewById(R.id.text_add).performClick();
		assertEquals("தங்களது சந்தேகம் அல்லது கேள்விகளை பதிவு செய்யவும்", toast());
		((EditText) mine.fullscreenDialog.findViewById(R.id.edit_kelvi)).setText("it's dry");
		mine.fullscreenDialog.findViewById(R.id.text_add).performClick();
		assertEquals("தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்", toast());
		assertTrue(mine.fullscreenDialog == dialog());

		login("9876543211", "2", 1);
		Activity_Kelvi_Pathil_home home = Robolectric.buildActivity(Activity_Kelvi_Pathil_home.class).setup().get();
		home.findViewById(R.id.fav_add).performClick();
		follow(Activity_QArticals_pathil.class);
		Activity_Kelvi_Pathil_home blocked = follow(Activity_Kelvi_Pathil_home.class);
		until(() -> notice("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது"));
		assertEquals("9000000000", text(dialog(), R.id.text_mobile));
		assertFalse(blocked.fullscreenDialog.isShowing());
	}

	@Test
	public void browseOthersQuestionsReadAnswersAndAnswerWithPhoto() throws Exception {
		for (int i = 1; i <= 11; i++) {
			othersAsk(String.format("browse-q %02d", i), 0);
		}
		post("action", "question", "userid", "1", "question", "browse-mine", "image", "");
		login("9876543210", "1", 1);
		Activity_Kelvi_Pathil_home home = Robolectric.buildActivity(Activity_Kelvi_Pathil_home.class).setup().get();
		home.cardview1.performClick();
		Activity_Kelvi_pathil_all_view all = follow(Activity_Kelvi_pathil_all_view.class);
		until(() -> row(all.storyList, "browse-q 11") != null);
		assertEquals("browse-q 11", all.cachedItems.get(0).question);
		assertTrue(all.cachedItems.stream().noneMatch(q -> q.userId == 1));
		shadowOf(all.storyList).getOnScrollListener().onScroll(all.storyList, 0, 10, 10);
		until(() -> row(all.storyList, "browse-q 01") != null);

		int id = othersAsk("browse-new", 2);
		post("action", "answer", "userid", "3", "question_id", "" + id, "answer", "browse-new photo answer", "imageurl", "tree.png");
		pull(all.swipeRefresh);
		until(() -> row(all.storyList, "browse-new") != null);
		assertEquals("பதில்கள் : 3", ((TextView) row(all.storyList, "browse-new").findViewById(R.id.ans_text)).getText().toString());
		shadowOf(all.storyList).performItemClick(0);

		Answer_activity answers = follow(Answer_activity.class);
		until(() -> answers.answerContainer.getChildCount() == 4);
		View second = answers.answerContainer.getChildAt(2);
		assertEquals("பதில் : 2", ((TextView) second.findViewById(R.id.title_name)).getText().toString());
		assertEquals(question("3", "browse-new").getString("cdate"),
				((TextView) answers.answerContainer.getChildAt(0).findViewById(R.id.user_date)).getText().toString());
		second.findViewById(R.id.question).performClick();
		assertEquals("browse-new answer 2", text(answers.reportDialog, R.id.artical));
		shareTarget();
		answers.reportDialog.findViewById(R.id.fabShare).performClick();
		assertTrue(sharedText().contains("பதில் : browse-new answer 2"));
		answers.answerContainer.getChildAt(1).findViewById(R.id.imageurl).performClick();
		assertNotNull(dialog().findViewById(R.id.imageview));

		answers.addButton.performClick();
		Dialog form = answers.answerDialog;
		((EditText) form.findViewById(R.id.edit_kelvi)).setText("browse-reply நிழலில் வைக்கவும்");
		form.findViewById(R.id.img_1).performClick();
		pickPhoto(answers, R.id.layoutCameraPick);
		form.findViewById(R.id.text_add).performClick();
		dialog().findViewById(R.id.agree).performClick();
		until(() -> answers.answerContainer.getChildCount() == 5);
		assertEquals("பதிவேற்றப்பட்டுவிட்டது", toast());
		assertEquals("browse-reply நிழலில் வைக்கவும்", ((TextView) answers.answerContainer.getChildAt(1).findViewById(R.id.question)).getText().toString());
		JSONObject reply = post("action", "get_answer_view", "q_id", "" + id, "limit", "0", "userid", "").getJSONObject(0);
		assertEquals(1, reply.getInt("a_user_id"));
		assertTrue(reply.getString("imgurl").startsWith("https://"));

		answers.addButton.performClick();
		((EditText) form.findViewById(R.id.edit_kelvi)).setText("browse-reply no photo");
		form.findViewById(R.id.text_add).performClick();
		dialog().findViewById(R.id.agree).performClick();
		until(() -> answers.answerContainer.getChildCount() == 6);
		assertEquals("", post("action", "get_answer_view", "q_id", "" + id, "limit", "0", "userid", "").getJSONObject(0).getString("imgurl"));
	}

	@Test
	public void myQuestionsShowAnswerCountsReadAnswersAndDeleteOne() throws Exception {
		post("action", "question", "userid", "1", "question", "mine-kept", "image", "");
		int kept = question("1", "mine-kept").getInt("id");
		post("action", "answer", "userid", "3", "question_id", "" + kept, "answer", "mine-kept answer 1", "imageurl", "");
		post("action", "answer", "userid", "2", "question_id", "" + kept, "answer", "mine-kept answer 2", "imageurl", "");
		post("action", "question", "userid", "1", "question", "mine-gone", "image", "");
		othersAsk("mine-not", 0);
		login("9876543210", "1", 1);
		Activity_Kelvi_Pathil_home home = Robolectric.buildActivity(Activity_Kelvi_Pathil_home.class).setup().get();
		home.cardview2.performClick();
		Activity_Kelvi_pathil_my_view mine = follow(Activity_Kelvi_pathil_my_view.class);
		until(() -> row(mine.storyList, "mine-kept") != null);
		assertEquals("பதில்கள் : 2", ((TextView) row(mine.storyList, "mine-kept").findViewById(R.id.ans_text)).getText().toString());
		assertNull(row(mine.storyList, "mine-not"));

		shadowOf(mine.storyList).performItemClick(mine.pendingItems.indexOf(mine.pendingItems.stream().filter(q -> q.question.equals("mine-kept")).findFirst().get()));
		Answer_activity answers = follow(Answer_activity.class);
		until(() -> answers.answerContainer.getChildCount() == 3);
		assertEquals(View.GONE, answers.answerContainer.getChildAt(0).findViewById(R.id.img_report).getVisibility());
		answers.onBackPressed();

		Activity_Kelvi_pathil_my_view again = follow(Activity_Kelvi_pathil_my_view.class);
		until(() -> row(again.storyList, "mine-gone") != null);
		row(again.storyList, "mine-gone").findViewById(R.id.del_layout).performClick();
		dialog().findViewById(R.id.agree).performClick();
		until(() -> row(again.storyList, "mine-gone") == null && row(again.storyList, "mine-kept") != null);
		assertNull(question("1", "mine-gone"));
	}

	@Test
	public void reportAQuestionAndAnAnswer() throws Exception {
		int id = othersAsk("report-q", 2);
		login("9876543210", "1", 1);
		Activity_Kelvi_pathil_all_view all = Robolectric.buildActivity(Activity_Kelvi_pathil_all_view.class).setup().get();
		until(() -> row(all.storyList, "report-q") != null);
		row(all.storyList, "report-q").findViewById(R.id.img_report).performClick();
		Dialog report = dialog();
		report.findViewById(R.id.radioButton2).performClick();
		report.findViewById(R.id.report_send).performClick();
		assertEquals(REPORTED, toast());
		assertFalse(report.isShowing());
		until(() -> reported("kelvi", "பொருத்தமற்ற உள்ளடக்கம்", "" + id));

		shadowOf(all.storyList).performItemClick(0);
		Answer_activity answers = follow(Answer_activity.class);
		until(() -> answers.answerContainer.getChildCount() == 3);
		answers.answerContainer.getChildAt(1).findViewById(R.id.img_report).performClick();
		report = dialog();
		report.findViewById(R.id.radioButton3).performClick();
		report.findViewById(R.id.report_send).performClick();
		assertEquals("கருத்துக்களை பதிவிடவும்", toast());
		assertTrue(report.isShowing());
		((EditText) report.findViewById(R.id.edit_report)).setText("report-a spam link");
		report.findViewById(R.id.report_send).performClick();
		assertEquals(REPORTED, toast());
		int answer = post("action", "get_answer_view", "q_id", "" + id, "limit", "0", "userid", "").getJSONObject(0).getInt("id");
		until(() -> reported("pathil", "report-a spam link", "" + answer));
	}

	@Test
	public void otherSectionsReportThroughTheSameCall() throws Exception {
		post("action", "get_poem", "userid", "3", "title", "report-poem", "story", "text", "type", "0", "id", "");
		post("action", "insert_talretec_registration", "userid", "3", "talretec_name", "report-tree", "talretec_description", "text");
		Activity_Zenvanor_all_view poems = Robolectric.buildActivity(Activity_Zenvanor_all_view.class).setup().get();
		until(() -> row(poems.storyList, "report-poem") != null);
		row(poems.storyList, "report-poem").findViewById(R.id.img_report).performClick();
		dialog().findViewById(R.id.radioButton1).performClick();
		dialog().findViewById(R.id.report_send).performClick();
		assertEquals(REPORTED, toast());
		until(() -> reported("zenvanor", "தவறான தகவல்", "" + poems.storyItems.get(0).id));

		Talretec_online_view trees = Robolectric.buildActivity(Talretec_online_view.class).setup().get();
		until(() -> row(trees.listView, "report-tree") != null);
		row(trees.listView, "report-tree").findViewById(R.id.img_report).performClick();
		dialog().findViewById(R.id.radioButton1).performClick();
		dialog().findViewById(R.id.report_send).performClick();
		assertEquals(REPORTED, toast());
		until(() -> reported("parkka_serkka", "தவறான தகவல்", "" + ((QuestionItem) trees.items.get(0)).id));
	}
}
