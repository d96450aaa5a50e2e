/*
 * Supplies list rows for a set of screens from one BaseAdapter, with kind choosing both the
 * owner's concrete type and the data list that is read. getCount takes the size from a list on the
 * owner or from a static list on a screen class, and getView reads the same list by position to
 * fill a newly inflated row, so those lists must not shrink between the two calls. Each row wires
 * its taps to listener objects that receive this adapter and the row index. The five report-style
 * methods all route to showReportDialog, which builds a report dialog for the owner. A kind that
 * does not match the owner's real type fails with ClassCastException at the first cast.
 */
package app.events;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.answer.ImagePreviewListener2;
import app.answer.PreviewClickListener;
import app.answer.ReportSubmitListener;
import app.image.ImageLoadOptions;
import model.QuestionItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.zenvanor.ZenvanorItemClickListener;
import app.zenvanor.ZenvanorViewClickListener2;
import app.zenvanor.KaturaiItemClickListener;
import app.zenvanor.KaturaiViewClickListener2;
import app.keyboard.DialogClickListener;
import app.talretec.listeners.TalretecViewItemListener;
import app.nursery.SearchResultClickListener;
import app.panel.BackClickListener;
import app.panel.ViewUtils;
import app.tree.ui.TalretecVideoFragment;
import app.tree.ui.NurseryFragment;
import app.tree.ui.YoutubeFragment;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_Search;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * One adapter serves many list screens. The kind value picks the owner's type: 0 Activity_Event, 1
 * YoutubeFragment, 2 TalretecVideoFragment, 3 NurseryFragment, 4 Activity_Katurai_all_view, 5
 * Activity_Katurai_my_view, 6 Activity_Zenvanor_all_view, 7 Activity_Zenvanor_my_view, 8
 * Activity_Kelvi_pathil_all_view, 9 Activity_Kelvi_pathil_my_view, 10 Talretec_online_view. Any other
 * kind means Activity_Nursery_Search.
 */
public final class EventListAdapter extends BaseAdapter {

    // Selects which screen's list is rendered and what type the owner is cast to.
    public final int kind;
    /**
     * The screen or fragment that owns the list. Each method casts it according to kind, so it
     * must be an instance of the type that kind selects.
     */
    public final Object owner;
    // The same owner, under the names the listeners read it by.
    public final Object activity, context, fragment;

