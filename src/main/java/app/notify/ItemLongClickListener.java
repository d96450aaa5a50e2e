/*
 * Turns a long press on a row into single-row selection mode. It shows the delete and select-all
 * items, enables the up button, appends the row's id condition to the fragment's selection string
 * and sets the mode flags. It then rebuilds the checked array so that only the pressed row is
 * checked. Finally it asks the list to redraw, which makes every row's checkbox visible.
 */
package app.notify;

import android.view.MenuItem;
import android.view.View;

import java.util.HashMap;

import brinoria.tamil.talretec.trees.plants.forest.Push_notification.Noti_Fragment;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final NotificationAdapter adapter;
    public final int position;

    public ItemLongClickListener(NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        MenuItem deleteItem = this.adapter.fragment.menu.findItem(R.id.action_delete);
        MenuItem refreshItem = this.adapter.fragment.menu.findItem(R.id.action_refresh);
        MenuItem allItem = this.adapter.fragment.menu.findItem(R.id.action_all);
        MenuItem noItem = this.adapter.fragment.menu.findItem(R.id.action_no);
        deleteItem.setVisible(true);
        allItem.setVisible(true);
        refreshItem.setVisible(false);
        noItem.setVisible(false);
        this.adapter.fragment.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.adapter.fragment.getSupportActionBar().setDisplayShowHomeEnabled(true);
        Noti_Fragment fragment = this.adapter.fragment;
        fragment.selectedIds += " or id='" + ((HashMap) fragment.items.get(this.position)).get("idd") + "'";
        this.adapter.fragment.selectionMode = Boolean.TRUE;
        this.adapter.fragment.singleSelection = Boolean.TRUE;
        this.adapter.fragment.selectAll = Boolean.FALSE;
        this.adapter.fragment.selectedPosition = this.position;
        this.adapter.fragment.checkedItems[this.position] = true;
        if (this.adapter.fragment.selectionMode) {
            Noti_Fragment host = this.adapter.fragment;
            // A new array sized to the current list replaces the old one, so checks left from
            // earlier selections are dropped; with singleSelection true, only selectedPosition
            // stays set.
            host.checkedItems = new boolean[host.items.size()];
            for (int i = 0; i < this.adapter.fragment.items.size(); i++) {
                if (!this.adapter.fragment.singleSelection) {
                    this.adapter.fragment.checkedItems[i] = this.adapter.fragment.selectAll.booleanValue();
                } else {
                    Noti_Fragment target = this.adapter.fragment;
                    target.checkedItems[i] = target.selectedPosition == i;
                }
            }
        } else {
            Noti_Fragment host = this.adapter.fragment;
            host.checkedItems = new boolean[host.items.size()];
        }
        this.adapter.fragment.listAdapter.notifyDataSetChanged();
        // Returning false leaves the long press unconsumed by this listener.
        return false;
    }
}
