/*
 * Handles taps in several lists, with kind choosing both the branch and the types owner and data
 * must have. Kind 2 opens the tree list screen for the tapped toolbar entry. All other kinds treat
 * the list as share targets. They read the ResolveInfo at the tapped position from the owning
 * activity, build a message from string resources around that activity's content, start the chosen
 * app, then dismiss the dialog held in data. One package, matched by exact name, gets a VIEW
 * intent carrying the message in an encoded URI; any other target gets an explicit SEND intent
 * with the text as an extra.
 */
package app.panel;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import java.io.PrintStream;

import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Tree;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Tree_list;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Events_Details;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_Talretec_Person_Content;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_View;
import brinoria.tamil.talretec.trees.plants.forest.R;
import app.events.EventsHolder;
import toolbar.ToolbarItem;
import app.answer.AnswerClickListener;
import app.answer.AnswerTask;
import app.person.ContentActionListener;
import app.nursery.NurseryViewClickListener;

/**
 * Item click listener shared by several lists; {@link #kind} selects what a click does.
 */
public final class ShareItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Picks the branch in onItemClick. Kinds 2 to 5 have their own cases, and any other value
     * falls through to the nursery share.
     */
    public final int kind;
    /**
     * Kind 2 needs an Activity_Tree, 3 an EventsHolder, 4 an AnswerClickListener, 5 a
     * ContentActionListener, and any other kind a NurseryViewClickListener; a mismatch throws
     * ClassCastException on the first click.
     */
    public final Object owner;
    /**
     * Kind 2 reads this as the toolbar array. For kind 3 and above it is the
     * share dialog, which is dismissed after the chosen app is started.
     */
    public final Object data;

    /**
     * No check is made here that owner and data fit kind; a mismatch shows up only when
     * onItemClick runs.
     */
    public ShareItemClickListener(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int kind = this.kind;
        Object data = this.data;
        Object owner = this.owner;
        switch (kind) {
            case 2: {
                ToolbarItem[] toolbarItems = (ToolbarItem[]) data;
                Activity_Tree activity_Tree = (Activity_Tree) owner;
                // Position indexes the array directly, so the adapter must list items in array
                // order; a position past the end throws ArrayIndexOutOfBoundsException.
                ToolbarItem toolbarItem = toolbarItems[position];
                Intent intent = new Intent(activity_Tree, Activity_Tree_list.class);
                // Tapping the third row, for example, sends position 2 along with that item's
                // name.
                intent.putExtra("position", position);
                intent.putExtra("toolbar_name", toolbarItem.name);
                activity_Tree.startActivity(intent);
                // Logs the same two values to standard output.
                PrintStream out = System.out;
                out.println("position : " + position);
                out.println("toolbar_name : " + toolbarItem.name);
                return;
            }
            case 3: {
                Activity_Events_Details activity_Events_Details = ((EventsHolder) owner).activity;
                // The tapped position is used as the index, so the activity's items list must
                // follow the same order as the rows of the dialog's list.
                ResolveInfo resolveInfo = (ResolveInfo) activity_Events_Details.items.get(position);
                // The comparison is an exact, case-sensitive match on the package name; every
                // other target takes the explicit SEND branch.
                if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent whatsappIntent = new Intent();
                    whatsappIntent.setAction("android.intent.action.SEND");
                    whatsappIntent.setType("text/*");
                    whatsappIntent.putExtra("android.intent.extra.SUBJECT", "" + activity_Events_Details.getString(R.string.app_name_tamil));
                    // The message is the header string, the link, the event content, the footer
                    // string and the link again, joined by blank lines; Uri.encode escapes the
                    // newlines and spaces so the whole message fits in the text query parameter.
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(activity_Events_Details.getString(R.string.app_header_content_share) + "\n\nhttp://share.example/app\n\n" + activity_Events_Details.content + "\n\n" + activity_Events_Details.getString(R.string.tree_content_share) + "\n\nhttp://share.example/app\n\n"));
                    // The action set above is replaced here, so the intent that starts is a VIEW
                    // of the send URI, limited to that one package by setPackage.
                    whatsappIntent.setAction("android.intent.action.VIEW");
                    whatsappIntent.setData(uri);
                    whatsappIntent.setPackage("com.whatsapp");
                    activity_Events_Details.startActivity(whatsappIntent);
                } else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", activity_Events_Details.getString(R.string.app_name_tamil));
                    // The same message goes unencoded into EXTRA_TEXT.
                    shareIntent.putExtra("android.intent.extra.TEXT", activity_Events_Details.getString(R.string.app_header_content_share) + "\n\nhttp://share.example/app\n\n" + activity_Events_Details.content + "\n\n" + activity_Events_Details.getString(R.string.tree_content_share) + "\n\nhttp://share.example/app\n\n");
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    // Setting the component from the tapped ResolveInfo makes the intent explicit,
                    // so the exact app the user chose opens without another chooser.
                    shareIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                    shareIntent.setType("text/*");
                    activity_Events_Details.startActivity(shareIntent);
                }
                ((Dialog) data).dismiss();
                return;
            }
            case 4: {
                // Reaches the activity through the listener's holder, whose target must be an
                // AnswerTask.
                Answer_activity answer_activity = ((AnswerTask) ((AnswerClickListener) owner).holder.target).activity;
                // The position indexes answerList, which must follow the dialog's row order.
                ResolveInfo resolveInfo = answer_activity.answerList.get(position);
                // The activity's content is used unchanged as the message body.
                String shareText = answer_activity.content;
                if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent whatsappIntent = new Intent();
                    whatsappIntent.setAction("android.intent.action.SEND");
                    whatsappIntent.setType("text/*");
                    whatsappIntent.putExtra("android.intent.extra.SUBJECT", answer_activity.getString(R.string.app_name_tamil));
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(answer_activity.getString(R.string.app_header_content_share) + "\n\nhttp://share.example/app\n\n" + shareText + "\n\n" + answer_activity.getString(R.string.tree_content_share) + "\n\nhttp://share.example/app\n\n"));
                    whatsappIntent.setAction("android.intent.action.VIEW");
                    whatsappIntent.setData(uri);
                    whatsappIntent.setPackage("com.whatsapp");
                    answer_activity.startActivity(whatsappIntent);
                } else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", answer_activity.getString(R.string.app_name_tamil));
                    shareIntent.putExtra("android.intent.extra.TEXT", answer_activity.getString(R.string.app_header_content_share) + "\n\nhttp://share.example/app\n\n" + shareText + "\n\n" + answer_activity.getString(R.string.tree_content_share) + "\n\nhttp://share.example/app\n\n");
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    shareIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                    shareIntent.setType("text/*");
                    answer_activity.startActivity(shareIntent);
                }
                ((Dialog) data).dismiss();
                return;
            }
            case 5: {
                // The person screen supplies both the target list and the HTML description.
                Activity_Talretec_Person_Content activity_Talretec_Person_Content = ((ContentActionListener) owner).activity;
                ResolveInfo resolveInfo = (ResolveInfo) activity_Talretec_Person_Content.list.get(position);
                // Html.fromHtml turns the markup into plain text; the two leading newlines add a
                // further gap after the link, so the body sits four newlines below it.
                String shareText = "\n\n" + Html.fromHtml(activity_Talretec_Person_Content.description).toString();
                if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent whatsappIntent = new Intent();
                    whatsappIntent.setAction("android.intent.action.SEND");
                    whatsappIntent.setType("text/*");
                    whatsappIntent.putExtra("android.intent.extra.SUBJECT", activity_Talretec_Person_Content.getString(R.string.app_name_tamil));
                    // Built like the other branches, only with the stripped description as the
                    // body.
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(activity_Talretec_Person_Content.getString(R.string.app_header_content_share) + "\n\nhttp://share.example/app\n\n" + shareText + "\n\n" + activity_Talretec_Person_Content.getString(R.string.tree_content_share) + "\n\nhttp://share.example/app\n\n"));
                    whatsappIntent.setAction("android.intent.action.VIEW");
                    whatsappIntent.setData(uri);
                    whatsappIntent.setPackage("com.whatsapp");
                    activity_Talretec_Person_Content.startActivity(whatsappIntent);
                } else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", activity_Talretec_Person_Content.getString(R.string.app_name_tamil));
                    shareIntent.putExtra("android.intent.extra.TEXT", activity_Talretec_Person_Content.getString(R.string.app_header_content_share) + "\n\nhttp://share.example/app\n\n" + shareText + "\n\n" + activity_Talretec_Person_Content.getString(R.string.tree_content_share) + "\n\nhttp://share.example/app\n\n");
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    shareIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                    shareIntent.setType("text/*");
                    activity_Talretec_Person_Content.startActivity(shareIntent);
                }
                ((Dialog) data).dismiss();
                return;
            }
            default: {
                // Every kind other than 2 to 5 lands here, so owner must be a
                // NurseryViewClickListener.
                Activity_Nursery_View activity_Nursery_View = ((NurseryViewClickListener) owner).activity;
                // The nursery screen's items list is indexed by the tapped position, so it must
                // match the dialog's row order.
                ResolveInfo resolveInfo = (ResolveInfo) activity_Nursery_View.items.get(position);
                // Each nursery field is put after its own label and followed by a blank line. A
                // null field appears as the text null through string concatenation, and only the
                // description has HTML removed.
                String shareText = "நர்சரியின் பெயர் : " + activity_Nursery_View.name + "\n\nமுகவரி : " + activity_Nursery_View.address + "\n\nஅலைபேசி எண் : " + activity_Nursery_View.mobile + "\n\nமாவட்டம் : " + activity_Nursery_View.district + "\n\nநகரம் : " + activity_Nursery_View.city + "\n\nமற்ற விவரங்கள் : " + Html.fromHtml(activity_Nursery_View.description).toString() + "\n\n";
                if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent whatsappIntent = new Intent();
                    whatsappIntent.setAction("android.intent.action.SEND");
                    whatsappIntent.setType("text/*");
                    whatsappIntent.putExtra("android.intent.extra.SUBJECT", activity_Nursery_View.getString(R.string.app_name_tamil));
                    // The nursery text already ends with two newlines, so together with the
                    // separator added here four newlines come before the footer string.
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(activity_Nursery_View.getString(R.string.app_header_content_share) + "\n\nhttp://share.example/app\n\n" + shareText + "\n\n" + activity_Nursery_View.getString(R.string.tree_content_share) + "\n\nhttp://share.example/app\n\n"));
                    whatsappIntent.setAction("android.intent.action.VIEW");
                    whatsappIntent.setData(uri);
                    whatsappIntent.setPackage("com.whatsapp");
                    activity_Nursery_View.startActivity(whatsappIntent);
                } else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", activity_Nursery_View.getString(R.string.app_name_tamil));
                    // Same five-part message as the direct branch, sent unencoded in EXTRA_TEXT to
                    // the component the user tapped.
                    shareIntent.putExtra("android.intent.extra.TEXT", activity_Nursery_View.getString(R.string.app_header_content_share) + "\n\nhttp://share.example/app\n\n" + shareText + "\n\n" + activity_Nursery_View.getString(R.string.tree_content_share) + "\n\nhttp://share.example/app\n\n");
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    shareIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                    shareIntent.setType("text/*");
                    activity_Nursery_View.startActivity(shareIntent);
                }
                ((Dialog) data).dismiss();
                return;
            }
        }
    }
}
