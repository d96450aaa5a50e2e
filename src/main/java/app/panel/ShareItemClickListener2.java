package app.panel;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerOffline;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerSearch;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager_Poet;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Ponmozhi_List;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.ActivityViewPager_Fav;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class ShareItemClickListener2 implements AdapterView.OnItemClickListener {

    /**
     * Values 1 to 10 select a specific screen. Any other value, including 0, falls to the default
     * branch, which expects a Talretec_online_view.
     */
    public final int mode;
    /**
     * The screen that owns the share list and launches the intent; it is cast to the class the
     * mode selects, so a mismatch between mode and object throws ClassCastException on the first
     * click, not at construction.
     */
    public final Object target;
    /**
     * Text placed in the middle of the share message; every branch casts it to String, so any
     * other type throws, while null survives the cast and is concatenated as the word null.
     */
    public final Object text;
    /**
     * Held as Object though the constructor only accepts a Dialog; each branch casts it back and
     * dismisses it after starting the share activity.
     */
    public final Object dialog;

    /**
     * Arguments arrive in a different order from the field declarations, with mode last; nothing
     * is checked here, so a wrong mode or target surfaces only inside onItemClick.
     */
    public ShareItemClickListener2(Object target, Object text, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        switch (mode) {
            // Being declared first does not matter: the switch still matches cases 1 to 10 by
            // value before falling here, and the break at the end keeps this branch from running
            // on into case 1.
            default: {
                Talretec_online_view activity = (Talretec_online_view) target;
                final String txt = (String) text;
                // The default branch reads the target's list field, while the numbered cases read
                // fields such as trees, itemList, treeList, storyList or items, so each target
                // class must expose its list under the name its case uses.
                ResolveInfo resolve_serv = (ResolveInfo) activity.list.get(i);
                // Only an exact match on the package name takes the URI route; any other app,
                // including one with a similar but different package name, goes through the
                // explicit send in the else branch.
                if (resolve_serv.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent sharingIntent = new Intent();
                    // ACTION_SEND is set here but replaced by ACTION_VIEW below, so the intent
                    // that starts is a view of the whatsapp URI.
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("text/*");
                    // The subject extra is still attached even though this half carries the
                    // message in the URI rather than in EXTRA_TEXT.
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    // The message is the header, a blank line, the link, a blank line, then the
                    // text, the tree footer and the link again, each followed by a blank line;
                    // with text Neem it reads header, link, Neem, footer, link, separated by \n\n,
                    // so the text always sits between the two link copies.
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    // Uri.encode percent-escapes the whole message, so newlines become %0A and
                    // spaces %20, and characters such as & or # cannot cut the query short;
                    // without it the text would be split into several URI parts.
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(share));
                    sharingIntent.setAction(Intent.ACTION_VIEW);
                    sharingIntent.setData(uri);
                    // setPackage limits resolution to that one package, so if it is not installed
                    // startActivity throws instead of offering another app.
                    sharingIntent.setPackage("com.whatsapp");
                    activity.startActivity(sharingIntent);
                } else {
                    // For every other app the text travels in EXTRA_TEXT of an ACTION_SEND intent.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    // Built the same way as in the half above; a change to the message must be
                    // made in both halves of every case to keep all targets sending identical
                    // text.
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, share);
                    // An explicit component made from the chosen ResolveInfo's package and
                    // activity name sends the intent straight to the app the user tapped, so no
                    // system chooser appears; the entry must name an activity this app may start,
                    // or startActivity fails.
                    intent.setComponent(new ComponentName(resolve_serv.activityInfo.packageName, resolve_serv.activityInfo.name));
                    intent.setType("text/*");
                    activity.startActivity(intent);
                }
                ((Dialog) dialog).dismiss();
                break;
            }
            // Mode 1: the target is an ActivityViewPager and the position indexes its trees list;
            // apart from that read, the steps match the default branch.
            case 1: {
                ActivityViewPager activity = (ActivityViewPager) target;
                final String txt = (String) text;
                ResolveInfo resolve_serv = (ResolveInfo) activity.trees.get(i);
                System.out.println();
                // The same exact-match check as in the default; the two halves below repeat its
                // intents step for step.
                if (resolve_serv.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("text/*");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    // As in the default, the encoded message is the only query parameter, named
                    // text.
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(share));
                    sharingIntent.setAction(Intent.ACTION_VIEW);
                    sharingIntent.setData(uri);
                    sharingIntent.setPackage("com.whatsapp");
                    activity.startActivity(sharingIntent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    // The message here must stay in step with the URI half above and with every
                    // other case.
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, share);
                    intent.setComponent(new ComponentName(resolve_serv.activityInfo.packageName, resolve_serv.activityInfo.name));
                    intent.setType("text/*");
                    activity.startActivity(intent);
                }
                ((Dialog) dialog).dismiss();
                break;
            }
            // Mode 2 mirrors mode 1 with an ActivityViewPagerOffline target, reading that class's
            // own trees list rather than the one in ActivityViewPager.
            case 2: {
                ActivityViewPagerOffline activity = (ActivityViewPagerOffline) target;
                final String txt = (String) text;
                // If the offline screen's trees list is shorter than the rows shown, clicking a
                // later row fails here before anything is shared.
                ResolveInfo resolve_serv = (ResolveInfo) activity.trees.get(i);
                if (resolve_serv.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("text/*");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(share));
                    sharingIntent.setAction(Intent.ACTION_VIEW);
                    sharingIntent.setData(uri);
                    sharingIntent.setPackage("com.whatsapp");
                    activity.startActivity(sharingIntent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, share);
                    intent.setComponent(new ComponentName(resolve_serv.activityInfo.packageName, resolve_serv.activityInfo.name));
                    intent.setType("text/*");
                    activity.startActivity(intent);
                }
                ((Dialog) dialog).dismiss();
                break;
            }
            // Mode 3: the target is an ActivityViewPagerSearch and the position indexes itemList;
            // txt is not final here, which changes nothing since it is never reassigned.
            case 3: {
                ActivityViewPagerSearch activity = (ActivityViewPagerSearch) target;
                String txt = (String) text;
                // The search screen's itemList must be the same list that filled the dialog rows,
                // or the wrong app is launched.
                ResolveInfo resolve_serv = (ResolveInfo) activity.itemList.get(i);
                if (resolve_serv.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("text/*");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(share));
                    sharingIntent.setAction(Intent.ACTION_VIEW);
                    sharingIntent.setData(uri);
                    sharingIntent.setPackage("com.whatsapp");
                    activity.startActivity(sharingIntent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, share);
                    intent.setComponent(new ComponentName(resolve_serv.activityInfo.packageName, resolve_serv.activityInfo.name));
                    intent.setType("text/*");
                    activity.startActivity(intent);
                }
                ((Dialog) dialog).dismiss();
                break;
            }
            // Mode 4: an ActivityViewPager_Poet target, indexed through its itemList.
            case 4: {
                ActivityViewPager_Poet activity = (ActivityViewPager_Poet) target;
                String txt = (String) text;
                // A null entry at this position makes the packageName check below throw before any
                // intent is built.
                ResolveInfo resolve_serv = (ResolveInfo) activity.itemList.get(i);
                // The share footer is still the tree_content_share string in this and every other
                // mode, whichever screen opened the dialog.
                if (resolve_serv.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("text/*");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(share));
                    sharingIntent.setAction(Intent.ACTION_VIEW);
                    sharingIntent.setData(uri);
                    sharingIntent.setPackage("com.whatsapp");
                    activity.startActivity(sharingIntent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, share);
                    intent.setComponent(new ComponentName(resolve_serv.activityInfo.packageName, resolve_serv.activityInfo.name));
                    intent.setType("text/*");
                    activity.startActivity(intent);
                }
                ((Dialog) dialog).dismiss();
                break;
            }
            // Mode 5: an Activity_Ponmozhi_List target, indexed through its itemList.
            case 5: {
                Activity_Ponmozhi_List activity = (Activity_Ponmozhi_List) target;
                String txt = (String) text;
                // The element is cast to ResolveInfo, so a list holding any other type throws
                // ClassCastException here.
                ResolveInfo resolve_serv = (ResolveInfo) activity.itemList.get(i);
                if (resolve_serv.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("text/*");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(share));
                    sharingIntent.setAction(Intent.ACTION_VIEW);
                    sharingIntent.setData(uri);
                    sharingIntent.setPackage("com.whatsapp");
                    activity.startActivity(sharingIntent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, share);
                    intent.setComponent(new ComponentName(resolve_serv.activityInfo.packageName, resolve_serv.activityInfo.name));
                    intent.setType("text/*");
                    activity.startActivity(intent);
                }
                ((Dialog) dialog).dismiss();
                break;
            }
            // Mode 6: an ActivityViewPager_Fav target; its list field is treeList, unlike the
            // trees field in modes 1 and 2.
            case 6: {
                ActivityViewPager_Fav activity = (ActivityViewPager_Fav) target;
                String txt = (String) text;
                // treeList must hold the ResolveInfo entries shown in the dialog, in row order.
                ResolveInfo resolve_serv = (ResolveInfo) activity.treeList.get(i);
                if (resolve_serv.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("text/*");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(share));
                    sharingIntent.setAction(Intent.ACTION_VIEW);
                    sharingIntent.setData(uri);
                    sharingIntent.setPackage("com.whatsapp");
                    activity.startActivity(sharingIntent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, share);
                    intent.setComponent(new ComponentName(resolve_serv.activityInfo.packageName, resolve_serv.activityInfo.name));
                    intent.setType("text/*");
                    activity.startActivity(intent);
                }
                ((Dialog) dialog).dismiss();
                break;
            }
            // Mode 7: an Activity_Katurai_all_view target, indexed through storyList.
            case 7: {
                Activity_Katurai_all_view activity = (Activity_Katurai_all_view) target;
                String txt = (String) text;
                // storyList supplies the app entry for the clicked row; the content being shared
                // comes only from text.
                ResolveInfo resolve_serv = (ResolveInfo) activity.storyList.get(i);
                if (resolve_serv.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("text/*");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(share));
                    sharingIntent.setAction(Intent.ACTION_VIEW);
                    sharingIntent.setData(uri);
                    sharingIntent.setPackage("com.whatsapp");
                    activity.startActivity(sharingIntent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, share);
                    intent.setComponent(new ComponentName(resolve_serv.activityInfo.packageName, resolve_serv.activityInfo.name));
                    intent.setType("text/*");
                    activity.startActivity(intent);
                }
                ((Dialog) dialog).dismiss();
                break;
            }
            // Mode 8: an Activity_Katurai_my_view target, indexed through items, the same field
            // name that mode 9 uses on a different class.
            case 8: {
                Activity_Katurai_my_view activity = (Activity_Katurai_my_view) target;
                String txt = (String) text;
                // A position past the end of items fails here, before the dialog is dismissed.
                ResolveInfo resolve_serv = (ResolveInfo) activity.items.get(i);
                if (resolve_serv.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("text/*");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(share));
                    sharingIntent.setAction(Intent.ACTION_VIEW);
                    sharingIntent.setData(uri);
                    sharingIntent.setPackage("com.whatsapp");
                    activity.startActivity(sharingIntent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, share);
                    intent.setComponent(new ComponentName(resolve_serv.activityInfo.packageName, resolve_serv.activityInfo.name));
                    intent.setType("text/*");
                    activity.startActivity(intent);
                }
                ((Dialog) dialog).dismiss();
                break;
            }
            case 9: {
                // Mode 9: target is an Activity_Zenvanor_all_view, and the position indexes its
                // items list.
                Activity_Zenvanor_all_view activity = (Activity_Zenvanor_all_view) target;
                String txt = (String) text;
                // The app chosen is taken from items; the shared content still comes only from
                // text.
                ResolveInfo resolve_serv = (ResolveInfo) activity.items.get(i);
                if (resolve_serv.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("text/*");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    // The header, footer and subject come from the target's resources, so they
                    // follow its current locale; only txt varies per click.
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(share));
                    sharingIntent.setAction(Intent.ACTION_VIEW);
                    sharingIntent.setData(uri);
                    sharingIntent.setPackage("com.whatsapp");
                    activity.startActivity(sharingIntent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, share);
                    intent.setComponent(new ComponentName(resolve_serv.activityInfo.packageName, resolve_serv.activityInfo.name));
                    intent.setType("text/*");
                    activity.startActivity(intent);
                }
                ((Dialog) dialog).dismiss();
                break;
            }
            case 10: {
                // Mode 10: target is an Activity_Zenvanor_my_view, and the position indexes its
                // itemList.
                Activity_Zenvanor_my_view activity = (Activity_Zenvanor_my_view) target;
                String txt = (String) text;
                // Same rule as the other cases: the row position must be a valid index into this
                // itemList.
                ResolveInfo resolve_serv = (ResolveInfo) activity.itemList.get(i);
                if (resolve_serv.activityInfo.packageName.equals("com.whatsapp")) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("text/*");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(share));
                    sharingIntent.setAction(Intent.ACTION_VIEW);
                    sharingIntent.setData(uri);
                    sharingIntent.setPackage("com.whatsapp");
                    activity.startActivity(sharingIntent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
                    String opening = activity.getString(R.string.app_header_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    String share = opening + txt + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://link.example/app" + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, share);
                    // As in every else half, the component is set before the type; the order of
                    // these setters does not matter because setComponent and setType touch
                    // separate fields.
                    intent.setComponent(new ComponentName(resolve_serv.activityInfo.packageName, resolve_serv.activityInfo.name));
                    intent.setType("text/*");
                    activity.startActivity(intent);
                }
                ((Dialog) dialog).dismiss();
                // Being the last case, this break is not needed to stop fall-through, but it keeps
                // the case from running on if another case is added below it.
                break;
            }
        }
    }
}
