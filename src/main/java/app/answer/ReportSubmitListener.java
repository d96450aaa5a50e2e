/*
 * Validates and sends a report chosen in a radio-group dialog. The reason is the trimmed free text
 * when radioButton3 is checked; otherwise it is the trimmed label of the checked button. The
 * reason is stored on the host activity, then the keyboard is hidden. If online, the report goes
 * to EventLogger.logEvent, a thank-you toast is shown and the dialog is closed. Both branches
 * follow these steps. They differ in the host activity, the dialog field holding the buttons, the
 * first logEvent argument and the final tag.
 */
package app.answer;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.events.EventListAdapter;
import app.collect.AppUtils;
import events.EventLogger;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.R;
import app.panel.ViewUtils;

/**
 * Submit handler for the report dialog. When mode is 0 the owner must be an EventListAdapter whose
 * activity is an Activity_Kelvi_pathil_all_view. For any other mode that activity must be a
 * Talretec_online_view. Any other pairing fails with a ClassCastException.
 */
public final class ReportSubmitListener implements View.OnClickListener {
    public final int mode;
    public final BaseAdapter owner;
    public final RadioGroup radioGroup;
    /**
     * May be null. The empty-text rule applies only when this field exists and is visible, so a
     * hidden comment field does not block submission.
     */
    public final EditText editText;
    /**
     * parentId and itemId reach logEvent as decimal strings, for example 12 and 345 become "12"
     * and "345".
     */
    public final int parentId;
    public final int itemId;

    public ReportSubmitListener(BaseAdapter adapter, RadioGroup radioGroup, EditText editText, int parentId, int itemId, int mode) {
        this.mode = mode;
        owner = adapter;
        this.radioGroup = radioGroup;
        this.editText = editText;
        this.parentId = parentId;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 reports from the question list, any other mode from the tree view
        switch (mode) {
            case 0: {
                // getCheckedRadioButtonId returns -1 when no button is selected. In that case only
                // a long toast is shown, and nothing is stored or sent.
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(((Activity_Kelvi_pathil_all_view) ((EventListAdapter) owner).activity), "உங்கள் கருத்தை தேர்வு செய்து அனுப்பவும்,நன்றி", Toast.LENGTH_LONG).show();
                    return;
                } else if (editText != null && editText.getVisibility() == View.VISIBLE && ViewUtils.isEmpty(editText, "")) {
                    AppUtils.showContextToast(((Activity_Kelvi_pathil_all_view) ((EventListAdapter) owner).activity), "கருத்துக்களை பதிவிடவும்");
                } else {
                    // radioButton3 is the option whose reason is typed into editText. For any
                    // other checked button, the button's own label becomes the category.
                    if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton3) {
                        ((Activity_Kelvi_pathil_all_view) ((EventListAdapter) owner).activity).category = editText.getText().toString().trim();
                    } else {
                        EventListAdapter adapter = (EventListAdapter) owner;
                        // The checked button is looked up through fullscreenDialog, so the radio
                        // group must be inside that dialog's content; otherwise the lookup returns
                        // null.
                        RadioButton radioButton = (RadioButton) ((Activity_Kelvi_pathil_all_view) adapter.activity).fullscreenDialog.findViewById(radioGroup.getCheckedRadioButtonId());
                        ((Activity_Kelvi_pathil_all_view) adapter.activity).category = radioButton.getText().toString().trim();
                    }
                    EventListAdapter adapter = (EventListAdapter) owner;
                    // getCurrentFocus is null when nothing in the dialog has focus, and then no
                    // keyboard hiding is attempted.
                    View focusedView = ((Activity_Kelvi_pathil_all_view) adapter.activity).fullscreenDialog.getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) ((Activity_Kelvi_pathil_all_view) adapter.activity).getSystemService(Activity.INPUT_METHOD_SERVICE);
                        ViewUtils.hideKeyboard(((Activity_Kelvi_pathil_all_view) adapter.activity).fullscreenDialog, imm, 0);
                    }

