package brinoria.tamil.talretec.trees.plants.forest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_add;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_home;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_Login;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_login_rename;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Profile_Activity;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;

public class LoginTest extends AppTest {

	@Test
	public void loginWithOtpRegistersANewUserAndReturnsToTheProfile() {
		OTP otp = otpFromDrawer();
		String first = requestOtp(otp, "9000012345");
		assertTrue(otp.messageText.getText().toString().matches("0[12]:\\d\\d"));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
		assertEquals("OTP மீண்டும் அனுப்ப", otp.messageText.getText().toString());
		otp.messageText.performClick();
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("மீண்டும் OTP அனுப்பப்பட்டது", toast());
		assertTrue(otp.messageText.getText().toString().matches("0[12]:\\d\\d"));
		String sent = prefs().getString("otp", "");
		assertNotEquals(first, sent);

		verify(otp, first);
		assertEquals("சரியான OTP-ஐ கொடுக்கவும்", toast());
		verify(otp, sent.substring(0, 2));
		assertEquals("நான்கு இலக்க OTP-ஐ கொடுக்கவும்", toast());
		assertTrue(otp.translucentDialog.isShowing());
		verify(otp, sent);

		Activity_Login form = follow(Activity_Login.class);
		assertEquals("9000012345", form.mobileEdit.getText().toString());
		form.nameEdit.setText("Kumar");
		form.emailEdit.setText("kumar@example.org");
		select(form.stateSpinner, 1);
		select(form.districtSpinner, 2);
		select(form.talukSpinner, 1);
		form.addressEdit.setText("1, North Street");
		form.submit_text.performClick();
		until(form::isFinishing);

		Profile_Activity profile = follow(Profile_Activity.class);
		assertEquals("Kumar", profile.userNameText.getText().toString());
		assertEquals("9000012345", prefs().getString("mobile_no", ""));
		assertEquals("kumar@example.org", prefs().getString("email", ""));
		assertEquals(1, prefs().getInt("state", 0));
		assertEquals(2, prefs().getInt("district", 0));
		assertEquals(3, prefs().getInt("taluk", 0));
		assertEquals("1, North Street", prefs().getString("address", ""));
		Integer.parseInt(prefs().getString("user_id", ""));
	}

	@Test
	public void anExistingUserLogsInWithTheOtpAndReturnsWhereTheGateWas() {
		Talretec_online_home gate = Robolectric.buildActivity(Talretec_online_home.class).setup().get();
		gate.cardview2.performClick();
		assertTrue(gate.isFinishing());
		OTP otp = follow(OTP.class);
		assertEquals(8, otp.clickType);

		verify(otp, requestOtp(otp, "9876543212"));
		assertEquals("9876543212", prefs().getString("mobile_no", ""));
		assertEquals("3", prefs().getString("user_id", ""));
		assertEquals("கண்ணன்", prefs().getString("user_name", ""));
		assertEquals("kannan@example.org", prefs().getString("email", ""));
		assertEquals(1, prefs().getInt("state", 0));
		assertEquals(3, prefs().getInt("district", 0));
		assertEquals(5, prefs().getInt("taluk", 0));
		assertTrue(prefs().getString("address", "").startsWith("8, "));
		assertTrue(otp.isFinishing());
		assertEquals(8, follow(Talretec_online_add.class).getIntent().getIntExtra("click_type", 0));
	}

