/*
 * Handles the submit button of a feedback dialog with a RadioGroup of choices and an optional
 * EditText, shared by seven screens picked by kind. onClick runs the same steps for every kind. It
 * requires a checked radio button, and requires text when the text box is visible. It copies the
 * chosen text (typed text for radioButton3, otherwise the checked button's label) into a String
 * field on the screen, then hides the keyboard if the dialog has focus. Only when
 * AppUtils.isNetworkAvailable is true does it send the feedback, show the success toast and
 * dismiss the dialog; kinds 4 and default start a BackgroundJobThread instead of calling
 * EventLogger.logEvent.
 */
package app.events;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.collect.AppUtils;
import events.EventLogger;
import app.panel.ActivityHolder;
import app.panel.ViewUtils;
import app.tree.ui.NurseryFragment;
import com.facebook.ads.internal.dynamicloading.BackgroundJobThread;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Events_Details;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_Search;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_View;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * Every field is public and final, and the constructor is the only place they are set, so one
 * instance stays bound to one dialog, one pair of ids and one kind for its whole life.
 */
public final class SubmitClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 6 have their own cases; any other value, negative
     * ones included, reaches the default branch, which treats target as an Activity_Nursery_View.
     */
    public final int kind;
    /**
     * Cast in onClick without an instanceof check, so a target that does not match its kind, as
     * the constructor comment lays out, throws ClassCastException on the first click.
     */
    public final Object target;
    /**
     * Read first in every branch through getCheckedRadioButtonId, where -1 means nothing is
     * checked and stops the submit before any other field is used.
     */
    public final RadioGroup radioGroup;
    /**
     * May be null as far as the emptiness check goes, because that check tests for null first.
     * When radioButton3 is the checked id, its text is read directly, so for that choice it has to
     * exist.
     */
    public final EditText editText;
    /**
     * Used three ways: findViewById resolves the checked RadioButton, getCurrentFocus decides
     * whether to hide the keyboard, and it is dismissed after a successful send.
     */
    public final Dialog dialog;
    /**
     * Turned into a decimal string for EventLogger, so 42 is sent as "42". In kind 5 it is also
     * compared with the screen's qusId to pick between the two log calls.
     */
    public final int itemId;
    /**
     * Sent as a decimal string next to itemId in every EventLogger call. The BackgroundJobThread
     * branches pass this listener instead, so the ids reach that job only through these public
     * fields.
     */
    public final int parentId;

    /**
     * kind is the last parameter even though it is stored first. For kinds 0, 2, 3 and 4, target
     * must be a EventListAdapter whose activity field holds the screen. For 1, 5, 6 and any
     * other value, target is the screen itself.
     */
    public SubmitClickListener(Object target, RadioGroup radioGroup, EditText editText, Dialog dialog, int itemId, int parentId, int kind) {
        this.kind = kind;
        this.target = target;
        this.radioGroup = radioGroup;
        this.editText = editText;
        this.dialog = dialog;
        this.itemId = itemId;
        this.parentId = parentId;
    }

    @Override
    public final void onClick(View view) {
        // Copies the final fields into locals once; nothing in onClick writes them back.
        int kind = this.kind;
        int parentId = this.parentId;
        int itemId = this.itemId;
        Dialog dialog = this.dialog;
        EditText editText = this.editText;
        Object target = this.target;
        RadioGroup radioGroup = this.radioGroup;
        // Each case ends in return on every path, so control never falls through from one kind
        // into the next.
        switch (kind) {
            // Kind 0: the adapter's activity field holds an Activity_Event. The choice is stored
            // in its selectedDistrict field, and the first log argument is the current text of its
            // subtitleView.
            case 0:
                // -1 is what RadioGroup reports when no button is checked. The long toast is shown
                // and the dialog is left open, so nothing is stored or sent.
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText((Activity_Event) ((EventListAdapter) target).activity, "உங்கள் கருத்தை தேர்வு செய்து அனுப்பவும்,நன்றி", Toast.LENGTH_LONG).show();
                    return;
                }
                // A hidden or absent text box never blocks the submit.
                if (editText != null && editText.getVisibility() == View.VISIBLE && ViewUtils.isEmptyInput(editText, "")) {
                    AppUtils.showContextToast((Activity_Event) ((EventListAdapter) target).activity, "கருத்துக்களை பதிவிடவும்");
                    return;
                }
                // radioButton3 is the free-text choice, so its value is the trimmed EditText
                // content; "  good  " is stored as "good". Any other checked button stores its own
                // trimmed label instead.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton3) {
                    ((Activity_Event) ((EventListAdapter) target).activity).selectedDistrict = editText.getText().toString().trim();
                } else {
                    // The id is looked up through the dialog, so the radio buttons must belong to
                    // the dialog's view tree for the RadioButton cast to receive a view.
                    View checkedButton = dialog.findViewById(radioGroup.getCheckedRadioButtonId());
                    ((Activity_Event) ((EventListAdapter) target).activity).selectedDistrict = ((RadioButton) checkedButton).getText().toString().trim();
                }
                // hideKeyboard is reached only when some view in the dialog has focus, with the
                // screen's input method service and 0 as its last argument, the same in every
                // branch.
                if (dialog.getCurrentFocus() != null) {
                    ViewUtils.hideKeyboard(dialog, (InputMethodManager) ((Activity_Event) ((EventListAdapter) target).activity).getSystemService("input_method"), 0);
                }
                // The network check guards both the send and the dismissal. With no network only
                // the check-connection toast appears, the stored choice stays on the screen, and
                // the dialog stays open.
                if (AppUtils.isNetworkAvailable((Activity_Event) ((EventListAdapter) target).activity)) {
                    // Arguments in order: subtitle text, itemId, parentId, the stored choice, the
                    // literal "0", the value from AppUtils.getAndroidId and the tag "nigalchigal".
                    EventLogger.logEvent(((Activity_Event) ((EventListAdapter) target).activity).subtitleView.getText().toString(), String.valueOf(itemId), String.valueOf(parentId), ((Activity_Event) ((EventListAdapter) target).activity).selectedDistrict, "0", AppUtils.getAndroidId((Activity_Event) ((EventListAdapter) target).activity), "nigalchigal");
                    AppUtils.showContextToast((Activity_Event) ((EventListAdapter) target).activity, "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.");
                    // Both paths return, so the isShowing check only decides whether dismiss is
                    // called; the toast has already been shown either way.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                AppUtils.showContextToast((Activity_Event) ((EventListAdapter) target).activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                return;
            // Kind 1: target is the Activity_Events_Details screen itself, not an adapter. The
            // choice goes to its defaultText field, and the first log argument is a fixed string
            // rather than text read from a view.
            case 1:
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText((Activity_Events_Details) target, "உங்கள் கருத்தை தேர்வு செய்து அனுப்பவும்,நன்றி", Toast.LENGTH_LONG).show();
                    return;
                }
                if (editText != null && editText.getVisibility() == View.VISIBLE && ViewUtils.isEmptyInput(editText, "")) {
                    AppUtils.showContextToast((Activity_Events_Details) target, "கருத்துக்களை பதிவிடவும்");
                    return;
                }
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton3) {
                    ((Activity_Events_Details) target).defaultText = editText.getText().toString().trim();
                } else {
                    View checkedButton = dialog.findViewById(radioGroup.getCheckedRadioButtonId());
                    ((Activity_Events_Details) target).defaultText = ((RadioButton) checkedButton).getText().toString().trim();
                }
                if (dialog.getCurrentFocus() != null) {
                    ViewUtils.hideKeyboard(dialog, (InputMethodManager) ((Activity_Events_Details) target).getSystemService("input_method"), 0);
                }
                if (AppUtils.isNetworkAvailable((Activity_Events_Details) target)) {
                    // Reads the device id straight from Settings.Secure under "android_id" instead
                    // of through AppUtils.getAndroidId, as kind 5 does, and reuses kind 0's
                    // "nigalchigal" tag.
                    EventLogger.logEvent("நிகழ்ச்சிகள்", String.valueOf(itemId), String.valueOf(parentId), ((Activity_Events_Details) target).defaultText, "0", Settings.Secure.getString(((Activity_Events_Details) target).getContentResolver(), "android_id"), "nigalchigal");
                    AppUtils.showContextToast((Activity_Events_Details) target, "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                AppUtils.showContextToast((Activity_Events_Details) target, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                return;
            // Kind 2: the adapter's activity field holds a NurseryFragment, so every Context and
            // system service comes through its getActivity(). The choice is kept in its
            // searchString field.
            case 2:
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(((NurseryFragment) ((EventListAdapter) target).activity).getActivity(), "உங்கள் கருத்தை தேர்வு செய்து அனுப்பவும்,நன்றி", Toast.LENGTH_LONG).show();
                    return;
                }
                if (editText != null && editText.getVisibility() == View.VISIBLE && ViewUtils.isEmptyInput(editText, "")) {
                    AppUtils.showContextToast(((NurseryFragment) ((EventListAdapter) target).activity).getActivity(), "கருத்துக்களை பதிவிடவும்");
                    return;
                }
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton3) {
                    ((NurseryFragment) ((EventListAdapter) target).activity).searchString = editText.getText().toString().trim();
                } else {
                    View checkedButton = dialog.findViewById(radioGroup.getCheckedRadioButtonId());
                    ((NurseryFragment) ((EventListAdapter) target).activity).searchString = ((RadioButton) checkedButton).getText().toString().trim();
                }
                if (dialog.getCurrentFocus() != null) {
                    ViewUtils.hideKeyboard(dialog, (InputMethodManager) ((NurseryFragment) ((EventListAdapter) target).activity).getActivity().getSystemService("input_method"), 0);
                }
                if (AppUtils.isNetworkAvailable(((NurseryFragment) ((EventListAdapter) target).activity).getActivity())) {
                    ((NurseryFragment) ((EventListAdapter) target).activity).getActivity();
                    // String.valueOf(0) gives the same "0" that kinds 0 and 1 pass as a literal.
                    // The fixed first argument and the "nursery" tag are shared with kind 6.
                    EventLogger.logEvent("நர்சரி தகவல்", String.valueOf(itemId), String.valueOf(parentId), ((NurseryFragment) ((EventListAdapter) target).activity).searchString, String.valueOf(0), AppUtils.getAndroidId(((NurseryFragment) ((EventListAdapter) target).activity).getActivity()), "nursery");
                    AppUtils.showContextToast(((NurseryFragment) ((EventListAdapter) target).activity).getActivity(), "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                AppUtils.showContextToast(((NurseryFragment) ((EventListAdapter) target).activity).getActivity(), "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                return;
            // Kind 3: the adapter's activity field holds an Activity_Katurai_all_view. The choice
            // is stored in its storyDate field, and the first log argument is the text of its
            // toolTitle view.
            case 3:
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText((Activity_Katurai_all_view) ((EventListAdapter) target).activity, "உங்கள் கருத்தை தேர்வு செய்து அனுப்பவும்,நன்றி", Toast.LENGTH_LONG).show();
                    return;
                }
                if (editText != null && editText.getVisibility() == View.VISIBLE && ViewUtils.isEmptyInput(editText, "")) {
                    AppUtils.showContextToast((Activity_Katurai_all_view) ((EventListAdapter) target).activity, "கருத்துக்களை பதிவிடவும்");
                    return;
                }
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton3) {
                    ((Activity_Katurai_all_view) ((EventListAdapter) target).activity).storyDate = editText.getText().toString().trim();
                } else {
                    View checkedButton = dialog.findViewById(radioGroup.getCheckedRadioButtonId());
                    ((Activity_Katurai_all_view) ((EventListAdapter) target).activity).storyDate = ((RadioButton) checkedButton).getText().toString().trim();
                }
                if (dialog.getCurrentFocus() != null) {
                    ViewUtils.hideKeyboard(dialog, (InputMethodManager) ((Activity_Katurai_all_view) ((EventListAdapter) target).activity).getSystemService("input_method"), 0);
                }
                if (AppUtils.isNetworkAvailable((Activity_Katurai_all_view) ((EventListAdapter) target).activity)) {
                    // Sent with the "katturaigal" tag; device id, "0" and the ids are passed the
                    // same way as in kind 2.
                    EventLogger.logEvent(((Activity_Katurai_all_view) ((EventListAdapter) target).activity).toolTitle.getText().toString(), String.valueOf(itemId), String.valueOf(parentId), ((Activity_Katurai_all_view) ((EventListAdapter) target).activity).storyDate, String.valueOf(0), AppUtils.getAndroidId((Activity_Katurai_all_view) ((EventListAdapter) target).activity), "katturaigal");
                    AppUtils.showContextToast((Activity_Katurai_all_view) ((EventListAdapter) target).activity, "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                AppUtils.showContextToast((Activity_Katurai_all_view) ((EventListAdapter) target).activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                return;
            // Kind 4: the adapter's activity field holds an Activity_Zenvanor_all_view, and the
            // choice is stored in its extraText field before the background job starts.
            case 4:
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText((Activity_Zenvanor_all_view) ((EventListAdapter) target).activity, "உங்கள் கருத்தை தேர்வு செய்து அனுப்பவும்,நன்றி", Toast.LENGTH_LONG).show();
                    return;
                }
                if (editText != null && editText.getVisibility() == View.VISIBLE && ViewUtils.isEmptyInput(editText, "")) {
                    AppUtils.showContextToast((Activity_Zenvanor_all_view) ((EventListAdapter) target).activity, "கருத்துக்களை பதிவிடவும்");
                    return;
                }
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton3) {
                    ((Activity_Zenvanor_all_view) ((EventListAdapter) target).activity).extraText = editText.getText().toString().trim();
                } else {
                    View checkedButton = dialog.findViewById(radioGroup.getCheckedRadioButtonId());
                    ((Activity_Zenvanor_all_view) ((EventListAdapter) target).activity).extraText = ((RadioButton) checkedButton).getText().toString().trim();
                }
                if (dialog.getCurrentFocus() != null) {
                    ViewUtils.hideKeyboard(dialog, (InputMethodManager) ((Activity_Zenvanor_all_view) ((EventListAdapter) target).activity).getSystemService("input_method"), 0);
                }
                // Only this listener and the ActivityHolder are handed to the job, so extraText,
                // itemId and parentId are reachable there only through the public fields of this
                // object and its target.
                if (AppUtils.isNetworkAvailable((Activity_Zenvanor_all_view) ((EventListAdapter) target).activity)) {
                    // This branch does not call EventLogger. It starts BackgroundJobThread with an ActivityHolder
                    // built on the clicking thread's looper, and shows the success toast as soon
                    // as start() returns.
                    new BackgroundJobThread(this, new ActivityHolder(this, Looper.myLooper(), 7), 5).start();
                    AppUtils.showContextToast((Activity_Zenvanor_all_view) ((EventListAdapter) target).activity, "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                AppUtils.showContextToast((Activity_Zenvanor_all_view) ((EventListAdapter) target).activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                return;
            // Kind 5: target is the Answer_activity screen itself, and the choice is stored in its
            // answer field. Which log call is made depends on itemId, as shown below.
            case 5:
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText((Answer_activity) target, "உங்கள் கருத்தை தேர்வு செய்து அனுப்பவும்,நன்றி", Toast.LENGTH_LONG).show();
                    return;
                }
                if (editText != null && editText.getVisibility() == View.VISIBLE && ViewUtils.isEmptyInput(editText, "")) {
                    AppUtils.showContextToast((Answer_activity) target, "கருத்துக்களை பதிவிடவும்");
                    return;
                }
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton3) {
                    ((Answer_activity) target).answer = editText.getText().toString().trim();
                } else {
                    View checkedButton = dialog.findViewById(radioGroup.getCheckedRadioButtonId());
                    ((Answer_activity) target).answer = ((RadioButton) checkedButton).getText().toString().trim();
                }
                if (dialog.getCurrentFocus() != null) {
                    ViewUtils.hideKeyboard(dialog, (InputMethodManager) ((Answer_activity) target).getSystemService("input_method"), 0);
                }
                if (AppUtils.isNetworkAvailable((Answer_activity) target)) {
                    // If itemId equals the screen's qusId, the call uses the tag "kelvi" and a
                    // fixed "0". Otherwise it uses "pathil" and passes answerCount as a string.
                    // For example, with qusId 12, itemId 12 takes the first call and itemId 40
                    // takes the second.
                    if (itemId == ((Answer_activity) target).qusId) {
                        EventLogger.logEvent("கேள்வி", String.valueOf(itemId), String.valueOf(parentId), ((Answer_activity) target).answer, "0", Settings.Secure.getString(((Answer_activity) target).getContentResolver(), "android_id"), "kelvi");
                    } else {
                        EventLogger.logEvent("பதில்", String.valueOf(itemId), String.valueOf(parentId), ((Answer_activity) target).answer, String.valueOf(((Answer_activity) target).answerCount), Settings.Secure.getString(((Answer_activity) target).getContentResolver(), "android_id"), "pathil");
                    }
                    AppUtils.showContextToast((Answer_activity) target, "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                AppUtils.showContextToast((Answer_activity) target, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                return;
            // Kind 6: target is the Activity_Nursery_Search screen itself. Unlike the other
            // activity kinds, every toast, the input method service and the network check use its
            // application context, and the choice goes to its searchText field.
            case 6:
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(((Activity_Nursery_Search) target).getApplicationContext(), "உங்கள் கருத்தை தேர்வு செய்து அனுப்பவும்,நன்றி", Toast.LENGTH_LONG).show();
                    return;
                }
                if (editText != null && editText.getVisibility() == View.VISIBLE && ViewUtils.isEmptyInput(editText, "")) {
                    AppUtils.showContextToast(((Activity_Nursery_Search) target).getApplicationContext(), "கருத்துக்களை பதிவிடவும்");
                    return;
                }
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton3) {
                    ((Activity_Nursery_Search) target).searchText = editText.getText().toString().trim();
                } else {
                    View checkedButton = dialog.findViewById(radioGroup.getCheckedRadioButtonId());
                    ((Activity_Nursery_Search) target).searchText = ((RadioButton) checkedButton).getText().toString().trim();
                }
                if (dialog.getCurrentFocus() != null) {
                    ViewUtils.hideKeyboard(dialog, (InputMethodManager) ((Activity_Nursery_Search) target).getApplicationContext().getSystemService("input_method"), 0);
                }
                if (AppUtils.isNetworkAvailable(((Activity_Nursery_Search) target).getApplicationContext())) {
                    ((Activity_Nursery_Search) target).getApplicationContext();
                    // Uses the same first argument and "nursery" tag as kind 2, so feedback from
                    // both nursery entry points is sent in one shape.
                    EventLogger.logEvent("நர்சரி தகவல்", String.valueOf(itemId), String.valueOf(parentId), ((Activity_Nursery_Search) target).searchText, String.valueOf(0), AppUtils.getAndroidId(((Activity_Nursery_Search) target).getApplicationContext()), "nursery");
                    AppUtils.showContextToast(((Activity_Nursery_Search) target).getApplicationContext(), "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                AppUtils.showContextToast(((Activity_Nursery_Search) target).getApplicationContext(), "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                return;
            // Default: any kind outside 0 to 6. target is the Activity_Nursery_View screen, the
            // choice is stored in its emptyText field, and the no-selection message here is in
            // English.
            default:
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText((Activity_Nursery_View) target, "please select one report", Toast.LENGTH_LONG).show();
                    return;
                }
                if (editText != null && editText.getVisibility() == View.VISIBLE && ViewUtils.isEmptyInput(editText, "")) {
                    AppUtils.showContextToast((Activity_Nursery_View) target, "கருத்துக்களை பதிவிடவும்");
                    return;
                }
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton3) {
                    ((Activity_Nursery_View) target).emptyText = editText.getText().toString().trim();
                } else {
                    View checkedButton = dialog.findViewById(radioGroup.getCheckedRadioButtonId());
                    ((Activity_Nursery_View) target).emptyText = ((RadioButton) checkedButton).getText().toString().trim();
                }
                if (dialog.getCurrentFocus() != null) {
                    ViewUtils.hideKeyboard(dialog, (InputMethodManager) ((Activity_Nursery_View) target).getSystemService("input_method"), 0);
                }
                // As in the other branches, the background job, the success toast and the
                // dismissal happen only when AppUtils.isNetworkAvailable is true.
                if (AppUtils.isNetworkAvailable((Activity_Nursery_View) target)) {
                    // Like kind 4, this branch starts BackgroundJobThread instead of calling EventLogger, here
                    // with the values 9 and 7. The success toast is shown right after start()
                    // returns.
                    new BackgroundJobThread(this, new ActivityHolder(this, Looper.myLooper(), 9), 7).start();
                    AppUtils.showContextToast((Activity_Nursery_View) target, "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.");
                    // This branch calls dismiss without first checking isShowing, unlike the other
                    // kinds.
                    dialog.dismiss();
                    return;
                }
                // As in every other kind, a missing network leaves the dialog open and the stored
                // emptyText unsent.
                AppUtils.showContextToast((Activity_Nursery_View) target, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                return;
        }
    }
}
