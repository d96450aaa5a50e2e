/*
 * Handles taps on a row of the nursery search results, using a row position and an action code
 * fixed at construction. Code 0 opens a full-screen preview of that row's image, and any other
 * code opens a report form for that row's item. Rows are looked up in the static search result
 * list on the search activity, which the adapter's activity field is cast to.
 */
package app.nursery;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.image.ImageLoadOptions;

import java.io.PrintStream;
import java.util.ArrayList;

import app.answer.ActionClickListener;
import app.events.EventListAdapter;
import app.events.SearchModeListener;
import app.events.SubmitClickListener;
import model.NurseryItem;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_Search;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class SearchResultClickListener implements View.OnClickListener {
    public final int action;
    public final int position;
    public final EventListAdapter host;

    public SearchResultClickListener(EventListAdapter host, int position, int action) {
        this.action = action;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is only an index. The item is fetched from the shared list at tap time, so
        // the index must still be in range of that list when the row is tapped.
        int position = this.position;
        EventListAdapter host = this.host;
        switch (action) {
            case 0:
                ArrayList arrayList = Activity_Nursery_Search.searchResults;
                // The row's image URL must not be null, and an empty one opens no preview.
                if (!((NurseryItem) arrayList.get(position)).imageUrl.equals("")) {
                    Dialog dialog = new Dialog((Activity_Nursery_Search) host.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    dialog.setContentView(R.layout.image_preview);
                    // The preview closes on an outside tap or the back key as well as on its back
                    // arrow.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    View backArrow = (ImageView) dialog.findViewById(R.id.backarrow);
                    TouchImageView touchImageView = (TouchImageView) dialog.findViewById(R.id.imageview);
                    backArrow.setOnClickListener(new ActionClickListener(this, dialog, 13));
                    // The same default picture shows while loading and if loading fails.
                    Glide.with((Activity_Nursery_Search) host.activity).load(((NurseryItem) arrayList.get(position)).imageUrl).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).skipMemoryCache(false).diskCacheStrategy(ImageLoadOptions.DEFAULT).into(touchImageView);
                    dialog.show();
                    break;
                }
                break;
            default:
                Activity_Nursery_Search activity = (Activity_Nursery_Search) host.activity;
                int itemId = ((NurseryItem) Activity_Nursery_Search.searchResults.get(position)).id;
                Activity_Nursery_Search currentActivity = (Activity_Nursery_Search) host.activity;
                // The activity's selection value goes to the submit listener in the second id
                // slot, beside the row's item id.
                int selection = currentActivity.selection;
                activity.getClass();
                Dialog reportDialog = new Dialog(activity, R.style.DialogStyle);
                reportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                reportDialog.getWindow().setSoftInputMode(48);
                reportDialog.setContentView(R.layout.report_dialog);
                // Outside taps do not close the report form, but its close button does, through
                // code 12.
                reportDialog.setCanceledOnTouchOutside(false);
                View closeButton = (ImageView) reportDialog.findViewById(R.id.close_btn);
                EditText editText = (EditText) reportDialog.findViewById(R.id.edit_report);
                Button button = (Button) reportDialog.findViewById(R.id.report_send);
                RadioGroup radioGroup = (RadioGroup) reportDialog.findViewById(R.id.radioGroup);
                radioGroup.setOnCheckedChangeListener(new SearchModeListener(activity, editText, 8));
                button.setOnClickListener(new SubmitClickListener(activity, radioGroup, editText, reportDialog, itemId, selection, 6));
                closeButton.setOnClickListener(new ActionClickListener(activity, reportDialog, 12));
                reportDialog.show();
                PrintStream printStream = System.out;
                // Writes the selection to standard output after a label, once the form is already
                // on screen.
                ViewUtils.appendAndPrint(new StringBuilder("reg_ user_id "), currentActivity.selection, printStream);
                break;
        }
    }
}
