/*
 * Turns a span of text into a phone link: a click opens the dialer with a number filled in, and
 * each redraw styles the text. The int action chosen at construction decides two things: the
 * runtime type holder is cast to, and how an Activity is reached from it. That Activity is either
 * an activity field on a task object or RequestTask.target cast to a specific screen. onClick and
 * updateDrawState switch on the same action, so the holder must have the type that action expects
 * in both methods.
 */
package app.events;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.answer.QuestionTask;
import app.answer.QuestionTask2;
import app.answer.QuestionUploadTask;
import app.zenvanor.ZenvanorAsyncTask;
import app.zenvanor.ZenvanorAsyncTask2;
import app.zenvanor.ZenvanorTask;
import app.zenvanor.KaturaiAsyncTask;
import app.zenvanor.KaturaiRequestTask;
import app.zenvanor.KaturaiTask;
import app.login.handlers.OtpTask;
import app.login.handlers.ProfileStatusTask;
import app.talretec.listeners.TalretecOnlineTask;
import app.tasks.RequestTask;

import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_home;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_View;
import brinoria.tamil.talretec.trees.plants.forest.R;

import app.text.StringUtils;

public final class DialNumberSpan extends ClickableSpan {

	/**
	 * Picks the holder cast and the Activity lookup. Values 0 to 17 have their own cases, and any
	 * other value falls to the ProfileStatusTask branch in both methods.
	 */
	public final int action;
	/**
	 * Typed as Object because its class depends on action. A holder of the wrong type throws
	 * ClassCastException when the span is clicked or drawn, not when it is constructed.
	 */
	public final Object holder;

	public DialNumberSpan(Object holder, int action) {
		this.action = action;
		this.holder = holder;
	}

