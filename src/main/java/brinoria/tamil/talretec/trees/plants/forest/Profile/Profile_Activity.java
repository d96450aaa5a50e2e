/*
 * Shows the user's profile: name, email and mobile number from preferences, plus a picture chosen
 * from the device. onCreate binds the views, reads "click_type" and "click_enable", and wires
 * numbered ProfileClickListeners. If a mobile number is saved, it runs ProfileStatusTask when the
 * network is up; otherwise it forwards to OTP with the same extras and closes. onActivityResult
 * stores a picked image path that later launches reload. onResume refreshes the text fields, and
 * onBackPressed routes back by clickType.
 */
package brinoria.tamil.talretec.trees.plants.forest.Profile;

import app.refresh.AllViewRefreshListener;

import app.login.handlers.ProfileClickListener;
import app.login.handlers.ProfileStatusTask;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.collect.AppUtils;

import java.io.File;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_home;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_Pathil_home;
import brinoria.tamil.talretec.trees.plants.forest.R;

import app.prefs.PrefsHelper;

public class Profile_Activity extends AppCompatActivity {

    /**
     * Zero, sent as the "registred" extra when returning to a home screen.
     */
    public static final int UNSET_VALUE = 0;
    public final String tag = MainActivity.class.getSimpleName();
    public final String emptyValue = "";
    public final PrefsHelper prefs = new PrefsHelper(25, null);
    @NonNull
    public String pendingName = "";
    /**
     * clickEnable starts as "" and is replaced by the "click_enable" extra when extras exist.
     */
    public String label, cachedValue, cachedPath, clickEnable = "";
    public int clickType, retries = UNSET_VALUE;
    public SwipeRefreshLayout swipeRefresh;
    public TextView userNameText, userEmailText, userMobileText, countOneText, countTwoText, countThreeText, editProfileText;
    public ImageView exitImage;
    public CircleImageView profileImage;
    public CardView cardTwo, cardThree, cardFour;
    public RelativeLayout rowThree, rowSix, rowNine;
    public ProgressDialog progressDialog;

