/*
 * Reacts to taps on a notification row or on its checkbox, chosen by the action code the adapter
 * passes in. Action 0 is the checkbox: it shows the selection menu items, then adds or removes the
 * row's id in the fragment's checked array and in its id condition string. Any other action is the
 * row itself. In selection mode it toggles the row's checkbox the same way; otherwise it marks the
 * row read in memory and in the database and opens the detail activity.
 */
package app.notify;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.HashMap;

import brinoria.tamil.talretec.trees.plants.forest.Push_notification.Noti_Fragment;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ItemClickListener implements View.OnClickListener {

    public final NotificationAdapter adapter;
    public final int action;
    public final int position;

    public ItemClickListener(NotificationAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The selection string grows by one " or id='N'" piece per checked row: starting empty,
        // checking ids 5 and 7 gives " or id='5' or id='7'", and unchecking 5 leaves " or id='7'".
        switch (this.action) {
            case 0:
                Noti_Fragment fragment = this.adapter.fragment;
                fragment.selectAll = Boolean.FALSE;
                MenuItem deleteItem = fragment.menu.findItem(R.id.action_delete);
                MenuItem refreshItem = this.adapter.fragment.menu.findItem(R.id.action_refresh);
                MenuItem allItem = this.adapter.fragment.menu.findItem(R.id.action_all);
                MenuItem noItem = this.adapter.fragment.menu.findItem(R.id.action_no);
                deleteItem.setVisible(true);
                noItem.setVisible(false);
                allItem.setVisible(true);
                refreshItem.setVisible(false);
                // A checkbox has already toggled its own state when its click listener runs, so
                // isChecked returns the new value.
                if (((CheckBox) v).isChecked()) {
                    this.adapter.fragment.checkedItems[this.position] = true;
                    Noti_Fragment host = this.adapter.fragment;
                    host.selectedIds += " or id='" + ((HashMap) host.items.get(this.position)).get("idd") + "'";
                    return;
                }
                this.adapter.fragment.checkedItems[this.position] = false;
                Noti_Fragment host = this.adapter.fragment;
                // The closing quote in the removed text keeps id 1 from also matching id 12, and
                // replace drops every copy, so an id appended twice is removed completely.
                host.selectedIds = host.selectedIds.replace(" or id='" + ((HashMap) host.items.get(this.position)).get("idd") + "'", "");
                return;
            default:
                this.adapter.fragment.selectAll = Boolean.FALSE;
                // A visible checkbox means selection mode, so the tap toggles the row instead of
                // opening it.
                if (this.adapter.holder.checkBox.getVisibility() == View.VISIBLE) {
                    MenuItem deleteMenuItem = this.adapter.fragment.menu.findItem(R.id.action_delete);
                    MenuItem refreshMenuItem = this.adapter.fragment.menu.findItem(R.id.action_refresh);
                    MenuItem allMenuItem = this.adapter.fragment.menu.findItem(R.id.action_all);
                    MenuItem noMenuItem = this.adapter.fragment.menu.findItem(R.id.action_no);
                    deleteMenuItem.setVisible(true);
                    noMenuItem.setVisible(false);
                    allMenuItem.setVisible(true);
                    refreshMenuItem.setVisible(false);
                    AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) v.findViewById(R.id.checkk);
                    // Here the tap lands on the row rather than the checkbox, so the checkbox is
                    // flipped by hand before the same bookkeeping.
                    if (!appCompatCheckBox.isChecked()) {
                        appCompatCheckBox.setChecked(true);
                        this.adapter.fragment.checkedItems[this.position] = true;
                        Noti_Fragment target = this.adapter.fragment;
                        target.selectedIds += " or id='" + ((HashMap) target.items.get(this.position)).get("idd") + "'";
                        return;
                    }
                    appCompatCheckBox.setChecked(false);
                    this.adapter.fragment.checkedItems[this.position] = false;
                    Noti_Fragment target = this.adapter.fragment;
                    target.selectedIds = target.selectedIds.replace(" or id='" + ((HashMap) target.items.get(this.position)).get("idd") + "'", "");
                    return;
                }
                // A flag of 1 makes the adapter draw this card with the read background once
                // notifyDataSetChanged rebinds it.
                this.adapter.fragment.readFlags[this.position] = 1;
                this.adapter.fragment.db.execSQL("update " + this.adapter.fragment.tableName + " set isclose='1' where id='" + ((HashMap) this.adapter.fragment.items.get(this.position)).get("idd") + "'");
                this.adapter.fragment.listAdapter.notifyDataSetChanged();
                Intent intent = new Intent(this.adapter.fragment, ST_Activity.class);
                intent.putExtra("message", (String) ((HashMap) this.adapter.fragment.items.get(this.position)).get("message"));
                intent.putExtra("title", (String) ((HashMap) this.adapter.fragment.items.get(this.position)).get("bm"));
                // The "idd" value in the row map must be an Integer, or this cast throws.
                intent.putExtra("idd", ((Integer) ((HashMap) this.adapter.fragment.items.get(this.position)).get("idd")).intValue());
                intent.putExtra("Noti_add", 0);
                this.adapter.fragment.startActivity(intent);
                return;
        }
    }
}
