/*
 * Runs the network jobs of a question list screen on a worker thread and applies each outcome to
 * the owning activity on the main thread; mode selects deleting a question, uploading a question
 * with images, loading a page of the user's questions, or checking the account status.
 * onPreExecute shows a blocking progress dialog that it stores on the activity. doInBackground
 * writes its outcome into activity fields and loadedItems, and onPostExecute reads them back to
 * dismiss the dialog and update dialogs, the list and its footer. Some outcomes start a follow-up
 * task: a successful delete starts a first-page reload, and the default mode's status check starts
 * a delete when the pending action asks for it. Paging state (lastId, noDataFlag, loadedFlag,
 * initialLoadFlag, refreshFlag) lives on the activity and carries over from one task to the next.
 */
package app.answer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.api.TalretecApi;
import app.collect.AppUtils;
import app.events.DialNumberSpan;
import app.events.EventListAdapter;
import model.QuestionItem;
import network.MultipartRequest;
import app.panel.ViewUtils;
import app.text.StringUtils;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several server jobs chosen by mode. doInBackground only writes results into fields
 * of the activity (resultStatus, userStatus, lastId and the flags) and this task's loadedItems,
 * and onPostExecute reads them back on the main thread. A field left unset by a failed request
 * keeps whatever value it had before.
 */
public final class QuestionTask2 extends AsyncTask<Void, Void, Void> {

   // 0: delete question, 1: upload question, 2: load list, 3 and others: check user status
   public int mode;
   /**
    * All request inputs and outputs live on this activity; the task holds no state of its own
    * besides mode and the rows of a list load.
    */
   public final Activity_Kelvi_pathil_my_view activity;
   // Rows parsed on the worker thread. onPostExecute moves them into activity.pendingItems on the
   // main thread.
   private final ArrayList<QuestionItem> loadedItems = new ArrayList<>();
   /**
    * Set on the worker thread only when a page requested with lastId "0" had data. onPostExecute
    * reads it to clear pendingItems before appending, so a first page replaces the list and any
    * later page appends to it. It stays false otherwise, including for a NoData reply.
    */
   private boolean replaceItems;

   /**
    * Defaults to mode 0, the delete job. The default mode's onPostExecute uses this constructor to
    * start a delete once the status check reports an active account.
    */
   public QuestionTask2(Activity_Kelvi_pathil_my_view activity) {
      this(activity, 0);
   }

   /**
    * Sets the job directly. Any value other than 0, 1, 2 or 3 takes the default branches: the
    * status check request, then the from_delete handling in onPostExecute.
    */
   public QuestionTask2(Activity_Kelvi_pathil_my_view activity, int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
   }

   /**
    * Overload that fixes mode 2, the list load. The delete path reaches it by casting null to
    * StringUtils.
    */
   public QuestionTask2(Activity_Kelvi_pathil_my_view activity, StringUtils util) {
      this(activity, 2);
   }

   /**
    * Overload that fixes mode 1, the upload job.
    */
   public QuestionTask2(Activity_Kelvi_pathil_my_view activity, Object obj) {
      this(activity, 1);
   }

