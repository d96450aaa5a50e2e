package androidx.fragment.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.click.MultiClickListener;
import app.collect.AppUtils;
import app.tasks.ExitDialogListener;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager_Poet;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Content_View;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.R;
import brinoria.tamil.talretec.trees.plants.forest.Activity.OpeningSplashScreen;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_View;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_Talretec_Person_Content;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Back callbacks of the content screens: a loaded interstitial is shown (its listener finishes the
 * screen), otherwise the screen finishes. Kind 3 opens MainActivity's exit dialog.
 */
public final class g0_2 extends OnBackPressedCallback {
	public final int kind;
	public final AppCompatActivity activity;

	public g0_2(int kind, AppCompatActivity activity, boolean enabled) {
		super(enabled);
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void handleOnBackPressed() {
		switch (kind) {
			case 1:
				finishOrShow(((ActivityViewPager_Poet) activity).interstitialAd);
				break;
			case 2:
				finishOrShow(((Activity_Content_View) activity).interstitialAd);
				break;
			case 3:
				showExitDialog((MainActivity) activity);
				break;
			case 4:
				finishOrShow(((Activity_Talretec_Person_Content) activity).interstitialAd);
				break;
			case 5:
				finishOrShow(((Activity_Nursery_View) activity).interstitialAd);
				break;
			default:
				ST_Activity stActivity = (ST_Activity) activity;
				if (stActivity.interstitialAd != null && stActivity.interstitialAd.isReady()) {
					AppUtils.showLoadingDialog(stActivity);
					stActivity.interstitialAd.showAd();
				} else if (stActivity.preferences.getInt(stActivity, "Noti_add") == 1) {
					stActivity.preferences.putInt(stActivity.getApplicationContext(), "Noti_add", 0);
					String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
					stActivity.finishAffinity();
					stActivity.startActivity(new Intent(stActivity, stActivity.preferences.getString(stActivity, "indroScreen").equals(today) ? MainActivity.class : OpeningSplashScreen.class));
				} else {
					stActivity.finish();
				}
				break;
		}
	}

	private void finishOrShow(MaxInterstitialAd interstitialAd) {
		if (interstitialAd != null && interstitialAd.isReady()) {
			AppUtils.showLoadingDialog(activity);
			interstitialAd.showAd();
		} else {
			activity.finish();
		}
	}

	// The "like the app?" question comes first until it has been answered once.
	private static void showExitDialog(MainActivity main) {
		AlertDialog exitDialog = new AlertDialog.Builder(main).setMessage(R.string.exit_question)
				.setPositiveButton(R.string.exit, null).setNegativeButton(R.string.cancel, null).setNeutralButton(R.string.feedback, null).create();
		exitDialog.setOnShowListener(d -> {
			exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ExitDialogListener(main, exitDialog, 0));
			exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ExitDialogListener(main, exitDialog, 1));
			exitDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new ExitDialogListener(main, exitDialog, 4));
		});
		if (MainActivity.prefs.getInt(main, "exit_like_dailogue_disable") == 1) {
			exitDialog.show();
			return;
		}
		AlertDialog rateDialog = new AlertDialog.Builder(main).setMessage(R.string.rate_question)
				.setPositiveButton(R.string.rate, null).setNegativeButton(R.string.later, null).create();
		rateDialog.setOnShowListener(d -> {
			rateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ExitDialogListener(main, rateDialog, 3));
			rateDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ExitDialogListener(main, rateDialog, 1));
		});
		AlertDialog likeDialog = new AlertDialog.Builder(main).setMessage(R.string.like_question)
				.setPositiveButton(R.string.yes, null).setNegativeButton(R.string.no, null).create();
		likeDialog.setOnShowListener(d -> {
			likeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MultiClickListener(main, likeDialog, rateDialog, 3));
			likeDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ExitDialogListener(main, likeDialog, 2));
		});
		likeDialog.show();
	}
}
