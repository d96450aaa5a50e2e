/*
 * Handles taps on the two buttons of the deactivated-account dialog built by ProfileStatusTask. It
 * closes the dialog, reads the profile screen's clickType at that moment to choose the next
 * screen, then finishes the profile.
 */
package app.login.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_home;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_Pathil_home;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Profile_Activity;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;                // 0 = dialog_deactive ok button (mode==0), 1 = dialog_deactive close (mode==1)
    public final ProfileStatusTask task;
    public final Dialog dialog;

    /**
     * Holds the task rather than the profile, and reads task.profile only when tapped. The dialog
     * must be the one this button sits in, because onClick dismisses it before navigating.
     */
    public DialogButtonListener(ProfileStatusTask task, Dialog dialog, int mode) {
        this.mode = mode;
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both buttons share the same click action
        dialog.dismiss();
        // clickType is read at tap time, so a value changed while the dialog is open is the one
        // that counts.
        Profile_Activity p = task.profile;
        // Value 6 opens MainActivity with no extras. Every other handled value adds the registred
        // extra.
        if (p.clickType == 6) {
            if (p.prefs.getInt(p, "adloded") == 1) {
                if (MainActivity.prefs != null) {
                }
            }
            // The mapping is 6 to MainActivity, 1 or 100 to Zenvanor, 2 or 101 to Katurai, and 3
            // or 102 to Kelvi_Pathil, each with "registred" set to 0. Any other value only
            // dismisses the dialog and keeps the profile open.
            p.startActivity(new Intent(p, MainActivity.class));
            // Finishing after startActivity takes the profile off the back stack, so Back from the
            // opened screen does not return to it.
            p.finish();
        } else if (p.clickType == 2) {
            Intent y = new Intent(p, Activity_Katurai_home.class);
            y.putExtra("registred", 0);
            p.startActivity(y);
            // startActivity and finish run only inside a matched branch. An unmatched clickType
            // therefore opens nothing and leaves the profile running.
            p.finish();
        } else if (p.clickType == 1) {
            Intent y = new Intent(p, Activity_Zenvanor_home.class);
            y.putExtra("registred", 0);
            p.startActivity(y);
            p.finish();
        } else if (p.clickType == 3) {
            Intent y = new Intent(p, Activity_Kelvi_Pathil_home.class);
            y.putExtra("registred", 0);
            p.startActivity(y);
            p.finish();
        } else if (p.clickType == 100) {
            Intent y = new Intent(p, Activity_Zenvanor_home.class);
            y.putExtra("registred", 0);
            p.startActivity(y);
            p.finish();
        } else if (p.clickType == 101) {
            Intent y = new Intent(p, Activity_Katurai_home.class);
            y.putExtra("registred", 0);
            p.startActivity(y);
            p.finish();
        } else if (p.clickType == 102) {
            Intent y = new Intent(p, Activity_Kelvi_Pathil_home.class);
            y.putExtra("registred", 0);
            p.startActivity(y);
            p.finish();
        }
    }
}
