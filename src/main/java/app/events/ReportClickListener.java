/*
 * Click handler for the event details screen. Mode 0 opens the report dialog and connects its
 * radio group, send button and close button to their listeners; any other mode behaves like the
 * back button.
 */
package app.events;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import app.keyboard.DialogClickListener;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Events_Details;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ReportClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity_Events_Details activity;

    public ReportClickListener( final Activity_Events_Details activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                // The event id and reg value are read at click time and passed to the submit
                // listener, so each dialog reports the event that was shown when it was opened.
                int id = activity.id;
                int regUserId = activity.reg;
                final Dialog dialog = new Dialog(activity, R.style.DialogStyle);
                // A transparent window background lets the layout draw its own shape. The keyboard
                // stays hidden when the dialog opens, and an outside touch does not close it, so
                // the dialog is dismissed with the close button or back.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.setContentView(R.layout.report_dialog);
                dialog.setCanceledOnTouchOutside(false);
                ImageView close_btn = (ImageView) dialog.findViewById(R.id.close_btn);
                EditText report = (EditText) dialog.findViewById(R.id.edit_report);
                Button send = (Button) dialog.findViewById(R.id.report_send);
                RadioGroup rg = (RadioGroup) dialog.findViewById(R.id.radioGroup);
                // The radio group listener receives the report text field, and the send listener
                // receives the group, the field, the dialog and both ids read above.
                rg.setOnCheckedChangeListener(new SearchModeListener(activity, report, 1));
                send.setOnClickListener(new SubmitClickListener(activity, rg, report, dialog, id, regUserId, 1));
                close_btn.setOnClickListener(new DialogClickListener(activity, 14, dialog));
                dialog.show();
                break;
            }
            default:
                activity.onBackPressed();
                break;
        }
    }
}
