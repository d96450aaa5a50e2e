/*
 * Loads a page of event records from a remote endpoint, stores them in the hosting event
 * activity's parallel lists, and refreshes that activity's list view. onPreExecute shows a
 * blocking progress dialog on the first run only. doInBackground builds a POST form from the
 * activity's filter fields and keeps the raw body in response. onPostExecute parses that body as a
 * JSON array, replacing or appending rows, then updates the adapter, footer, refresh spinner and
 * empty-state text. All list, filter and UI state is shared through the activity's public fields;
 * the task itself keeps only the response text between the background and main-thread steps.
 */
package app.events;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import app.prefs.PrefsHelper;
import service.ServiceHandler;
import app.text.StringUtils;
import webclient.DefaultWebClient;
import webclient.WebClient;
import webform.EncodedForm;
import webparams.FormField;
import webrequest.PostRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventsLoadTask extends AsyncTask<Void, Void, Void> {

    /**
     * Every read and write of list, filter and UI state goes through this activity, so its lists
     * and views must already exist when the task runs.
     */
    public final Activity_Event activity;
    /**
     * Raw body passed from doInBackground to onPostExecute. AsyncTask runs onPostExecute on the
     * main thread after doInBackground returns, so the write is visible there. It is null after
     * any request failure.
     */
    public String response = "";

    public EventsLoadTask(Activity_Event activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        Activity_Event a = activity;
        // totalCount works as a first-run flag: it is 0 before any load and 1 afterwards. So only
        // the first execution shows this dialog, and onPostExecute dismisses it when totalCount is
        // 1.
        if (a.totalCount == 0) {
            a.totalCount = 1;
            a.progressDialog = new ProgressDialog(a);
            if (a.progressDialog != null && a.progressDialog.isShowing()) {
                a.progressDialog.dismiss();
            }
            a.progressDialog.setMessage("தகவல்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
            // Neither back nor an outside touch closes the dialog, so it stays up until
            // onPostExecute dismisses it.
            a.progressDialog.setCancelable(false);
            a.progressDialog.setCanceledOnTouchOutside(false);
            a.progressDialog.show();
        }
    }

    @Override
    public final Void doInBackground(Void... params) {
        Activity_Event a = activity;
        // The stored user_id string becomes pageCount; an empty stored value gives 0.
        if (!a.preferenceHelper.getString(a, "user_id").equals("")) {
            a.pageCount = Integer.parseInt(a.preferenceHelper.getString(a, "user_id"));
        } else {
            a.pageCount = 0;
        }
        ServiceHandler handler = new ServiceHandler(a);
        // The filter fields are read once here, on the background thread, so changes made to them
        // after this point only affect the next run.
        String limit = a.filterId;
        String district = a.keywordExtra;
        String date = a.keyword;
        String dateFilter = a.sortOrder;
        String category = a.selectedTaluk;
        String search = a.searchText;
        PrintStream out = System.out;
        out.println("type here : events");
        handler.options = new PrefsHelper(25, null);
        // The form body is a fixed action plus each filter value. limit carries filterId, which
        // after a successful load holds the current row count, e.g. " 10" after ten rows.
        ArrayList<FormField> fields = new ArrayList<>();
        fields.add(new FormField("action", "get_concerts"));
        fields.add(new FormField("userid", ""));
        fields.add(new FormField("limit", StringUtils.concat("", limit)));
        fields.add(new FormField("district", StringUtils.concat("", district)));
        fields.add(new FormField("date", StringUtils.concat("", date)));
        fields.add(new FormField("datefilter", StringUtils.concat("", dateFilter)));
        fields.add(new FormField("search", StringUtils.concat("", search)));
        fields.add(new FormField("category", StringUtils.concat("", category)));
        out.println("limit events : " + limit);
        out.println("district events : " + district);
        out.println("date events : " + date);
        out.println("datefilter events : " + dateFilter);
        out.println("district events : " + district);
        out.println("category events : " + category);
        out.println("search events : " + search);
        String result;
        try {
            WebClient client = new DefaultWebClient();
            PostRequest request = new PostRequest("https://service.example/talretec/api/post_page.php");
            request.body = new EncodedForm(fields);
            // Executes the POST and reads the whole entity stream into one string.
            result = ServiceHandler.readResponse(client.execute(request).entity.openStream());
        } catch (MalformedURLException e) {
            Log.e("e", "MalformedURLException: " + e.getMessage());
            result = null;
        } catch (ProtocolException e) {
            Log.e("e", "ProtocolException: " + e.getMessage());
            result = null;
        } catch (IOException e) {
            Log.e("e", "IOException: " + e.getMessage());
            result = null;
        } catch (Exception e) {
            Log.e("e", "Exception: " + e.getMessage());
            result = null;
        }
        response = result;
        Log.e(a.tag, "Response from url events: " + response);
        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        Activity_Event a = activity;
        // The dialog is dismissed before parsing, so a parse error below still leaves it closed.
        if (a.progressDialog != null && a.progressDialog.isShowing()) {
            a.progressDialog.dismiss();
        }

        if (response != null) {
            try {
                // If the body is not a JSON array, or a record lacks an expected key, a
                // JSONException skips to the catch and leaves the lists and loadedCount unchanged.
                // An empty array also changes nothing.
                JSONArray parent = new JSONArray(response);
                if (parent.length() > 0) {
                    JSONObject obj = parent.getJSONObject(0);
                    // A first entry whose NoData field reads "NoData" marks an empty result
                    String nodata = obj.getString("NoData");
                    if (nodata.equals("NoData")) {
                        // filterId "0" marks a first-page request. On that page an empty result
                        // wipes all lists and sets loadedCount to 0, so the screen shows as empty.
                        // On a later page it sets loadedCount to 1 instead, which removes the
                        // footer below.
                        if (a.filterId.equals("0")) {
                            a.loadedCount = 0;
                            a.eventPlaces.clear();
                            a.eventIds.clear();
                            a.eventImages.clear();
                            a.eventDescriptions.clear();
                            a.eventDates.clear();
                            a.eventTimes.clear();
                            a.eventVenues.clear();
                            a.eventOrganisers.clear();
                            a.eventContacts.clear();
                            a.eventLinks.clear();
                            a.eventStates.clear();
                            a.eventDistricts.clear();
                            a.eventTaluks.clear();
                            a.filterNames.clear();
                            a.filterTaluks.clear();
                            a.filterDistricts.clear();
                            a.filterIds.clear();
                            a.filterStates.clear();
                            a.eventTitles.clear();

                        } else {
                            a.loadedCount = 1;
                        }

                    } else {
                        if (a.filterId.equals("0")) {
                            // Both branches clear and refill the lists, so a first-page load
                            // always replaces earlier rows. Only this branch resets loadedCount to
                            // 0; when the lists were already empty, any earlier loadedCount value
                            // stays.
                            if (a.eventIds.size() > 0) {
                                JSONObject jsonObject = parent.getJSONObject(0);

                                a.eventPlaces.clear();
                                a.eventIds.clear();
                                a.eventImages.clear();
                                a.eventDescriptions.clear();
                                a.eventDates.clear();
                                a.eventTimes.clear();
                                a.eventVenues.clear();
                                a.eventOrganisers.clear();
                                a.eventContacts.clear();
                                a.eventLinks.clear();
                                a.eventStates.clear();
                                a.eventDistricts.clear();
                                a.eventTaluks.clear();
                                a.filterNames.clear();
                                a.filterTaluks.clear();
                                a.filterDistricts.clear();
                                a.filterIds.clear();
                                a.filterStates.clear();
                                a.eventTitles.clear();

                                a.loadedCount = 0;
                                // Each record adds one entry at the same index to every list
                                // filled below, which keeps the parallel lists aligned.
                                // eventImages, eventVenues and eventOrganisers are only cleared
                                // here, not filled, and eventdate is stored twice, in filterIds
                                // and in filterStates.
                                for (int i = 0; i < parent.length(); i++) {
                                    JSONObject json = parent.getJSONObject(i);
                                    a.eventTitles.add(json.getInt("id"));
                                    a.eventDates.add(json.getInt("user_id"));
                                    a.eventPlaces.add(json.getString("title"));
                                    a.eventIds.add(json.getString("description"));
                                    a.filterIds.add(json.getString("eventdate"));
                                    a.filterDistricts.add(json.getString("enddate"));
                                    a.filterTaluks.add(json.getString("eventtime"));
                                    a.filterNames.add(json.getString("endtime"));
                                    a.eventLinks.add(json.getString("contactno"));
                                    a.eventStates.add(json.getString("place"));
                                    a.eventDistricts.add(json.getString("districtname"));
                                    a.eventTaluks.add(json.getString("address"));
                                    a.filterStates.add(json.getString("eventdate"));
                                    a.eventContacts.add(json.getString("contact_by"));
                                    a.eventTimes.add(json.getString("img"));
                                    a.eventDescriptions.add(json.getString("category"));
                                }
                                // filterId becomes the held row count with a leading space; e.g.
                                // 10 rows gives " 10". Because that no longer equals "0", the next
                                // run sends it as limit and takes the append branch below.
                                a.filterId = " " + a.filterIds.size();
                                System.out.println("limit : " + a.filterId);
                            } else {
                                a.eventPlaces.clear();
                                a.eventIds.clear();
                                a.eventImages.clear();
                                a.eventDescriptions.clear();
                                a.eventDates.clear();
                                a.eventTimes.clear();
                                a.eventVenues.clear();
                                a.eventOrganisers.clear();
                                a.eventContacts.clear();
                                a.eventLinks.clear();
                                a.eventStates.clear();
                                a.eventDistricts.clear();
                                a.eventTaluks.clear();
                                a.filterNames.clear();
                                a.filterTaluks.clear();
                                a.filterDistricts.clear();
                                a.filterIds.clear();
                                a.filterStates.clear();
                                a.eventTitles.clear();

                                for (int i = 0; i < parent.length(); i++) {
                                    JSONObject json = parent.getJSONObject(i);
                                    a.eventTitles.add(json.getInt("id"));
                                    a.eventDates.add(json.getInt("user_id"));
                                    a.eventPlaces.add(json.getString("title"));
                                    a.eventIds.add(json.getString("description"));
                                    a.filterIds.add(json.getString("eventdate"));
                                    a.filterDistricts.add(json.getString("enddate"));
                                    a.filterTaluks.add(json.getString("eventtime"));
                                    a.filterNames.add(json.getString("endtime"));
                                    a.eventLinks.add(json.getString("contactno"));
                                    a.eventStates.add(json.getString("place"));
                                    a.eventDistricts.add(json.getString("districtname"));
                                    a.eventTaluks.add(json.getString("address"));
                                    a.filterStates.add(json.getString("eventdate"));
                                    a.eventContacts.add(json.getString("contact_by"));
                                    a.eventTimes.add(json.getString("img"));
                                    a.eventDescriptions.add(json.getString("category"));
                                }
                                a.filterId = " " + a.filterIds.size();

                            }
                        } else {
                            // Later pages append to the existing lists without clearing them.
                            // filterId then grows to the new total, e.g. 10 rows held plus 10
                            // received gives " 20".
                            for (int i = 0; i < parent.length(); i++) {
                                JSONObject json = parent.getJSONObject(i);
                                a.eventTitles.add(json.getInt("id"));
                                a.eventDates.add(json.getInt("user_id"));
                                a.eventPlaces.add(json.getString("title"));
                                a.eventIds.add(json.getString("description"));
                                a.filterIds.add(json.getString("eventdate"));
                                a.filterDistricts.add(json.getString("enddate"));
                                a.filterTaluks.add(json.getString("eventtime"));
                                a.filterNames.add(json.getString("endtime"));
                                a.eventLinks.add(json.getString("contactno"));
                                a.eventStates.add(json.getString("place"));
                                a.eventDistricts.add(json.getString("districtname"));
                                a.eventTaluks.add(json.getString("address"));
                                a.filterStates.add(json.getString("eventdate"));
                                a.eventContacts.add(json.getString("contact_by"));
                                a.eventTimes.add(json.getString("img"));
                                a.eventDescriptions.add(json.getString("category"));
                            }
                            a.filterId = " " + a.filterIds.size();
                        }
                    }
                }
            } catch (final JSONException e) {
                Log.e(a.tag, "Json parsing error: " + e.getMessage());
            }
        } else {
            Log.e(a.tag, "Couldn't get json from server.");
        }

        // Second dismiss of the first-run dialog. totalCount stays 1 after the first run, so this
        // line also runs on every later execution.
        if (a.totalCount == 1) {
            a.progressDialog.dismiss();
        }
        // loadedCount 0 means no end-of-data page has been seen. offset 0 marks the first display,
        // which builds the adapter and adds the load-more footer only when the adapter has rows.
        // It then sets offset to 1, so later runs take the other path.
        if (a.loadedCount == 0) {
            if (a.offset == 0) {
                a.eventAdapter = new EventListAdapter(a, 0);
                if (!a.eventAdapter.isEmpty()) {
                    a.page = 0;
                    a.newsList.setAdapter(a.eventAdapter);
                    a.swipeRefresh.setRefreshing(false);
                    a.offset = 1;
                    a.newsList.addFooterView(a.footerView);
                } else {
                    a.newsList.setAdapter(a.eventAdapter);
                    a.swipeRefresh.setRefreshing(false);
                    a.newsList.removeFooterView(a.footerView);
                    a.page = 1;
                }
            } else {
                // On later runs the footer is removed before it is added again, so the list keeps
                // a single footer at its end. An existing adapter is only notified that the lists
                // changed.
                a.newsList.removeFooterView(a.footerView);
                if (a.eventAdapter == null) {
                    a.eventAdapter = new EventListAdapter(a, 0);
                    a.newsList.setAdapter(a.eventAdapter);
                } else {
                    a.eventAdapter.notifyDataSetChanged();
                }
                a.newsList.addFooterView(a.footerView);
                a.swipeRefresh.setRefreshing(false);
                a.page = 0;
            }
        } else {
            // loadedCount 1 is the end-of-data case from an empty later page: the footer is
            // removed, refreshing stops, and pendingCount is reset from 1 to 0.
            a.newsList.removeFooterView(a.footerView);
            a.swipeRefresh.setRefreshing(false);
            if (a.pendingCount == 1) {
                a.pendingCount = 0;
            }
        }


        // Visibility is decided by eventIds, which holds each record's description. Any non-empty
        // result shows the list, and an empty one shows noRecordView.
        if (a.eventIds.size() > 0) {
            a.swipeRefresh.setVisibility(View.VISIBLE);
            a.noRecordView.setVisibility(View.GONE);

        } else {
            a.swipeRefresh.setVisibility(View.GONE);
            a.noRecordView.setVisibility(View.VISIBLE);
            // The empty-state message depends on query. Values other than search, district,
            // category or date keep whatever text noRecordView already has.
            if (a.query.equals("search")) {
                a.noRecordView.setText("நீங்கள் தேடிய நிகழ்ச்சிகள் ஏதும் இல்லை. புதியதாக நிகழ்ச்சிகள் பதிவேற்றும் வரை காத்திருக்கவும்...");

            }
            if (a.query.equals("district")) {
                a.noRecordView.setText("நீங்கள் தேர்ந்தெடுத்த மாவட்டத்தில் நிகழ்ச்சிகள் ஏதும் இல்லை. புதியதாக நிகழ்ச்சிகள் பதிவேற்றும் வரை காத்திருக்கவும்...");
            }
            if (a.query.equals("category")) {
                a.noRecordView.setText("நீங்கள் தேர்ந்தெடுத்த வகையில் நிகழ்ச்சிகள் ஏதும் இல்லை. புதியதாக நிகழ்ச்சிகள் பதிவேற்றும் வரை காத்திருக்கவும்...");
            }
            if (a.query.equals("date")) {
                a.noRecordView.setText("நீங்கள் தேர்ந்தெடுத்த தேதியில் நிகழ்ச்சிகள் ஏதும் இல்லை. புதியதாக நிகழ்ச்சிகள் பதிவேற்றும் வரை காத்திருக்கவும்...");
            }

        }
    }
}