	@Test
	public void otpRefusesAShortNumberAndStopsABlockedAccount() {
		OTP otp = Robolectric.buildActivity(OTP.class, new Intent().putExtra("click_type", 6)).setup().get();
		otp.otpInput.setText("98765");
		otp.submitButton.performClick();
		assertEquals("சரியான அலைபேசி எண்ணை கொடுக்கவும்", toast());
		assertNull(ShadowDialog.getLatestDialog());

		otp.otpInput.setText("9876543211");
		otp.submitButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
		until(() -> !otp.progressDialog.isShowing());
		Dialog blocked = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) blocked.findViewById(R.id.text_demo)).getText().toString().startsWith("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது"));
		assertFalse(otp.translucentDialog.isShowing());
		assertEquals("", prefs().getString("otp", ""));
	}

	@Test
	public void registrationRefusesAnEmptyNameAndAMissingState() {
		Activity_Login form = Robolectric.buildActivity(Activity_Login.class,
				new Intent().putExtra("phone", "9000012345").putExtra("click_type", 6)).setup().get();
		form.addressEdit.setText("1, North Street");
		form.submit_text.performClick();
		assertEquals("பெயரை பதிவு செய்யவும்", form.nameEdit.getError().toString());
		form.nameEdit.setText("Kumar");
		form.submit_text.performClick();
		assertEquals("மாநிலத்தை தேர்வு செய்யவும்", toast());
		assertFalse(form.isFinishing());
		assertEquals("", prefs().getString("mobile_no", ""));
	}

	@Test
	public void profileShowsMyCountsTheEditedDetailsAndThePickedPhoto() throws Exception {
		JSONObject me = post("register.php", "register=&phone=9000054321&name=Murugan&email=m%40example.org"
				+ "&stateid=1&district=1&taluk=1&address=12%2C+Big+Street&otp=").getJSONObject(0);
		post("post_page.php", "action=get_poem&userid=" + me.getString("id") + "&title=Vembu&story=Neem&type=0&id=");
		prefs().edit().putString("mobile_no", "9000054321").putString("user_id", me.getString("id")).putString("user_name", "Murugan")
				.putString("email", "m@example.org").putInt("state", 1).putInt("district", 1).putInt("taluk", 1)
				.putString("address", "12, Big Street").putString("otp", me.getString("otp")).commit();
		home().drawerList.performItemClick(null, 0, 0);
		ActivityController<Profile_Activity> controller = Robolectric.buildActivity(Profile_Activity.class, nextStarted()).setup();
		Profile_Activity profile = controller.get();
		assertEquals("9000054321", profile.userMobileText.getText().toString());
		until(() -> profile.progressDialog != null && !profile.progressDialog.isShowing());
		assertEquals("புதிய கட்டுரைகள் பதிவு செய்ய", profile.countOneText.getText().toString());
		assertEquals("எனது கவிதைகள் ( 1 )", profile.countTwoText.getText().toString());
		assertEquals("புதிய கேள்விகள் பதிவு செய்ய", profile.countThreeText.getText().toString());
		profile.cardTwo.performClick();
		assertEquals(Activity_Katurai_my_view.class.getName(), nextStarted().getComponent().getClassName());
		profile.cardThree.performClick();
		assertEquals(Activity_Zenvanor_my_view.class.getName(), nextStarted().getComponent().getClassName());
		profile.cardFour.performClick();
		assertEquals(Activity_Kelvi_pathil_my_view.class.getName(), nextStarted().getComponent().getClassName());

		profile.editProfileText.performClick();
		controller.pause();
		Activity_login_rename edit = follow(Activity_login_rename.class);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, edit.stateSpinner.getSelectedItemPosition());
		assertEquals(1, (int) edit.districtIds.get(edit.districtSpinner.getSelectedItemPosition()));
		assertEquals(1, (int) edit.talukIds.get(edit.talukSpinner.getSelectedItemPosition()));
		assertEquals("9000054321", edit.mobileEdit.getText().toString());
		edit.nameEdit.setText("Murugan K");
		edit.emailEdit.setText("mk@example.org");
		edit.addressEdit.setText("3, New Street");
		shadowOf(edit).setCurrentFocus(edit.nameEdit); // Robolectric keeps the focus it reports apart
		edit.districtSpinner.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		select(edit.districtSpinner, edit.districtIds.indexOf(3));
		select(edit.talukSpinner, edit.talukIds.indexOf(6));
		edit.submit_text.performClick();
		until(edit::isFinishing);
		assertEquals("தங்கள் விவரம் புதுப்பிக்கப்பட்டது", toast());

		controller.resume();
		assertEquals("Murugan K", profile.userNameText.getText().toString());
		assertEquals("mk@example.org", profile.userEmailText.getText().toString());
		assertEquals("3, New Street", prefs().getString("address", ""));
		assertEquals(3, prefs().getInt("district", 0));
		assertEquals(6, prefs().getInt("taluk", 0));

		tap(profile.profileImage);
		Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File photo = new File(profile.getFilesDir(), "picked.png");
		Files.write(photo.toPath(), QuestionsTest.PNG);
		Uri picked = Uri.parse("content://media.example/images/7");
		shadowOf(profile.getContentResolver()).setCursor(picked, new BaseCursor() { // the media store's row for it
			@Override public boolean moveToFirst() { return true; }
			@Override public int getColumnIndex(String column) { return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1; }
			@Override public String getString(int column) { return photo.getPath(); }
			@Override public void close() { }
		});
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals(8, ((BitmapDrawable) profile.profileImage.getDrawable()).getBitmap().getWidth());
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/other.png"))); // no media row
		assertEquals(photo.getPath(), prefs().getString("profile_image", ""));
		Profile_Activity again = Robolectric.buildActivity(Profile_Activity.class, profile.getIntent()).setup().get();
		assertEquals(8, ((BitmapDrawable) again.profileImage.getDrawable()).getBitmap().getWidth());
	}

	/** A plain form post to the stand-in, for what the test sets up there itself. */
	private static JSONArray post(String action, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("https://app.example/talretec/api/" + action).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		return new JSONArray(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
	}

	/** Home loads the location tables from the stand-in (once a day). */
	private static MainActivity home() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		until(() -> main.progressDialog == null || !main.progressDialog.isShowing());
		return main;
	}

	/** The drawer's profile row without a saved number: Profile forwards to OTP with click_type 6. */
	private static OTP otpFromDrawer() {
		home().drawerList.performItemClick(null, 0, 0);
		Profile_Activity gate = follow(Profile_Activity.class);
		assertTrue(gate.isFinishing());
		OTP otp = follow(OTP.class);
		assertEquals(6, otp.clickType);
		return otp;
	}

	/** Types the number, confirms it and waits for the code dialog; returns the code the stand-in sent. */
	private static String requestOtp(OTP otp, String number) {
		otp.otpInput.setText(number);
		otp.submitButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
		until(() -> otp.translucentDialog.isShowing());
		String sent = prefs().getString("otp", "");
		assertEquals(4, sent.length());
		return sent;
	}

	private static void verify(OTP otp, String code) {
		((EditText) otp.translucentDialog.findViewById(R.id.otp_edit)).setText(code);
		otp.translucentDialog.findViewById(R.id.submit).performClick();
	}

	private static void select(android.widget.Spinner spinner, int position) {
		spinner.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The app's toasts carry their text in a custom view (toast_layout). */
	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
	}
}
