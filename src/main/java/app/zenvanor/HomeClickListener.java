package app.zenvanor;

import android.content.Intent;
import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_Katurai_Home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_home;

/**
 * Section chooser clicks: 0 back, 1 poem home, 2 essay home.
 */
public final class HomeClickListener implements View.OnClickListener {

    public final Activity_Zenvanor_Katurai_Home activity;
    public final int action;

    public HomeClickListener(Activity_Zenvanor_Katurai_Home activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.startActivity(new Intent(activity, Activity_Zenvanor_home.class));
                break;
            default:
                activity.startActivity(new Intent(activity, Activity_Katurai_home.class));
                break;
        }
    }
}
