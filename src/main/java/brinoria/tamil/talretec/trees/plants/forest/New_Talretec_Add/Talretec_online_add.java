/*
 * Shows a form for entering a tree's title and details, and sends the toolbar's back arrow and the
 * add button to a TalretecAddClickListener with codes 0 and 1. onCreate wires the views and reads
 * the caller's click_type. It also shows an info dialog unless the "dailogue_dismiss" preference
 * is 1. onBackPressed uses click_type to pick which screen to reopen, then moves the shared
 * "exit_add" counter, which Talretec_online_view updates with the same rule.
 */
package brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.panel.ViewUtils;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.answer.ActionClickListener;

import app.talretec.listeners.TalretecAddClickListener;

import app.prefs.PrefsHelper;

public class Talretec_online_add extends AppCompatActivity {

    public final String tag = "Talretec_online_add";
    public final PrefsHelper prefs = new PrefsHelper(25, null);

    public EditText edit_details, edit_title;
    public TextView text_add, toolText;
    public ProgressDialog progressDialog;
    public String details_str = "", title_str = "", others_str = "";

    public Toolbar toolbar;
    /**
     * Set from the launching intent's "click_type" extra. Bundle.getInt falls back to 0, so it
     * stays 0 when there are no extras or no such key.
     */
    public int click_type;
    public static final int adMode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talretec_online_add);
        RelativeLayout relative = findViewById(R.id.relative);
        edit_details = (EditText) findViewById(R.id.edit_details);
        edit_title = (EditText) findViewById(R.id.edit_title);
        text_add = (TextView) findViewById(R.id.text_add);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            extras.getString("toolbar_name");
            click_type = extras.getInt("click_type");

        }


        toolText = (TextView) findViewById(R.id.tool_text);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//for back press
        toolbar.setNavigationOnClickListener(new TalretecAddClickListener(this, 0));
        toolText.setText("மரம் சேர்க்க");

        // The scroller, the vertical scroll bar and ScrollingMovementMethod together let long text
        // scroll inside the details field instead of only growing it.
        edit_details.setScroller(new Scroller(getApplicationContext()));
        edit_details.setVerticalScrollBarEnabled(true);
        edit_details.setMovementMethod(new ScrollingMovementMethod());

        text_add.setOnClickListener(new TalretecAddClickListener(this, 1));

        // The dialog appears on every create until some other code stores 1 under
        // "dailogue_dismiss"; any other value, including an unset key, shows it.
        if (prefs.getInt(this, "dailogue_dismiss") != 1) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dailogue_info_content);
            Button tv_exit = (Button) ViewUtils.findDialogView(0, dialog.getWindow(), dialog, false, R.id.tv_exit);
            // The exit button's listener receives both this activity and the dialog, so the click
            // handler can act on the dialog it belongs to.
            tv_exit.setOnClickListener(new ActionClickListener(this, dialog, 10));
            dialog.show();
        }

    }

    @Override
    public final void onBackPressed() {
        // Only 7 and 8 start another screen: 7 goes back to the online list and 8 to the online
        // home, and each finishes this screen. Any other value starts nothing.
        if (click_type == 7) {
            startActivity(new Intent(Talretec_online_add.this, Talretec_online_view.class));
            finish();
        } else if (click_type == 8) {
            startActivity(new Intent(Talretec_online_add.this, Talretec_online_home.class));
            finish();
        }
        System.out.println("------xxx exit_add :" + prefs.getInt(this, "exit_add"));
        // The counter runs in a cycle of 1, 2, 3: a stored 0 or 3 becomes 1, and any other value
        // goes up by one, so a stored 2 becomes 3. This runs on every back press, whatever
        // click_type is.
        if (prefs.getInt(this, "exit_add") == 0 || prefs.getInt(this, "exit_add") == 3) {
            prefs.putInt(this, "exit_add", 1);
        } else {
            prefs.putInt(this, "exit_add", prefs.getInt(this, "exit_add") + 1);

        }

    }
}
