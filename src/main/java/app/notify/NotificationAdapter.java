/*
 * Binds each notification map in the host fragment's list to a row view. A row is inflated once
 * and later reused through a view holder stored as the view's tag. Each bind sets the numbered
 * colour badge, title, time, checkbox state and card colour from the fragment's shared arrays. It
 * also attaches fresh click and long-click listeners that carry the row position. The holder field
 * always points at the holder of the row bound last, and the click listener reads it.
 */
package app.notify;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import brinoria.tamil.talretec.trees.plants.forest.Push_notification.Noti_Fragment;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class NotificationAdapter extends ArrayAdapter {
    public ItemViewHolder holder;
    public final Noti_Fragment fragment;

    public NotificationAdapter(Noti_Fragment noti_Fragment, Context context, ArrayList arrayList) {
        super(context, R.layout.push_notify_item, arrayList);
        this.fragment = noti_Fragment;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        BadgeStyle badgeStyle;
        ColorGenerator colorGenerator;
        Noti_Fragment mNNotificationActivity = this.fragment;
        // A recycled view already carries its holder in its tag, so only a null view needs
        // inflating and view lookups.
        if (view == null) {
            view = mNNotificationActivity.inflater.inflate(R.layout.push_notify_item, (ViewGroup) null);
            this.holder = new ItemViewHolder();
            this.holder.titleView = (TextView) view.findViewById(R.id.textView1);
            this.holder.timeView = (TextView) view.findViewById(R.id.time_txt);
            this.holder.iconView = (ImageView) view.findViewById(R.id.cunt);
            this.holder.checkBox = (AppCompatCheckBox) view.findViewById(R.id.checkk);
            this.holder.card = (CardView) view.findViewById(R.id.card);
            view.setTag(this.holder);
        } else {
            this.holder = (ItemViewHolder) view.getTag();
        }
        if (!mNNotificationActivity.selectionMode) {
            this.holder.checkBox.setVisibility(View.GONE);
        } else {
            this.holder.checkBox.setVisibility(View.VISIBLE);
        }
        colorGenerator = mNNotificationActivity.colorGenerator;
        Random random = colorGenerator.random;
        List colors = colorGenerator.colors;
        // The badge colour is drawn at random from the generator's list on every bind, so a row
        // can change colour each time it is redrawn.
        int color = (Integer) colors.get(random.nextInt(colors.size()));
        badgeStyle = new BadgeStyle();
        badgeStyle.text = "";
        badgeStyle.backgroundColor = -7829368;
        badgeStyle.textColor = -1;
        badgeStyle.width = -1;
        badgeStyle.height = -1;
        badgeStyle.shape = new RectShape();
        Typeface.create("sans-serif-light", 0);
        badgeStyle.strokeColor = -1;

        int i = position;
        // The badge shows the one-based position, so row 0 reads "1" and row 4 reads "5".
        String string = "" + (i + 1);
        float f = 15;

        // Eight radii give each of the four corners an x and a y radius of 15.
        badgeStyle.shape = new RoundRectShape(new float[]{f, f, f, f, f, f, f, f}, null, null);
        badgeStyle.backgroundColor = color;
        badgeStyle.text = string;
        BadgeDrawable iconDrawable = new BadgeDrawable(badgeStyle);

        this.holder.iconView.setImageDrawable(iconDrawable);
        // checkedItems and readFlags are indexed by position, so both must be at least as long as
        // the item list.
        this.holder.checkBox.setChecked(mNNotificationActivity.checkedItems[i]);

        StringBuilder sb = new StringBuilder();
        sb.append(((HashMap) mNNotificationActivity.items.get(i)).get("bm"));
        sb.append("");
        // Appending the map value turns a missing "bm" entry into the text null instead of
        // throwing.
        this.holder.titleView.setText(sb.toString());

        StringBuilder timeBuilder = new StringBuilder();
        timeBuilder.append(((HashMap) mNNotificationActivity.items.get(i)).get("msgTime"));
        timeBuilder.append("");
        this.holder.timeView.setText(timeBuilder.toString());
        // Action 0 marks the checkbox listener and 1 marks the row listener; ItemClickListener
        // switches on this code.
        this.holder.checkBox.setOnClickListener(new ItemClickListener(this, i, 0));
        if (mNNotificationActivity.readFlags[i] == 1) {
            this.holder.card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            this.holder.card.setCardBackgroundColor(Color.parseColor("#B2DFDB"));
        }
        view.setOnClickListener(new ItemClickListener(this, i, 1));
        view.setOnLongClickListener(new ItemLongClickListener(this, i));
        return view;
    }
}
