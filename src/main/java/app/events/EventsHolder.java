package app.events;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.panel.ShareItemClickListener;
import app.tasks.ShareAppAdapter;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Events_Details;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * Share button of the event page: puts every shown field into the share text and lists the apps
 * that take a plain-text send (ShareItemClickListener kind 3 sends it).
 */
public final class EventsHolder implements View.OnClickListener {
    public final Activity_Events_Details activity;
    public final String[] fields;

    public EventsHolder(Activity_Events_Details activity, String contactBy, String category, String title, String eventDate, String endEventDate, String eventTime, String endEventTime, String location, String contactNo, String address, String description) {
        this.activity = activity;
        this.fields = new String[]{category, title, eventDate, eventTime, endEventDate, endEventTime, location, address, contactBy, contactNo, description};
    }

    @Override
    public final void onClick(View v) {
        String[] f = fields;
        activity.content = f[0] + "\n\n" + f[1] + "\n\nதொடங்கும் தேதி : " + f[2] + "\nதொடங்கும் நேரம் : " + f[3]
                + "\nமுடியும் தேதி : " + f[4] + "\nமுடியும் நேரம் : " + f[5] + "\n\n" + f[6] + "\n" + f[7]
                + "\n\n" + f[8] + "\n" + f[9] + "\n\n" + f[10];
        Dialog shareDialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        shareDialog.setContentView(R.layout.share_dialog);
        ListView itemsListView = (ListView) shareDialog.findViewById(R.id.share_list);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        activity.eventList = activity.items = activity.getPackageManager().queryIntentActivities(intent, 0);
        itemsListView.setAdapter(new ShareAppAdapter(activity));
        itemsListView.setOnItemClickListener(new ShareItemClickListener(this, 3, shareDialog));
        shareDialog.show();
    }
}
