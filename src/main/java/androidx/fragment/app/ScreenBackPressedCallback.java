package androidx.fragment.app;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;


import app.click.MultiClickListener;
import app.collect.AppUtils;
import app.notify.ExitDialogClickListener;
import app.tasks.ExitDialogListener;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager_Poet;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Content_View;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.R;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_View;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_Talretec_Person_Content;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Back callbacks of the content screens: a loaded interstitial is shown (its listener finishes the
 * screen), otherwise the screen finishes. Kind 3 opens MainActivity's exit dialog, kind 6 ST_Activity's.
 */
public final class ScreenBackPressedCallback extends OnBackPressedCallback {
	public final int kind;
	public final AppCompatActivity activity;

	public ScreenBackPressedCallback(int kind, AppCompatActivity activity, boolean enabled) {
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
				// ST_Activity's exit dialog: its buttons (ExitDialogClickListener) stay, or show the ad or leave.
				AlertDialog exitDialog = new AlertDialog.Builder(activity).setMessage(R.string.exit_question)
						.setPositiveButton(R.string.exit, null).setNegativeButton(R.string.cancel, null).create();
				exitDialog.setOnShowListener(d -> {
					exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ExitDialogClickListener((ST_Activity) activity, exitDialog, 1));
					exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ExitDialogClickListener((ST_Activity) activity, exitDialog, 0));
				});
				exitDialog.show();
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