    /**
     * Stores the owner under all four names and keeps no other state, so every row and dialog
     * reads the owner's current lists at call time.
     */
    public EventListAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = this.activity = this.context = this.fragment = owner;
    }

    /**
     * Builds the shared report_dialog layout for the owner that kind selects. Its window has a
     * transparent background and does not resize when the soft keyboard opens, and an outside
     * touch does not dismiss it. The radio group's change listener gets the text field, and the
     * send button's listener gets id and type so the submission refers to the tapped item. Nothing
     * is returned; the dialog is shown before the method ends.
     */
    public final void showReportDialog(int id, int type) {
        switch (kind) {
 			// Kinds 6, 4, 3 and 0 keep the dialog in a local and hand it to both the submit and
 			// close listeners, which hold it after return. The trailing integers differ per case:
 			// close gets 26 here, 22 for kind 4, 18 for kind 3 and 11 for kind 0.
 			case 6: {
                final Dialog dialog1 = new Dialog((Activity_Zenvanor_all_view) owner, R.style.DialogStyle);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                // setContentView must come before the findViewById calls below, because those
                // search the dialog's content; before it they find nothing and return null.
                dialog1.setContentView(R.layout.report_dialog);
                dialog1.setCanceledOnTouchOutside(false);
                ImageView close_btn = (ImageView) dialog1.findViewById(R.id.close_btn);
                EditText edit_report = (EditText) dialog1.findViewById(R.id.edit_report);
                Button report_send = (Button) dialog1.findViewById(R.id.report_send);
                RadioGroup radioGroup = (RadioGroup) dialog1.findViewById(R.id.radioGroup);
                radioGroup.setOnCheckedChangeListener(new SearchModeListener(this,edit_report, 4));
                report_send.setOnClickListener(new SubmitClickListener(this, radioGroup, edit_report, dialog1, id, type, 4));
                close_btn.setOnClickListener(new DialogClickListener(this, 26, dialog1));
                dialog1.show();

                break;
            }
			case 4: {
                final Dialog dialog1 = new Dialog((Activity_Katurai_all_view) owner, R.style.DialogStyle);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                dialog1.setContentView(R.layout.report_dialog);
                dialog1.setCanceledOnTouchOutside(false);
                ImageView close_btn = (ImageView) dialog1.findViewById(R.id.close_btn);
                EditText edit_report = (EditText) dialog1.findViewById(R.id.edit_report);
                Button report_send = (Button) dialog1.findViewById(R.id.report_send);
                RadioGroup radioGroup = (RadioGroup) dialog1.findViewById(R.id.radioGroup);
                radioGroup.setOnCheckedChangeListener(new SearchModeListener(this,edit_report, 3));
                report_send.setOnClickListener(new SubmitClickListener(this,radioGroup,edit_report, dialog1, id, type, 3));
                close_btn.setOnClickListener(new DialogClickListener(this, 22, dialog1));
                dialog1.show();
                break;
            }
            // Although it sits between other cases, this default branch catches every kind except
            // 6, 4, 3, 0 and 8, including 5, 7, 9, 1, 2 and 10. In each of those the owner is cast
            // to Talretec_online_view, and any other owner type throws ClassCastException. The break
            // at the end keeps it from falling through into case 3 below.
            default: {
                ((Talretec_online_view) owner).dialog = new Dialog((Talretec_online_view) owner, R.style.DialogStyle);
                ((Talretec_online_view) owner).dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                ((Talretec_online_view) owner).dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                ((Talretec_online_view) owner).dialog.setContentView(R.layout.report_dialog);
                ((Talretec_online_view) owner).dialog.setCanceledOnTouchOutside(false);
                // The dialog is stored on the owner's dialog field rather than in a local. Neither
                // ReportSubmitListener nor BackClickListener is given it, so that field is the
                // only reference to it in this code, and a later call replaces it.
                ImageView close_btn = (ImageView) ((Talretec_online_view) owner).dialog.findViewById(R.id.close_btn);
                EditText edit_report = (EditText) ((Talretec_online_view) owner).dialog.findViewById(R.id.edit_report);
                Button report_send = (Button) ((Talretec_online_view) owner).dialog.findViewById(R.id.report_send);
                RadioGroup radioGroup = (RadioGroup) ((Talretec_online_view) owner).dialog.findViewById(R.id.radioGroup);
                radioGroup.setOnCheckedChangeListener(new SearchModeListener(this,edit_report, 7));
                // Submit passes 1 as its last argument here, where kind 8 passes 0 to the same
                // listener class.
                report_send.setOnClickListener(new ReportSubmitListener(this, radioGroup, edit_report, id, type, 1));
                close_btn.setOnClickListener(new BackClickListener(this, 21));
                ((Talretec_online_view) owner).dialog.show();

                break;
            }
            case 3: {

                // A fragment is not a Context, so the dialog is built on requireContext(), which
                // throws IllegalStateException if the fragment is not attached.
                final Dialog dialog1 = new Dialog(((NurseryFragment) owner).requireContext(), R.style.DialogStyle);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                dialog1.setContentView(R.layout.report_dialog);
                dialog1.setCanceledOnTouchOutside(false);
                ImageView close_btn = (ImageView) dialog1.findViewById(R.id.close_btn);
                EditText edit_report = (EditText) dialog1.findViewById(R.id.edit_report);
                Button report_send = (Button) dialog1.findViewById(R.id.report_send);
                RadioGroup radioGroup = (RadioGroup) dialog1.findViewById(R.id.radioGroup);
                radioGroup.setOnCheckedChangeListener(new SearchModeListener(this,edit_report, 2));
                report_send.setOnClickListener(new SubmitClickListener(this,radioGroup,edit_report, dialog1, id, type, 2));
                close_btn.setOnClickListener(new DialogClickListener(this, 18, dialog1));
                dialog1.show();
                break;
            }
            case 0: {
                final Dialog dialog1 = new Dialog((Activity_Event) owner, R.style.DialogStyle);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                dialog1.setContentView(R.layout.report_dialog);
                dialog1.setCanceledOnTouchOutside(false);
                ImageView close_btn = (ImageView) dialog1.findViewById(R.id.close_btn);
                EditText edit_report = (EditText) dialog1.findViewById(R.id.edit_report);
                Button report_send = (Button) dialog1.findViewById(R.id.report_send);
                RadioGroup radioGroup = (RadioGroup) dialog1.findViewById(R.id.radioGroup);
                radioGroup.setOnCheckedChangeListener(new SearchModeListener(this,edit_report, 0));
                report_send.setOnClickListener(new SubmitClickListener(this,radioGroup,edit_report, dialog1, id, type, 0));
                close_btn.setOnClickListener(new DialogClickListener(this, 11, dialog1));
                dialog1.show();
                break;

            }
            // Like the default branch, this stores the dialog on the owner, here in
            // fullscreenDialog, and uses ReportSubmitListener with 0 and BackClickListener with
            // 18, none of which receive the dialog directly.
            case 8: {
                ((Activity_Kelvi_pathil_all_view) owner).fullscreenDialog = new Dialog((Activity_Kelvi_pathil_all_view) owner, R.style.DialogStyle);
                ((Activity_Kelvi_pathil_all_view) owner).fullscreenDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                ((Activity_Kelvi_pathil_all_view) owner).fullscreenDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                ((Activity_Kelvi_pathil_all_view) owner).fullscreenDialog.setContentView(R.layout.report_dialog);
                ((Activity_Kelvi_pathil_all_view) owner).fullscreenDialog.setCanceledOnTouchOutside(false);
                ImageView close_btn = (ImageView) ((Activity_Kelvi_pathil_all_view) owner).fullscreenDialog.findViewById(R.id.close_btn);
                EditText edit_report = (EditText) ((Activity_Kelvi_pathil_all_view) owner).fullscreenDialog.findViewById(R.id.edit_report);
                Button report_send = (Button) ((Activity_Kelvi_pathil_all_view) owner).fullscreenDialog.findViewById(R.id.report_send);
                RadioGroup radioGroup = (RadioGroup) ((Activity_Kelvi_pathil_all_view) owner).fullscreenDialog.findViewById(R.id.radioGroup);
                radioGroup.setOnCheckedChangeListener(new SearchModeListener(this,edit_report, 5));
                report_send.setOnClickListener(new ReportSubmitListener(this, radioGroup, edit_report, id, type, 0));
                close_btn.setOnClickListener(new BackClickListener(this, 18));
                ((Activity_Kelvi_pathil_all_view) owner).fullscreenDialog.show();
                break;
            }
        }
    }


    // The row listeners open the same report dialog under these names.
    public final void report(int id, int type) {
        // Delegates straight to showReportDialog, so the dialog's shape depends only on kind and
        // not on which of these names was called.
        showReportDialog(id, type);
    }

    /**
     * Identical to report: the same id and type go to showReportDialog.
     */
    public final void reportItem(int id, int type) {
        showReportDialog(id, type);
    }

    /**
     * Despite the name, only opens the report dialog; nothing else is registered here.
     */
    public final void register(int id, int type) {
        showReportDialog(id, type);
    }

    /**
     * Also opens the report dialog with the given id and type rather than showing the item.
     */
    public final void openItem(int id, int type) {
        showReportDialog(id, type);
    }

    /**
     * Same report dialog as the other four entry points; the adapter keeps no selection state.
     */
    public final void selectItem(int id, int type) {
        showReportDialog(id, type);
    }

    /**
     * Returns the size of the list that getView will index for this kind. Kinds 3 and 8 and the
     * default read static lists on screen classes, so every adapter of those kinds sees the same
     * rows; the rest read instance lists on the owner. An empty list gives 0, and the list widget
     * then asks for no rows.
     */
    @Override
    public int getCount() {
        switch (kind) {
 			case 6:
                return ((Activity_Zenvanor_all_view) owner).storyItems.size();
			case 4:
                return ((Activity_Katurai_all_view) owner).storyItems.size();
			case 5:
                return ((Activity_Katurai_my_view) owner).storyItems.size();
			case 7:
                return ((Activity_Zenvanor_my_view) owner).storyItems.size();
            case 10:
                return ((Talretec_online_view) owner).items.size();
            case 3:
                // This static field is read through the class, so owner is not cast here, although
                // getView casts it to NurseryFragment.
                return NurseryFragment.items.size();
            case 0:
                // The count comes from eventPlaces, but kind 0 rows also index eventDescriptions,
                // filterDistricts, filterStates, eventLinks, eventDistricts and eventTimes. Each
                // of those must hold at least as many entries, or getView throws
                // IndexOutOfBoundsException.
                return ((Activity_Event) owner).eventPlaces.size();
            case 1:
                // getView also reads itemIds and itemNames at the same index, so both must be at
                // least as long as items.
                return ((YoutubeFragment) owner).items.size();
            case 2:
                return ((TalretecVideoFragment) owner).items.size();
            case 9:
                return ((Activity_Kelvi_pathil_my_view) owner).pendingItems.size();
            case 8:
                return Activity_Kelvi_pathil_all_view.cachedItems.size();
            default:
                // Every unlisted kind lands here, matching the cast to Activity_Nursery_Search
                // after the switch in getView.
                return Activity_Nursery_Search.searchResults.size();
        }
    }

    /**
     * Returns the boxed position itself for every kind, so callers get an Integer index, not a
     * data object; the item has to be looked up in the kind's list.
     */
    @Override
    public Object getItem(int i) {
        switch (kind) {
 			case 6:
                return i;
			case 4:
                return i;
			case 5:
                return i;
			case 7:
                return i;
            case 10:
                return i;
            case 3:
                return i;
            case 0:
                return i;
            case 1:
                return i;
            case 2:
                return i;
            case 9:
                return i;
            case 8:
                return i;
            default:
                return i;
        }
    }

    /**
     * The id equals the position in every branch, so ids shift when rows are inserted or removed
     * above them.
     */
    @Override
    public long getItemId(int i) {
        switch (kind) {
 			case 6:
                return i;
			case 4:
                return i;
			case 5:
                return i;
			case 7:
                return i;
            case 10:
                return i;
            case 3:
                return i;
            case 0:
                return i;
            case 1:
                return i;
            case 2:
                return i;
            case 9:
                return i;
            case 8:
                return i;
            default:
                return i;
        }
    }


    /**
     * Builds one row for position i. Each call inflates a new layout with a null parent and does
     * not use the passed view, then fills the row from the kind's list and attaches click
     * listeners that hold this adapter and i. Listed kinds return inside their case; unlisted
     * kinds break out and build the nursery search row at the end.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // One disk cache strategy, shared by every Glide load below.
        DiskCacheStrategy options = ImageLoadOptions.defaultOptions;
        // Every case ends in return or break, so no case falls through and the order of the labels
        // does not matter.
        switch (kind) {
 			case 6:
			{

                // Kind 6 and kind 4 rows use the same layout and text rules and differ only in
                // owner type and listener class.
                Activity_Zenvanor_all_view zenvanor_all_view = (Activity_Zenvanor_all_view) owner;
				LayoutInflater mInflater = (LayoutInflater) zenvanor_all_view.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The annotation only silences the lint check for inflating without a holder; it
                // does not change behavior.
                @SuppressLint("ViewHolder") View vv = mInflater.inflate(R.layout.all_katurai_list_style, null);

                LinearLayout native_ads_lay = (LinearLayout) vv.findViewById(R.id.native_ads_lay);
                RelativeLayout nativeAdContainer = (RelativeLayout) vv.findViewById(R.id.native_ads_layview);

                // The remainder is only printed, and the ad container is hidden on every row: row
                // 3 gives j = 0 and row 4 gives j = 1, with the same result.
                int j = (i + 1) % 4;
                System.out.println("----division : " + j);
                nativeAdContainer.setVisibility(View.GONE);

                TextView txt_head = (TextView) vv.findViewById(R.id.qus_head);
                TextView txt_name = (TextView) vv.findViewById(R.id.user_name_qus);
                TextView txt_date = (TextView) vv.findViewById(R.id.user_date_qus);
                TextView txt_desc = (TextView) vv.findViewById(R.id.artical_qus);
                RelativeLayout topRelayout = (RelativeLayout) vv.findViewById(R.id.top_relay);
                RelativeLayout del_layout = (RelativeLayout) vv.findViewById(R.id.del_layout);
                RelativeLayout edit_layout = (RelativeLayout) vv.findViewById(R.id.edit_layout);
                RelativeLayout name_border = (RelativeLayout) vv.findViewById(R.id.name_border);
                ImageView img_report = (ImageView) vv.findViewById(R.id.img_report);
                name_border.setBackgroundColor(zenvanor_all_view.getResources().getColor(R.color.colorGreen1Dark));
                txt_desc.setVisibility(View.VISIBLE);
                // Delete and edit stay hidden in this list; only the report icon and the top area
                // get listeners.
                del_layout.setVisibility(View.GONE);
                edit_layout.setVisibility(View.GONE);
                String ss = zenvanor_all_view.storyItems.get(i).title;

                // Titles of 150 characters or more are cut to their first 140 and passed with the
                // colored marker to ViewUtils.ellipsize. A 200-character title becomes 140
                // characters plus the marker, while a 149-character title is kept whole. title
                // must be non-null.
                if (ss.length() >= 150) {
                    String as = "...<font color=#0335CE> மேலும் தொடர...</font>";
                    ss = ViewUtils.ellipsize(ss.substring(0, 140), as);
                }
                String bb = zenvanor_all_view.storyItems.get(i).story;

                // Story text has a higher threshold: 210 characters or more are cut to 200 before
                // the marker, so a 209-character story is shown in full.
                if (bb.length() >= 210) {
                    String as2 = "...<font color=#0335CE> மேலும் தொடர...</font>";
                    bb = ViewUtils.ellipsize(bb.substring(0, 200), as2);
                }
                // Both texts go through Html.fromHtml so that the marker's font color is rendered;
                // any markup already in the title or story is interpreted too.
                txt_desc.setText(Html.fromHtml(bb));
                txt_head.setText(Html.fromHtml(ss));
                txt_name.setText(zenvanor_all_view.storyItems.get(i).name);
                txt_date.setText(zenvanor_all_view.storyItems.get(i).date);
                // The third argument tells the listener which control fired: 0 for the report
                // icon, 1 for the top area.
                img_report.setOnClickListener(new ZenvanorItemClickListener(this, i, 0));
                topRelayout.setOnClickListener(new ZenvanorItemClickListener(this, i, 1));
                return vv;

            }
			case 4: {

                // Same as kind 6, with the owner cast to Activity_Katurai_all_view and
                // KaturaiItemClickListener in place of ZenvanorItemClickListener.
                Activity_Katurai_all_view zenvanor_all_view = (Activity_Katurai_all_view) owner;
				LayoutInflater mInflater = (LayoutInflater) zenvanor_all_view.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("ViewHolder") View vv = mInflater.inflate(R.layout.all_katurai_list_style, null);

                LinearLayout native_ads_lay = (LinearLayout) vv.findViewById(R.id.native_ads_lay);
                RelativeLayout nativeAdContainer = (RelativeLayout) vv.findViewById(R.id.native_ads_layview);

                int j = (i + 1) % 4;
                System.out.println("----division : " + j);
                nativeAdContainer.setVisibility(View.GONE);

                TextView txt_head = (TextView) vv.findViewById(R.id.qus_head);
                TextView txt_name = (TextView) vv.findViewById(R.id.user_name_qus);
                TextView txt_date = (TextView) vv.findViewById(R.id.user_date_qus);
                TextView txt_desc = (TextView) vv.findViewById(R.id.artical_qus);
                RelativeLayout topRelayout = (RelativeLayout) vv.findViewById(R.id.top_relay);
                RelativeLayout del_layout = (RelativeLayout) vv.findViewById(R.id.del_layout);
                RelativeLayout edit_layout = (RelativeLayout) vv.findViewById(R.id.edit_layout);
                RelativeLayout name_border = (RelativeLayout) vv.findViewById(R.id.name_border);
                ImageView img_report = (ImageView) vv.findViewById(R.id.img_report);
                name_border.setBackgroundColor(zenvanor_all_view.getResources().getColor(R.color.colorGreen1Dark));
                txt_desc.setVisibility(View.VISIBLE);
                del_layout.setVisibility(View.GONE);
                edit_layout.setVisibility(View.GONE);
                String ss = zenvanor_all_view.storyItems.get(i).title;

                if (ss.length() >= 150) {
                    String as = "...<font color=#0335CE> மேலும் தொடர...</font>";
                    ss = ViewUtils.ellipsize(ss.substring(0, 140), as);
                }
                String bb = zenvanor_all_view.storyItems.get(i).story;

                if (bb.length() >= 210) {
                    String as2 = "...<font color=#0335CE> மேலும் தொடர...</font>";
                    bb = ViewUtils.ellipsize(bb.substring(0, 200), as2);
                }
                txt_desc.setText(Html.fromHtml(bb));
                txt_head.setText(Html.fromHtml(ss));
                txt_name.setText(zenvanor_all_view.storyItems.get(i).name);
                txt_date.setText(zenvanor_all_view.storyItems.get(i).date);
                img_report.setOnClickListener(new KaturaiItemClickListener(this, i, 0));
                topRelayout.setOnClickListener(new KaturaiItemClickListener(this, i, 1));
                return vv;

            }
			case 5: {

                // Kinds 5 and 7 list stories from the owner's storyItems. The report icon is
                // hidden and the delete control is made visible, while edit_layout keeps whatever
                // visibility the layout gives it.
                Activity_Katurai_my_view my_view = (Activity_Katurai_my_view) owner;
				LayoutInflater mInflater = (LayoutInflater) my_view.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("ViewHolder") View vv = mInflater.inflate(R.layout.all_katurai_list_style, null);

                TextView txt_head = (TextView) vv.findViewById(R.id.qus_head);
                TextView txt_name = (TextView) vv.findViewById(R.id.user_name_qus);
                TextView txt_date = (TextView) vv.findViewById(R.id.user_date_qus);
                TextView txt_desc = (TextView) vv.findViewById(R.id.artical_qus);
                RelativeLayout topRelayout = (RelativeLayout) vv.findViewById(R.id.top_relay);
                RelativeLayout del_layout = (RelativeLayout) vv.findViewById(R.id.del_layout);
                RelativeLayout edit_layout = (RelativeLayout) vv.findViewById(R.id.edit_layout);
                RelativeLayout name_border = (RelativeLayout) vv.findViewById(R.id.name_border);
                ImageView img_report = (ImageView) vv.findViewById(R.id.img_report);
                img_report.setVisibility(View.GONE);
                name_border.setBackgroundColor(my_view.getResources().getColor(R.color.colorGreen1Dark));
                txt_desc.setVisibility(View.VISIBLE);
                String ss = my_view.storyItems.get(i).title;

                if (ss.length() >= 150) {
                    String as = "...<font color=#0335CE> மேலும் தொடர...</font>";
                    ss = ViewUtils.ellipsize(ss.substring(0, 140), as);
                }
                String bb = my_view.storyItems.get(i).story;

                if (bb.length() >= 210) {
                    String as2 = "...<font color=#0335CE> மேலும் தொடர...</font>";
                    bb = ViewUtils.ellipsize(bb.substring(0, 200), as2);
                }
                txt_desc.setText(Html.fromHtml(bb));
                txt_head.setText(Html.fromHtml(ss));
                txt_name.setText(my_view.storyItems.get(i).name);
                txt_date.setText(my_view.storyItems.get(i).date);
                del_layout.setVisibility(View.VISIBLE);
                // The top area, delete and edit each get a KaturaiViewClickListener2 for row i,
                // with 0, 1 and 2 respectively.
                topRelayout.setOnClickListener(new KaturaiViewClickListener2(this, i, 0));
                del_layout.setOnClickListener(new KaturaiViewClickListener2(this, i, 1));
                edit_layout.setOnClickListener(new KaturaiViewClickListener2(this, i, 2));

                return vv;
            }
			case 7: {

                // Mirror of kind 5 for Activity_Zenvanor_my_view, using ZenvanorViewClickListener2
                // with the same codes 0, 1 and 2.
                Activity_Zenvanor_my_view my_view = (Activity_Zenvanor_my_view) owner;
				LayoutInflater mInflater = (LayoutInflater) my_view.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("ViewHolder") View vv = mInflater.inflate(R.layout.all_katurai_list_style, null);

                TextView txt_head = (TextView) vv.findViewById(R.id.qus_head);
                TextView txt_name = (TextView) vv.findViewById(R.id.user_name_qus);
                TextView txt_date = (TextView) vv.findViewById(R.id.user_date_qus);
                TextView txt_desc = (TextView) vv.findViewById(R.id.artical_qus);
                RelativeLayout topRelayout = (RelativeLayout) vv.findViewById(R.id.top_relay);
                RelativeLayout del_layout = (RelativeLayout) vv.findViewById(R.id.del_layout);
                RelativeLayout edit_layout = (RelativeLayout) vv.findViewById(R.id.edit_layout);
                RelativeLayout name_border = (RelativeLayout) vv.findViewById(R.id.name_border);
                name_border.setBackgroundColor(my_view.getResources().getColor(R.color.colorGreen1Dark));
                txt_desc.setVisibility(View.VISIBLE);
                ImageView img_report = (ImageView) vv.findViewById(R.id.img_report);
                img_report.setVisibility(View.GONE);
                String ss = my_view.storyItems.get(i).title;

                if (ss.length() >= 150) {
                    String as = "...<font color=#0335CE> மேலும் தொடர...</font>";
                    ss = ViewUtils.ellipsize(ss.substring(0, 140), as);
                }
                String bb = my_view.storyItems.get(i).story;

                if (bb.length() >= 210) {
                    String as2 = "...<font color=#0335CE> மேலும் தொடர...</font>";
                    bb = ViewUtils.ellipsize(bb.substring(0, 200), as2);
                }
                txt_desc.setText(Html.fromHtml(bb));
                txt_head.setText(Html.fromHtml(ss));
                txt_name.setText(my_view.storyItems.get(i).name);
                txt_date.setText(my_view.storyItems.get(i).date);
                del_layout.setVisibility(View.VISIBLE);
                topRelayout.setOnClickListener(new ZenvanorViewClickListener2(this, i, 0));
                del_layout.setOnClickListener(new ZenvanorViewClickListener2(this, i, 1));
                edit_layout.setOnClickListener(new ZenvanorViewClickListener2(this, i, 2));

                return vv;
            }
            case 10: {

                // Rows come from the owner's items list, and each element is cast to QuestionItem;
                // an element of another type throws ClassCastException.
                Talretec_online_view talretec_online_view = (Talretec_online_view) owner;
                LinearLayout native_ads_lay;
                RelativeLayout nativeAdContainer;
                LayoutInflater mInflater = (LayoutInflater) talretec_online_view.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("ViewHolder") View vv = mInflater.inflate(R.layout.activity_new_talretec, null);

                native_ads_lay = (LinearLayout) vv.findViewById(R.id.native_ads_lay);
                nativeAdContainer = (RelativeLayout) vv.findViewById(R.id.native_ads_layview);

                // Only printed, as in kinds 6 and 4, but modulo 5; the ad container is hidden
                // regardless. For example, row 4 gives j = 0.
                int j = (i + 1) % 5;
                System.out.println("----division : " + j);
                nativeAdContainer.setVisibility(View.GONE);

                CardView talretec_card = (CardView) vv.findViewById(R.id.talretec_card);
                TextView txt_talretec_name = (TextView) vv.findViewById(R.id.talretec_name);
                TextView txt_talretec_details = (TextView) vv.findViewById(R.id.talretec_details);
                TextView txt_user = (TextView) vv.findViewById(R.id.user_name);
                TextView txt_place = (TextView) vv.findViewById(R.id.user_place);
                ImageView img_report = (ImageView) vv.findViewById(R.id.img_report);
                String ss = ((QuestionItem) talretec_online_view.items.get(i)).talretecDescription;

                // Details of 150 characters or more are cut to 140 plus the marker. talretecDetails
                // must not be null.
                if (ss.length() >= 150) {
                    String as = "...<font color=#0335CE> மேலும் தொடர...</font>";
                    ss = ViewUtils.ellipsize(ss.substring(0, 140), as);
                }

                // Only the details go through Html.fromHtml; name, user and district are set as
                // plain text.
                txt_talretec_name.setText(((QuestionItem) talretec_online_view.items.get(i)).talretecName);
                txt_talretec_details.setText(Html.fromHtml(ss));
                txt_user.setText(((QuestionItem) talretec_online_view.items.get(i)).name);
                txt_place.setText(((QuestionItem) talretec_online_view.items.get(i)).district);
                // The report icon gets 0 and the whole card gets 1.
                img_report.setOnClickListener(new TalretecViewItemListener(this, i, 0));
                talretec_card.setOnClickListener(new TalretecViewItemListener(this, i, 1));

                return vv;

            }
            case 3: {

                // In this fragment case the inflater and Glide use getActivity(), which is null
                // while the fragment is detached. The data comes from the static
                // NurseryFragment.items, not from the instance.
                NurseryFragment nas = (NurseryFragment) owner;
				LayoutInflater mInflater = (LayoutInflater) nas.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                LinearLayout native_ads_lay;
                RelativeLayout nativeAdContainer;

                @SuppressLint("ViewHolder") View vv = mInflater.inflate(R.layout.all_nursery_list_style, null);

                native_ads_lay = (LinearLayout) vv.findViewById(R.id.native_ads_lay);
                nativeAdContainer = (RelativeLayout) vv.findViewById(R.id.native_ads_layview);

                // Modulo 9 here, and again the value is only printed.
                int j = (i + 1) % 9;
                System.out.println("----division : " + j);
                nativeAdContainer.setVisibility(View.GONE);

                TextView txt_nursery_name = (TextView) vv.findViewById(R.id.text_event_title);
                TextView txt_nursery_t = (TextView) vv.findViewById(R.id.text_phone2);
                TextView txt_city = (TextView) vv.findViewById(R.id.text_city2);
                TextView txt_district = (TextView) vv.findViewById(R.id.text_city4);
                ImageView img_report = (ImageView) vv.findViewById(R.id.img_report);

                // Name, mobile, city and district are set as plain text, and none of them is
                // truncated.
                txt_nursery_name.setText(NurseryFragment.items.get(i).name);
                txt_nursery_t.setText(NurseryFragment.items.get(i).mobile);
                txt_city.setText(NurseryFragment.items.get(i).cityName);
                txt_district.setText(NurseryFragment.items.get(i).districtName);

                ImageView sourceImage = (ImageView) vv.findViewById(R.id.source_image);
                ImageView zoom = (ImageView) vv.findViewById(R.id.zoom);

                // imageUrl must be non-null because equals is called on it. A non-empty URL is
                // loaded with default_pic as both placeholder and error image, and the zoom icon
                // keeps its layout visibility.
                if (!NurseryFragment.items.get(i).imageUrl.equals("")) {
                    sourceImage.setVisibility(View.VISIBLE);

                    Glide.with(nas.getActivity())
                            .load(NurseryFragment.items.get(i).imageUrl)
                            .placeholder(R.drawable.default_pic).error(R.drawable.default_pic).skipMemoryCache(false)
                            .diskCacheStrategy(options).into(sourceImage);
                } else {
                    // An empty URL hides the zoom icon and loads the bundled default_pic drawable
                    // by resource id.
                    sourceImage.setVisibility(View.VISIBLE);
                    zoom.setVisibility(View.GONE);

                    // replaceAll treats .webp as a regex meaning any one character followed by
                    // webp. default_pic contains no such run, so imgName stays default_pic, and
                    // getIdentifier returns that drawable's id, or 0 if no such drawable exists.
                    String imgName = "default_pic".replaceAll(".webp", "");
                    int imageResources = nas.requireContext().getResources().getIdentifier(imgName, "drawable", nas.requireContext().getPackageName());
                    Glide.with(nas.getActivity())
                            .load(imageResources).placeholder(R.drawable.default_pic)
                            .error(R.drawable.default_pic).skipMemoryCache(false).diskCacheStrategy(options).into(sourceImage);
                }

                // Written fully qualified because a PreviewClickListener from app.answer is also
                // imported. This is the app.tree.ui class, given 0 for the image and 1 for the
                // report icon.
                sourceImage.setOnClickListener(new app.tree.ui.PreviewClickListener(this, i, 0));
                img_report.setOnClickListener(new app.tree.ui.PreviewClickListener(this, i, 1));

                return vv;
            }
            case 0: {

                // Event rows read parallel lists on Activity_Event by the same index i.
                Activity_Event event = (Activity_Event) owner;

				LayoutInflater mInflater = (LayoutInflater) event.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                @SuppressLint("ViewHolder") View vv = mInflater.inflate(R.layout.activity_events_layout, null);


                TextView txt_medicate_name_service = (TextView) vv.findViewById(R.id.text_category);
                TextView txt_medicate_name_service_place = (TextView) vv.findViewById(R.id.text_event_title);
                TextView txt_place_name = (TextView) vv.findViewById(R.id.text_place);
                TextView txt_place_dist = (TextView) vv.findViewById(R.id.text_place_dist);

                TextView txt_date = (TextView) vv.findViewById(R.id.text_date);
                TextView txt_time1 = (TextView) vv.findViewById(R.id.text_time);

                TextView txt_phone = (TextView) vv.findViewById(R.id.text_phone);
                ImageView sourceImage = (ImageView) vv.findViewById(R.id.source_image);
                CardView card_layout = (CardView) vv.findViewById(R.id.card_background);
                ImageView img_report = (ImageView) vv.findViewById(R.id.img_report);
                // Concatenating with an empty string turns the entry into text as String.valueOf
                // does, so a null entry shows as null instead of throwing.
                txt_medicate_name_service.setText("" + event.eventDescriptions.get(i));
                // Scans eventTypes for entries whose text equals this row's description and only
                // prints each matching index. The row is unchanged, and each row costs one pass
                // over eventTypes.
                for (int j = 0; j < event.eventTypes.size(); j++) {
                    if (event.eventTypes.get(j).toString().equals(event.eventDescriptions.get(i))) {
                        System.out.println("pos type : 2 : " + j);
                    }
                }

                // Go by the code, not the view ids, for this mapping: filterDistricts fills
                // text_time, filterStates fills text_date and eventLinks fills text_phone.
                txt_medicate_name_service_place.setText("" + event.eventPlaces.get(i));
                txt_time1.setText("" + event.filterDistricts.get(i));
                txt_date.setText("" + event.filterStates.get(i));

                txt_phone.setText("" + event.eventLinks.get(i));


                txt_place_name.setText("" + event.eventDistricts.get(i));

                // The eventTimes entry is what Glide loads into the image; an empty or failing
                // value falls back to default_pic.
                Glide.with(event).load(event.eventTimes.get(i))
                        .placeholder(R.drawable.default_pic).error(R.drawable.default_pic).skipMemoryCache(false)
                        .diskCacheStrategy(options).into(sourceImage);

                // equals is called on eventTimes.get(i), so the entry must be non-null. An empty
                // value disables the image and hides the zoom icon, so only rows with a value get
                // the preview listener with 0.
                if (event.eventTimes.get(i).equals("")) {
                    sourceImage.setClickable(false);
                    sourceImage.setEnabled(false);
                    ImageView zoom = (ImageView) vv.findViewById(R.id.zoom);
                    zoom.setVisibility(View.GONE);
                } else {
                    sourceImage.setOnClickListener(new ImagePreviewClickListener(this, i, 0));
                }
                // The report icon is wired on every event row, with 1.
                img_report.setOnClickListener(new ImagePreviewClickListener(this, i, 1));


                return vv;
            }
            case 1: {

                // Kinds 1 and 2 share the activity_youtube_list layout and differ only in owner
                // type and in the code passed to the row listener.
                YoutubeFragment ysf = (YoutubeFragment) owner;

				LayoutInflater mInflater = (LayoutInflater) ysf.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                @SuppressLint("ViewHolder") View vv = mInflater.inflate(R.layout.activity_youtube_list, null);

                TextView txt_title = (TextView) vv.findViewById(R.id.text_title);
                TextView txt_description = (TextView) vv.findViewById(R.id.text_news3);
                ImageView img_thumbnail = (ImageView) vv.findViewById(R.id.news_image2);
                ImageView playBtn = (ImageView) vv.findViewById(R.id.play_button);
                CardView card = (CardView) vv.findViewById(R.id.card);

                // items supplies the title and itemIds the description; neither is truncated or
                // parsed as HTML.
                txt_title.setText(ysf.items.get(i));
                txt_description.setText(ysf.itemIds.get(i));

                // The thumbnail comes from YouTube's image host, with the itemNames entry inserted
                // as the video id path segment. There is no error image, only the primary color as
                // placeholder.
                Glide.with(ysf.getActivity()).load("http://img.youtube.com/vi/" + ysf.itemNames.get(i) + "/hqdefault.jpg").placeholder(R.color.colorPrimary)
                        .skipMemoryCache(false).diskCacheStrategy(options).into(img_thumbnail);

                // The card listener receives the index, 2 and this adapter; kind 2 passes 3
                // instead. The play button is looked up but gets no listener here.
                card.setOnClickListener(new com.google.android.material.datepicker.RowOpenClickListener(i, 2, this));


                return vv;
            }
            case 2: {


                // Same as kind 1 but for TalretecVideoFragment, whose card listener gets 3.
                TalretecVideoFragment mvs = (TalretecVideoFragment) owner;

				LayoutInflater mInflater = (LayoutInflater) mvs.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                @SuppressLint("ViewHolder") View vv = mInflater.inflate(R.layout.activity_youtube_list, null);

                TextView txt_title = (TextView) vv.findViewById(R.id.text_title);
                TextView txt_description = (TextView) vv.findViewById(R.id.text_news3);
                ImageView img_thumbnail = (ImageView) vv.findViewById(R.id.news_image2);
                ImageView playBtn = (ImageView) vv.findViewById(R.id.play_button);
                CardView card = (CardView) vv.findViewById(R.id.card);


                txt_title.setText(mvs.items.get(i));
                txt_description.setText(mvs.itemIds.get(i));

                Glide.with(mvs.getActivity()).load("http://img.youtube.com/vi/" + mvs.itemNames.get(i) + "/hqdefault.jpg")
                        .placeholder(R.color.colorPrimary).skipMemoryCache(false).diskCacheStrategy(options).into(img_thumbnail);
                card.setOnClickListener(new com.google.android.material.datepicker.RowOpenClickListener(i, 3, this));


                return vv;
            }
            case 9: {

                // Rows of pending questions from the owner's pendingItems: delete is shown, while
                // edit and report are hidden.
                Activity_Kelvi_pathil_my_view my_view = (Activity_Kelvi_pathil_my_view) owner;
				LayoutInflater mInflater = (LayoutInflater) my_view.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                @SuppressLint("ViewHolder") View vv = mInflater.inflate(R.layout.all_kelvi_list_style, null);

                TextView txt_quest = (TextView) vv.findViewById(R.id.question);
                TextView txt_user = (TextView) vv.findViewById(R.id.user_name);
                TextView txt_date = (TextView) vv.findViewById(R.id.user_date);
                TextView txt_ansCount = (TextView) vv.findViewById(R.id.ans_text);
                RelativeLayout del_layout = (RelativeLayout) vv.findViewById(R.id.del_layout);
                RelativeLayout edit_layout = (RelativeLayout) vv.findViewById(R.id.edit_layout);
                del_layout.setVisibility(View.VISIBLE);
                edit_layout.setVisibility(View.GONE);
                ImageView img_report = (ImageView) vv.findViewById(R.id.img_report);
                img_report.setVisibility(View.GONE);

                ImageView imageView = (ImageView) vv.findViewById(R.id.imageurl);
                RelativeLayout imgurl_relative = (RelativeLayout) vv.findViewById(R.id.imgurl_rel);
                ///----------------- image---------------------
                if (!my_view.pendingItems.get(i).imageUrl.equals("")) {
                    // The image and its container are made visible only for a non-empty imageUrl;
                    // otherwise they keep the layout's visibility. imageUrl must be non-null.
                    imageView.setVisibility(View.VISIBLE);
                    imgurl_relative.setVisibility(View.VISIBLE);
                    Glide.with(my_view).load(my_view.pendingItems.get(i).imageUrl)
                            .placeholder(R.drawable.default_pic).error(R.drawable.default_pic).skipMemoryCache(false)
                            .diskCacheStrategy(options).into(imageView);
                }
                // Both listeners are attached whether or not an image was loaded; the image gets 0
                // and delete gets 1.
                imageView.setOnClickListener(new ImagePreviewListener2(this, i, 0));
                del_layout.setOnClickListener(new ImagePreviewListener2(this, i, 1));
                String ss = my_view.pendingItems.get(i).question;

                // Questions use 160 as the threshold and keep their first 150 characters. A
                // 300-character question becomes 150 characters plus the marker, while a
                // 159-character question is kept whole.
                if (ss.length() >= 160) {
                    String as = "...<font color=#0335CE> மேலும் தொடர...</font>";
                    ss = ViewUtils.ellipsize(ss.substring(0, 150), as);
                }

                txt_quest.setText(Html.fromHtml(ss));
                txt_user.setText(my_view.pendingItems.get(i).name);
                txt_date.setText(my_view.pendingItems.get(i).date);
                // The answer field is appended to a fixed label by string concatenation, so a null
                // value shows as null.
                txt_ansCount.setText("பதில்கள் : " + my_view.pendingItems.get(i).answer);

                return vv;
            }
            case 8: {

                // Rows for all questions read the static cachedItems list, so every adapter of
                // kind 8 shares them.
                Activity_Kelvi_pathil_all_view map = (Activity_Kelvi_pathil_all_view) owner;
				LayoutInflater mInflater = (LayoutInflater) map.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("ViewHolder") View vv = mInflater.inflate(R.layout.all_kelvi_list_style, null);


                LinearLayout native_ads_lay = (LinearLayout) vv.findViewById(R.id.native_ads_lay);
                RelativeLayout nativeAdContainer = (RelativeLayout) vv.findViewById(R.id.native_ads_layview);

                // As above, only printed; row 8 gives j = 0.
                int j = (i + 1) % 9;
                System.out.println("----division : " + j);
                nativeAdContainer.setVisibility(View.GONE);

                TextView txt_quest = (TextView) vv.findViewById(R.id.question);
                TextView txt_user = (TextView) vv.findViewById(R.id.user_name);
                TextView txt_date = (TextView) vv.findViewById(R.id.user_date);
                TextView txt_ansCount = (TextView) vv.findViewById(R.id.ans_text);
                RelativeLayout del_layout = (RelativeLayout) vv.findViewById(R.id.del_layout);
                RelativeLayout edit_layout = (RelativeLayout) vv.findViewById(R.id.edit_layout);
                ImageView img_report = (ImageView) vv.findViewById(R.id.img_report);
                del_layout.setVisibility(View.GONE);
                edit_layout.setVisibility(View.GONE);
                ImageView imageView = (ImageView) vv.findViewById(R.id.imageurl);
                RelativeLayout imgurl_relative = (RelativeLayout) vv.findViewById(R.id.imgurl_rel);
                // Here the report icon gets 0 and the image gets 1, the reverse of kind 9's codes,
                // and the listener is the app.answer PreviewClickListener.
                img_report.setOnClickListener(new PreviewClickListener(this, i, 0));
                ///----------------- image---------------------
                if (!Activity_Kelvi_pathil_all_view.cachedItems.get(i).imageUrl.equals("")) {
                    imageView.setVisibility(View.VISIBLE);
                    imgurl_relative.setVisibility(View.VISIBLE);
                    Glide.with(map).load(Activity_Kelvi_pathil_all_view.cachedItems.get(i).imageUrl)
                            .placeholder(R.drawable.default_pic).error(R.drawable.default_pic).skipMemoryCache(false)
                            .diskCacheStrategy(options)
                            .into(imageView);
                }
                imageView.setOnClickListener(new PreviewClickListener(this, i, 1));

                String ss = Activity_Kelvi_pathil_all_view.cachedItems.get(i).question;

                if (ss.length() >= 160) {
                    String as = "...<font color=#0335CE> மேலும் தொடர...</font>";
                    ss = ViewUtils.ellipsize(ss.substring(0, 150), as);
                }

                txt_quest.setText(Html.fromHtml(ss));
                txt_user.setText(Activity_Kelvi_pathil_all_view.cachedItems.get(i).name);
                txt_date.setText(Activity_Kelvi_pathil_all_view.cachedItems.get(i).date);
                txt_ansCount.setText("பதில்கள் : " + Activity_Kelvi_pathil_all_view.cachedItems.get(i).answer);

                return vv;
            }

            // No case returns for other kinds, so control leaves the switch and builds the search
            // row below.
            default:
                break;

        }

        // Reaching here requires a kind outside 0 to 10 and an owner that is an
        // Activity_Nursery_Search; otherwise this cast throws ClassCastException.
        Activity_Nursery_Search m = (Activity_Nursery_Search) owner;
		LayoutInflater mInflater = (LayoutInflater) m.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("ViewHolder") View vv = mInflater.inflate(R.layout.all_nursery_list_style, null);

        TextView txt_nursery_name = (TextView) vv.findViewById(R.id.text_event_title);
        TextView txt_nursery_t = (TextView) vv.findViewById(R.id.text_phone2);
        TextView txt_city = (TextView) vv.findViewById(R.id.text_city2);
        TextView txt_dist = (TextView) vv.findViewById(R.id.text_city4);

        // Rows come from the static searchResults list, the same list getCount sizes.
        txt_nursery_name.setText(Activity_Nursery_Search.searchResults.get(i).name);
        txt_nursery_t.setText(Activity_Nursery_Search.searchResults.get(i).mobile);
        txt_city.setText(Activity_Nursery_Search.searchResults.get(i).cityName);
        txt_dist.setText(Activity_Nursery_Search.searchResults.get(i).districtName);
        ImageView img_report = (ImageView) vv.findViewById(R.id.img_report);
        ImageView sourceImage = (ImageView) vv.findViewById(R.id.source_image);
        ImageView zoom = (ImageView) vv.findViewById(R.id.zoom);
        // Same image rules as kind 3: a non-empty URL loads with a default_pic fallback, and an
        // empty URL hides zoom and loads default_pic by id. imageUrl must be non-null.
        if (!Activity_Nursery_Search.searchResults.get(i).imageUrl.equals("")) {
            sourceImage.setVisibility(View.VISIBLE);
            Glide.with(m).load(Activity_Nursery_Search.searchResults.get(i).imageUrl)
                    .placeholder(R.drawable.default_pic).error(R.drawable.default_pic).skipMemoryCache(false)
                    .diskCacheStrategy(options).into(sourceImage);
        } else {
            sourceImage.setVisibility(View.VISIBLE);
            zoom.setVisibility(View.GONE);

            // The same regex replace as in kind 3, which leaves the name unchanged.
            String imgName = "default_pic".replaceAll(".webp", "");
            int imageResources = m.getResources().getIdentifier(imgName, "drawable", m.getPackageName());
            Glide.with(m).load(imageResources).placeholder(R.drawable.default_pic)
                    .error(R.drawable.default_pic).skipMemoryCache(false).diskCacheStrategy(options).into(sourceImage);
        }

        // An image tap gets 0 and the report icon gets 1, both bound to row i.
        sourceImage.setOnClickListener(new SearchResultClickListener(this, i, 0));
        img_report.setOnClickListener(new SearchResultClickListener(this, i, 1));

        return vv;
    }

}