                    // When offline, the category is already stored on the activity, but nothing is
                    // logged and the dialog stays open so the user can retry.
                    if (AppUtils.isNetworkAvailable((Activity_Kelvi_pathil_all_view) adapter.activity)) {
                        String s = String.valueOf(parentId);
                        String id = String.valueOf(itemId);
                        Activity_Kelvi_pathil_all_view kelvi_pathil_all_view = (Activity_Kelvi_pathil_all_view) adapter.activity;
                        String category = kelvi_pathil_all_view.category;
                        // Arguments in order: a fixed label, the parent id, the item id, the
                        // chosen category, the constant "0", this device's Android ID and the
                        // "kelvi" tag.
                        EventLogger.logEvent("கேள்வி", s, id, category, String.valueOf(0), AppUtils.getAndroidId((Activity_Kelvi_pathil_all_view) adapter.activity), "kelvi");
                        AppUtils.showContextToast((Activity_Kelvi_pathil_all_view) adapter.activity, "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.");
                        Activity_Kelvi_pathil_all_view activity = (Activity_Kelvi_pathil_all_view) adapter.activity;
                        // The null and isShowing checks prevent dismissing a dialog that is absent
                        // or already closed.
                        if (activity.fullscreenDialog != null && activity.fullscreenDialog.isShowing()) {
                            ((Activity_Kelvi_pathil_all_view) adapter.activity).fullscreenDialog.dismiss();
                        }
                    } else {
                        AppUtils.showContextToast((Activity_Kelvi_pathil_all_view) adapter.activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }
                }
                return;
            }
            default: {
                // Same rules as mode 0, with the no-selection toast in English and the result kept
                // in text2.
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(((Talretec_online_view) ((EventListAdapter) owner).activity), "please select one report", Toast.LENGTH_LONG).show();
                    return;
                } else if (editText != null && editText.getVisibility() == View.VISIBLE && ViewUtils.isEmpty(editText, "")) {
                    AppUtils.showContextToast(((Talretec_online_view) ((EventListAdapter) owner).activity), "கருத்துக்களை பதிவிடவும்");
                } else {
                    if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton3) {
                        ((Talretec_online_view) ((EventListAdapter) owner).activity).text2 = editText.getText().toString().trim();
                    } else {
                        EventListAdapter adapter = (EventListAdapter) owner;
                        // In this activity the radio buttons belong to its dialog field, not to
                        // fullscreenDialog.
                        RadioButton radioButton = (RadioButton) ((Talretec_online_view) adapter.activity).dialog.findViewById(radioGroup.getCheckedRadioButtonId());
                        ((Talretec_online_view) adapter.activity).text2 = radioButton.getText().toString().trim();
                    }
                    EventListAdapter adapter = (EventListAdapter) owner;
                    View focusedView = ((Talretec_online_view) adapter.activity).dialog.getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) ((Talretec_online_view) adapter.activity).getSystemService(Activity.INPUT_METHOD_SERVICE);
                        ViewUtils.hideKeyboard(((Talretec_online_view) adapter.activity).dialog, imm, 0);
                    }
                    if (AppUtils.isNetworkAvailable((Talretec_online_view) adapter.activity)) {
                        // The first logEvent argument is whatever toolText shows at submit time,
                        // instead of a fixed label.
                        String text = ((Talretec_online_view) adapter.activity).toolText.getText().toString();
                        String s = String.valueOf(parentId);
                        String id = String.valueOf(itemId);
                        Talretec_online_view talretec_online_view = (Talretec_online_view) adapter.activity;
                        String text2 = talretec_online_view.text2;
                        // Same argument order as mode 0, but with text2 as the reason and
                        // "parkka_serkka" as the tag.
                        EventLogger.logEvent(text, s, id, text2, String.valueOf(0), AppUtils.getAndroidId((Talretec_online_view) adapter.activity), "parkka_serkka");
                        AppUtils.showContextToast((Talretec_online_view) adapter.activity, "தங்களின் கருத்துக்கள் ஏற்கப்பட்டது... நன்றி.");
                        Talretec_online_view activity = (Talretec_online_view) adapter.activity;
                        // The same guard as mode 0, here applied to the activity's dialog field.
                        if (activity.dialog != null && activity.dialog.isShowing()) {
                            ((Talretec_online_view) adapter.activity).dialog.dismiss();
                        }
                    } else {
                        // When offline, text2 is already set, but nothing is logged and the dialog
                        // stays open.
                        AppUtils.showContextToast((Talretec_online_view) adapter.activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }
                }
            }
        }
    }
}
