/*
 * Fetches the data for a filter spinner on a background thread, in one of two request shapes
 * chosen by mode. Mode 0 asks for the event-date filter and pairs each "eventdate" string with its
 * 1-based position. Every other mode reads "category" and "id" pairs. Both shapes post the form to
 * the same endpoint, read the body as UTF-8 lines, write the result into the activity's
 * eventPrices and eventCategories through replaceLists, and finish by sending message 0 to the
 * handler. The static replaceLists and closeQuietly are shared with CategoryFetchThread.
 */
package app.events;

import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import http.DefaultHttpEngine;
import http.HttpClient;
import net.jalvovia.NameValuePair;
import net.jalvovia.form.UrlEncodedFormEntity;
import request.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final public class FilterFetchThread extends Thread
{
    /**
     * 0 selects the date request; any other value selects the category-style parse.
     */
    private final int mode;
    private final Activity_Event activity;
    private final Handler handler;
    
    public FilterFetchThread(Activity_Event activity, ActionHandler handler, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.handler = handler;
    }
    
    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
            {
                try
                {
                    InputStream inputStream = null;
                    String line = null;
                    String response = null;
                    
                    System.out.println("feedback_update_thread starts");
                    
                    ArrayList nameValuePairList = new ArrayList(1);
                    
                    nameValuePairList.add(new NameValuePair("action", "get_concertdate_filter"));
                    
                    try
                    {
                        HttpClient mHttpClient = new DefaultHttpEngine();
                        int initialPage = Activity_Event.initialPage;
                        
                        HttpRequest mHttpRequest = new HttpRequest("https://service.example/talretec/api/post_page.php");
                        mHttpRequest.entity = new UrlEncodedFormEntity(nameValuePairList);
                        
                        // On any failure here the exception is logged and inputStream stays null,
                        // which makes the reader below throw.
                        inputStream = mHttpClient.execute(mHttpRequest).entity.getContent();
                    }
                    catch (Exception e)
                    {
                        Log.e("log_tag", "Error in http connection" + e.toString());
                    }
                    
                    try
                    {
                        // Malformed UTF-8 bytes are replaced, not thrown, so decoding itself never
                        // fails.
                        BufferedReader mReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
                        
                        StringBuilder mBuilder = new StringBuilder();
                        // Each line gets back the "\n" that readLine removed, so the rebuilt text
                        // keeps the body's line breaks.
                        mBuilder.append(mReader.readLine() + "\n");
                        
                        while ((line = mReader.readLine()) != null)
                        {
                            mBuilder.append(line + "\n");
                        }
                        
                        inputStream.close();
                        response = mBuilder.toString();
                    }
                    catch (Exception e)
                    {
                    }
                    finally
                    {
                        // Covers the path where reading throws before inputStream.close() runs.
                        closeQuietly(inputStream);
                    }
                    
                    ArrayList prices = new ArrayList();
                    ArrayList categories = new ArrayList();
                    boolean parsed = false;
                    try
                    {
                        JSONArray jArray = new JSONArray(response);
                        
                        System.out.println("Update===" + response);
                        
                        System.out.println("Update===1 " + jArray.length());
                        
                        // The lists are replaced only after the parse succeeds. A failed fetch
                        // keeps the previous contents. A failure midway through the loop leaves
                        // the lists partly filled.
                        parsed = true;
                        
                        for (int i = 0; i < jArray.length(); i++)
                        {
                            JSONObject mObject = jArray.getJSONObject(i);
                            
                            // The ids are positions, not server values:
                            // [{"eventdate":"x"},{"eventdate":"y"}] gives prices ["x","y"] and
                            // categories [1,2]. An id therefore identifies a row only within the
                            // order of this one response.
                            prices.add(mObject.getString("eventdate"));
                            categories.add(i + 1);
                        }
                    }
                    catch (JSONException e)
                    {
                    }
                    if (parsed)
                    {
                        // Posted rather than applied here because this code runs off the main
                        // thread, where the activity's lists are read.
                        replaceLists(handler, activity.eventPrices, prices, activity.eventCategories, categories);
                    }
                    
                    System.out.println("feedback_update_thread ends");
                }
                catch (Exception e)
                {
                }
                
                // Sent on every path, including after a failed fetch, so the handler always runs.
                handler.sendEmptyMessage(0);
                break;
            }
            default:
            {
                try
                {
                    InputStream inputStream = null;
                    String line = null;
                    String response = null;
                    
                    System.out.println("feedback_update_thread starts");
                    
                    ArrayList nameValuePairList = new ArrayList(1);
                    
                    nameValuePairList.add(new NameValuePair("action", ""));
                    
                    try
                    {
                        HttpClient mHttpClient = new DefaultHttpEngine();
                        int initialPage = Activity_Event.initialPage;
                        
                        HttpRequest mHttpRequest = new HttpRequest("https://service.example/talretec/api/post_page.php");
                        mHttpRequest.entity = new UrlEncodedFormEntity(nameValuePairList);
                        
                        inputStream = mHttpClient.execute(mHttpRequest).entity.getContent();
                    }
                    catch (Exception e)
                    {
                        Log.e("log_tag", "Error in http connection" + e.toString());
                    }
                    
                    try
                    {
                        // StandardCharsets.UTF_8 passes a Charset, so unlike the "UTF-8" name used
                        // in mode 0 no UnsupportedEncodingException can arise here.
                        BufferedReader mReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8);
                        
                        StringBuilder mBuilder = new StringBuilder();
                        mBuilder.append(mReader.readLine() + "\n");
                        
                        while ((line = mReader.readLine()) != null)
                        {
                            mBuilder.append(line + "\n");
                        }
                        
                        inputStream.close();
                        
                        response = mBuilder.toString();
                    }
                    catch (Exception e)
                    {
                        // Unlike mode 0, a failed read is logged before response is left null.
                        Log.e("log_tag", "Error reading response" + e.toString());
                    }
                    finally
                    {
                        closeQuietly(inputStream);
                    }
                    
                    ArrayList prices = new ArrayList();
                    ArrayList categories = new ArrayList();
                    boolean parsed = false;
                    try
                    {
                        JSONArray jArray = new JSONArray(response);
                        
                        System.out.println("Update===" + response);
                        
                        System.out.println("Update===1 " + jArray.length());
                        
                        // The lists are replaced only after the parse succeeds. A failed fetch
                        // keeps the previous contents.
                        parsed = true;
                        
                        for (int i = 0; i < jArray.length(); i++)
                        {
                            JSONObject mObject = jArray.getJSONObject(i);
                            
                            // The lists are index-aligned pairs: [{"category":"A","id":7}] yields
                            // prices ["A"] and categories [7]. A missing key stops the loop, and
                            // the rows read so far are still posted because parsed is already
                            // true.
                            prices.add(mObject.getString("category"));
                            categories.add(mObject.getInt("id"));
                        }
                    }
                    catch (JSONException e)
                    {
                    }
                    if (parsed)
                    {
                        replaceLists(handler, activity.eventPrices, prices, activity.eventCategories, categories);
                    }
                    
                    System.out.println("feedback_update_thread ends");
                }
                catch (Exception e)
                {
                }
                
                // Reached on every path, since the outer catch also swallows unchecked errors such
                // as a failure parsing a null response.
                handler.sendEmptyMessage(0);
                
                break;
            }
        }
    }
    
    /**
     * Posts the swap of a spinner's name and id lists to the handler's (main) thread, where the
     * spinner reads them. The fetch threads post it before the handler's message 0, so the swap
     * runs first.
     */
    public static void replaceLists(Handler handler, final ArrayList names, final ArrayList nameRows, final ArrayList ids, final ArrayList idRows)
    {
        // post queues the Runnable behind messages already waiting on the handler's looper, so the
        // calling thread returns without waiting for the swap.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Both lists are cleared and refilled inside one Runnable, so main-thread code
                // never sees one list updated and the other stale. Duplicates and order are kept
                // as fetched.
                ids.clear();
                names.clear();
                ids.addAll(idRows);
                names.addAll(nameRows);
            }
        });
    }
    
    /**
     * Swallows any close failure, so a finally block cannot replace the fetch's outcome with an
     * exception. A null stream, left by a failed request, is skipped.
     */
    static void closeQuietly(InputStream stream)
    {
        if (stream == null)
        {
            return;
        }
        try
        {
            stream.close();
        }
        catch (Exception e)
        {
        }
    }
}
