/*
 * Runs the view, delete and edit actions for a poem row; it is the counterpart of
 * KaturaiViewClickListener2 but backed by Activity_Zenvanor_my_view. Viewing fills the activity's
 * reusable tertiaryDialog and attaches ShareItemClickListener to its share and close views.
 * Deleting stores the row id in keyword and, only when a network is available, shows a prompt
 * answered by ZenvanorDeleteConfirmListener2. Editing stores the same id and turns secondaryDialog
 * into a prefilled form submitted through a MultiClickListener. Each handler created here receives
 * this listener, which gives it the adapter, the activity and the row.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.click.MultiClickListener;
import app.collect.AppUtils;
import app.events.EventListAdapter;
import model.QuestionItem;
import app.panel.BackClickListener;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * Click handler for one row of the poem list. The holder's activity must be an
 * Activity_Zenvanor_my_view. The position is fixed when the listener is created and indexes that
 * activity's storyItems.
 */
public final class ZenvanorViewClickListener2 implements View.OnClickListener {
    public final int mode;
    public final EventListAdapter holder;
    public final int position;

    public ZenvanorViewClickListener2(EventListAdapter eventListAdapter, int position, int mode) {
        this.mode = mode;
        this.holder = eventListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        EventListAdapter eventListAdapter = this.holder;
        // mode 0 shows the poem, 1 asks to delete it, any other mode opens it for editing
        switch (mode) {
            case 0:
                ((Activity_Zenvanor_my_view) eventListAdapter.activity).tertiaryDialog.setContentView(R.layout.katurai_view_layout_new);
                Activity_Zenvanor_my_view activity = (Activity_Zenvanor_my_view) eventListAdapter.activity;
                // Cancelable, so the back key closes it and the dismiss listener registered below
                // still runs.
                activity.tertiaryDialog.setCancelable(true);
                RelativeLayout actionBarView = activity.tertiaryDialog.findViewById(R.id.action_relay);
                ImageView imageView = activity.tertiaryDialog.findViewById(R.id.close_button);
                TextView textView = activity.tertiaryDialog.findViewById(R.id.title);
                TextView textView2 = activity.tertiaryDialog.findViewById(R.id.artical);
                TextView textView3 = activity.tertiaryDialog.findViewById(R.id.question);
                TextView textView4 = activity.tertiaryDialog.findViewById(R.id.tool_title);
                ImageView imageView3 = activity.tertiaryDialog.findViewById(R.id.img_report);
                // The shared view layout's report icon is hidden for poems.
                imageView3.setVisibility(View.GONE);
                LinearLayout linearLayout = activity.tertiaryDialog.findViewById(R.id.dia_ads_lay);
                // adContainer on the activity is pointed at this dialog's container and starts
                // hidden, replacing any reference from an earlier dialog.
                activity.adContainer = activity.tertiaryDialog.findViewById(R.id.dia_ads_layview);
                activity.adContainer.setVisibility(View.GONE);
                if (AppUtils.isNetworkAvailable(activity)) {
                    activity.adContainer.setVisibility(View.GONE);
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("");
                // Title and story both read storyItems at the fixed position, so a position past
                // the list's end makes get fail. The "" prefix turns a null title or story into
                // the text "null".
                stringBuilder.append(((QuestionItem) activity.storyItems.get(position)).title);
                textView.setText(stringBuilder.toString());
                textView2.setText("" + ((QuestionItem) activity.storyItems.get(position)).story);
                // Only the toolbar title is set here. Unlike the essay view, the question label
                // keeps whatever text the layout gives it.
                textView4.setText("கவிதை");
                final ImageView imageView2 = activity.tertiaryDialog.findViewById(R.id.fabShare);
                // The share and close views get ShareItemClickListener with modes 0 and 1, and
                // both receive this listener.
                imageView2.setOnClickListener(new ShareItemClickListener(this, 0));
                imageView.setOnClickListener(new ShareItemClickListener(this, 1));
                // The dismiss handler gets this listener and code 11. It is registered before
                // show, so both dismiss and cancel reach it.
                activity.tertiaryDialog.setOnDismissListener(new androidx.fragment.app.NoOpDismissListener(this, 11));
                FloatingActionButton floatingActionButton = Activity_Katurai_home.favAddButton;
                activity.tertiaryDialog.show();
                // Each case returns right away. The default case ends with break instead, which
                // has the same effect because nothing follows the switch.
                return;
            case 1:
                ((Activity_Zenvanor_my_view) eventListAdapter.activity).keyword = String.valueOf(((QuestionItem) ((Activity_Zenvanor_my_view) eventListAdapter.activity).storyItems.get(position)).id);
                Activity_Zenvanor_my_view activity2 = (Activity_Zenvanor_my_view) eventListAdapter.activity;
                // When offline, a short toast is shown in place of the prompt.
                if (AppUtils.isNetworkAvailable(activity2)) {
                    final Dialog dialog1 = new Dialog(activity2);
                    dialog1.setContentView(R.layout.dialog_add);
                    ImageView closeButton = (ImageView) ViewUtils.setupDialogWindow(0, dialog1.getWindow(), dialog1, false, R.id.close_report);
                    final TextView textView8 = dialog1.findViewById(R.id.cancle);
                    final TextView textView9 = dialog1.findViewById(R.id.agree);
                    ((TextView) dialog1.findViewById(R.id.texthead)).setText("தங்களது பதிவை நீக்க வேண்டுமா?");
                    textView9.setText("ஆம்");
                    textView8.setText("இல்லை");
                    // The agree view gets mode 0 and the cancel view gets mode 1. Both share
                    // dialog1, so either one closes this prompt.
                    textView9.setOnClickListener(new ZenvanorDeleteConfirmListener2(this, dialog1, 0));
                    textView8.setOnClickListener(new ZenvanorDeleteConfirmListener2(this, dialog1, 1));
                    dialog1.show();
                } else {
                    Toast.makeText(activity2, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                ((Activity_Zenvanor_my_view) eventListAdapter.activity).keyword = String.valueOf(((QuestionItem) ((Activity_Zenvanor_my_view) eventListAdapter.activity).storyItems.get(position)).id);
                Activity_Zenvanor_my_view activity3 = (Activity_Zenvanor_my_view) eventListAdapter.activity;
                // secondaryDialog is reused as the edit form, and add_zenvanor_layout replaces
                // whatever it showed before.
                activity3.secondaryDialog.setContentView(R.layout.add_zenvanor_layout);
                TextView textView10 = activity3.secondaryDialog.findViewById(R.id.text1);
                RelativeLayout relativeLayout = activity3.secondaryDialog.findViewById(R.id.relativelayout);
                final EditText editText2 = activity3.secondaryDialog.findViewById(R.id.edit_katurai);
                final EditText editText3 = activity3.secondaryDialog.findViewById(R.id.edit_title);
                final TextView textView11 = activity3.secondaryDialog.findViewById(R.id.text_add);
                // The title field takes focus and is made visible, so editing starts on the title.
                editText3.requestFocus();
                editText3.setVisibility(View.VISIBLE);
                ImageView imageView4 = activity3.secondaryDialog.findViewById(R.id.backarrow);
                TextView textView12 = activity3.secondaryDialog.findViewById(R.id.subtitle);
                ImageView imageView5 = activity3.secondaryDialog.findViewById(R.id.information_button);
                imageView5.setVisibility(View.GONE);
                LinearLayout linearLayout2 = activity3.secondaryDialog.findViewById(R.id.dia_ads_lay);
                // adContainer is repointed again, this time to the form's container, and hidden.
                activity3.adContainer = activity3.secondaryDialog.findViewById(R.id.dia_ads_layview);
                activity3.adContainer.setVisibility(View.GONE);
                if (AppUtils.isNetworkAvailable(activity3)) {
                    activity3.adContainer.setVisibility(View.GONE);
                }
                // BackClickListener gets code 17 here, while KaturaiViewClickListener2 uses 16 for
                // its form.
                imageView4.setOnClickListener(new BackClickListener(this, 17));
                textView12.setText("கவிதை");
                textView10.setText("தங்களது கவிதையை புதுப்பிக்கவும்");
                editText3.setText(((QuestionItem) activity3.storyItems.get(position)).title);
                editText2.setText(((QuestionItem) activity3.storyItems.get(position)).story);
                // Both cursors are placed at the end of the prefilled text, so a 12-character
                // title leaves the cursor at index 12.
                editText2.setSelection(editText2.getText().length());
                editText3.setSelection(editText3.getText().length());
                // The submit view's MultiClickListener gets this listener, both EditTexts and code
                // 14. ZenvanorEditConfirmListener later casts a MultiClickListener's primary back
                // to ZenvanorViewClickListener2.
                textView11.setOnClickListener(new MultiClickListener(this, editText3, editText2, 14));
                activity3.secondaryDialog.show();
                break;
        }
    }
}
