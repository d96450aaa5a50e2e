package app.panel;

import android.app.Activity;
import android.view.View;

import app.answer.AnswerTask;
import app.collect.AppUtils;
import app.events.EventListAdapter;
import app.keyboard.CustomKeyboard;
import app.login.handlers.OtpCountdownTimer;
import app.login.handlers.OtpTask;
import app.tasks.PoetPagerAdapter;
import app.zenvanor.KaturaiViewClickListener2;
import app.zenvanor.ZenvanorViewClickListener2;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;

/**
 * Back arrows (the screen's own back handling), the search field's keyboard, dialog close buttons,
 * the question report icon and the OTP submit/resend links, chosen by kind.
 */
public final class BackClickListener implements View.OnClickListener {
	public final Object owner;
	public final int kind;

	public BackClickListener(Object owner, int kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 5:
				((PoetPagerAdapter) owner).activity.onBackPressed();
				break;
			case 12:
				((CustomKeyboard) owner).showKeyboard(view);
				break;
			case 16:
				((Activity_Katurai_my_view) ((KaturaiViewClickListener2) owner).holder.activity).secondDialog.dismiss();
				break;
			case 17:
				((Activity_Zenvanor_my_view) ((ZenvanorViewClickListener2) owner).holder.activity).secondaryDialog.dismiss();
				break;
			case 18:
				((Activity_Kelvi_pathil_all_view) ((EventListAdapter) owner).owner).fullscreenDialog.dismiss();
				break;
			case 19: {
				Answer_activity activity = ((AnswerTask) owner).activity;
				Answer_activity.showReportDialog(activity, activity.questions.get(0).questionId, activity.userId);
				break;
			}
			case 21:
				((Talretec_online_view) ((EventListAdapter) owner).owner).dialog.dismiss();
				break;
			case 23:
				((OtpCountdownTimer) owner).start();
				break;
			case 24: {
				OTP otp = (OTP) owner;
				String phone = otp.otpInput.getText().toString();
				if (!AppUtils.isNetworkAvailable(otp)) {
					AppUtils.showContextToast(otp, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
				} else if (phone.length() != 10) {
					AppUtils.showContextToast(otp, "சரியான அலைபேசி எண்ணை கொடுக்கவும்");
				} else {
					// the number is confirmed first; agree runs the status check, cancel returns to the field
					android.app.Dialog dialog = new android.app.Dialog(otp);
					dialog.setContentView(brinoria.tamil.talretec.trees.plants.forest.R.layout.dialog_add);
					ViewUtils.prepareDialogView(0, dialog.getWindow(), dialog, false, brinoria.tamil.talretec.trees.plants.forest.R.id.close_report)
							.setOnClickListener(new app.login.handlers.OtpDialogClickListener(otp, dialog, 1));
					dialog.findViewById(brinoria.tamil.talretec.trees.plants.forest.R.id.agree).setOnClickListener(new app.login.handlers.OtpDialogClickListener(otp, dialog, 0));
					dialog.findViewById(brinoria.tamil.talretec.trees.plants.forest.R.id.cancle).setOnClickListener(new app.login.handlers.OtpDialogClickListener(otp, dialog, 1));
					dialog.show();
				}
				break;
			}
			case 25: {
				OTP otp = (OTP) ((OtpCountdownTimer) owner).activity;
				otp.mode = "resend";
				new OtpTask(otp).execute();
				break;
			}
			default:
				((Activity) owner).onBackPressed();
				break;
		}
	}
}