    /**
     * Only request code 1 with RESULT_OK and non-null data is handled. The returned content Uri is
     * queried for its MediaStore DATA column to get a file path.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();

            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // A null cursor, a missing column, an empty result or a null path each return without
            // changing the saved image.
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();
            if (picturePath == null) {
                return;
            }
            // The path is saved under "profile_image" so onCreate can reload the picture on later
            // launches. The bitmap is decoded straight from that file.
            prefs.putString(this, "profile_image", picturePath);
            profileImage.setImageBitmap(BitmapFactory.decodeFile(picturePath));
        }

    }

    /**
     * super.onBackPressed runs first and finishes this activity; the matching branch then starts
     * the destination with "registred" set to UNSET_VALUE. Codes pair as in OTP: 1 and 100, 2 and
     * 101, 3 and 102. Code 6 goes to MainActivity, and any other code only closes this screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        if (clickType == 1) {

            Intent f = new Intent(Profile_Activity.this, Activity_Zenvanor_home.class);
            f.putExtra("registred", UNSET_VALUE);
            startActivity(f);
            finish();
        } else if (clickType == 100) {

            Intent f = new Intent(Profile_Activity.this, Activity_Zenvanor_home.class);
            f.putExtra("registred", UNSET_VALUE);
            startActivity(f);
            finish();
        } else if (clickType == 101) {

            Intent f = new Intent(Profile_Activity.this, Activity_Katurai_home.class);
            f.putExtra("registred", UNSET_VALUE);
            startActivity(f);
            finish();
        } else if (clickType == 102) {


            Intent f = new Intent(Profile_Activity.this, Activity_Kelvi_Pathil_home.class);
            f.putExtra("registred", UNSET_VALUE);
            startActivity(f);
            finish();
        } else if (clickType == 2) {


            Intent f = new Intent(Profile_Activity.this, Activity_Katurai_home.class);
            f.putExtra("registred", UNSET_VALUE);
            startActivity(f);
            finish();
        } else if (clickType == 3) {


            Intent f = new Intent(Profile_Activity.this, Activity_Kelvi_Pathil_home.class);
            f.putExtra("registred", UNSET_VALUE);
            startActivity(f);
            finish();
        } else if (clickType == 6) {

            if (prefs.getInt(Profile_Activity.this, "adloded") == 1) {
            }
            startActivity(new Intent(Profile_Activity.this, MainActivity.class));
            finish();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        exitImage = findViewById(R.id.exit_image);
        editProfileText = findViewById(R.id.edit_profile);
        userNameText = findViewById(R.id.user_name);
        userEmailText = findViewById(R.id.user_email);
        userMobileText = findViewById(R.id.user_mobile);
        profileImage = findViewById(R.id.profile_image);
        swipeRefresh = findViewById(R.id.swiperefresh);
        countOneText = findViewById(R.id.count1);
        countTwoText = findViewById(R.id.count2);
        countThreeText = findViewById(R.id.count3);

        cardTwo = findViewById(R.id.card2);
        cardThree = findViewById(R.id.card3);
        cardFour = findViewById(R.id.card4);

        rowThree = findViewById(R.id.relative3);
        rowSix = findViewById(R.id.relative6);
        rowNine = findViewById(R.id.relative9);

        // Each ProfileClickListener receives this activity and a code: 0 for edit profile, 1 to 3
        // for the three cards, 4 for the exit image, 5 for the profile picture.
        editProfileText.setOnClickListener(new ProfileClickListener(this, 0));

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary);

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // These two values are forwarded unchanged to OTP when no mobile number is saved.
            clickType = bundle.getInt("click_type");

            clickEnable = bundle.getString("click_enable");

        }

        System.out.println("click_type : " + clickType);

        if (!emptyValue.equals("")) {
            throw null;
        }

        // Only the exact string "yes" makes the three extra rows visible; otherwise they keep the
        // visibility set in the layout.
        if (clickEnable.equals("yes")) {

            rowThree.setVisibility(View.VISIBLE);
            rowSix.setVisibility(View.VISIBLE);
            rowNine.setVisibility(View.VISIBLE);

        }


        cardTwo.setOnClickListener(new ProfileClickListener(this, 1));

        cardThree.setOnClickListener(new ProfileClickListener(this, 2));


        cardFour.setOnClickListener(new ProfileClickListener(this, 3));

        // The saved path is used only when it is non-empty and the file still exists, so a deleted
        // picture leaves the layout's default image.
        if (!prefs.getString(Profile_Activity.this, "profile_image").equals("") && new File(prefs.getString(Profile_Activity.this, "profile_image")).exists()) {

            profileImage.setImageBitmap(BitmapFactory.decodeFile(prefs.getString(Profile_Activity.this, "profile_image")));


        }

        exitImage.setOnClickListener(new ProfileClickListener(this, 4));

        profileImage.setOnClickListener(new ProfileClickListener(this, 5));

        // A saved mobile number decides the flow. With a number, ProfileStatusTask (code 0) runs
        // if the network is available, or a toast is shown if not. Without one, OTP is started
        // with click_type and click_enable so its back key routes to the same screen, and this
        // activity finishes.
        if (!prefs.getString(getApplicationContext(), "mobile_no").equals("")) {

            if (AppUtils.isNetworkAvailable(Profile_Activity.this)) {

                new ProfileStatusTask(this, 0).execute();
            } else {

                AppUtils.showContextToast(Profile_Activity.this, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");

            }
        } else {
            // No mobile number registered yet: verify it first
            Intent OTPAc = new Intent(Profile_Activity.this, OTP.class);
            OTPAc.putExtra("click_type", clickType);
            OTPAc.putExtra("click_enable", clickEnable);
            startActivity(OTPAc);
            finish();
        }

        // Pull-to-refresh goes to AllViewRefreshListener with code 9. It is registered on both
        // branches above, including after the redirect to OTP.
        swipeRefresh.setOnRefreshListener(new AllViewRefreshListener(this, 9));


    }

    /**
     * The texts are refilled from preferences on every resume, so values saved while another
     * screen was on top appear on return.
     */
    @Override
    public final void onResume() {
        super.onResume();


        userNameText.setText(prefs.getString(Profile_Activity.this, "user_name"));

        userEmailText.setText(prefs.getString(Profile_Activity.this, "email"));
        userMobileText.setText(prefs.getString(Profile_Activity.this, "mobile_no"));


    }

}