   /**
    * Every branch returns null. Results travel through activity fields and loadedItems, which
    * onPostExecute reads after the framework hands control back to the main thread.
    */
   @Override
   public final Void doInBackground(Void... params) {
      switch(this.mode) {
      case 0: {
         TalretecApi api = new TalretecApi(this.activity);
         // Sends inputText with the delete action name through TalretecApi.fetchData. A null
         // return means no reply could be read.
         String response = api.fetchData("https://app-server.example/talretec/api/post_page.php", this.activity.inputText, "delete_kelvi");
         String tag = this.activity.activityTag;
         Log.e(tag, StringUtils.concat("Response from url: ", response));
         Log.e(tag, "Response from url: " + this.activity.inputText);
         // A null response, an empty array or a parse error leaves resultStatus as "unsuccess".
         this.activity.resultStatus = "unsuccess";
         if(response != null) {
            try {
               // The reply must be a JSON array whose first object carries a status field. Another
               // shape, or a missing status key, throws JSONException, which is logged here and
               // leaves resultStatus at "unsuccess".
               JSONArray array = new JSONArray(response);
               if(array.length() > 0) {
                  JSONObject first = array.getJSONObject(0);
                  // Example: [{"status":"Deleted"}] gives "Deleted", [{"status":"other"}] gives
                  // "unsuccess", and [] skips this check, keeping "unsuccess".
                  if(first.getString("status").equals("Deleted")) {
                     this.activity.resultStatus = "Deleted";
                  } else {
                     this.activity.resultStatus = "unsuccess";
                  }
               }
            } catch (JSONException e) {
               ViewUtils.logError(e, new StringBuilder("Json parsing error: "), tag);
            }

            return null;
         } else {
            Log.e(tag, "Couldn't get json from server.");
            return null;
         }
      }
      case 1: {
         // Reset first, so any exception caught at the bottom of this branch leaves the failure
         // value for onPostExecute to read.
         this.activity.resultStatus = "unsuccess";
         try {
            // Creates a .saved_images directory under the external storage root. The request goes
            // on whether or not the directory gets created.
            File imageDir = new File(Environment.getExternalStorageDirectory().toString() + "/.saved_images");
            imageDir.mkdirs();
            MultipartRequest request = new MultipartRequest();
            request.addParam("action", "question");
            // userid comes from the stored user_id preference, read through the application
            // context.
            request.addParam("userid", this.activity.prefs.getStringPref(this.activity.getApplicationContext(), "user_id"));
            request.addParam("question", this.activity.inputText);
            // activity.items must hold File objects, because each element is cast to File. Any
            // other element type throws ClassCastException, which the outer catch absorbs with
            // resultStatus still "unsuccess".
            ArrayList files = this.activity.items;
            if(files.size() > 0) {
               for(int i = 0; i < files.size(); i++) {
                  // Every file is added under the same part name, image, so two selected files
                  // produce two image parts.
                  request.addFile((File)files.get(i), "image");
               }
            } else {
               // With no files, an empty image field is sent instead of a file part.
               request.addParam("image", "");
            }

            // Only the last reply line is parsed as JSON; earlier lines are logged and dropped. An
            // empty reply leaves lastLine null and resultStatus "unsuccess".
            ArrayList replies = request.send();
            System.out.println("SERVER REPLIED:" + replies);
            // The loop only remembers the latest reply line. Parsing happens once the iterator is
            // exhausted, and the break then ends the loop. Example: replies ["notice",
            // "[{\"status\":\"inserted\"}]"] log both lines and set resultStatus to "inserted".
            Iterator iterator = replies.iterator();
            String lastLine = null;

            while(true) {
               if(!iterator.hasNext()) {
                  if(lastLine != null) {
                     // A JSONException from the last line is not caught locally; it reaches the
                     // outer catch, because JSONException is an Exception.
                     JSONArray array = new JSONArray(lastLine);
                     if(array.length() > 0) {
                        JSONObject first = array.getJSONObject(0);
                        if(first.getString("status").equals("inserted")) {
                           this.activity.resultStatus = "inserted";
                        } else {
                           this.activity.resultStatus = "unsuccess";
                        }
                     }

                     System.out.println("==============line2222" + (String)null);
                  }
                  break;
               }

               String line = (String)iterator.next();
               lastLine = line;
               System.out.println("==============line" + line);
            }
            return null;
         } catch (Exception e) {
            e.printStackTrace();
            System.out.println("printf : " + e);
            this.activity.progressDialog.dismiss();
            return null;
         }
      }
      case 2: {
         int userId;
         // A stored user_id must parse as an int. Without a stored id, the row filter below
         // compares against 0.
         if(!this.activity.prefs.getStringPref(this.activity, "user_id").equals("")) {
            userId = Integer.parseInt(this.activity.prefs.getStringPref(this.activity, "user_id"));
         } else {
            userId = 0;
         }

         TalretecApi api = new TalretecApi(this.activity);
         // Sends lastId, the id of the last row kept so far, as the paging cursor, together with
         // viewId.
         String response = api.fetchData("https://app-server.example/talretec/api/post_page.php", this.activity.lastId, this.activity.viewId);
         String tag = this.activity.activityTag;
         Log.e(tag, StringUtils.concat("Response from url12: ", response));
         if(response != null) {
            try {
               // An empty array changes nothing: loadedItems stays empty and the paging flags keep
               // their values.
               JSONArray array = new JSONArray(response);
               if(array.length() > 0) {
                  JSONObject first = array.getJSONObject(0);
                  // getString throws when the key is missing, so a page is read only if its first
                  // object has a NoData field. A value of "NoData" marks the end of data: it sets
                  // noDataFlag to 1 and skips all parsing, so even a first-page request leaves the
                  // shown list as it was.
                  if(first.getString("NoData").equals("NoData")) {
                     this.activity.noDataFlag = 1;
                     return null;
                  } else {
                     // lastId "0" marks a first page, so the paging flags are reset here and the
                     // list is replaced in onPostExecute. Later pages append to the list.
                     if(this.activity.lastId.equals("0")) {
                        replaceItems = true;
                        this.activity.loadedFlag = 0;
                        this.activity.noDataFlag = 0;

                        // Only rows whose q_user_id equals the stored id are kept. lastId moves to
                        // each kept row's id, so after the loop it holds the last kept id and the
                        // next call continues from there. Example: rows with ids 12, 9 and 7,
                        // where only 12 and 7 match, give two items and lastId "7".
                        for(int i = 0; i < array.length(); ++i) {
                           JSONObject entry = array.getJSONObject(i);

                           // A row with a missing or mistyped field throws inside this try and is
                           // only printed, so the rest of the page still loads. A row that throws
                           // after lastId was set still moves the cursor but adds no item.
                           try {
                              if(entry.getInt("q_user_id") == userId) {
                                 QuestionItem item = new QuestionItem();
                                 this.activity.lastId = entry.getString("id");
                                 item.userId = entry.getInt("q_user_id");
                                 item.name = entry.getString("name");
                                 item.questionId = entry.getInt("id");
                                 item.question = entry.getString("question");
                                 item.imageUrl = entry.getString("imageurl");
                                 item.answer = entry.getString("answer");
                                 item.date = entry.getString("cdate");
                                 loadedItems.add(item);
                              }
                           } catch (Exception e) {
                              System.out.println("error : " + e);
                           }
                        }
                     } else {
                        // Later pages parse rows the same way but leave replaceItems false and the
                        // paging flags unchanged, so onPostExecute appends the new rows.
                        for(int i = 0; i < array.length(); ++i) {
                           JSONObject entry = array.getJSONObject(i);

                           try {
                              if(entry.getInt("q_user_id") == userId) {
                                 QuestionItem item = new QuestionItem();
                                 this.activity.lastId = entry.getString("id");
                                 item.userId = entry.getInt("q_user_id");
                                 item.name = entry.getString("name");
                                 item.questionId = entry.getInt("id");
                                 item.question = entry.getString("question");
                                 item.imageUrl = entry.getString("imageurl");
                                 item.answer = entry.getString("answer");
                                 item.date = entry.getString("cdate");
                                 loadedItems.add(item);
                              }
                           } catch (Exception e) {
                              System.out.println("error : " + e);
                           }
                        }
                     }
                  }
               }
            } catch (JSONException e) {
               // Items parsed before a malformed entry stopped the loop stay in loadedItems and
               // are still shown, and replaceItems keeps any value it already got.
               ViewUtils.logError(e, new StringBuilder("Json parsing error: "), tag);
            }

            return null;
         } else {
            Log.e(tag, "Couldn't get json from server.");
            return null;
         }
      }
      case 3: {
         // Looks up the account by the stored mobile_no with the status check action name, using
         // the application context.
         TalretecApi api = new TalretecApi(this.activity.getApplicationContext());
         String response = api.fetchData("https://app-server.example/talretec/api/post_page.php", this.activity.prefs.getStringPref(this.activity.getApplicationContext(), "mobile_no"), "user_status_check");
         String tag = this.activity.activityTag;
         Log.e(tag, StringUtils.concat("Response from url user_status_check: ", response));
         if(response != null) {
            try {
               JSONArray array = new JSONArray(response);
               if(array.length() > 0) {
                  JSONObject first = array.getJSONObject(0);
                  // Mapping: "Active" becomes "active", "Deactive" stays "Deactive", and "NoUser"
                  // becomes "newnumber". Any other status, an empty array, a null reply or a parse
                  // error leaves userStatus at its previous value.
                  if(first.getString("status").equals("Active")) {
                     this.activity.userStatus = "active";
                     return null;
                  }

                  if(first.getString("status").equals("Deactive")) {
                     this.activity.userStatus = "Deactive";
                     return null;
                  }

                  if(first.getString("status").equals("NoUser")) {
                     this.activity.userStatus = "newnumber";
                     return null;
                  }
               }
            } catch (JSONException e) {
               ViewUtils.logError(e, new StringBuilder("Json parsing error: "), tag);
               return null;
            }
         } else {
            Log.e(tag, "Couldn't get json from server.");
         }

         return null;
      }
      default: {
         // Same request and mapping as mode 3. The two modes differ only in what onPostExecute
         // does with userStatus.
         TalretecApi api = new TalretecApi(this.activity.getApplicationContext());
         String response = api.fetchData("https://app-server.example/talretec/api/post_page.php", this.activity.prefs.getStringPref(this.activity.getApplicationContext(), "mobile_no"), "user_status_check");
         String tag = this.activity.activityTag;
         Log.e(tag, StringUtils.concat("Response from url user_status_check: ", response));
         if(response != null) {
            try {
               JSONArray array = new JSONArray(response);
               if(array.length() > 0) {
                  JSONObject first = array.getJSONObject(0);
                  if(first.getString("status").equals("Active")) {
                     this.activity.userStatus = "active";
                     return null;
                  }

                  if(first.getString("status").equals("Deactive")) {
                     this.activity.userStatus = "Deactive";
                     return null;
                  }

                  if(first.getString("status").equals("NoUser")) {
                     this.activity.userStatus = "newnumber";
                     return null;
                  }
               }
            } catch (JSONException e) {
               ViewUtils.logError(e, new StringBuilder("Json parsing error: "), tag);
               return null;
            }
         } else {
            Log.e(tag, "Couldn't get json from server.");
         }

         return null;
      }
      }
   }

