/*
 * Runs one of several background jobs on its own thread, chosen by the int given at construction.
 * The jobs are: posting a stack trace as a JSON debug event to a remote logging endpoint, sending
 * feedback or view events through EventLogger, or fetching a category list over HTTP and handing
 * it to a video fragment's lists. The second constructor stores a holder object that run casts to
 * Handler, plus a payload whose concrete class must match the job number, because run casts it
 * without checking. Every job except the error report ends by sending empty message 0 to that
 * Handler whether or not its work succeeded, so the receiver can treat that message as the
 * completion signal.
 */
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

import app.panel.ActivityHolder;

import events.EventLogger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

import app.tasks.ButtonClickListener;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.events.EventListAdapter;
import app.events.FilterFetchThread;
import app.events.SubmitClickListener;

import net.jalvovia.NameValuePair;

import app.collect.AppUtils;
import app.tree.ui.YoutubeFragment;
import app.tree.ui.TalretecVideoFragment;
import request.HttpRequest;
import http.HttpClient;
import http.DefaultHttpEngine;
import net.jalvovia.form.UrlEncodedFormEntity;

/**
 * All three fields are final and set once in a constructor, so a thread instance always runs the
 * same job with the same inputs and is started once.
 */
public final class BackgroundJobThread extends Thread {
    /**
     * a selects the branch in run: 0 for the error report, 1 to 6 for the numbered jobs, and any
     * other value falls to the nursery event log in default.
     */
    public final int a;
    /**
     * b holds the Context for job 0; for every other job it holds the holder passed to the second
     * constructor, which those jobs cast to Handler outside their try blocks.
     */
    public final Object b;
    /**
     * c holds the stack trace String for job 0; otherwise it is the payload, cast per job to
     * ButtonClickListener, YoutubeFragment, TalretecVideoFragment or SubmitClickListener.
     */
    public final Object c;

    /**
     * Fixes a to zero so run takes the error-report path and posts the given stack trace.
     */
    public BackgroundJobThread(Context context, String stacktrace) {
        a = 0x00;
        b = context;
        c = stacktrace;
    }

    /**
     * type chooses the branch in run; if payload is not the class that branch casts c to, the
     * ClassCastException is caught inside that job and only the completion message is sent.
     */
    public BackgroundJobThread(Object payload, ActivityHolder handler, int type) {
        a = type;
        b = handler;
        c = payload;
    }

