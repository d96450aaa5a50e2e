/*
 * Fetches category rows on a background thread. It posts the form field action=get_category to the
 * endpoint, reads the whole body as UTF-8 text and parses it as a JSON array of objects. The
 * resulting name and id lists go to FilterFetchThread.replaceLists, which swaps them into the
 * activity's eventPrices and eventCategories on the handler's thread. Whatever happens in between,
 * the thread ends by sending message 0 to the ActionHandler it was given.
 */
package app.events;

import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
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

/**
 * As with any Thread, an instance can be started only once, so each fetch needs a new object.
 */
final public class CategoryFetchThread extends Thread
{
    private final Activity_Event activity;
    private final Handler handler;
    private final String action;
    
    public CategoryFetchThread(Activity_Event activity, ActionHandler handler)
    {
        this.activity = activity;
        action = "get_category";
        this.handler = handler;
    }
    
    @Override
    public final void run()
    {
        try
        {
            InputStream inputStream = null;
            String line = null;
            String response = null;
            
            System.out.println("feedback_update_thread starts");
            
            ArrayList nameValuePairList = new ArrayList(1);
            
            nameValuePairList.add(new NameValuePair("action", "" + action));
            
            try
            {
                HttpClient mHttpClient = new DefaultHttpEngine();
                int initialPage = Activity_Event.initialPage;
                
                HttpRequest mHttpRequest = new HttpRequest("https://service.example/talretec/api/post_page.php");
                mHttpRequest.entity = new UrlEncodedFormEntity(nameValuePairList);
                
                // If building or executing the request throws, the error is only logged and
                // inputStream stays null.
                inputStream = mHttpClient.execute(mHttpRequest).entity.getContent();
            }
            catch (Exception e)
            {
                Log.e("log_tag", "Error in http connection" + e.toString());
            }
            
            try
            {
                // With a null inputStream the reader constructor throws, the empty catch swallows
                // it, and response stays null.
                BufferedReader mReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
                
                StringBuilder mBuilder = new StringBuilder();
                // readLine strips line terminators, so each line gets "\n" back. A body arriving
                // as the two lines [{"id":1, and "category":"A"}] is rebuilt with a newline
                // between them, which the JSON parser treats as whitespace.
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
                // Closes the stream also when reading throws before the explicit close above.
                FilterFetchThread.closeQuietly(inputStream);
            }
            
            ArrayList prices = new ArrayList();
            ArrayList categories = new ArrayList();
            boolean parsed = false;
            try
            {
                JSONArray jArray = new JSONArray(response);
                
                System.out.println("Update===" + response);
                
                System.out.println("Update===1 " + jArray.length());
                
                // The lists are replaced only after the parse succeeds, so a failed fetch leaves
                // the previous contents in place.
                parsed = true;
                
                for (int i = 0; i < jArray.length(); i++)
                {
                    JSONObject mObject = jArray.getJSONObject(i);
                    
                    if (action.equals("get_category"))
                    {
                        // The two lists stay index-aligned:
                        // [{"category":"A","id":7},{"category":"B","id":9}] gives prices ["A","B"]
                        // and categories [7,9]. A missing key throws JSONException, which ends the
                        // loop early, and because parsed is already true the rows read so far are
                        // still posted.
                        prices.add(mObject.getString("category"));
                        categories.add(mObject.getInt("id"));
                    }
                    else
                    {
                        prices.add(mObject.getString("type"));
                        categories.add(mObject.getInt("id"));
                    }
                }
            }
            catch (JSONException e)
            {
            }
            if (parsed)
            {
                FilterFetchThread.replaceLists(handler, activity.eventPrices, prices, activity.eventCategories, categories);
            }
            
            System.out.println("feedback_update_thread ends");
        }
        catch (Exception e)
        {
        }
        
        // Sent on every path, failed fetches included, so the handler's dispatch always runs after
        // any posted swap.
        handler.sendEmptyMessage(0);
    }
}
