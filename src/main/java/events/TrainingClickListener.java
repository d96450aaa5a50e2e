package events;

import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Events.Web_Activity_training;

/**
 * Toolbar clicks of the add-event web page: 0 goes back, any other value shows the events terms.
 */
public final class TrainingClickListener implements View.OnClickListener {
    public final Web_Activity_training activity;
    public final int kind;

    public TrainingClickListener(Web_Activity_training activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            activity.showTermsDialog();
        }
    }
}
