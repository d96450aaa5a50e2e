/*
 * Runs one of three background jobs for the answer screen, chosen by mode, and writes each result
 * into fields of the shared Answer_activity instead of returning it. fetchData does the network
 * work on the worker thread, then handleResult reads those fields on the UI thread to show a
 * toast, build views or start a follow-up task. The jobs chain: a status check copies the server's
 * user status into userStatus and starts an upload, and a successful upload resets the list and
 * starts a load. The load expects the question itself as item 0 of activity.questions and appends
 * the answers after it.
 */
package app.answer;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import app.api.TalretecApi;
import app.collect.AppUtils;
import app.panel.ViewUtils;
import app.panel.BackClickListener;
import app.image.ImageLoadOptions;
import model.QuestionItem;
import network.MultipartRequest;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;
import brinoria.tamil.talretec.trees.plants.forest.R;
import app.text.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An AsyncTask instance can be executed only once, so every chained step below creates a new
 * AnswerTask.
 */
public final class AnswerTask extends AsyncTask<Void, Void, Void> {

    // 0: upload the answer, 1: load the answers, any other value: check the user's status
    public int mode;
    /**
     * The listeners built in handleResult reach the activity through this field, and every job
     * reads and writes its state there.
     */
    public final Answer_activity activity;

    /**
     * Defaults to mode 0, the upload; handleResult uses this constructor to start the upload after
     * a status check.
     */
    public AnswerTask(Answer_activity activity) {
        this(activity, 0);
    }

