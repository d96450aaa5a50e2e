/*
 * Runs one of many unrelated UI or background actions, chosen by the integer type and applied to a
 * target whose expected class depends on that type. Nearly every case begins by casting target, so
 * a type paired with the wrong kind of object fails with ClassCastException only when run()
 * executes, not at construction. Several cases fill a spinner from an activity's or fragment's
 * list, one branches on network availability, six build a step-by-step showcase tour, one shares
 * processed text, and one fades a view in. The share case can post a second dispatcher of type 15
 * that wraps the first one, and any unhandled type falls into a loop that waits on a scheduler
 * until it reports no more work.
 */
package app.tasks;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.protobuf.MultiCallback;

import java.util.Iterator;

import app.collect.AppUtils;
import app.events.ActionHandler;
import app.events.EventsLoadTask;
import app.login.handlers.ItemProcessor;
import app.notify.ResolveItemClickListener;
import app.notify.ResultHandler;
import app.panel.ActivityHolder;
import app.schedule.DelayScheduler;
import app.showcase.AnimatedView;
import app.showcase.AnimationEndListener;
import app.showcase.ShowcaseBuilder;
import app.showcase.ShowcaseConfig;
import app.tree.ui.TalretecVideoFragment;
import app.tree.ui.YoutubeFragment;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_home;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_Pathil_home;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Add_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(); types 0 through 17 have their own case, with 0, 8 and 14 doing
     * nothing, and every other value, negative included, runs the scheduler loop in default.
     */
    public final int type;
    /**
     * The object each case casts before use: ActionHandler for 1 to 3, ActivityHolder for 5, 6 and
     * 12, a screen for the tour cases, another TaskDispatcher for 15, ResultHandler for 16,
     * AnimatedView for 17 and DelayScheduler otherwise.
     */
    public final Object target;

    /**
     * Stores both values unchecked; a mismatch between type and target only shows up as an
     * exception once run() is called.
     */
    public TaskDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            // Types 0, 8 and 14 are accepted but do nothing, so they never reach the scheduler
            // loop in default.
            case 0:
                break;

            // Wraps the activity's eventPrices in a spinner adapter, stores it on the activity and
            // attaches it to districtSpinner; the adapter uses the application context rather than
            // the activity.
            case 1: {
                System.out.println("onPostExecute");
                ActionHandler a = (ActionHandler) target;
                a.activity.adapter =
                        new ArrayAdapter<>(
                                a.activity.getApplicationContext(),
                                R.layout.spinner,
                                a.activity.eventPrices);
                a.activity.districtSpinner.setAdapter(a.activity.adapter);
                break;
            }

            // Same steps as type 1; the two cases are separate, so a change to one does not carry
            // over to the other.
            case 2: {
                System.out.println("onPostExecute");
                ActionHandler a = (ActionHandler) target;
                a.activity.adapter =
                        new ArrayAdapter<>(
                                a.activity.getApplicationContext(),
                                R.layout.spinner,
                                a.activity.eventPrices);
                a.activity.districtSpinner.setAdapter(a.activity.adapter);
                break;
            }

            // Starts a fresh EventsLoadTask only when the network check passes; when offline it
            // instead removes footerView from newsList and shows a toast, so the footer is removed
            // only on that branch.
            case 3: {
                System.out.println("onPostExecute");
                ActionHandler handler = (ActionHandler) this.target;
                if (AppUtils.isNetworkAvailable(handler.activity)) {
                    new EventsLoadTask(handler.activity).execute();
                } else {
                    handler.activity.newsList.removeFooterView(handler.activity.footerView);
                    AppUtils.showContextToast(handler.activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            }

            case 4: {
                // Each tour case uses a config with delay 100 and assigns it to the builder before
                // any step is added.
                ShowcaseConfig showcaseConfig = new ShowcaseConfig();
                showcaseConfig.delay = 100;
                // Each tour passes its own screen and a distinct string key to the builder.
                ShowcaseBuilder showcaseBuilder =
                        new ShowcaseBuilder(
                                (Activity_Event) target,
                                "showcase_events");

                showcaseBuilder.config = showcaseConfig;
                // Each step pairs a view of the screen with a message and a button label; in every
                // tour here the last step uses a different label from the steps before it.
                showcaseBuilder.addTarget(
                        ((Activity_Event) target).backArrow,
                        "வெளியேற இந்த பொத்தானை அழுத்தவும்...",
                        "அடுத்து");
                showcaseBuilder.addTarget(
                        ((Activity_Event) target).searchButton,
                        "நீங்கள் அறிந்த மரம் சார்ந்த நிகழ்ச்சிகளை சேர்க்க இந்த பொத்தானை அழுத்தவும்...",
                        "அடுத்து");
                showcaseBuilder.addTarget(
                        ((Activity_Event) target).accountButton,
                        "நிகழ்ச்சிகளை தேதி வாரியாக வரிசை படுத்த இந்த பொத்தானை அழுத்தவும்...",
                        "அடுத்து");
                showcaseBuilder.addTarget(
                        ((Activity_Event) target).searchWiseButton,
                        "நிகழ்ச்சிகளை தேட இந்த பொத்தானை அழுத்தவும்",
                        "அடுத்து");
                showcaseBuilder.addTarget(
                        ((Activity_Event) target).filterButton,
                        "நிகழ்ச்சிகளை வடிகட்டி பார்க்க இந்த பொத்தானை அழுத்தவும்",
                        "சரி");
                // Called only after all steps have been added, so the tour holds the full set of
                // targets.
                showcaseBuilder.show();
                break;
            }

            // Like type 1, but the fragment is reached through the holder's target and its context
            // comes from getContext(), which on a fragment returns null when it is not attached.
            case 5: {
                System.out.println("onPostExecute");
                ActivityHolder a = (ActivityHolder) target;
                ((YoutubeFragment) a.target).adapter =
                        new ArrayAdapter<>(
                                (((YoutubeFragment) a.target).getContext()),
                                R.layout.spinner,
                                ((YoutubeFragment) a.target).itemExtras);
                ((YoutubeFragment) a.target).districtSpinner.setAdapter(((YoutubeFragment) a.target).adapter);
                // The request task starts only after the spinner has its adapter.
                new RequestTask((YoutubeFragment) a.target).execute();
                break;
            }

            // Casts the holder's target to TalretecVideoFragment rather than YoutubeFragment; a
            // holder built for the other fragment fails here.
            case 6: {
                System.out.println("onPostExecute");
                ActivityHolder a = (ActivityHolder) target;
                ((TalretecVideoFragment) a.target).adapter =
                        new ArrayAdapter<>(
                                (((TalretecVideoFragment) a.target).getContext()),
                                R.layout.spinner,
                                ((TalretecVideoFragment) a.target).itemExtras);
                ((TalretecVideoFragment) a.target).districtSpinner.setAdapter(((TalretecVideoFragment) a.target).adapter);
                // Same flow as type 5, but for TalretecVideoFragment.
                new RequestTask((TalretecVideoFragment) a.target).execute();
                break;
            }

            // Tour for Activity_Katurai_home with four steps; the first three views are read from
            // the instance.
            case 7: {
                ShowcaseConfig config = new ShowcaseConfig();
                config.delay = 100;
                ShowcaseBuilder builder =
                        new ShowcaseBuilder((Activity_Katurai_home) target, "showcase_katurai");

                builder.config = config;
                builder.addTarget(
                        ((Activity_Katurai_home) target).backButton,
                        "வெளியேற இந்த பொத்தானை அழுத்தவும்...",
                        "அடுத்து");
                builder.addTarget(
                        ((Activity_Katurai_home) target).infoButton,
                        "நிபந்தனைகள் மற்றும் விதிமுறைகள் பற்றி அறிய இந்த பொத்தானை அழுத்தவும்...",
                        "அடுத்து");
                builder.addTarget(
                        ((Activity_Katurai_home) target).accountButton,
                        "சுய விவரங்களை சேர்க்க/மாற்ற இந்த பொத்தானை அழுத்தவும்...",
                        "அடுத்து");
                // addButton is a static field read from the class, not from the target instance.
                builder.addTarget(
                        Activity_Katurai_home.addButton,
                        "புதிதாக கட்டுரைகளை சேர்க்க இந்த பொத்தானை அழுத்தவும்...",
                        "சரி");
                builder.show();
                break;
            }

            case 8:
                break;

            // Tour for Activity_Zenvanor_home; its first step targets cardView1, and addButton is
            // again read statically.
            case 9: {
                ShowcaseConfig config = new ShowcaseConfig();
                config.delay = 100;
                ShowcaseBuilder builder =
                        new ShowcaseBuilder((Activity_Zenvanor_home) target, "showcase_zenvanor");

                builder.config = config;
                builder.addTarget(
                        ((Activity_Zenvanor_home) target).cardView1,
                        "வெளியேற இந்த பொத்தானை அழுத்தவும்...",
                        "அடுத்து");
                builder.addTarget(
                        ((Activity_Zenvanor_home) target).infoButton,
                        "நிபந்தனைகள் மற்றும் விதிமுறைகள் பற்றி அறிய இந்த பொத்தானை அழுத்தவும்...",
                        "அடுத்து");
                builder.addTarget(
                        ((Activity_Zenvanor_home) target).accountButton,
                        "சுய விவரங்களை சேர்க்க/மாற்ற இந்த பொத்தானை அழுத்தவும்...",
                        "அடுத்து");
                builder.addTarget(
                        Activity_Zenvanor_home.addButton,
                        "புதிதாக கவிதைகளை சேர்க்க இந்த பொத்தானை அழுத்தவும்...",
                        "சரி");
                builder.show();
                break;
            }

            // Tour for Activity_Kelvi_Pathil_home; askButton in the last step is a static field of
            // the class.
            case 10: {
                ShowcaseConfig config = new ShowcaseConfig();
                config.delay = 100;
                ShowcaseBuilder builder =
                        new ShowcaseBuilder((Activity_Kelvi_Pathil_home) target, "showcase_for_kelvi_pathil");

                builder.config = config;
                builder.addTarget(
                        ((Activity_Kelvi_Pathil_home) target).backArrow,
                        "வெளியேற இந்த பொத்தானை அழுத்தவும்...",
                        "அடுத்து");
                builder.addTarget(
                        ((Activity_Kelvi_Pathil_home) target).infoButton,
                        "நிபந்தனைகள் மற்றும் விதிமுறைகள் பற்றி அறிய இந்த பொத்தானை அழுத்தவும்...",
                        "அடுத்து");
                builder.addTarget(
                        ((Activity_Kelvi_Pathil_home) target).accountButton,
                        "கணக்கு விவரங்களை மாற்ற இந்த பொத்தானை அழுத்தவும்...",
                        "அடுத்து");
                builder.addTarget(
                        Activity_Kelvi_Pathil_home.askButton,
                        "உங்களின் சந்தேகங்கள் (அ) கேள்விகளை கேட்க இந்த பொத்தானை அழுத்தவும்...",
                        "சரி");
                builder.show();
                break;
            }

            // This tour has only two steps, both on views of the target instance.
            case 11: {
                ShowcaseConfig config = new ShowcaseConfig();
                config.delay = 100;
                ShowcaseBuilder builder =
                        new ShowcaseBuilder((Talretec_online_view) target, "showcase_for_talretec__add");

                builder.config = config;
                builder.addTarget(
                        ((Talretec_online_view) target).info1,
                        "வெளியேற இந்த பொத்தானை அழுத்தவும்...",
                        "அடுத்து");
                builder.addTarget(
                        ((Talretec_online_view) target).info,
                        "தாங்கள் அறிந்த மரத்தின் தகவல்களை பதிவு செய்ய இந்த பொத்தானை அழுத்தவும்...",
                        "சரி");
                builder.show();
                break;
            }

            // Dismisses the progress dialog first, then reads every row of district_list_table
            // into two parallel lists: stateNames for display and districtNames for ids. A
            // placeholder name with id 0 goes in first, so spinner position p matches cursor row
            // p-1; with 3 rows both lists hold 4 entries, and position 2 maps to row 1.
            case 12: {
                System.out.println("onPostExecute");
                ActivityHolder a = (ActivityHolder) target;
                ((Activity_Add_Nursery) a.target).progressDialog.dismiss();
                ((Activity_Add_Nursery) a.target).cursor =
                        ((Activity_Add_Nursery) a.target).database.rawQuery("SELECT * FROM district_list_table", null);
                ((Activity_Add_Nursery) a.target).stateNames.add("மாவட்டம்");
                ((Activity_Add_Nursery) a.target).districtNames.add(0);
                // Walks rows by position up to getCount(); with zero rows the district spinner
                // shows only the placeholder entry.
                for (int i = 0; i < ((Activity_Add_Nursery) a.target).cursor.getCount(); i++) {
                    ((Activity_Add_Nursery) a.target).cursor.moveToPosition(i);
                    ((Activity_Add_Nursery) a.target).stateNames.add(((Activity_Add_Nursery) a.target).cursor.getString(((Activity_Add_Nursery) a.target).cursor.getColumnIndex("district_name")));
                    ((Activity_Add_Nursery) a.target).districtNames.add(((Activity_Add_Nursery) a.target).cursor.getInt(((Activity_Add_Nursery) a.target).cursor.getColumnIndex("id")));
                }
                ((Activity_Add_Nursery) a.target).districtAdapter =
                        new ArrayAdapter<>(
                                ((Activity_Add_Nursery) a.target).getApplicationContext(),
                                R.layout.spinner,
                                ((Activity_Add_Nursery) a.target).stateNames);
                ((Activity_Add_Nursery) a.target).districtSpinner.setAdapter(((Activity_Add_Nursery) a.target).districtAdapter);

                ((Activity_Add_Nursery) a.target).talukNames.add("வட்டம்");
                ((Activity_Add_Nursery) a.target).selectedItems.add(0);
                ((Activity_Add_Nursery) a.target).talukAdapter =
                        new ArrayAdapter<>(
                                ((Activity_Add_Nursery) a.target).getApplicationContext(),
                                R.layout.spinner,
                                ((Activity_Add_Nursery) a.target).talukNames);
                ((Activity_Add_Nursery) a.target).talukSpinner.setAdapter(((Activity_Add_Nursery) a.target).talukAdapter);
                ((Activity_Add_Nursery) a.target).cursor.close();
                // The cursor is closed only after the loop and both adapters are set, so all reads
                // finish on an open cursor.
                break;
            }

            // Tour for Activity_Nursery; searchButton in the last step is static, while the other
            // three views come from the instance.
            case 13: {
                ShowcaseConfig config = new ShowcaseConfig();
                config.delay = 100;
                ShowcaseBuilder builder =
                        new ShowcaseBuilder((Activity_Nursery) target, "showcase_nursery");

                builder.config = config;
                builder.addTarget(
                        ((Activity_Nursery) target).backArrow,
                        "வெளியேற இந்த பொத்தானை கிளிக் செய்யவும்...",
                        "அடுத்து");
                builder.addTarget(
                        ((Activity_Nursery) target).informationButton,
                        "நிபந்தனைகள் மற்றும் விதிமுறைகள் பற்றி அறிய இங்கே கிளிக் செய்யவும்...",
                        "அடுத்து");
                builder.addTarget(
                        ((Activity_Nursery) target).accountButton,
                        "நீங்கள் அறிந்த நர்சரி தகவல்களை சேர்க்க இங்கே கிளிக் செய்யவும்...",
                        "அடுத்து");
                builder.addTarget(
                        Activity_Nursery.searchButton,
                        "நர்சரி தகவல்களை தேட இங்கே கிளிக் செய்யவும்...",
                        "சரி");
                builder.show();
                break;
            }

            case 14:
                break;

            // The target here is itself a TaskDispatcher, as posted from the share case's catch
            // block, and its own target must be a ResultHandler whose activity shows the toast.
            case 15: {
                AppUtils.showCenteredToast(((ResultHandler) ((TaskDispatcher) target).target).activity, "Try again...");
                break;
            }

            // Dismisses the shared progress dialog before the try block, so it closes even when
            // the share steps fail.
            case 16: {
                Object o = this.target;
                // Any exception thrown inside the following try, including a failed cast or a
                // missing results entry, ends in the catch at the bottom of this case.
                AppUtils.progressDialog.dismiss();
                try {
                    System.out.println("linkkkk : " + ((ResultHandler) o).results[0]);
                    ((ResultHandler) o).results[0] = ((ResultHandler) o).results[0].replace("<href=tel: ", "");
                    System.out.println("linkkkkxyz : " + ((ResultHandler) o).results[0]);
                    if (((ResultHandler) o).results[0] != null) {
                        // State 0 always shows the in-app chooser dialog; any other state first
                        // tries a direct send to one app and falls back to the dialog only when no
                        // activity can handle it.
                        if (((ResultHandler) o).state == 0) {

                            // Turns the HTML into plain text, then strips every ">" and the
                            // embedded font-family style rule from what remains.
                            String print = Html.fromHtml(((ResultHandler) o).results[0]).toString().replace(">", "").replace("/>", "").replace("body{font-family: 'Noto Sans Tamil', sans-serif;}", "");
                            // The dialog text is the activity's stickyText, a blank line, then the
                            // cleaned text.
                            String share = ((ResultHandler) o).activity.stickyText + "\n\n" + print;

                            final Dialog dialog = new Dialog(((ResultHandler) o).activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.share_dialog);

                            ListView listView = dialog.findViewById(R.id.share_list);
                            ((ResultHandler) o).activity.list = ST_Activity.getShareActivities(((ResultHandler) o).activity);
                            if (((ResultHandler) o).activity.list != null) {
                                listView.setAdapter(new ShareAppAdapter(((ResultHandler) o).activity));
                                // The listener receives this dispatcher, the text, the dialog and
                                // mode 0; the fallback dialog passes mode 1 instead.
                                listView.setOnItemClickListener(new ResolveItemClickListener(this, share, dialog, 0));
                            }
                            dialog.show();

                        } else {
                            // Only ActivityNotFoundException is caught here; any other failure
                            // passes to the outer catch and its retry toast.
                            try {
                                String print = Html.fromHtml(((ResultHandler) o).results[0]).toString().replace(">", "").replace("/>", "").replace("body{font-family: 'Noto Sans Tamil', sans-serif;}", "");
                                // The intent starts as ACTION_SEND with a text type and subject,
                                // but the action is then replaced by ACTION_VIEW, and setData
                                // clears the type, so the URI and package decide which activity
                                // receives it.
                                Intent share = new Intent();
                                share.setAction(Intent.ACTION_SEND);
                                share.setType("text/*");
                                System.out.println("printre==" + print);
                                share.putExtra(Intent.EXTRA_SUBJECT, ((ResultHandler) o).activity.stickyText);

                                // The text is URI-encoded because a raw "&", "#", "%" or "+" would
                                // end or alter the text query parameter. Text after it would then
                                // be dropped from or garbled in the message.
                                Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(((ResultHandler) o).activity.getString(R.string.app_header_content_share) + "\n\nhttp://bit.ly/2YqhTLy\n\n" + print + "\n\n" + ((ResultHandler) o).activity.getString(R.string.tree_content_share) + "\n\nhttp://bit.ly/2YqhTLy\n\n"));

                                // The subject extra set above stays on the intent even after the
                                // action changes.
                                share.setAction(Intent.ACTION_VIEW);
                                share.setData(uri);
                                // Limits the intent to one package, so startActivity throws
                                // ActivityNotFoundException when that app is not installed, which
                                // leads to the dialog fallback.
                                share.setPackage("com.whatsapp");
                                ((ResultHandler) o).activity.startActivity(share);
                            } catch (ActivityNotFoundException e) {
                                // Unlike the other two cleanups in this case, this one does not
                                // remove the font-family style rule text.
                                String print = Html.fromHtml(((ResultHandler) o).results[0]).toString().replace(">", "").replace("/>", "");
                                String share = ((ResultHandler) o).activity.stickyText + "\n\n" + print;
                                final Dialog dialog = new Dialog(((ResultHandler) o).activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                                dialog.setContentView(R.layout.share_dialog);

                                ListView listView = dialog.findViewById(R.id.share_list);
                                ((ResultHandler) o).activity.list = ST_Activity.getShareActivities(((ResultHandler) o).activity);
                                if (((ResultHandler) o).activity.list != null) {
                                    listView.setAdapter(new ShareAppAdapter(((ResultHandler) o).activity));
                                    // Same dialog setup as in state 0, but the listener gets mode
                                    // 1.
                                    listView.setOnItemClickListener(new ResolveItemClickListener(this, share, dialog, 1));
                                }
                                dialog.show();
                            }

                        }
                    }

                } catch (Exception e) {
                    // Posts a new type 15 dispatcher that wraps this one on the UI thread; that
                    // case reaches the activity through this dispatcher's target.
                    System.out.println("linkkkk : " + e);
                    ((ResultHandler) o).activity.runOnUiThread(new TaskDispatcher(this, 15));
                }
                break;
            }

            // With fadeIn set, the view is made invisible and its alpha is animated from 0 to 1
            // over its own duration, with a callback built from the view and code 9 attached to
            // the end listener; otherwise the view becomes visible at once and each pending item
            // is passed to ItemProcessor.process.
            case 17: {
                AnimatedView a = (AnimatedView) target;

                if (a.fadeIn) {
                    a.setVisibility(View.INVISIBLE);
                    long duration = a.duration;
                    // The callback is created before the animator starts and reaches the listener
                    // together with the argument 0.
                    MultiCallback onEnd = new MultiCallback(a, 9);
                    // Fade the view in from fully transparent.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(a, "alpha", new float[]{0.0F, 1.0F});
                    animator.setDuration(duration).addListener(new AnimationEndListener(onEnd, 0));
                    animator.start();
                } else {
                    a.setVisibility(View.VISIBLE);
                    // The pending items are only iterated here and not removed, so the same items
                    // stay in the collection after this case.
                    Iterator iterator = a.pending.iterator();
                    while (iterator.hasNext()) {
                        ItemProcessor.process(iterator.next());
                    }
                }
                break;
            }

            // Covers every type without its own case; each pass asks the scheduler for a delay
            // based on the current System.nanoTime().
            default: {
                // Keep waiting on the scheduler until it reports that nothing is left (-1).
                while (true) {
                    long millis =
                            ((DelayScheduler) target).computeDelay(System.nanoTime());

                    // A value of -1 ends the loop; 0 or any other value that is not positive loops
                    // again at once without waiting.
                    if (millis == -1) break;
                    if (millis > 0) {
                        // The positive value is split as nanoseconds: 2,500,000 gives wholeMillis
                        // 2 and nanos 500,000, so the wait lasts 2.5 ms.
                        long wholeMillis = millis / 1_000_000L;
                        // For a positive value the remainder always falls between 0 and 999,999,
                        // which is the range Object.wait accepts for its nanosecond argument.
                        int nanos = (int) (millis - wholeMillis * 1_000_000L);

                        // Object.wait requires holding the scheduler's monitor, and a notify on
                        // that same object can end the wait early so the next delay is recomputed;
                        // an interrupt is ignored and the loop simply continues.
                        synchronized ((DelayScheduler) target) {
                            try {
                                ((DelayScheduler) target).wait(wholeMillis, nanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
