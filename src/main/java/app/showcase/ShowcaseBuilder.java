package app.showcase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;

/**
 * First-visit tutorial: the targets' texts are shown one after another, each with its own button
 * label, and the sequence is stored under its id so it shows only once.
 */
public final class ShowcaseBuilder {
	public final Activity activity;
	public final String id;
	public ShowcaseConfig config = new ShowcaseConfig();
	public final ArrayList<View> targets = new ArrayList<>();
	public final ArrayList<String> texts = new ArrayList<>();
	public final ArrayList<String> buttons = new ArrayList<>();

	public ShowcaseBuilder(Activity activity, String id) {
		this.activity = activity;
		this.id = id;
	}

	public void addTarget(View target, String text, String button) {
		targets.add(target);
		texts.add(text);
		buttons.add(button);
	}

	public void show() {
		SharedPreferences prefs = activity.getSharedPreferences("showcase", 0);
		if (prefs.getBoolean(id, false) || targets.isEmpty()) {
			return;
		}
		prefs.edit().putBoolean(id, true).apply();
		showTarget(0);
	}

	public void showTarget(int index) {
		if (index >= targets.size() || activity.isFinishing()) {
			return;
		}
		View target = targets.get(index);
		Runnable step = () -> {
			if (activity.isFinishing()) {
				return;
			}
			new AlertDialog.Builder(activity)
					.setMessage(texts.get(index))
					.setPositiveButton(buttons.get(index), null)
					.setOnDismissListener(dialog -> showTarget(index + 1))
					.show();
		};
		if (target != null) {
			target.postDelayed(step, config.delay);
		} else {
			activity.getWindow().getDecorView().postDelayed(step, config.delay);
		}
	}
}