    public AnswerTask(Answer_activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Creates a task that loads the answers
    public AnswerTask(Answer_activity activity, Object unused) {
        this(activity, 1);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // The upload shows no progress dialog, and its handleResult branch dismisses none. Modes 1
        // and others create one here and dismiss it in handleResult.
        if (mode == 0) {
            return;
        }
        // The dialog is kept on the activity so handleResult can dismiss it; setCancelable(false)
        // keeps it on screen until then.
        activity.progressDialog = new ProgressDialog(this.activity);
        activity.progressDialog.setMessage("காத்திருக்கவும்...");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();

    }

    @Override
    public final Void doInBackground(Void... params) {
        // Runs on the worker thread; results go into activity fields, so the return value is
        // always null.
        fetchData();
        return null;
    }

    @Override
    public final void onPostExecute(Void v) {
        // AsyncTask calls this on the UI thread after doInBackground returns, which is why all
        // view work happens in handleResult.
        handleResult(v);
    }

    public final void fetchData() {
        switch (mode) {
            case 0: {
                String fileName = null;
                // Reset first, so any failure below, including exceptions caught at the end of
                // this branch, is reported as a failed upload.
                activity.status = "unsuccess";

                try {
                    String externalStorageDir = Environment.getExternalStorageDirectory().toString();
                    File myNewFolder = new File(externalStorageDir + "/.saved_images");
                    myNewFolder.mkdirs();

                    MultipartRequest multipart = new MultipartRequest();
                    multipart.addParam("action", "answer");

                    // For an unregistered user userid is empty. For a registered user it depends
                    // on userStatus, which a prior status check sets: the stored id when active,
                    // empty when Deactive or newnumber, and no userid field at all for any other
                    // value.
                    if (activity.prefs.getString(activity.getApplicationContext(), "user_id").equals("")) { // for unregister user
                        multipart.addParam("userid", "");
                    } else {     //for register user
                        if (activity.userStatus.equals("active")) { // for user active
                            multipart.addParam("userid", activity.prefs.getString(activity.getApplicationContext(), "user_id"));
                        }

                        if (activity.userStatus.equals("Deactive")) { // for user Deactive
                            multipart.addParam("userid", "");
                        }

                        if (activity.userStatus.equals("newnumber")) { // for new number
                            multipart.addParam("userid", "");
                        }
                    }

                    // Item 0 of questions is the question being answered, so its id names the
                    // target of the answer.
                    multipart.addParam("question_id", activity.questions.get(0).questionId + "");
                    multipart.addParam("answer", activity.answerText);

                    try {
                        // Every pending entry is attached under the same imageurl field name; with
                        // none, an empty imageurl parameter is still sent.
                        if (activity.pendingQuestions.size() > 0) {
                            for (int i = 0; i < activity.pendingQuestions.size(); i++) {
                                multipart.addFile(activity.pendingQuestions.get(i), "imageurl");
                            }
                        } else {
                            multipart.addParam("imageurl", "");
                        }
                        //send file
                        List<String> response = multipart.execute();
                        System.out.println("SERVER REPLIED:" + response);
                        String line = null;
                        // Only the last response line is kept, so that line must hold the JSON
                        // array; earlier lines are only printed.
                        for (String line2 : response) {
                            line = line2;
                            System.out.println("==============line" + line);

                        }
                        // On an empty response or an empty array, activity.status stays
                        // "unsuccess".
                        if (line != null) {
                            JSONArray json = new JSONArray(line);
                            if (json.length() > 0) {
                                // Only a first object whose status is exactly inserted counts as
                                // success. A missing status key throws JSONException, which is
                                // caught below and also leaves unsuccess.
                                if (json.getJSONObject(0).getString("status").equals("inserted")) {
                                    activity.status = "inserted";
                                } else {
                                    activity.status = "unsuccess";
                                }
                            }
                            System.out.println("==============line2222" + fileName);

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        System.out.println("printf : " + ex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("printf : " + e);
                    //we can't send file to server.
                }
                break;
            }
            case 1: {
                // registeredUserId is 0 for an unregistered user; ReportClickListener later sends
                // this value with a report.
                if (!activity.prefs.getString(activity, "user_id").equals("")) {
                    activity.registeredUserId = Integer.parseInt(activity.prefs.getString(activity, "user_id"));
                } else {
                    activity.registeredUserId = 0;
                }
                String jsonresString;
                // The question id of item 0 goes into the API object, and the query and requestTag
                // fields go with the request.
                TalretecApi apiCall = new TalretecApi(activity.getApplicationContext(), "" + activity.questions.get(0).questionId);
                // This is a reference to the activity's own list, not a copy, so rows added below
                // appear directly in activity.questions.
                ArrayList<QuestionItem> questions = activity.questions;
                String url = "https://app.example/talretec/api/post_page.php";
                jsonresString = apiCall.fetchData(url, activity.query, activity.requestTag);
                Log.e(activity.tag, StringUtils.concat("Response from url===tag: ", jsonresString));
                Log.e(activity.tag, "Response from url===tag: " + activity.query);
                Log.e(activity.tag, "Response from url===tag: " + activity.questions.get(0).questionId);
                if (jsonresString != null) {
                    try {
                        JSONArray json = new JSONArray(jsonresString);
                        if (json.length() > 0) {
                            // The first object must carry a NoData field, or getString throws and
                            // nothing is added; the value NoData itself means there are no
                            // answers.
                            if (!json.getJSONObject(0).getString("NoData").equals("NoData")) {
                                for (int i = 0; i < json.length(); i++) {
                                    final JSONObject e = json.getJSONObject(i);
                                    QuestionItem item = new QuestionItem();

                                    // query is overwritten by every row, so after the loop it
                                    // holds the id of the last row, and the next load sends that
                                    // id instead of the 0 set before a reload.
                                    activity.query = e.getInt("id") + "";
                                    item.name = e.getString("name");
                                    item.answerUserId = e.getInt("a_user_id");
                                    item.questionId = e.getInt("q_id");
                                    item.answerId = e.getInt("id");
                                    item.answerText = e.getString("a_answer");
                                    item.imageUrl = e.getString("imgurl");
                                    item.date = e.getString("cdate");
                                    // Rows are appended after the question at index 0; a
                                    // JSONException partway through keeps the rows already added.
                                    questions.add(item);
                                }
                            }
                        }
                    } catch (JSONException jsonException) {
                        ViewUtils.logError(jsonException, new StringBuilder("Json parsing error: "), activity.tag);
                    }
                } else {
                    Log.e(activity.tag, "Couldn't get json from server.");
                }
                break;
            }
            default: {
                // No question id is needed here; the request sends the stored mobile number with
                // the user_status_check tag.
                TalretecApi apiCall = new TalretecApi(activity.getApplicationContext());
                String url = "https://app.example/talretec/api/post_page.php";
                String jsonresString = apiCall.fetchData(url,
                        activity.prefs.getString(activity.getApplicationContext(), "mobile_no"), "user_status_check");
                Log.e(activity.tag, StringUtils.concat("Response from url user_status_check: ", jsonresString));
                if (jsonresString != null) {
                    try {
                        JSONArray json = new JSONArray(jsonresString);
                        if (json.length() > 0) {
                            JSONObject statusObject = json.getJSONObject(0);
                            // Server values are mapped to the spellings the upload branch
                            // compares: Active to active, Deactive unchanged, NoUser to newnumber.
                            // Any other status, an empty array or a failed request leaves
                            // serverStatus as it was.
                            if (statusObject.getString("status").equals("Active")) {
                                activity.serverStatus = "active";
                            } else if (statusObject.getString("status").equals("Deactive")) {
                                activity.serverStatus = "Deactive";
                            } else if (statusObject.getString("status").equals("NoUser")) {
                                activity.serverStatus = "newnumber";
                            }
                        }
                    } catch (JSONException jsonException) {
                        ViewUtils.logError(jsonException, new StringBuilder("Json parsing error: "), activity.tag);
                    }
                } else {
                    Log.e(activity.tag, "Couldn't get json from server.");
                }
                break;
            }
        }
    }

    public final void handleResult(Void result) {
        switch (mode) {
            case 0: {
                super.onPostExecute(result);
                // status is non-null by now. fetchData resets it to "unsuccess" at the start of each
                // upload and sets it from a non-empty server array.
                if (activity.status.equals("inserted")) {
                    // On success the list is rebuilt: query goes back to 0, the list and container
                    // are emptied, and the question is put back as item 0 before the load runs,
                    // since the load appends to the list and renders every item in it.
                    activity.query = "0";
                    activity.questions.clear();
                    activity.answerContainer.removeAllViews();
                    activity.questions.add(activity.question);
                    // A null argument cannot match the int parameter, so this picks the Object
                    // constructor and starts a load in mode 1.
                    new AnswerTask(activity, null).execute();
                    AppUtils.showContextToast(activity, "பதிவேற்றப்பட்டுவிட்டது");
                    activity.answerDialog.dismiss();

                } else {

                    AppUtils.showContextToast(activity, "பதிவேற்றவில்லை");

                }
                break;
            }
            case 1: {
                super.onPostExecute(result);
                activity.progressDialog.dismiss();

                // Every item in the list is rendered on each pass, which is why the upload path
                // clears the container before reloading.
                for (int j = 0; activity.questions.size() > j; j++) {
                    System.out.println("answer : " + activity.questions.get(j).imageUrl);
                    System.out.println("answer : " + activity.questions.get(j).answerText);
                    System.out.println("answer : " + activity.questions.get(j).date);

                    final LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext()
                            .getSystemService(activity.getApplicationContext().LAYOUT_INFLATER_SERVICE);

                    // Each row gets its own inflated view; questionParent is overwritten on every
                    // row but is only measured when j is 0.
                    View addView = inflater.inflate(R.layout.answer_detail, null);
                    activity.questionParent = (RelativeLayout) addView.findViewById(R.id.relativeparent);
                    TextView txtName = (TextView) addView.findViewById(R.id.question);
                    TextView txtDate = (TextView) addView.findViewById(R.id.user_name);
                    TextView txtDateTamil = (TextView) addView.findViewById(R.id.user_date);
                    TextView titleView = (TextView) addView.findViewById(R.id.title_name);
                    ImageView shareImage = (ImageView) addView.findViewById(R.id.imageurl);
                    ImageView reportImg = (ImageView) addView.findViewById(R.id.img_report);
                    RelativeLayout img_rel = (RelativeLayout) addView.findViewById(R.id.imgurl_rel);
                    RelativeLayout name_border = (RelativeLayout) addView.findViewById(R.id.name_border);
                    DiskCacheStrategy options = ImageLoadOptions.THUMBNAIL;


                    if (j == 0) { // we r adding question
                        txtName.setTag(j);
                        name_border.setBackgroundColor(activity.getResources().getColor(R.color.colorBitterSweet));
                        titleView.setText("கேள்வி");

                        //for current user is in questions not able to report//
                        if (activity.myQuestionFlag != null && activity.myQuestionFlag.equals("my_ques")) {
                            reportImg.setVisibility(View.GONE);
                        } else {
                            reportImg.setVisibility(View.VISIBLE);
                        }

                        txtName.setText("" + activity.questions.get(j).questionText);
                        // questionId and currentUserId are taken while rendering the question row;
                        // currentUserId is 0 for an unregistered user.
                        activity.questionId = activity.questions.get(j).questionId;

                        /* for user id */
                        if (!activity.prefs.getString(activity, "user_id").equals("")) { // for register user
                            activity.currentUserId = Integer.parseInt(activity.prefs.getString(activity, "user_id"));
                        } else {     //for unregister user
                            activity.currentUserId = 0;
                        }


                        // The image block is shown only when imageUrl is non-empty. Glide loads
                        // the image with the thumbnail cache strategy and uses default_pic as both
                        // placeholder and error image; the preview listener gets the row index and
                        // 0 for the question.
                        if (!activity.questions.get(j).imageUrl.equals("")) {
                            img_rel.setVisibility(View.VISIBLE);
                            shareImage.setVisibility(View.VISIBLE);
                            ImageLoadOptions.applyRaw(Glide.with(activity)
                                    .load(activity.questions.get(j).imageUrl).placeholder(R.drawable.default_pic)
                                    .error(R.drawable.default_pic), false).diskCacheStrategy(options).into(shareImage);

                            shareImage.setOnClickListener(new ImagePreviewListener(this, j, 0));
                        }
                        reportImg.setOnClickListener(new BackClickListener(this, 19));

                    } else {
                        txtName.setTag(j);
                        // Answers are labelled with their list index, so the first answer after
                        // the question is number 1.
                        titleView.setText("பதில் : " + j);
                        final int get_answer_Id = activity.questions.get(j).answerId;
                        final int get_ansUser_Id = activity.questions.get(j).answerUserId;
                        System.out.println("ans_user_id " + get_ansUser_Id);
                        String answer_text = "";
                        // Texts of 160 characters or more are cut to their first 150 and given a
                        // suffix: a 200-character answer shows 150 characters plus the suffix, and
                        // a 159-character one is shown whole.
                        if (activity.questions.get(j).answerText.length() >= 160) {
                            answer_text = StringUtils.concat(activity.questions.get(j).answerText.substring(0, 150),
                                    "...<font color=#0335CE> மேலும் தொடர...</font>");
                        } else
                            answer_text = activity.questions.get(j).answerText;
                        txtName.setText(answer_text);

                        if (!activity.questions.get(j).imageUrl.equals("")) {
                            img_rel.setVisibility(View.VISIBLE);
                            shareImage.setVisibility(View.VISIBLE);
                            ImageLoadOptions.applyRaw(Glide.with(activity)
                                    .load(activity.questions.get(j).imageUrl).placeholder(R.drawable.default_pic)
                                    .error(R.drawable.default_pic), false).diskCacheStrategy(options).into(shareImage);

                            shareImage.setOnClickListener(new ImagePreviewListener(this, j, 1));

                        }

                        // The report listener keeps this row's answer id and the id of the user
                        // who wrote the answer.
                        reportImg.setOnClickListener(new ReportClickListener(this, get_answer_Id, get_ansUser_Id));
                    }

                    txtDate.setText(activity.questions.get(j).name);
                    txtDateTamil.setText(activity.questions.get(j).date);

                    txtName.setOnClickListener(new ActionClickListener(this, txtName, 7));
                    if (j == 0) {
                        // measure(0, 0) passes an unspecified spec, so each view reports its
                        // natural size. topHeight becomes the question block height minus the
                        // subtitle height, so 300 and 60 give 240.
                        activity.questionParent.measure(0, 0);
                        activity.topHeight = activity.questionParent.getMeasuredHeight();
                        activity.subtitleText.measure(0, 0);
                        PrintStream out = System.out;
                        StringBuilder stringBuilder = new StringBuilder("top_height 1 ");
                        stringBuilder.append(activity.topHeight);
                        out.println(stringBuilder.toString());
                        out.println("top_height 2 " + activity.subtitleText.getMeasuredHeight());
                        activity.topHeight -= activity.subtitleText.getMeasuredHeight();

                    }

                    // Views are appended in list order, so the question stays on top.
                    activity.answerContainer.addView(addView);
                }
                break;
            }
            default: {
                super.onPostExecute(result);
                activity.progressDialog.dismiss();
                // Only the three recognised values start an upload, and each first copies
                // serverStatus into userStatus, because the upload branch of fetchData reads
                // userStatus to choose userid. Any other value ends the chain without uploading.
                switch (activity.serverStatus) {
                    case "active":
                        activity.userStatus = "active";
                        new AnswerTask(activity).execute();
                        break;
                    case "newnumber":
                        activity.userStatus = "newnumber";
                        new AnswerTask(activity).execute();
                        break;
                    case "Deactive":
                        activity.userStatus = "Deactive";
                        new AnswerTask(activity).execute();
                        break;
                    default:
                        break;
                }
                break;
            }
        }
    }
}