   /**
    * Branches on the same mode as doInBackground and runs on the main thread. Every branch
    * dismisses the progress dialog from onPreExecute, except that the list load dismisses it only
    * when initialLoadFlag is 1.
    */
   @Override
   public final void onPostExecute(Void result) {
      switch(this.mode) {
      case 0:
         super.onPostExecute(result);
         this.activity.progressDialog.dismiss();
         // resultStatus is non-null here, since doInBackground sets it to "unsuccess" before the
         // reply is read.
         if(this.activity.resultStatus.equals("Deleted")) {
            // On a successful delete, the list is emptied and redrawn at once. Then lastId goes
            // back to "0", so the new mode 2 task fetches the first page and replaces the list.
            this.activity.pendingItems.clear();
            this.activity.adapter.notifyDataSetChanged();
            this.activity.lastId = "0";
            // reload the list
            (new QuestionTask2(this.activity, (StringUtils)null)).execute(new Void[0]);
            return;
         }
         // Any result other than "Deleted" shows a message through AppUtils.showContextToast and
         // leaves the list unchanged.
         AppUtils.showContextToast(this.activity, "\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8");
         return;
      case 1: {
         super.onPostExecute(result);
         this.activity.progressDialog.dismiss();
         // After an "inserted" upload, the add-question dialog is closed and a confirmation dialog
         // is built from the dialog_deactive layout. Its OK view and its close button each get a
         // DismissFinishListener, told apart by the last argument, 0 or 1.
         if(this.activity.resultStatus.equals("inserted")) {
            this.activity.fullscreenDialog.dismiss();
            Dialog dialog = new Dialog(this.activity);
            dialog.setContentView(R.layout.dialog_deactive);
            ImageView closeButton = (ImageView)ViewUtils.createDialogView(0, dialog.getWindow(), dialog, false, R.id.close_report);
            TextView messageText = (TextView)dialog.findViewById(R.id.text_demo);
            ((TextView)dialog.findViewById(R.id.ok)).setOnClickListener(new DismissFinishListener(this, dialog, 0));
            // The message goes through Html.fromHtml, so its nested font and bold tags render as
            // coloured and bold spans rather than as literal text.
            messageText.setText(Html.fromHtml("<font color=#cc3300>\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0bb1\u0bcd\u0b95\u0bc1 \u0ba8\u0ba9\u0bcd\u0bb1\u0bbf.. \u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0ba4 \u0b9a\u0ba8\u0bcd\u0ba4\u0bc7\u0b95\u0b99\u0bcd\u0b95\u0bb3\u0bcd (\u0b85) \u0b95\u0bc7\u0bb3\u0bcd\u0bb5\u0bbf\u0b95\u0bb3\u0bcd \u0b8e\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba8\u0bbf\u0bb0\u0bcd\u0bb5\u0bbe\u0b95\u0ba4\u0bcd\u0ba4\u0bbf\u0ba9\u0bb0\u0bbe\u0bb2\u0bcd \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f \u0baa\u0bbf\u0ba9\u0bcd <font color=#4F9A4F><b>\u0b8e\u0ba9\u0ba4\u0bc1 \u0b95\u0bc7\u0bb3\u0bcd\u0bb5\u0bbf\u0b95\u0bb3\u0bcd</b></font> \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bcd \u0b95\u0bbe\u0ba3\u0bcd\u0baa\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0bae\u0bcd.</font>"));
            closeButton.setOnClickListener(new DismissFinishListener(this, dialog, 1));
            dialog.show();
            return;
         }
         // Any result other than "inserted" shows only a message, and the add-question dialog
         // stays open.
         AppUtils.showContextToast(this.activity, "\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8");
         return;
      }
      case 2:
         super.onPostExecute(result);
         if(replaceItems) {
            this.activity.pendingItems.clear();
         }
         this.activity.pendingItems.addAll(loadedItems);
         // onPreExecute sets initialLoadFlag to 1 when it first shows a dialog for a list load, so
         // from then on this dismiss runs for every load.
         if(this.activity.initialLoadFlag == 1) {
            this.activity.progressDialog.dismiss();
         }

         // With rows present, the empty-list message is hidden. With none, the message is shown
         // and a fresh adapter is attached to the list.
         if(this.activity.pendingItems.size() != 0) {
            this.activity.noMsgText.setVisibility(View.GONE);
         } else if(this.activity.pendingItems.size() == 0) {
            this.activity.noMsgText.setVisibility(View.VISIBLE);
            this.activity.noMsgText.setText("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0bae\u0bb0\u0bae\u0bcd \u0b9a\u0bbe\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4 \u0b9a\u0ba8\u0bcd\u0ba4\u0bc7\u0b95\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0bc1\u0b95\u0bc8\u0baa\u0bcd\u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b9f\u0ba9\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf (+) \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd");
            this.activity.adapter = new EventListAdapter(this.activity, 9);
            this.activity.storyList.setAdapter(this.activity.adapter);
         }

         // noDataFlag 0 means the last reply did not report the end of data. This also holds after
         // a failed request, since doInBackground then leaves the flag untouched.
         if(this.activity.noDataFlag == 0) {
            // pageIndex goes back to 0 whenever noDataFlag is 0.
            this.activity.pageIndex = 0;
            // loadedFlag is 0 after a first-page reply, because doInBackground reset it, or before
            // any list was shown. The list then gets a newly built adapter.
            if(this.activity.loadedFlag == 0) {
               this.activity.adapter = new EventListAdapter(this.activity, 9);
               if(!this.activity.adapter.isEmpty()) {
                  this.activity.storyList.setAdapter(this.activity.adapter);
                  this.activity.swipeRefresh.setRefreshing(false);
                  this.activity.loadedFlag = 1;
                  // The footer is removed before it is added, so the list never carries it twice
                  // across repeated loads.
                  this.activity.storyList.removeFooterView(this.activity.footerView);
                  this.activity.storyList.addFooterView(this.activity.footerView);
                  return;
               }

               // An empty adapter shows the no-questions message instead, and loadedFlag stays 0
               // so the next load takes this path again.
               this.activity.noMsgText.setVisibility(View.VISIBLE);
               this.activity.noMsgText.setText("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0bae\u0bb0\u0bae\u0bcd \u0b9a\u0bbe\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4 \u0b9a\u0ba8\u0bcd\u0ba4\u0bc7\u0b95\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0bc1\u0b95\u0bc8\u0baa\u0bcd\u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b9f\u0ba9\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf (+) \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd");
               this.activity.swipeRefresh.setRefreshing(false);
               return;
            }

            // For later pages, the footer comes off while the adapter is created or told about the
            // new rows, and is added back at the end.
            this.activity.storyList.removeFooterView(this.activity.footerView);
            if(this.activity.adapter == null) {
               this.activity.adapter = new EventListAdapter(this.activity, 9);
               this.activity.storyList.setAdapter(this.activity.adapter);
            } else {
               this.activity.adapter.notifyDataSetChanged();
            }

            this.activity.storyList.addFooterView(this.activity.footerView);
            this.activity.swipeRefresh.setRefreshing(false);
            return;
         }

         // When the end of data was reported, the footer stays off and the refresh indicator
         // stops. refreshFlag is cleared if it was set.
         this.activity.storyList.removeFooterView(this.activity.footerView);
         this.activity.swipeRefresh.setRefreshing(false);
         if(this.activity.refreshFlag == 1) {
            this.activity.refreshFlag = 0;
            return;
         }
         break;
      case 3: {
         super.onPostExecute(result);
         this.activity.progressDialog.dismiss();
         // An active account with a network connection gets the add-question form loaded into the
         // activity's full-screen dialog. headerImage is stored on the activity rather than in a
         // local variable.
         if(this.activity.userStatus.equals("active")) {
            if(AppUtils.isNetworkAvailable(this.activity)) {
               this.activity.fullscreenDialog.setContentView(R.layout.layout_kelvi_add);
               TextView titleText = (TextView)this.activity.fullscreenDialog.findViewById(R.id.text1);
               EditText questionEdit = (EditText)this.activity.fullscreenDialog.findViewById(R.id.edit_kelvi);
               TextView addText = (TextView)this.activity.fullscreenDialog.findViewById(R.id.text_add);
               ImageView backArrow = (ImageView)this.activity.fullscreenDialog.findViewById(R.id.backarrow);
               ImageView uploadImage = (ImageView)this.activity.fullscreenDialog.findViewById(R.id.upload_image_fourm);
               this.activity.headerImage = (ImageView)this.activity.fullscreenDialog.findViewById(R.id.img_1);
               ImageView zoomImage = (ImageView)this.activity.fullscreenDialog.findViewById(R.id.zoom);
               TextView subtitleText = (TextView)this.activity.fullscreenDialog.findViewById(R.id.subtitle);
               TextView uploadImageText = (TextView)this.activity.fullscreenDialog.findViewById(R.id.upload_image_fourm_text);
               // A Scroller, ScrollingMovementMethod and a vertical scrollbar together let the
               // question field scroll through long text inside the form.
               questionEdit.setScroller(new Scroller(this.activity.getApplicationContext()));
               questionEdit.setVerticalScrollBarEnabled(true);
               questionEdit.setMovementMethod(new ScrollingMovementMethod());
               uploadImageText.setVisibility(View.VISIBLE);
               ImageView infoButton = (ImageView)this.activity.fullscreenDialog.findViewById(R.id.information_button);
               LinearLayout adLayout = (LinearLayout)this.activity.fullscreenDialog.findViewById(R.id.ad_layout);
               // The back arrow and the add text share AddQuestionListener and are told apart by
               // its last argument, 1 or 0. The info button and the header image share
               // MyViewClickListener in the same way.
               backArrow.setOnClickListener(new AddQuestionListener(this.activity, questionEdit, 1));
               infoButton.setOnClickListener(new MyViewClickListener(this.activity, 0));
               this.activity.headerImage.setOnClickListener(new MyViewClickListener(this.activity, 1));
               subtitleText.setText("\u0b95\u0bc7\u0bb3\u0bcd\u0bb5\u0bbf \u0b95\u0bc7\u0b9f\u0bcd\u0b95");
               titleText.setText("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0ba4\u0bc1 \u0b9a\u0ba8\u0bcd\u0ba4\u0bc7\u0b95\u0bae\u0bcd \u0b85\u0bb2\u0bcd\u0bb2\u0ba4\u0bc1 \u0b95\u0bc7\u0bb3\u0bcd\u0bb5\u0bbf\u0b95\u0bb3\u0bc8 \u0b95\u0bc0\u0bb4\u0bc7 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd ");
               addText.setText("\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1");
               addText.setVisibility(View.VISIBLE);
               addText.setOnClickListener(new AddQuestionListener(this.activity, questionEdit, 0));
               this.activity.fullscreenDialog.show();
               return;
            }
            // If the account is active but no network is available, only a message is shown and
            // the form does not open.
            AppUtils.showContextToast(this.activity, "\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd.");
            return;
         }

         // A deactivated account gets an explanatory dialog with a tappable number in text_mobile.
         // A "newnumber" or unrecognised status falls through to the break and shows nothing more.
         if(this.activity.userStatus.equals("Deactive")) {
            Dialog dialog = new Dialog(this.activity);
            dialog.setContentView(R.layout.dialog_deactive);
            ImageView closeButton = (ImageView)ViewUtils.createDialogView(0, dialog.getWindow(), dialog, false, R.id.close_report);
            TextView messageText = (TextView)dialog.findViewById(R.id.text_demo);
            ((TextView)dialog.findViewById(R.id.ok)).setOnClickListener(new DismissDialogListener(dialog, 0));
            messageText.setText("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b95\u0ba3\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bb1\u0bcd\u0b95\u0bbe\u0bb2\u0bbf\u0b95\u0bae\u0bbe\u0b95 \u0bae\u0bc1\u0b9f\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1. \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbe\u0bb2\u0bcd \u0baa\u0bc1\u0ba4\u0bbf\u0baf \u0baa\u0ba4\u0bbf\u0bb5\u0bc1\u0b95\u0bb3\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0baf\u0bb2\u0bbe\u0ba4\u0bc1. \u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b95\u0bc0\u0bb4\u0bc7 \u0b89\u0bb3\u0bcd\u0bb3 \u0b8e\u0ba3\u0bcd\u0ba3\u0bbf\u0bb1\u0bcd\u0b95\u0bc1 \u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0baa\u0bcd\u0baa\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb5\u0bc1\u0bae\u0bcd.");
            TextView mobileText = (TextView)dialog.findViewById(R.id.text_mobile);
            mobileText.setVisibility(View.VISIBLE);
            SpannableStringBuilder numberBuilder = new SpannableStringBuilder("5550100100");
            // DialNumberSpan covers the whole number text. Setting LinkMovementMethod is what lets
            // taps on the span reach it.
            numberBuilder.setSpan(new DialNumberSpan(this, 11), 0, numberBuilder.length(), 33);
            mobileText.setText(numberBuilder);
            mobileText.setMovementMethod(LinkMovementMethod.getInstance());
            closeButton.setOnClickListener(new DismissDialogListener(dialog, 1));
            dialog.show();
            return;
         }
         break;
      }
      default:
         super.onPostExecute(result);
         this.activity.progressDialog.dismiss();
         // In the default mode, an active account with pendingAction "from_delete" starts the
         // delete task, so a delete runs only after the status check passes. Other pending actions
         // do nothing here.
         if(this.activity.userStatus.equals("active")) {
            if(this.activity.pendingAction.equals("from_delete")) {
               (new QuestionTask2(this.activity)).execute(new Void[0]);
               return;
            }
         } else if(this.activity.userStatus.equals("Deactive")) {
            // A deactivated account gets the same kind of dialog as in mode 3, with a shorter
            // message, DismissListener instead of DismissDialogListener, and a different span
            // argument.
            Dialog dialog = new Dialog(this.activity);
            dialog.setContentView(R.layout.dialog_deactive);
            ImageView closeButton = (ImageView)ViewUtils.createDialogView(0, dialog.getWindow(), dialog, false, R.id.close_report);
            TextView messageText = (TextView)dialog.findViewById(R.id.text_demo);
            ((TextView)dialog.findViewById(R.id.ok)).setOnClickListener(new DismissListener(dialog, 0));
            messageText.setText("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b95\u0ba3\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bb1\u0bcd\u0b95\u0bbe\u0bb2\u0bbf\u0b95\u0bae\u0bbe\u0b95 \u0bae\u0bc1\u0b9f\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1. \u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b95\u0bc0\u0bb4\u0bc7 \u0b89\u0bb3\u0bcd\u0bb3 \u0b8e\u0ba3\u0bcd\u0ba3\u0bbf\u0bb1\u0bcd\u0b95\u0bc1 \u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0baa\u0bcd\u0baa\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb5\u0bc1\u0bae\u0bcd.");
            TextView mobileText = (TextView)dialog.findViewById(R.id.text_mobile);
            mobileText.setVisibility(View.VISIBLE);
            SpannableStringBuilder numberBuilder = new SpannableStringBuilder("5550100100");
            numberBuilder.setSpan(new DialNumberSpan(this, 12), 0, numberBuilder.length(), 33);
            mobileText.setText(numberBuilder);
            mobileText.setMovementMethod(LinkMovementMethod.getInstance());
            closeButton.setOnClickListener(new DismissListener(dialog, 1));
            dialog.show();
            return;
         }
      }

   }

