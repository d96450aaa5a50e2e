/*
 * Bundles one ImageView and two TextViews so a list row's views stay together.
 */
package app.talretec.listeners;

import android.widget.ImageView;
import android.widget.TextView;

public final class TalretecItemHolder {
    public ImageView icon;
    public TextView subtitle;
    public TextView title;
}