    @Override
    public final void run() {
        // Each case ends with break, so exactly one job runs per thread start.
        switch (a) {
            case 0x0: {
                // Reports a dex loading error to the Audience Network logging endpoint
                DataOutputStream dos = null;
                InputStream is = null;
                HttpURLConnection conn = null;
                super.run();
                try {
                    conn = (HttpURLConnection) new URL("https://www.facebook.com/adnw_logging/").openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                    conn.setRequestProperty("Accept", "application/json");
                    conn.setRequestProperty("Accept-Charset", "UTF-8");
                    conn.setRequestProperty("user-agent", "[FBAN/AudienceNetworkForAndroid;FBSN/Android]");
                    // Output must be enabled before getOutputStream is called, otherwise no
                    // request body can be written.
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.connect();
                    // sessionUUID is used only as session_id; the event's own id gets a separate
                    // random UUID.
                    String sessionUUID = UUID.randomUUID().toString();
                    JSONObject inputData = new JSONObject();
                    inputData.put("attempt", "0");
                    JSONObject data = new JSONObject();
                    data.put("subtype", "generic");
                    data.put("subtype_code", "1320");
                    data.put("caught_exception", "1");
                    data.put("stacktrace", (String) c);
                    JSONObject eventData = new JSONObject();
                    eventData.put("id", UUID.randomUUID().toString());
                    eventData.put("type", "debug");
                    // Both session_time and time are the current Unix time in whole seconds, sent
                    // as strings, e.g. 1700000000123 ms becomes "1700000000".
                    eventData.put("session_time", System.currentTimeMillis() / 1000 + "");
                    eventData.put("time", System.currentTimeMillis() / 1000 + "");
                    eventData.put("session_id", sessionUUID);
                    eventData.put("data", data);
                    eventData.put("attempt", "0");
                    JSONArray events = new JSONArray();
                    events.put(eventData);
                    // The body ends up shaped as {"data":{"attempt":"0"},"events":[event]}, with
                    // the stack trace nested at events[0].data.stacktrace.
                    JSONObject either = new JSONObject();
                    either.put("data", inputData);
                    either.put("events", events);
                    String payload = either.toString();
                    dos = new DataOutputStream(conn.getOutputStream());
                    // The JSON is URL-encoded and sent as the single form field payload, matching
                    // the form Content-Type set above; writeBytes keeps only the low byte of each
                    // char, which holds everything because URLEncoder output is ASCII.
                    dos.writeBytes("payload=" + URLEncoder.encode(payload, "UTF-8"));
                    dos.flush();
                    int read;
                    // The reply is read into baos and then dropped; reading it completes the
                    // exchange, and getInputStream throws for HTTP error codes, which lands in the
                    // catch below.
                    byte[] buffer = new byte[16384];
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    is = conn.getInputStream();
                    while ((read = is.read(buffer)) != -1) {
                        baos.write(buffer, 0x00, read);
                    }
                    baos.flush();
                } catch (Throwable e) {
                    // Any failure, from JSON building to the network, is only logged; there is no
                    // retry and no handler message for this job.
                    Log.e("FBAudienceNetwork", "Can't send error.", e);
                } finally {
                    // Each stream is closed in its own try so a failure closing one does not skip
                    // the other close or the disconnect.
                    if (dos != null) {
                        try {
                            dos.close();
                        } catch (Exception e) {
                            Log.e("FBAudienceNetwork", "Can't close connection.", e);
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e) {
                            Log.e("FBAudienceNetwork", "Can't close connection.", e);
                        }
                    }
                    if (conn != null)
                        conn.disconnect();
                }
                break;
            }
            case 0x1: {
                // Any exception, including a payload of the wrong class, is swallowed here so the
                // handler still receives message 0 afterwards.
                try {
                    // Single quotes in the first text are doubled before both texts are trimmed;
                    // e.g. " it's " becomes " it''s " and then "it''s".
                    EventLogger.sendFeedback((MainActivity) ((ButtonClickListener) c).context, ((EditText) ((ButtonClickListener) c).view).getText().toString().replaceAll("'", "''").trim(), ((EditText) ((ButtonClickListener) c).methodName).getText().toString().trim());
                } catch (Exception ignored) {
                }
                ((Handler) b).sendEmptyMessage(0x00);
                break;
            }
            case 0x2: {
                try {
                    // Same as job 1, except both texts are sent as typed, with no quote doubling
                    // and no trimming.
                    EventLogger.sendFeedback((MainActivity) ((ButtonClickListener) c).context, ((EditText) ((ButtonClickListener) c).view).getText().toString(), ((EditText) ((ButtonClickListener) c).methodName).getText().toString());
                } catch (Exception ignored) {
                }
                ((Handler) b).sendEmptyMessage(0x00);
                break;
            }
            case 0x3: {
                try {
                    System.out.println("feedback_update_thread starts");
                    // The single form field action=get_brinoria_youtube tells the server which
                    // list to return.
                    ArrayList<NameValuePair> nameValuePairs = new ArrayList<>(0x01);
                    nameValuePairs.add(new NameValuePair("action", "get_brinoria_youtube"));
                    InputStream is = null;
                    try {
                        HttpClient httpClient = new DefaultHttpEngine();
                        HttpRequest mCall = new HttpRequest("https://backend.example/talretec/api/post_page.php");
                        UrlEncodedFormEntity entety = new UrlEncodedFormEntity(nameValuePairs);
                        mCall.entity = entety;
                        is = httpClient.execute(mCall).entity.getContent();
                    } catch (Exception e) {
                        // If the request fails, is stays null; building the reader then throws,
                        // result stays null, parsing fails, and no lists are replaced.
                        Log.e("log_tag", "Error in http connection" + e.toString());
                    }
                    try {
                        String result = null;
                        try {
                            //Convert response to string using String Builder
                            BufferedReader bReader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8);
                            StringBuilder sBuilder = new StringBuilder();
                            // The first readLine is appended outside the loop, so every line read,
                            // the first included, ends with "\n".
                            sBuilder.append(bReader.readLine()).append("\n");
                            String line;
                            while ((line = bReader.readLine()) != null) {
                                sBuilder.append(line).append("\n");
                            }
                            is.close();
                            result = sBuilder.toString();
                        } catch (Exception ignored) {
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        // Rows parsed on this thread, in the order the fragment's lists get them.
                        ArrayList<String> categories = new ArrayList<>();
                        ArrayList<String> categoryIds = new ArrayList<>();
                        try {
                            // The reply is expected to be a JSON array of objects, each with a
                            // string category and an int id; two such rows give three entries per
                            // list: the fixed first label with id "0", then the two rows in order.
                            JSONArray jArray = new JSONArray(result);
                            System.out.println("Update===" + result);
                            System.out.println("Update===1 " + jArray.length());
                            categories.add("அனைத்தும்");
                            categoryIds.add("0");
                            // A row missing category or an int id throws JSONException, which ends
                            // the loop and keeps whatever was appended up to that point.
                            for (int i = 0x00; i < jArray.length(); i++) {
                                JSONObject json = jArray.getJSONObject(i);
                                categories.add(json.getString("category"));
                                categoryIds.add("" + json.getInt("id"));
                            }
                        } catch (JSONException ignored) {
                        }
                        // Only a reply that parsed as an array has filled categories. The lists
                        // the spinner shows are replaced on the handler's (main) thread, before
                        // message 0 below reaches it.
                        if (!categories.isEmpty()) {
                            // Here c must be a YoutubeFragment; any other payload throws
                            // ClassCastException, which the outer catch swallows before message 0
                            // is sent.
                            FilterFetchThread.replaceLists((Handler) b, ((YoutubeFragment) c).itemExtras, categories, ((YoutubeFragment) c).districts, categoryIds);
                        }
                        System.out.println("feedback_update_thread ends");
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {
                }
                ((Handler) b).sendEmptyMessage(0x00);
                break;
            }
            case 0x4: {
                try {
                    // Jobs 3 and 4 print the same log text, so console output alone does not tell
                    // the two apart.
                    System.out.println("feedback_update_thread starts");
                    ArrayList<NameValuePair> nameValuePairs = new ArrayList<>(0x01);
                    nameValuePairs.add(new NameValuePair("action", "get_youtubecate"));
                    InputStream is = null;
                    try {
                        HttpClient httpClient = new DefaultHttpEngine();
                        HttpRequest mCall = new HttpRequest("https://backend.example/talretec/api/post_page.php");
                        UrlEncodedFormEntity entety = new UrlEncodedFormEntity(nameValuePairs);
                        mCall.entity = entety;
                        is = httpClient.execute(mCall).entity.getContent();
                    } catch (Exception e) {
                        Log.e("log_tag", "Error in http connection" + e.toString());
                    }
                    try {
                        String result = null;
                        try {
                            //Convert response to string using String Builder
                            BufferedReader bReader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8);
                            StringBuilder sBuilder = new StringBuilder();
                            sBuilder.append(bReader.readLine()).append("\n");
                            String line;
                            while ((line = bReader.readLine()) != null) {
                                sBuilder.append(line).append("\n");
                            }
                            is.close();
                            result = sBuilder.toString();
                        } catch (Exception ignored) {
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        ArrayList<String> categories = new ArrayList<>();
                        ArrayList<String> categoryIds = new ArrayList<>();
                        try {
                            // Same parsing and list rebuild as job 3, but for the
                            // TalretecVideoFragment lists. The response comes from the
                            // get_youtubecate action.
                            JSONArray jArray = new JSONArray(result);
                            System.out.println("Update===" + result);
                            System.out.println("Update===1 " + jArray.length());
                            categories.add("அனைத்தும்");
                            categoryIds.add("0");
                            for (int i = 0x00; i < jArray.length(); i++) {
                                JSONObject json = jArray.getJSONObject(i);
                                categories.add(json.getString("category"));
                                categoryIds.add("" + json.getInt("id"));
                            }
                        } catch (JSONException ignored) {
                        }
                        // Only a reply that parsed as an array has filled categories. The lists
                        // the spinner shows are replaced on the handler's (main) thread, before
                        // message 0 below reaches it.
                        if (!categories.isEmpty()) {
                            // Here c must be a TalretecVideoFragment; the fragment's itemExtras
                            // and districts go to replaceLists together with the new names and
                            // ids.
                            FilterFetchThread.replaceLists((Handler) b, ((TalretecVideoFragment) c).itemExtras, categories, ((TalretecVideoFragment) c).districts, categoryIds);
                        }
                        System.out.println("feedback_update_thread ends");
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {
                }
                ((Handler) b).sendEmptyMessage(0x00);
                break;
            }
            case 0x5: {
                try {
                    // Logs a view event tagged "zenvanor". The activity is reached through the
                    // listener's target adapter, and its titleView text and extraText are sent
                    // with the item and parent ids, a fixed "0" and the value from
                    // AppUtils.getAndroidId.
                    EventLogger.logEvent(((Activity_Zenvanor_all_view) ((EventListAdapter) ((SubmitClickListener) c).target).activity).titleView.getText().toString(), String.valueOf(((SubmitClickListener) c).itemId), String.valueOf(((SubmitClickListener) c).parentId), ((Activity_Zenvanor_all_view) ((EventListAdapter) ((SubmitClickListener) c).target).activity).extraText, String.valueOf(0), AppUtils.getAndroidId((Activity_Zenvanor_all_view) ((EventListAdapter) ((SubmitClickListener) c).target).activity), "zenvanor");
                } catch (Exception ignored) {
                }
                ((Handler) b).sendEmptyMessage(0x00);
                break;
            }
            case 0x6: {
                ((Handler) b).sendEmptyMessage(0x00);
                break;
            }
            default: {
                try {
                    // Any a outside 0 to 6 lands here and logs a nursery event with a fixed label.
                    // The activity is taken directly from the listener's target rather than
                    // through an adapter as in job 5, and its emptyText is sent as the extra
                    // field.
                    EventLogger.logEvent("நர்சரி தகவல்", String.valueOf(((SubmitClickListener) c).itemId), String.valueOf(((SubmitClickListener) c).parentId), ((Activity_Nursery_View) ((SubmitClickListener) c).target).emptyText, String.valueOf(0), AppUtils.getAndroidId((Activity_Nursery_View) ((SubmitClickListener) c).target), "nursery");
                } catch (Exception ignored) {
                }
                ((Handler) b).sendEmptyMessage(0x00);
                break;
            }
        }
    }
}
