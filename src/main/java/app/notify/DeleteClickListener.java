/*
 * Handles the confirm button of the notification delete dialog. It removes the preference named
 * "imgURL" plus the key, then deletes rows from the noti_cal table. It then returns the host's
 * menu, action bar and selection fields to the browsing state, reloads the list and closes the
 * dialog.
 */
package app.notify;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Push_notification.Noti_Fragment;
import brinoria.tamil.talretec.trees.plants.forest.R;
import app.prefs.PrefsHelper;

public final class DeleteClickListener implements View.OnClickListener {

    public final String key;
    public final int position;
    public final Dialog dialog;
    public final Noti_Fragment fragment;

    public DeleteClickListener(Noti_Fragment fragment, String key, int position, Dialog dialog) {
        this.fragment = fragment;
        this.key = key;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Noti_Fragment fragment = this.fragment;
        PrefsHelper prefsHelper = fragment.prefsHelper;
        String str = "imgURL" + this.key;
        SharedPreferences preferences = fragment.getSharedPreferences("", 0);
        // The helper's preferences and editor fields are replaced here, so later uses of the
        // helper work on this same preferences object.
        prefsHelper.preferences = preferences;
        SharedPreferences.Editor editor = preferences.edit();
        prefsHelper.editor = editor;
        editor.remove(str);
        ((SharedPreferences.Editor) prefsHelper.editor).commit();
        // With position 0 only the rows named by the key are deleted, so a key of " or id='5' or
        // id='7'" becomes the condition id='5' or id='7'; any other position deletes every row in
        // the table.
        if (this.position == 0) {
            // the key starts with " or ", which is cut off to leave a valid condition
            fragment.db.execSQL("delete from noti_cal where " + this.key.substring(4));
        } else {
            fragment.db.execSQL("delete from noti_cal ");
        }
        MenuItem deleteItem = fragment.menu.findItem(R.id.action_delete);
        MenuItem refreshItem = fragment.menu.findItem(R.id.action_refresh);
        MenuItem noItem = fragment.menu.findItem(R.id.action_no);
        MenuItem allItem = fragment.menu.findItem(R.id.action_all);
        deleteItem.setVisible(false);
        noItem.setVisible(false);
        allItem.setVisible(false);
        refreshItem.setVisible(true);
        fragment.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        fragment.getSupportActionBar().setDisplayShowHomeEnabled(false);
        // Clearing the id string and the selection flags here means the next checkbox tap or long
        // press starts a fresh selection.
        fragment.selectedIds = "";
        fragment.selectionMode = Boolean.FALSE;
        fragment.singleSelection = Boolean.FALSE;
        fragment.selectAll = Boolean.FALSE;
        fragment.selectedPosition = 0;
        fragment.refreshList();
        this.dialog.dismiss();
    }
}
