/*
 * Routes list item clicks to a screen or action chosen by the integer kind, casting the untyped
 * target to the activity or fragment that case expects. Most cases read the row at the clicked
 * position from lists held on that target and copy its fields into Intent extras for a detail
 * screen. The kind 2 case instead maps drawer rows of MainActivity to Profile_Activity,
 * Noti_Fragment, Activity_Favourite, the Play Store, a feedback dialog, a share chooser, an info
 * dialog and a DeviceUtil call. The gallery case swaps the image in place rather than starting a
 * screen. Apart from kind and target the listener keeps no state, so the caller must pair each
 * kind with the matching target type.
 */
package app.keyboard;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;



import java.io.PrintStream;
import java.io.Serializable;

import app.collect.AppUtils;
import app.panel.ViewUtils;
import app.tasks.ButtonClickListener;
import app.tasks.DialogDismissListener;
import app.tasks.ExitDialogListener;
import app.tasks.LongClickBlocker;
import app.tasks.NavClickListener2;
import app.tasks.PageLoadWebClient;
import app.tree.ui.NurseryFragment;
import device.DeviceUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import model.GalleryImage;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Events_Details;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.Activity_Favourite;
import brinoria.tamil.talretec.trees.plants.forest.ImageGallery.Activity_Gallery;
import brinoria.tamil.talretec.trees.plants.forest.ImageGallery.Activity_Image_GridLayout;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_Search;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_View;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Profile_Activity;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.Noti_Fragment;
import brinoria.tamil.talretec.trees.plants.forest.R;
import app.prefs.PrefsHelper;