   /**
    * Runs on the main thread before doInBackground. Every mode except a later list load builds a
    * new ProgressDialog and stores it on the activity, where onPostExecute finds it to dismiss.
    */
   @Override
   public final void onPreExecute() {
      switch(this.mode) {
      case 0:
         super.onPreExecute();
         // Storing the dialog on the activity replaces any earlier one. setCancelable(false) keeps
         // the back key from closing it while the request runs.
         this.activity.progressDialog = new ProgressDialog(this.activity);
         this.activity.progressDialog.setMessage("\u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
         this.activity.progressDialog.setCancelable(false);
         this.activity.progressDialog.show();
         return;
      case 1:
         super.onPreExecute();
         this.activity.progressDialog = new ProgressDialog(this.activity);
         this.activity.progressDialog.setMessage("\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
         this.activity.progressDialog.setCancelable(false);
         this.activity.progressDialog.show();
         return;
      case 2:
         super.onPreExecute();
         // Only the first list load shows a dialog. Setting initialLoadFlag to 1 lets paging and
         // reloads run without one.
         if(this.activity.initialLoadFlag == 0) {
            this.activity.progressDialog = new ProgressDialog(this.activity);
            this.activity.progressDialog.setMessage("\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
            this.activity.progressDialog.setCancelable(false);
            this.activity.progressDialog.show();
            this.activity.initialLoadFlag = 1;
            return;
         }
         return;
      case 3:
         super.onPreExecute();
         this.activity.progressDialog = new ProgressDialog(this.activity);
         this.activity.progressDialog.setMessage("\u0b85\u0bb2\u0bc8\u0baa\u0bc7\u0b9a\u0bbf \u0b8e\u0ba3\u0bcd \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
         this.activity.progressDialog.setCancelable(false);
         this.activity.progressDialog.show();
         return;
      default:
         // Mode values outside 0 to 3 show a dialog with the same message text as mode 0.
         super.onPreExecute();
         this.activity.progressDialog = new ProgressDialog(this.activity);
         this.activity.progressDialog.setMessage("\u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
         this.activity.progressDialog.setCancelable(false);
         this.activity.progressDialog.show();
      }
   }
}
