/*
 * One click listener class serves several controls of the events screen, choosing its action by
 * the clickType fixed at construction. Type 0 gates entry on a saved mobile number, network access
 * and terms consent. Type 1 flips the sort order, and type 2 opens or closes the search bar or
 * leaves a non-zero listMode. Type 3 opens the filter dialog, type 4 runs a search, and any other
 * type acts as Back. Most branches reset in one order: detach the adapter, clear the shared lists,
 * reset paging to page 1 and offset 0, attach a new EventListAdapter, then call loadEvents.
 */
package app.events;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import app.collect.AppUtils;
import app.keyboard.DialogClickListener;
import app.panel.ViewUtils;
import app.tasks.LongClickBlocker;
import app.tasks.PageLoadWebClient;
import app.tasks.RequestTask;

import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;
import brinoria.tamil.talretec.trees.plants.forest.R;

final public class EventClickListener implements View.OnClickListener
{
    /**
     * Each control gets its own instance, so this value never changes after construction and picks
     * the same branch on every click.
     */
    private final int clickType;
    /**
     * The filter listeners built in case 3 are given this listener rather than the activity.
     */
    public final Activity_Event activity;
    
    public EventClickListener(Activity_Event activity, int clickType)
    {
        this.clickType = clickType;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view)
    {
        switch (clickType)
        {
            case 0:
                // An empty stored mobile_no sends the user to the OTP screen instead. Only a saved
                // number goes on to the network and terms checks.
                if (!activity.preferenceHelper.getString(activity.getApplicationContext(), "mobile_no").equals(""))
                {
                    if (AppUtils.isNetworkAvailable(activity))
                    {
                        // A stored tc_event of exactly 1 skips the terms dialog and starts
                        // RequestTask 8 at once. 0 or any other value shows the dialog first.
                        if (activity.preferenceHelper.getInt(activity, "tc_event") == 1)
                        {
                            new RequestTask(activity, 8).execute();
                        }
                        else
                        {
                            Dialog dialog = new Dialog(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.dialogue_info);
                            // findViewById on the dialog searches the content view set just above,
                            // so setContentView has to come first.
                            TextView agreeButton = dialog.findViewById(R.id.agree);
                            WebView webView = dialog.findViewById(R.id.web_terms_condition);
                            webView.loadUrl("file:///android_asset/terms_condition_events.html");
                            webView.setOnLongClickListener(new LongClickBlocker(activity, 4));
                            webView.setWebViewClient(new PageLoadWebClient(activity, 4));
                            // What happens on agreeing is decided by DialogClickListener 9, not by
                            // this listener.
                            agreeButton.setOnClickListener(new DialogClickListener(activity, 9, dialog));
                            dialog.show();
                        }
                    }
                    else
                    {
                        // When offline nothing is requested and nothing is reset; only the toast
                        // asking to check the connection is shown.
                        AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }
                }
                else
                {
                    Intent otp = new Intent(activity, OTP.class);
                    // The click_type extra passes this caller's code 4 to the OTP screen. finish()
                    // then removes this screen, so leaving OTP does not fall back to it.
                    otp.putExtra("click_type", 4);
                    activity.startActivity(otp);
                    activity.finish();
                }
                break;
            case 1:
                // spinnerPosition works as a two-state toggle. A value of 0 switches to "Desc" and
                // stores 1, and any other value switches to "Asc" and stores 0. Starting from 0, a
                // first tap gives descending order and a second gives ascending.
                final int sortMode = activity.spinnerPosition;
                if (sortMode == 0)
                {
                    activity.spinnerPosition = 1;
                    activity.sortOrder = "Desc";
                    // The icon shows the order now in force.
                    activity.accountButton.setImageResource(R.drawable.sort_des_training);
                    
                    // Any progress dialog left from an earlier load is dismissed before the list
                    // is rebuilt.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing())
                    {
                        activity.progressDialog.dismiss();
                    }
                    
                    // The adapter is detached before its lists are cleared, so the ListView never
                    // sees its adapter's count change without a notifyDataSetChanged, which
                    // ListView reports with an IllegalStateException.
                    activity.eventAdapter = null;
                    activity.newsList.setAdapter(null);
                    activity.newsList.removeFooterView(activity.footerView);
                    
                    // The filter selection goes back to "0", the same value every reset path here
                    // stores.
                    activity.filterId = "0";
                    
                    activity.eventTitles.clear();
                    activity.eventDates.clear();
                    activity.eventPlaces.clear();
                    activity.eventIds.clear();
                    activity.eventImages.clear();
                    activity.eventDescriptions.clear();
                    
                    activity.filterStates.clear();
                    activity.filterDistricts.clear();
                    activity.filterNames.clear();
                    activity.filterTaluks.clear();
                    
                    activity.eventLinks.clear();
                    activity.eventStates.clear();
                    activity.eventDistricts.clear();
                    activity.eventTaluks.clear();
                    
                    activity.eventOrganisers.clear();
                    activity.eventContacts.clear();
                    activity.eventTimes.clear();
                    activity.eventVenues.clear();
                    // eventCategories and eventPrices are the lists the fetch threads refill. Only
                    // the sort branches clear them, along with eventTypes; cases 2 and 4 keep all
                    // three.
                    activity.eventCategories.clear();
                    activity.eventPrices.clear();
                    activity.eventTypes.clear();
                    
                    // Paging restarts from the first page: the four counters and offset go to 0
                    // and page to 1. The taluk and search strings are emptied as well.
                    activity.loadedCount = 0;
                    activity.pendingCount = 0;
                    activity.page = 1;
                    activity.offset = 0;
                    activity.totalCount = 0;
                    activity.selectedTaluk = "";
                    activity.searchText = "";
                    activity.keyword = "";
                    activity.keywordExtra = "";
                    
                    // The new adapter is built over the just-cleared lists. The footer is removed
                    // again after setAdapter, and then loadEvents starts the next load.
                    activity.eventAdapter = new EventListAdapter(activity, 0);
                    activity.newsList.setAdapter(activity.eventAdapter);
                    activity.newsList.removeFooterView(activity.footerView);
                    activity.loadEvents();
                }
                else
                {
                    // Same reset as the descending branch; only the stored position, the sort
                    // string and the icon differ.
                    activity.spinnerPosition = 0;
                    activity.sortOrder = "Asc";
                    activity.accountButton.setImageResource(R.drawable.sort_asc_training);
                    
                    if (activity.progressDialog != null && activity.progressDialog.isShowing())
                    {
                        activity.progressDialog.dismiss();
                    }
                    
                    activity.eventAdapter = null;
                    activity.newsList.setAdapter(null);
                    activity.newsList.removeFooterView(activity.footerView);
                    
                    activity.filterId = "0";
                    
                    activity.eventTitles.clear();
                    activity.eventDates.clear();
                    activity.eventPlaces.clear();
                    activity.eventIds.clear();
                    activity.eventImages.clear();
                    activity.eventDescriptions.clear();
                    
                    activity.filterStates.clear();
                    activity.filterDistricts.clear();
                    activity.filterNames.clear();
                    activity.filterTaluks.clear();
                    
                    activity.eventLinks.clear();
                    activity.eventStates.clear();
                    activity.eventDistricts.clear();
                    activity.eventTaluks.clear();
                    
                    activity.eventOrganisers.clear();
                    activity.eventContacts.clear();
                    activity.eventTimes.clear();
                    activity.eventVenues.clear();
                    activity.eventCategories.clear();
                    activity.eventPrices.clear();
                    activity.eventTypes.clear();
                    
                    activity.loadedCount = 0;
                    activity.pendingCount = 0;
                    activity.page = 1;
                    activity.offset = 0;
                    activity.totalCount = 0;
                    activity.selectedTaluk = "";
                    activity.searchText = "";
                    activity.keyword = "";
                    activity.keywordExtra = "";
                    
                    activity.eventAdapter = new EventListAdapter(activity, 0);
                    activity.newsList.setAdapter(activity.eventAdapter);
                    activity.newsList.removeFooterView(activity.footerView);
                    activity.loadEvents();
                }
                
                break;
            case 2:
                // These locals alias the activity's lists, so clearing a local below empties the
                // activity's list itself.
                final int listMode = activity.listMode;
                final ArrayList eventTaluks = activity.eventTaluks;
                final ArrayList eventDistricts = activity.eventDistricts;
                final ArrayList eventStates = activity.eventStates;
                final ArrayList eventLinks = activity.eventLinks;
                final ArrayList filterNames = activity.filterNames;
                final ArrayList filterDistricts = activity.filterDistricts;
                final ArrayList filterStates = activity.filterStates;
                final ArrayList eventDescriptions = activity.eventDescriptions;
                final ArrayList eventImages = activity.eventImages;
                final ArrayList eventIds = activity.eventIds;
                final ArrayList eventPlaces = activity.eventPlaces;
                final ArrayList eventDates = activity.eventDates;
                final ArrayList eventTitles = activity.eventTitles;
                
                // listMode 0 toggles the search bar. Any other listMode is left by resetting it to
                // 0 and reloading.
                if (listMode == 0)
                {
                    // Opening the search bar detaches the adapter and resets paging but neither
                    // clears the lists nor loads. The list stays empty until a search runs in case
                    // 4 or the bar is closed.
                    if (activity.searchBar.getVisibility() == View.GONE)
                    {
                        activity.eventAdapter = null;
                        activity.newsList.setAdapter(null);
                        activity.newsList.removeFooterView(activity.footerView);
                        activity.searchBar.setVisibility(View.VISIBLE);
                        activity.districtSpinner.setVisibility(View.GONE);
                        activity.editLayout.setVisibility(View.VISIBLE);
                        activity.searchEdit.setVisibility(View.VISIBLE);
                        activity.searchButtonText.setVisibility(View.VISIBLE);
                        // Focus and a visible cursor go to the search field, so typing starts
                        // there at once.
                        activity.searchEdit.requestFocus();
                        activity.searchEdit.setCursorVisible(true);
                        // The same button now reads "remove", so its next click takes the closing
                        // branch, which sets it back to "search".
                        activity.searchWiseButton.setText("நீக்கு");
                        // The sort and search buttons are hidden while the bar is open and shown
                        // again when it closes.
                        activity.accountButton.setVisibility(View.GONE);
                        activity.searchButton.setVisibility(View.GONE);
                        // showSoftInput follows requestFocus because the input method attaches to
                        // the focused view.
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(activity.searchEdit, 0);
                        // searchText holds the placeholder "தேடல்" while the bar is open; case 4
                        // replaces it with the typed text.
                        activity.searchText = "தேடல்";
                        activity.loadedCount = 0;
                        activity.pendingCount = 0;
                        activity.page = 1;
                        activity.offset = 0;
                        activity.totalCount = 0;
                        activity.selectedTaluk = "";
                        activity.keyword = "";
                        activity.keywordExtra = "";
                    }
                    else
                    {
                        activity.searchWiseButton.setText("தேடுக");
                        activity.searchBar.setVisibility(View.GONE);
                        activity.districtSpinner.setVisibility(View.GONE);
                        activity.searchEdit.setVisibility(View.GONE);
                        activity.editLayout.setVisibility(View.GONE);
                        activity.searchButtonText.setVisibility(View.GONE);
                        activity.accountButton.setVisibility(View.VISIBLE);
                        activity.searchButton.setVisibility(View.VISIBLE);
                        // The typed text is cleared, so reopening the bar starts with an empty
                        // field.
                        activity.searchEdit.setText("");
                        
                        // getCurrentFocus returns null when no view has focus, and hiding the
                        // keyboard needs a window token from some view.
                        View currentFocus = activity.getCurrentFocus();
                        
                        if (currentFocus != null)
                        {
                            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                        
                        // Closing the search resets paging and reloads with empty search strings,
                        // unlike opening it, which loads nothing.
                        activity.filterId = "0";
                        eventTitles.clear();
                        eventDates.clear();
                        eventPlaces.clear();
                        eventIds.clear();
                        eventImages.clear();
                        eventDescriptions.clear();
                        filterStates.clear();
                        filterDistricts.clear();
                        filterNames.clear();
                        activity.filterTaluks.clear();
                        eventLinks.clear();
                        eventStates.clear();
                        eventDistricts.clear();
                        eventTaluks.clear();
                        activity.eventOrganisers.clear();
                        activity.eventContacts.clear();
                        activity.eventTimes.clear();
                        activity.eventVenues.clear();
                        activity.loadedCount = 0;
                        activity.pendingCount = 0;
                        activity.page = 1;
                        activity.offset = 0;
                        activity.totalCount = 0;
                        activity.selectedTaluk = "";
                        activity.searchText = "";
                        activity.keyword = "";
                        activity.keywordExtra = "";
                        activity.eventAdapter = new EventListAdapter(activity, 0);
                        activity.newsList.setAdapter(activity.eventAdapter);
                        activity.newsList.removeFooterView(activity.footerView);
                        activity.loadEvents();
                    }
                }
                else
                {
                    // Leaving a non-zero listMode puts the screen back in its default layout
                    // before the same reset and reload.
                    activity.listMode = 0;
                    activity.searchWiseButton.setText("தேடுக");
                    activity.searchBar.setVisibility(View.GONE);
                    activity.districtSpinner.setVisibility(View.GONE);
                    activity.searchEdit.setText("");
                    activity.districtSpinner.setVisibility(View.GONE);
                    activity.accountButton.setVisibility(View.VISIBLE);
                    activity.searchButton.setVisibility(View.VISIBLE);
                    // This is the only branch that changes filterButton's visibility.
                    activity.filterButton.setVisibility(View.VISIBLE);
                    activity.eventAdapter = null;
                    activity.newsList.setAdapter(null);
                    activity.newsList.removeFooterView(activity.footerView);
                    activity.filterId = "0";
                    eventTitles.clear();
                    eventDates.clear();
                    eventPlaces.clear();
                    eventIds.clear();
                    eventImages.clear();
                    eventDescriptions.clear();
                    filterStates.clear();
                    filterDistricts.clear();
                    filterNames.clear();
                    activity.filterTaluks.clear();
                    eventLinks.clear();
                    eventStates.clear();
                    eventDistricts.clear();
                    eventTaluks.clear();
                    activity.eventOrganisers.clear();
                    activity.eventContacts.clear();
                    activity.eventTimes.clear();
                    activity.eventVenues.clear();
                    activity.loadedCount = 0;
                    activity.pendingCount = 0;
                    activity.page = 1;
                    activity.offset = 0;
                    activity.totalCount = 0;
                    activity.selectedTaluk = "";
                    activity.searchText = "";
                    activity.keyword = "";
                    activity.keywordExtra = "";
                    activity.eventAdapter = new EventListAdapter(activity, 0);
                    activity.newsList.setAdapter(activity.eventAdapter);
                    activity.newsList.removeFooterView(activity.footerView);
                    activity.loadEvents();
                }
                break;
            case 3:
                // The filter dialog opens only while the search field is hidden. Otherwise a toast
                // asks for the search to be removed before filtering.
                if (activity.searchEdit.getVisibility() == View.GONE)
                {
                    // listMode is set to 0 as soon as the dialog opens, before any choice is made
                    // in it.
                    activity.listMode = 0;
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.filtter_dialog_view);
                    RadioGroup radioGroup = (RadioGroup) ViewUtils.prepareDialog(0, dialog.getWindow(), dialog, false, R.id.radio_group);
                    Button doneButton = dialog.findViewById(R.id.done);
                    ImageView closeButton = dialog.findViewById(R.id.close_report);
                    // A one-element array gives the close, done and dismiss listeners one shared
                    // mutable slot, starting at 0, which a plain int could not provide.
                    final int[] selectedId = {0};
                    closeButton.setOnClickListener(new FilterDialogClickListener(this, selectedId, dialog, 0));
                    doneButton.setOnClickListener(new FilterDialogClickListener(this, selectedId, dialog, 1));
                    radioGroup.setOnCheckedChangeListener(new FilterRadioListener(this));
                    // The dismiss listener is set after show() but still applies, since it is
                    // consulted only when the dialog is dismissed.
                    dialog.show();
                    dialog.setOnDismissListener(new FilterDismissListener(this, selectedId));
                }
                else
                {
                    AppUtils.showContextToast(activity, "தேடலை நீக்கிய பின்பு வடிக்கட்டுக...");
                }
                break;
            case 4:
                // query is set to "search" even when the field turns out to be empty below.
                activity.query = "search";
                
                View currentFocus = activity.getCurrentFocus();
                
                // Same null check as in case 2: with no focused view there is no window token to
                // hide the keyboard from.
                if (currentFocus != null)
                {
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                
                // An empty field shows a toast asking for input and leaves lists, paging and the
                // adapter untouched.
                if (activity.searchEdit.getText().toString().length() > 0)
                {
                    activity.filterId = "0";
                    // Clears the same lists as the close branch of case 2, keeping
                    // eventCategories, eventPrices and eventTypes.
                    activity.eventTitles.clear();
                    activity.eventDates.clear();
                    activity.eventPlaces.clear();
                    activity.eventIds.clear();
                    activity.eventImages.clear();
                    activity.eventDescriptions.clear();
                    activity.filterStates.clear();
                    activity.filterDistricts.clear();
                    activity.filterNames.clear();
                    activity.filterTaluks.clear();
                    activity.eventLinks.clear();
                    activity.eventStates.clear();
                    activity.eventDistricts.clear();
                    activity.eventTaluks.clear();
                    activity.eventOrganisers.clear();
                    activity.eventContacts.clear();
                    activity.eventTimes.clear();
                    activity.eventVenues.clear();
                    activity.loadedCount = 0;
                    activity.pendingCount = 0;
                    activity.page = 1;
                    activity.offset = 0;
                    activity.totalCount = 0;
                    
                    // Outside listMode 0 the search strings are not overwritten, so searchText
                    // keeps whatever it held before this click.
                    if (activity.listMode == 0)
                    {
                        activity.selectedTaluk = "";
                        activity.searchText = activity.searchEdit.getText().toString();
                        activity.keyword = "";
                        activity.keywordExtra = "";
                    }
                    
                    // A fresh adapter over the cleared lists is attached before loadEvents starts
                    // the search load.
                    activity.eventAdapter = new EventListAdapter(activity, 0);
                    activity.newsList.setAdapter(activity.eventAdapter);
                    activity.newsList.removeFooterView(activity.footerView);
                    activity.loadEvents();
                }
                else
                {
                    AppUtils.showContextToast(activity, "நிகழ்ச்சிகளை தேடுவதற்கு உள்ளீடு செய்யவும்...");
                }
                break;
            default:
                // Any clickType outside 0 to 4 behaves like the system Back key.
                activity.onBackPressed();
                break;
        }
    }
}