/**
 * One instance can serve every row of a list, since each click is handled from kind, target and
 * the clicked position alone.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Selects the switch case in onItemClick; it is not final, so changing it later reroutes every
     * following click. Kinds 7 to 10 and 13 are ignored, and any value without its own case,
     * including 0, 1 and anything above 13, falls to the Activity_Nursery_Search branch.
     */
    public int kind;
    /**
     * Cast to a concrete type only inside the chosen case; if it does not match what that case
     * expects, the cast throws ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Only the position is used. It indexes the target's lists directly, so those lists must
     * follow the adapter's row order and be at least as long, or get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int index, long rowId) {
        // Holds an Intent, a String or a Dialog depending on the drawer row, which is why every
        // use is cast.
        Object selectedView;
        switch (this.kind) {
            case 2:{
                MainActivity mainActivity = (MainActivity) this.target;
                PrefsHelper prefsHelper = MainActivity.prefs;
                // Rows are matched by position, not source order: row 7 is listed before row 2 but
                // works the same. A position outside 0 to 8 does nothing and leaves the drawer
                // open.
                switch (index) {
                    case 0:
                        // The drawer is closed before the network check, so it is closed even when
                        // only the toast appears.
                        mainActivity.closeDrawer();
                        // Without a connection only a toast is shown and no screen opens.
                        if (!AppUtils.isNetworkAvailable(mainActivity)) {
                            AppUtils.showContextToast(mainActivity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                            break;
                        } else {
                            // Profile_Activity receives click_type 6 and click_enable "yes".
                            // MainActivity is then finished, so it is no longer on the back stack
                            // behind the profile.
                            selectedView = new Intent(mainActivity, Profile_Activity.class);
                            ((Intent)selectedView).putExtra("click_type", 6);
                            ((Intent)selectedView).putExtra("click_enable","yes");
                            mainActivity.startActivity((Intent)selectedView);
                            mainActivity.finish();
                        }
                        break;
                    case 1:
                        // Noti_Fragment is started as an activity with no extras, and the drawer
                        // closes after the launch.
                        selectedView = new Intent(mainActivity, Noti_Fragment.class);
                        mainActivity.startActivity((Intent)selectedView);
                        mainActivity.closeDrawer();
                        break;

                    case 7:
                        DeviceUtil.open(mainActivity);
                        mainActivity.closeDrawer();
                        break;
                    case 2:
                        selectedView = new Intent(mainActivity, Activity_Favourite.class);
                        mainActivity.startActivity((Intent)selectedView);
                        mainActivity.closeDrawer();
                        break;
                    case 3:
                        // Offline, the toast replaces the store page, but unlike row 0 the drawer
                        // still closes afterwards.
                        if (!AppUtils.isNetworkAvailable(mainActivity)) {
                            AppUtils.showContextToast(mainActivity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                        } else {
                            selectedView = mainActivity.getPackageName();
                            System.out.println("PackageName :" + (String)selectedView);
                            // The Play Store details address is built from the runtime package
                            // name, so the same code opens the listing of whatever application id
                            // it runs under.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String)("https://play.google.com/store/apps/details?id=" + (String)selectedView)));
                            mainActivity.startActivity(intent);
                        }
                        mainActivity.closeDrawer();
                        break;
                    case 4:
                        // A new feedback dialog is built on every click of this row.
                        selectedView = new Dialog(mainActivity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                        ((Dialog)selectedView).setContentView(R.layout.feedback);
                        ((Dialog)selectedView).getWindow().setSoftInputMode(5);
                        Button sendButton = (Button)((Dialog)selectedView).findViewById(R.id.send);
                        EditText editText = (EditText)((Dialog)selectedView).findViewById(R.id.et_email);
                        EditText editText2 = (EditText)((Dialog)selectedView).findViewById(R.id.et_feedback);
                        TextView textView = (TextView)((Dialog)selectedView).findViewById(R.id.privacy_link);
                        // ButtonClickListener is given the feedback field before the email field,
                        // so swapping these arguments would swap the two texts it sees. The
                        // privacy text gets a NavClickListener2, and the dialog is shown before
                        // the drawer closes.
                        sendButton.setOnClickListener(new ButtonClickListener(mainActivity, editText2, editText, (Dialog)selectedView, 0));
                        textView.setOnClickListener(new NavClickListener2(mainActivity,0));
                        ((Dialog)selectedView).show();
                        mainActivity.closeDrawer();
                        break;
                    case 5:
                        selectedView = new Intent("android.intent.action.SEND");
                        ((Intent)selectedView).setType("text/*");
                        ((Intent)selectedView).putExtra("android.intent.extra.SUBJECT", mainActivity.getString(R.string.app_name_tamil));
                        ((Intent)selectedView).putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.app_share_content) + "\n\nhttp://bit.ly/2J6OEb6 \n");
                        mainActivity.startActivity(Intent.createChooser((Intent)selectedView, "Share via"));
                        mainActivity.closeDrawer();
                        break;
                    case 6:
                        // The dialog loads a bundled HTML asset into a WebView. LongClickBlocker,
                        // PageLoadWebClient, ExitDialogListener and DialogDismissListener are each
                        // built with the activity and an integer code.
                        selectedView = new Dialog(mainActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                        ((Dialog)selectedView).setContentView(R.layout.dialogue_info);
                        TextView agreeButton = (TextView)((Dialog)selectedView).findViewById(R.id.agree);
                        WebView webView = (WebView)((Dialog)selectedView).findViewById(R.id.web_terms_condition);
                        webView.loadUrl("file:///android_asset/disclimlar.html");
                        webView.setOnLongClickListener(new LongClickBlocker(mainActivity, 2));
                        webView.setWebViewClient(new PageLoadWebClient(mainActivity, 2));
                        // Both the agree view and dismissal get listeners, and a dismiss listener
                        // runs however the dialog is closed.
                        agreeButton.setOnClickListener(new ExitDialogListener(mainActivity,(Dialog)selectedView,5));
                        ((Dialog)selectedView).setOnDismissListener(new DialogDismissListener(mainActivity,3));
                        ((Dialog)selectedView).show();
                        mainActivity.closeDrawer();
                        break;
                    case 8:
                        // Row 8 only closes the drawer.
                        mainActivity.closeDrawer();
                        break;
                }
                break;
            }
            case 3:{
                // Every extra is read at the same index from a separate parallel list on
                // Activity_Event, so those lists must be filled together. For location_area the
                // state and district entries are joined with a comma: "A" and "B" become "A, B".
                Activity_Event mainActivity = (Activity_Event) this.target;
                Intent intent = new Intent(mainActivity, Activity_Events_Details.class);
                // dayname is always sent empty.
                intent.putExtra("dayname", "");
                intent.putExtra("contact_by", (String) mainActivity.eventContacts.get(index));
                intent.putExtra("event_date", (String) mainActivity.filterStates.get(index));
                intent.putExtra("end_event_date", (String) mainActivity.filterDistricts.get(index));
                intent.putExtra("end_event_time", (String) mainActivity.filterNames.get(index));
                intent.putExtra("event_time", (String) mainActivity.filterTaluks.get(index));
                intent.putExtra("location_area", mainActivity.eventStates.get(index) + ", " + mainActivity.eventDistricts.get(index));
                intent.putExtra("address_main", (String) mainActivity.eventTaluks.get(index));
                intent.putExtra("description", (String) mainActivity.eventIds.get(index));
                intent.putExtra("title", (String) mainActivity.eventPlaces.get(index));
                intent.putExtra("contact_no", (String) mainActivity.eventLinks.get(index));
                intent.putExtra("source_url", (String) mainActivity.eventTimes.get(index));
                // The id entry uses the Serializable overload of putExtra, so the list element is
                // passed without conversion to String.
                intent.putExtra("id", (Serializable) mainActivity.eventTitles.get(index));
                // reg_user_id carries the activity's pageCount, not a row value, so every row
                // sends the same number.
                intent.putExtra("reg_user_id", mainActivity.pageCount);
                intent.putExtra("category", (String) mainActivity.eventDescriptions.get(index));
                mainActivity.startActivity(intent);
                break;
            }
            case 4:{
                // check_viewpager is saved as "from_all" before the launch, so the value is
                // already stored when Activity_Nursery_View starts.
                NurseryFragment fragment = (NurseryFragment) this.target;
                fragment.requestHelper.putString(fragment.getActivity(),"check_viewpager","from_all");
                Intent intent = new Intent(fragment.getActivity(), Activity_Nursery_View.class);
                // Each extra looks up the same NurseryFragment item at the clicked position.
                // reg_user_id comes from the fragment's userId rather than the row, and the launch
                // goes through the fragment.
                intent.putExtra("nursery_id", fragment.items.get(index).id);
                intent.putExtra("reg_user_id",fragment.userId);
                intent.putExtra("name", fragment.items.get(index).name);
                intent.putExtra("mobile", fragment.items.get(index).mobile);
                intent.putExtra("address", fragment.items.get(index).address);
                intent.putExtra("description", fragment.items.get(index).description);
                intent.putExtra("district", fragment.items.get(index).districtName);
                intent.putExtra("city", fragment.items.get(index).cityName);
                intent.putExtra("image_url", fragment.items.get(index).imageUrl);
                fragment.startActivity(intent);
                break;
            }
            case 5: {
                // The row's fileName becomes a path such as "oak" to "images/oak.webp", which is
                // passed to imageItem.bitmap. Glide loads the result into mImageView with
                // default_pic as both placeholder and error image, and DiskCacheStrategy.ALL keeps
                // source and decoded data on disk.
                Activity_Gallery imageItem = (Activity_Gallery) this.target;

                GalleryImage image = (GalleryImage) imageItem.imageList.get(index);
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ViewUtils.applyFlag(
                        (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageItem)
                                .load(imageItem.bitmap(new StringBuilder("images/").append(image.fileName).append(".webp").toString()))
                                .placeholder(R.drawable.default_pic))
                                .error(R.drawable.default_pic), false))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imageItem.mImageView);

                // The scale is set to a fixed value rather than multiplied, so repeated clicks
                // leave the image at the same enlarged size. The caption switches to the image
                // title.
                imageItem.mImageView.startAnimation(imageItem.animSlideUp);
                imageItem.mImageView.setScaleY(1.0855753f);
                imageItem.mImageView.setScaleX(1.0855753f);
                imageItem.text1.setText(image.title);
                break;
            }
            case 6: {
                // The clicked position, title and file name of the same row are sent to
                // Activity_Gallery as view_position, toolbar_name and image_name.
                Activity_Image_GridLayout mainActivity = (Activity_Image_GridLayout) this.target;
                GalleryImage imageItem = (GalleryImage) mainActivity.imageList.get(index);
                Intent intent = new Intent(mainActivity, Activity_Gallery.class);
                intent.putExtra("view_position", index);
                intent.putExtra("toolbar_name", imageItem.title);
                intent.putExtra("image_name", imageItem.fileName);
                mainActivity.startActivity(intent);
                break;
            }
            // These kinds accept the click and do nothing.
            case 7:
            case 8:
            case 9:
            case 10:
                break;
            case 11:{
                // Answer_activity is opened and this list is then finished, so it is not kept
                // behind the answer screen. The id extra is the row position, while the question
                // id travels as qus_id. This branch reads cachedItems and sends click_type 1 plus
                // the row's userId.
                Activity_Kelvi_pathil_all_view Act_ques_all = (Activity_Kelvi_pathil_all_view) this.target;
                Intent intent = new Intent(Act_ques_all, Answer_activity.class);
                intent.putExtra("qus_id", Act_ques_all.cachedItems.get(index).questionId);
                intent.putExtra("user_id", Act_ques_all.cachedItems.get(index).userId);
                intent.putExtra("question", Act_ques_all.cachedItems.get(index).question);
                intent.putExtra("date", Act_ques_all.cachedItems.get(index).date);
                intent.putExtra("name", Act_ques_all.cachedItems.get(index).name);
                intent.putExtra("imgurl", Act_ques_all.cachedItems.get(index).imageUrl);
                intent.putExtra("click_type", 1);
                intent.putExtra("id", index);
                Act_ques_all.startActivity(intent);
                Act_ques_all.finish();
                break;
            }
            case 12:{
                // Unlike kind 11, this branch reads pendingItems, sends click_type 0 and the
                // my_ques extra, and sends no user_id.
                Activity_Kelvi_pathil_my_view Act_ques_my = (Activity_Kelvi_pathil_my_view) this.target;
                Intent intent = new Intent(Act_ques_my, Answer_activity.class);
                intent.putExtra("qus_id", Act_ques_my.pendingItems.get(index).questionId);
                intent.putExtra("question", Act_ques_my.pendingItems.get(index).question);
                intent.putExtra("date", Act_ques_my.pendingItems.get(index).date);
                intent.putExtra("name", Act_ques_my.pendingItems.get(index).name);
                intent.putExtra("imgurl", Act_ques_my.pendingItems.get(index).imageUrl);
                intent.putExtra("click_type", 0);
                intent.putExtra("id", index);
                intent.putExtra("my_ques", "my_ques");
                Act_ques_my.startActivity(intent);
                Act_ques_my.finish();
                break;
            }
            // Kind 13 is ignored like kinds 7 to 10.
            case 13:
                break;
            default: {
                // Fallback for every kind without its own case. It saves check_viewpager as in
                // kind 4, then builds the nursery extras from searchResults and adds
                // nursery_user_id.
                Activity_Nursery_Search mainActivity = (Activity_Nursery_Search) this.target;
                mainActivity.prefs.putString(mainActivity, "check_viewpager", "from_all");
                Intent intent = new Intent(mainActivity, Activity_Nursery_View.class);
                intent.putExtra("name", mainActivity.searchResults.get(index).name);
                intent.putExtra("nursery_id", mainActivity.searchResults.get(index).id);
                // reg_user_id is added only when a user id is stored. The stored text goes through
                // Integer.parseInt, so it must hold a decimal integer or NumberFormatException is
                // thrown.
                if (!mainActivity.prefs.getString(mainActivity, "user_id").equals("")) {
                    intent.putExtra("reg_user_id", Integer.parseInt(mainActivity.prefs.getString(mainActivity, "user_id")));
                }
                intent.putExtra("nursery_user_id", mainActivity.searchResults.get(index).userId);
                intent.putExtra("mobile", mainActivity.searchResults.get(index).mobile);
                intent.putExtra("address", mainActivity.searchResults.get(index).address);
                intent.putExtra("description", mainActivity.searchResults.get(index).description);
                intent.putExtra("district", mainActivity.searchResults.get(index).districtName);
                intent.putExtra("city", mainActivity.searchResults.get(index).cityName);
                intent.putExtra("image_url", mainActivity.searchResults.get(index).imageUrl);
                mainActivity.startActivity(intent);
                // After the launch the row's id and userId are printed to standard output: id 12
                // and userId 5 print "id userid2 12 5".
                PrintStream printStream = System.out;
                StringBuilder take2 = new StringBuilder("id userid2 ");
                take2.append(mainActivity.searchResults.get(index).id).append(" ");
                take2.append(mainActivity.searchResults.get(index).userId);
                printStream.println(take2.toString());
            }
        }
    }
/**
 * Drawer shortcut that fixes kind at 2, so the target must be the MainActivity.
 */
public ItemClickListener(MainActivity activity) {
    this(activity,2);
    }
    /**
     * Takes the target first and the kind second, in the same order as ItemSelectListener's
     * constructor.
     */
    public ItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
