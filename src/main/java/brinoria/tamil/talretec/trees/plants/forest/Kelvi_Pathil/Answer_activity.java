/*
 * Shows one question and its answers, built from the extras it was started with. onCreate copies
 * those extras into a QuestionItem, which becomes the only element of questions. It then binds the
 * views, creates two fullscreen dialogs and starts AnswerTask last. showAnswerDialog rebuilds
 * answerDialog as a form to post an answer, taking the title from questions.get(0).
 * showReportDialog builds a separate report form. Back navigation returns to the own-questions or
 * the all-questions list depending on the "click_type" extra.
 */
package brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.events.SearchModeListener;
import app.events.SubmitClickListener;

import app.answer.ScrollListener;
import app.answer.AnswerTask;
import app.answer.ActionClickListener;
import app.answer.ShareContext;
import app.answer.ItemListAdapter;

import app.click.MultiHandler;

import model.QuestionItem;

import app.prefs.PrefsHelper;

import brinoria.tamil.talretec.trees.plants.forest.R;

public class Answer_activity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    //VARIABLE
    public final String requestTag = "get_answer_view";
    public final PrefsHelper prefs = new PrefsHelper(25, null);
    public final ArrayList<File> pendingQuestions = new ArrayList<>();
    public int qusId;
    public String imageUrl;
    public String imagePath = "";
    public String answerText = "";
    public int selectedIndex;
    public int errorCount;
    public int clickType;
    public Toolbar toolbar;
    public TextView subtitle, subtitleText;
    public ImageView backArrow, searchButton, uploadImage;
    public FloatingActionButton addButton;
    public LinearLayout answerContainer;
    public ScrollView scrollView;
    public RelativeLayout scrollParent;
    public Dialog answerDialog;
    public RelativeLayout questionParent;
    public String filterText = "";
    public String queryText = "";
    public String categoryText = "";
    public String query = "0";
    public String status = "", serverStatus = "", userStatus = "", answer = "", content = "";
    public int userId, registeredUserId, currentUserId, questionId, topHeight, lastScrollY, answerCount;
    public int retryCount = 0;
    public int loadedCount = 0;
    public final String tag = "MainActivity";
    public ProgressDialog progressDialog;
    public Dialog reportDialog;
    public final ArrayList<QuestionItem> questions = new ArrayList<>();
    public String myQuestionFlag;
    public QuestionItem question;
    public List<ResolveInfo> answerList;
    public Dialog imageDialog;
    /**
     * Registered during construction, which meets the Activity Result API rule that registration
     * must happen before STARTED.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiHandler(this, 9));

    /**
     * Static and given the activity explicitly. It builds its own Dialog rather than using
     * reportDialog, and hands id, qid, the radio group, the text box and the dialog to
     * SubmitClickListener.
     */
    public static void showReportDialog(final Answer_activity activity, final int id, final int qid) {
        final Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // SOFT_INPUT_ADJUST_NOTHING keeps the keyboard from resizing or panning the dialog's
        // layout.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialog.setContentView(R.layout.report_dialog);
        // Touching outside does not dismiss the dialog, so it closes only through the buttons'
        // handlers.
        dialog.setCanceledOnTouchOutside(false);
        ImageView closeBtn = dialog.findViewById(R.id.close_btn);
        final EditText editreport = dialog.findViewById(R.id.edit_report);
        Button reportSend = dialog.findViewById(R.id.report_send);
        final RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new SearchModeListener(activity, editreport, 6));
        closeBtn.setOnClickListener(new ActionClickListener(activity, dialog, 4));
        reportSend.setOnClickListener(new SubmitClickListener(activity, radioGroup, editreport, dialog, id, qid, 5));
        dialog.show();
    }

    public final void showAnswerDialog() {
        // setContentView replaces any earlier content, so every call works on freshly inflated
        // views. answerDialog must already exist from onCreate, or this throws.
        answerDialog.setContentView(R.layout.layout_pathil_add);
        // Emptied on each open, so the form starts with no files.
        pendingQuestions.clear();
        TextView tname = answerDialog.findViewById(R.id.text1);
        AppCompatEditText add_text = answerDialog.findViewById(R.id.edit_kelvi);
        TextView add = answerDialog.findViewById(R.id.text_add);
        final ImageView cancelBtn = answerDialog.findViewById(R.id.backarrow);
        ImageView fourm_img = answerDialog.findViewById(R.id.upload_image_fourm);
        // Kept in a field, unlike the other views here, so code outside this method can reach the
        // current image view.
        uploadImage = answerDialog.findViewById(R.id.img_1);
        final ImageView zoom = answerDialog.findViewById(R.id.zoom);
        TextView sub = answerDialog.findViewById(R.id.subtitle);
        final TextView uploadImageFourmText = answerDialog.findViewById(R.id.upload_image_fourm_text);
        // The Scroller, scrollbar and ScrollingMovementMethod together let long text scroll inside
        // the edit box.
        add_text.setScroller(new Scroller(getApplicationContext()));
        add_text.setVerticalScrollBarEnabled(true);
        add_text.setMovementMethod(new ScrollingMovementMethod());
        uploadImageFourmText.setVisibility(View.VISIBLE);
        RelativeLayout relay1 = answerDialog.findViewById(R.id.relay1);
        AppCompatEditText title = answerDialog.findViewById(R.id.edit_title);
        relay1.setClickable(false);
        relay1.setVisibility(View.VISIBLE);
        // Needs onCreate to have added the question at index 0. Appending "" turns a null
        // questionText into the literal text "null".
        title.setText(((QuestionItem) questions.get(0)).questionText + "");
        LinearLayout ad_layout = answerDialog.findViewById(R.id.ad_layout);
        // Cancel and submit share ShareContext with the same text box; code 0 versus 1 selects the
        // action.
        cancelBtn.setOnClickListener(new ShareContext(this, add_text, 0));
        uploadImage.setOnClickListener(new ItemListAdapter(this, 0));
        sub.setText("பதிலளித்தல்");
        tname.setText("தங்களது சந்தேகம் மற்றும் பதிலை கீழே கொடுக்கவும் ");
        add.setText("பதிவேற்ற");
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(new ShareContext(this, add_text, 1));

        answerDialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // click_type defaults to 0 when absent, so only a non-zero value returns to the
        // all-questions list. Both branches pass "registred" as 0, which makes the own-questions
        // screen skip its terms dialog and its registered-only task.
        if (clickType == 0) {
            Intent intent = new Intent(this, Activity_Kelvi_pathil_my_view.class);
            intent.putExtra("registred", 0);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, Activity_Kelvi_pathil_all_view.class);
            intent.putExtra("registred", 0);
            startActivity(intent);
            finish();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        backArrow = toolbar.findViewById(R.id.backarrow);
        searchButton = toolbar.findViewById(R.id.searchbutton);
        ImageView newArticlesIcon = toolbar.findViewById(R.id.new_articals_icon);

        searchButton.setVisibility(View.GONE);
        subtitle.setText("பதில்கள்");
        question = new QuestionItem();

        // getExtras() returns null when no extras were sent, so this activity must always be
        // started with them. Missing int keys read as 0 and missing strings as null.
        Bundle extras = getIntent().getExtras();
        question.questionId = extras.getInt("qus_id");
        qusId = extras.getInt("qus_id");
        question.questionId = extras.getInt("qus_id");
        question.userId = extras.getInt("user_id");
        userId = extras.getInt("user_id");
        question.questionText = extras.getString("question");
        question.date = extras.getString("date");
        question.name = extras.getString("name");
        question.imageUrl = extras.getString("imgurl");
        int id = extras.getInt("id");
        clickType = extras.getInt("click_type");


        myQuestionFlag = extras.getString("my_ques");


        System.out.println("bundle values : " + extras.getInt("qus_id"));


        // The only element of questions, which showAnswerDialog reads at index 0.
        questions.add(question);

        backArrow.setOnClickListener(new ItemListAdapter(this, 3));
        answerContainer = findViewById(R.id.linearparent);
        scrollView = findViewById(R.id.scrollView);
        addButton = findViewById(R.id.fav_add);
        scrollParent = findViewById(R.id.scroll_relative_parent);
        subtitleText = findViewById(R.id.scroll_qus_text);
        LinearLayout ad_layout = findViewById(R.id.ad_layout);
        // Both dialogs use the fullscreen translucent theme. answerDialog is filled in later by
        // showAnswerDialog.
        answerDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        reportDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        // Attached through the view tree observer, so this activity is notified of every scroll
        // change of the ScrollView.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(this));

        searchButton.setOnClickListener(new ItemListAdapter(this, 4));
        addButton.setOnClickListener(new ItemListAdapter(this, 5));

        // Started after all views and fields are assigned, so AnswerTask finds them set.
        new AnswerTask(this, null).execute();

    }


}
