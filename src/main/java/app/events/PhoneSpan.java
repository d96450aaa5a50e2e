/*
 * Clickable text span that opens the phone dialer prefilled with the given number and draws the
 * link in the app's red colour without an underline.
 */
package app.events;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Events_Details;
import brinoria.tamil.talretec.trees.plants.forest.R;
import app.text.StringUtils;

public final class PhoneSpan extends ClickableSpan {
    public final Activity_Events_Details activity;
    public final String phone;

    public PhoneSpan(final Activity_Events_Details activity, final String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final void onClick(final View widget) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent i = StringUtils.newIntent(Intent.ACTION_DIAL, Uri
                .parse("tel:" + phone));
        activity.startActivity(i);
    }

    @Override
    public final void updateDrawState(final TextPaint ds) {// override updateDrawState
        // The default link styling is applied first, so only the underline and the colour are
        // overridden.
        super.updateDrawState(ds);
        ds.setUnderlineText(false); // set to false to remove underline
        ds.setColor(activity.getResources().getColor(R.color.colorRed));
    }
}