	/**
	 * Builds an ACTION_DIAL intent, which opens the dialer with the number entered but does not
	 * place the call. The intent is started from the Activity that belongs to the holder.
	 */
	@Override
	public final void onClick(View tv) {
		Intent callIntent;
		switch (action) {
		// Like cases 13 and 15, the holder is a RequestTask whose target must be exactly this
		// screen class.
		case 0:
			// Every case except 16 dials the same fixed number literal; only the route to the
			// Activity differs.
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((Activity_Event) ((RequestTask) holder).target).startActivity(callIntent);
			break;
		// Cases 1 to 12, 14 and 17 read a public activity field from the task object itself.
		case 1:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((KaturaiAsyncTask) holder).activity.startActivity(callIntent);
			break;
		case 2:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((KaturaiTask) holder).activity.startActivity(callIntent);
			break;
		case 3:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((KaturaiRequestTask) holder).activity.startActivity(callIntent);
			break;
		// Same as case 3: both expect a KaturaiRequestTask.
		case 4:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((KaturaiRequestTask) holder).activity.startActivity(callIntent);
			break;
		case 5:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((ZenvanorAsyncTask) holder).activity.startActivity(callIntent);
			break;
		case 6:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((ZenvanorTask) holder).activity.startActivity(callIntent);
			break;
		case 7:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((ZenvanorAsyncTask2) holder).activity
					.startActivity(callIntent);
			break;
		// Same as case 7: both expect a ZenvanorAsyncTask2.
		case 8:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((ZenvanorAsyncTask2) holder).activity
					.startActivity(callIntent);
			break;
		case 9:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((QuestionUploadTask) holder).activity.startActivity(callIntent);
			break;
		case 10:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((QuestionTask) holder).activity.startActivity(callIntent);
			break;
		case 11:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((QuestionTask2) holder).activity.startActivity(callIntent);
			break;
		// Same as case 11: both expect a QuestionTask2.
		case 12:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((QuestionTask2) holder).activity.startActivity(callIntent);
			break;
		case 13:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((Talretec_online_home) ((RequestTask) holder).target).startActivity(callIntent);
			break;
		case 14:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((TalretecOnlineTask) holder).activity.startActivity(callIntent);
			break;
		case 15:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((Activity_Nursery) ((RequestTask) holder).target).startActivity(callIntent);
			break;
		// The only case with a variable number. It reads mobile from the Activity_Nursery_View
		// holder, and that holder is also the Activity that starts the intent.
		case 16:
			Uri uri = Uri.parse("tel:" + ((Activity_Nursery_View) holder).mobile);
			// Built with the Intent constructor and setData instead of StringUtils.newIntent, with
			// the same ACTION_DIAL effect.
			Intent i = new Intent(Intent.ACTION_DIAL);
			i.setData(uri);
			((Activity_Nursery_View) holder).startActivity(i);
			break;
		case 17:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((OtpTask) holder).activity.startActivity(callIntent);
			break;

		// Reached by any action outside 0 to 17, including negative values. The holder must then
		// be a ProfileStatusTask, and its profile field starts the dialer.
		default:
			callIntent = StringUtils.newIntent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ "5550123456"));
			((ProfileStatusTask) holder).profile
					.startActivity(callIntent);
			break;
		}
	}

	/**
	 * Calls super first so ClickableSpan's default link styling is applied, then overrides
	 * underline and color. In the reverse order the defaults would replace these settings.
	 */
	@Override
	public final void updateDrawState(TextPaint ds) {
		// The cases are listed in a different order than in onClick, but each action maps to the
		// same holder type, so a holder that works for one method works for the other.
		switch (action) {
		case 0:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((Activity_Event) ((RequestTask) holder).target).getResources()
					.getColor(R.color.colorRed));
			break;

		case 15:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((Activity_Nursery) ((RequestTask) holder).target).getResources()
					.getColor(R.color.colorRed));
			break;
		// Only case 16 turns the underline off and uses colorBitterSweet, read through the holder
		// activity itself. Every other case underlines the text in colorRed.
		case 16:
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
			ds.setColor(((Activity_Nursery_View) holder).getResources()
					.getColor(R.color.colorBitterSweet));
			break;
		case 1:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((KaturaiAsyncTask) holder).activity.getResources()
					.getColor(R.color.colorRed));
			break;
		case 2:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((KaturaiTask) holder).activity.getResources()
					.getColor(R.color.colorRed));
			break;
		case 3:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((KaturaiRequestTask) holder).activity.getResources()
					.getColor(R.color.colorRed));
			break;
		case 4:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((KaturaiRequestTask) holder).activity.getResources()
					.getColor(R.color.colorRed));
			break;

		case 5:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((ZenvanorAsyncTask) holder).activity.getResources()
					.getColor(R.color.colorRed));
			break;
		case 6:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((ZenvanorTask) holder).activity.getResources()
					.getColor(R.color.colorRed));
			break;
		case 7:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((ZenvanorAsyncTask2) holder).activity
					.getResources().getColor(R.color.colorRed));
			break;
		case 8:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((ZenvanorAsyncTask2) holder).activity
					.getResources().getColor(R.color.colorRed));
			break;
		case 9:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((QuestionUploadTask) holder).activity.getResources()
					.getColor(R.color.colorRed));
			break;
		case 10:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((QuestionTask) holder).activity.getResources()
					.getColor(R.color.colorRed));
			break;
		case 11:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((QuestionTask2) holder).activity.getResources()
					.getColor(R.color.colorRed));
			break;
		case 12:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((QuestionTask2) holder).activity.getResources()
					.getColor(R.color.colorRed));
			break;
		case 13:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((Talretec_online_home) ((RequestTask) holder).target).getResources()
					.getColor(R.color.colorRed));
			break;
		case 14:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((TalretecOnlineTask) holder).activity.getResources()
					.getColor(R.color.colorRed));
			break;
		case 17:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((OtpTask) holder).activity.getResources()
					.getColor(R.color.colorRed));
			break;

		// As in onClick, any unlisted action reads its resources from ProfileStatusTask.profile.
		default:
			super.updateDrawState(ds);
			ds.setUnderlineText(true);
			ds.setColor(((ProfileStatusTask) holder).profile.getResources()
					.getColor(R.color.colorRed));
			break;
		}
	}
}
