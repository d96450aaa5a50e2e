package intro;

import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.WelcomeScreen.WelcomeActivity;

/** Welcome buttons: kind 0 skips the slides, kind 1 goes to the next slide or, on the last, enters. */
public final class IntroClickListener implements View.OnClickListener {
	public final WelcomeActivity activity;
	public final int kind;

	public IntroClickListener(WelcomeActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				activity.completeIntro();
				break;
			default:
				int next = activity.viewPager.getCurrentItem() + 1;
				if (next < activity.layouts.length) {
					activity.viewPager.setCurrentItem(next);
				} else {
					activity.completeIntro();
				}
				break;
		}
	}
}
