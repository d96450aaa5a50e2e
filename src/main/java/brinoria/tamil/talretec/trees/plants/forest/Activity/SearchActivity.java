/*
 * Search screen whose text field is typed into through an in-app KeyboardView rather than the
 * system soft keyboard. onCreate builds one CustomKeyboard holder, wires its action handler to the
 * view loaded from R.xml.hexkbd, and gives that same holder to the focus, click and touch
 * listeners on the edit field. Results come from a SearchResultAdapter that shares the items and
 * names lists with this activity. The text watcher, the clear button and the toolbar navigation
 * are handled by listener objects that each receive this activity and a small integer. Back
 * unwinds in steps: close the keyboard, then clear the text, then finish.
 */
package brinoria.tamil.talretec.trees.plants.forest.Activity;

import android.database.Cursor;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import app.keyboard.CustomKeyboard;
import app.keyboard.KeyboardFocusListener;
import app.keyboard.KeyboardTouchListener;
import app.keyboard.SearchTextWatcher;

import app.api.KeyboardActionHandler;

import app.panel.BackClickListener;

import app.tasks.SearchClearClickListener;
import app.tasks.SearchResultAdapter;

import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.R;

import data.ActivityInitializer;

import app.prefs.PrefsHelper;

public class SearchActivity extends AppCompatActivity{
    public AppCompatEditText searchEditText;
    public AppCompatButton  clearButton;
    public TextView textSearch1View,textSearch2View;
    public Cursor cursor;
    public ListView resultList;
    /**
     * Static, so its contents are shared by every instance of this activity and outlive any one of
     * them.
     */
    public static final ArrayList allItems = new ArrayList<>();
    public final PrefsHelper preferenceHelper = new PrefsHelper(25, null);
    public final ArrayList names = new ArrayList<>();
    public final ArrayList items = new ArrayList<>();
    public SearchResultAdapter searchAdapter;
    public ActivityInitializer adManager;
    /**
     * Read from the "textSearch" int preference in onCreate; 0 if nothing was stored there.
     */
    public int searchMode;
    public Animation fadeOutAnimation;
    public Animation fadeInAnimation;
    public CustomKeyboard keyboardHolder;
    @Override
    public final void onBackPressed() {
        // The first back press only hides and disables the custom keyboard. The next one empties a
        // non-empty field, and only a back press on an empty field closes the screen.
        if (((KeyboardView) keyboardHolder.keyboardView).getVisibility() == View.VISIBLE) {
            ((KeyboardView) keyboardHolder.keyboardView).setVisibility(View.GONE);
            ((KeyboardView) keyboardHolder.keyboardView).setEnabled(false);
        }  else {
            if (searchEditText.getText().toString().length() != 0) {
                searchEditText.setText("");
            } else {
                if (searchMode == 1) {
                    finish();
                } else {
                    finish();
                }
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tamil_keyboard);
        // The on-screen Tamil keyboard replaces the system soft keyboard
        CustomKeyboard keyboard = new CustomKeyboard();
        // The holder starts with no typed text and mode 0. Its action handler is given the same
        // holder it is stored on.
        keyboard.typedText = "";
        keyboard.keyMode = 0;
        keyboard.actionListener = new KeyboardActionHandler(keyboard);
        keyboard.activity = this;
        KeyboardView keyboardView = findViewById(R.id.keyboardview);
        keyboard.keyboardView = keyboardView;
        keyboardView.setKeyboard(new Keyboard(this, R.xml.hexkbd));
        // Key preview popups are turned off for every key.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener((KeyboardView.OnKeyboardActionListener) keyboard.actionListener);
        // Keeps the system soft keyboard hidden when the window gains focus, so only the custom
        // KeyboardView is used for input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must be assigned before the three listeners below are created, since each of them is
        // handed keyboardHolder and would otherwise receive null.
        keyboardHolder = keyboard;
        AppCompatEditText editText=findViewById(R.id.clearable_edit);
        editText.setOnFocusChangeListener(new KeyboardFocusListener(keyboardHolder,1));
        editText.setOnClickListener(new BackClickListener(keyboardHolder,12));
        editText.setOnTouchListener(new KeyboardTouchListener(keyboardHolder,2));
        // Adds the no-suggestions flag to the existing input type rather than replacing it, so the
        // field's other type bits are kept.
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // The same view as editText above, kept in a field so onBackPressed and the listeners can
        // reach it.
        searchEditText = findViewById(R.id.clearable_edit);
        clearButton = findViewById(R.id.clr_but);
        textSearch1View = findViewById(R.id.textSearch1);
        textSearch2View = findViewById(R.id.textSearch2);
        resultList = findViewById(R.id.list);
        clearButton.setBackgroundResource(R.drawable.cross);
        adManager = new ActivityInitializer(this);
        searchEditText.requestFocus();
        LinearLayout linearLayout = findViewById(R.id.adds);
        searchMode = preferenceHelper.getIntPref(getApplicationContext(), "textSearch");

        adManager = new ActivityInitializer(SearchActivity.this);
        // The adapter receives this activity twice and holds the items and names lists themselves,
        // so changes to those lists show up once the adapter is refreshed.
        searchAdapter = new SearchResultAdapter(this, this, items, names);
        resultList.setAdapter(searchAdapter);
        String type = preferenceHelper.getStringPref(getApplicationContext(), "allTypeName");
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        // The first search text view stays hidden until something else makes it visible.
        textSearch1View.setVisibility(View.GONE);

        Toolbar toolbar = findViewById(R.id.toolbarsearch);
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The two listeners differ only in the integer passed with the activity: 0 for toolbar
        // navigation and 1 for the clear button.
        toolbar.setNavigationOnClickListener(new SearchClearClickListener(this,0));
        clearButton.setOnClickListener(new SearchClearClickListener(this,1));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this,2));
    }


}
