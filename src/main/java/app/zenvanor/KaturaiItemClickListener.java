/*
 * Responds to taps on a row of the list held by EventListAdapter, using position as the index into
 * the activity's storyItems. Action 0 opens the report dialog for that item straight from the row.
 * Any other action fills translucentDialog2 with the detail layout and shows the item's title and
 * story. It then hands the report, share and close buttons to KaturaiDetailButtonListener
 * instances that keep a reference back to this listener. The owner's activity must be an
 * Activity_Katurai_all_view, or the casts throw ClassCastException.
 */
package app.zenvanor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.PrintStream;

import app.events.EventListAdapter;
import model.QuestionItem;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class KaturaiItemClickListener implements View.OnClickListener {

    public final int action;
    public final EventListAdapter owner;
    public final int position;

    public KaturaiItemClickListener(EventListAdapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Report handler
                int itemId = ((QuestionItem)((Activity_Katurai_all_view)owner.activity).storyItems.get(position)).id;
                // status is sent as the user id of the report and printed to System.out.
                final Activity_Katurai_all_view activity1 = (Activity_Katurai_all_view)owner.activity;
                int userId1 = activity1.status;
                owner.showReportDialog(itemId, userId1);
                PrintStream out = System.out;
                ViewUtils.appendAndPrint(new StringBuilder("user2id "), activity1.status, out);
                break;

            default:
                // Show details dialog
                ((Activity_Katurai_all_view)owner.activity).translucentDialog2.setContentView(R.layout.katurai_view_layout_new);

                // The layout is installed first because every findViewById below searches the
                // content that was just set.
                Activity_Katurai_all_view activity3 = (Activity_Katurai_all_view)owner.activity;
                // Lets the back key cancel the dialog as well as the close button.
                activity3.translucentDialog2.setCancelable(true);

                RelativeLayout action_relay1 = (RelativeLayout)activity3.translucentDialog2.findViewById(R.id.action_relay);
                ImageView close_btn1 = (ImageView)activity3.translucentDialog2.findViewById(R.id.close_button);
                TextView title1 = (TextView)activity3.translucentDialog2.findViewById(R.id.title);
                TextView menu_view1 = (TextView)activity3.translucentDialog2.findViewById(R.id.artical);
                TextView creati_date1 = (TextView)activity3.translucentDialog2.findViewById(R.id.question);
                TextView tool_title1 = (TextView)activity3.translucentDialog2.findViewById(R.id.tool_title);
                ImageView img_report1 = (ImageView)activity3.translucentDialog2.findViewById(R.id.img_report);
                LinearLayout dia_ads_lay1 = (LinearLayout)activity3.translucentDialog2.findViewById(R.id.dia_ads_lay);
                RelativeLayout dia_ads_lay11 = (RelativeLayout)activity3.translucentDialog2.findViewById(R.id.dia_ads_layview);
                // The ad container inside the dialog is hidden each time the details open.
                dia_ads_lay11.setVisibility(View.GONE);

                // Concatenating with an empty string turns a null title or story into the text
                // "null" instead of passing null to setText.
                title1.setText("" + ((QuestionItem)activity3.storyItems.get(position)).title);
                menu_view1.setText("" + ((QuestionItem)activity3.storyItems.get(position)).story);
                tool_title1.setText("கட்டுரை");

                // Passing this gives each button the same position, so report and share act on the
                // item whose details are open.
                img_report1.setOnClickListener(new KaturaiDetailButtonListener(this, 0));
                ((ImageView)activity3.translucentDialog2.findViewById(R.id.fabShare)).setOnClickListener(new KaturaiDetailButtonListener(this, 1));
                close_btn1.setOnClickListener(new KaturaiDetailButtonListener(this, 2));

                activity3.translucentDialog2.setOnDismissListener(new androidx.fragment.app.NoOpDismissListener(this, 3));
                // The dismiss listener is registered before show, so it is already in place when
                // the dialog is later closed.
                activity3.translucentDialog2.show();

                FloatingActionButton fab1 = Activity_Katurai_home.favAddButton;
                break;
        }
    }
}
