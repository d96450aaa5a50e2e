/*
 * Builds form-encoded POST requests for a PHP endpoint and returns the server's reply as a string,
 * or null when the request throws. fetchData chooses its form fields by matching a request-type
 * string. It fills them from its data argument, the category and articleId fields, the user_id
 * read through PrefsHelper with the stored context, or the first registration record in
 * Activity_Login.sharedItems. fetchNursery does the same for the nursery listing with district and
 * city. Both send through DefaultHttpEngine and read the whole body with readStream, while
 * postJson sends a JSONObject over HttpURLConnection and keeps only the first response line.
 */
package app.api;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_Login;

import org.json.JSONException;
import org.json.JSONObject;

import net.jalvovia.NameValuePair;
import model.RegistrationRequest;
import request.HttpRequest;
import http.HttpClient;
import http.DefaultHttpEngine;
import net.jalvovia.form.UrlEncodedFormEntity;
import app.prefs.PrefsHelper;
import app.text.StringUtils;

public final class TalretecApi {
    /**
     * Passed to PrefsHelper.getString whenever a request type needs the stored user_id; the
     * no-argument constructor leaves it null.
     */
    public Context context;
    // Second request value; its meaning depends on the request type
    public final String category;
    /**
     * Sent as "id" by the update and delete types for katurai and zenvanor; every other type
     * ignores it.
     */
    public final String articleId;
    /**
     * Replaced by a new PrefsHelper at the start of every fetchData and fetchNursery call, so a
     * value assigned beforehand does not survive into the request.
     */
    public PrefsHelper client;


    /**
     * Leaves context null, so request types that read user_id have no context to pass to
     * PrefsHelper.
     */
    public TalretecApi() {
        this.category = "";
        this.articleId= "";
    }

    /**
     * Reads the stream line by line and appends '\n' after every line including the last, so a
     * body of "a\nb" comes back as "a\nb\n". It returns null if a read fails, and the stream is
     * closed in both cases.
     */
    public static String readStream(InputStream is) {
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        try {
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } finally {
            // Errors while closing are only printed and do not change the returned string.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Joins each key and its value's toString() as key=value, separated by '&', with both sides
     * URL-encoded as UTF-8; {"a":"x y","b":2} becomes a=x+y&b=2. Pairs follow the JSONObject's key
     * iterator order, and an empty object yields "".
     */
    public static String toQueryString(JSONObject jsonObject) throws UnsupportedEncodingException, JSONException {
        StringBuilder queryString = new StringBuilder();
        Iterator<String> keys = jsonObject.keys();
        // Suppresses the separator before the first pair so the string never starts with '&'.
        boolean first = true;
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);
            if (first) {
                first = false;
            } else {
                queryString.append("&");
            }
            queryString.append(URLEncoder.encode(key, "UTF-8"));
            queryString.append("=");
            queryString.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }
        return queryString.toString();
    }

    /**
     * Posts the encoded JSON to the fixed post_page.php URL. It returns the first response line
     * only on HTTP 200, "false : <code>" for any other status (a 500 gives "false : 500"), and
     * null after any exception, which is only logged.
     */
    public static String postJson(JSONObject jsonObject) {
        String result = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL("https://api.example/app/api/post_page.php");
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);

            // The body is written, flushed and closed before getResponseCode, which waits for the
            // server's reply; reading the status first would send the request without this body.
            OutputStream os = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(toQueryString(jsonObject));
            writer.flush();
            writer.close();
            os.close();

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer response = new StringBuffer("");
                // Only one readLine call is made, so lines after the first are dropped and an
                // empty body gives "".
                String line = br.readLine();
                if (line != null) {
                    response.append(line);
                }
                br.close();
                result = response.toString();
                return response.toString();
            } else {
                return new String("false : " + responseCode);
            }
        } catch (MalformedURLException e) {
            Log.e("e", "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e("e", "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e("e", "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e("e", "Exception: " + e.getMessage());
        } finally {
            // Runs on every path, including the two early returns inside the try, so the
            // connection is always released.
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached only after a caught exception, when result is still null.
        return result;
    }

    /**
     * Static alias that simply delegates to postJson.
     */
    public static String postRequest(JSONObject jsonObject) {
        return postJson(jsonObject);
    }

    /**
     * Instance alias for fetchData with the same argument order.
     */
    public final String postRequest(String url, String data, String req) {
        return fetchData(url, data, req);
    }

    /**
     * Matches req against fixed type strings in order and posts the chosen fields to url. It
     * returns the full body from readStream, or null when the network part throws. An unmatched
     * req still sends a request, with an empty form.
     */
    public final String fetchData(String url, String data, String req) {
        System.out.println("type here : " + req);
        client = new PrefsHelper(0x19, null);
        ArrayList arrayList = new ArrayList();
        // data carries the mobile number for this type.
        if (req.equals("user_status_check")) {
            arrayList.add(new NameValuePair("action", "check_user_status"));
            arrayList.add(new NameValuePair("mobileno", StringUtils.concat("", data)));
            System.out.println("mobileno=====user_status_check" + data);
        } else if (req.equals("all_katurai_view")) {
            // Lists katurai articles with an empty userid, using data as the limit.
            arrayList.add(new NameValuePair("action", "get_Article"));
            arrayList.add(new NameValuePair("limit", StringUtils.concat("", data)));
            // Type "1" marks katurai and "0" zenvanor in the get_Article and get_poem requests.
            // The video requests use type to split talretec_videos (0) from brinoria_videos (1).
            arrayList.add(new NameValuePair("type", "1"));
            arrayList.add(new NameValuePair("userid", ""));
            System.out.println("limit=====all_katurai_view" + data);
        } else if (req.equals("get_footprint")) {
            arrayList.add(new NameValuePair("action", "get_footprint"));
            arrayList.add(new NameValuePair("limit", StringUtils.concat("", data)));
        } else if (req.equals("talretec_videos")) {
            // The two video types differ only in type; both send data as limit and the category
            // field as category.
            arrayList.add(new NameValuePair("action", "get_youtube"));
            arrayList.add(new NameValuePair("limit", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("category", StringUtils.concat("", category)));
            arrayList.add(new NameValuePair("type", "0"));
        } else if (req.equals("brinoria_videos")) {
            arrayList.add(new NameValuePair("action", "get_youtube"));
            arrayList.add(new NameValuePair("limit", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("category", StringUtils.concat("", category)));
            arrayList.add(new NameValuePair("type", "1"));
        } else if (req.equals("check")) {
            // check, resend and register send the type name itself as a field with an empty value
            // instead of an action field.
            arrayList.add(new NameValuePair("check", ""));
            arrayList.add(new NameValuePair("phone", StringUtils.concat("", data)));
        } else if (req.equals("resend")) {
            arrayList.add(new NameValuePair("resend", ""));
            arrayList.add(new NameValuePair("phone", StringUtils.concat("", data)));
        } else if (req.equals("register")) {
            arrayList.add(new NameValuePair("register", ""));
            // register ignores data and reads every value from element 0 of
            // Activity_Login.sharedItems, cast to RegistrationRequest. That lookup sits outside
            // the try block, so an empty list or a wrong element type throws out of fetchData
            // instead of returning null.
            arrayList.add(new NameValuePair("phone", ((RegistrationRequest) Activity_Login.sharedItems.get(0)).mobile));
            arrayList.add(new NameValuePair("name", ((RegistrationRequest) Activity_Login.sharedItems.get(0)).name));
            arrayList.add(new NameValuePair("email", ((RegistrationRequest) Activity_Login.sharedItems.get(0)).email));
            // The numeric state, district and taluk ids become strings by concatenation with "".
            arrayList.add(new NameValuePair("stateid", "" + ((RegistrationRequest) Activity_Login.sharedItems.get(0)).stateId));
            arrayList.add(new NameValuePair("district", "" + ((RegistrationRequest) Activity_Login.sharedItems.get(0)).districtId));
            arrayList.add(new NameValuePair("taluk", "" + ((RegistrationRequest) Activity_Login.sharedItems.get(0)).talukId));
            arrayList.add(new NameValuePair("address", ((RegistrationRequest) Activity_Login.sharedItems.get(0)).address));
            arrayList.add(new NameValuePair("otp", ((RegistrationRequest) Activity_Login.sharedItems.get(0)).otp));
            System.out.println("state=====" + ((RegistrationRequest) Activity_Login.sharedItems.get(0)).stateId);
            System.out.println("district=====" + ((RegistrationRequest) Activity_Login.sharedItems.get(0)).districtId);
            System.out.println("taluk=====" + ((RegistrationRequest) Activity_Login.sharedItems.get(0)).talukId);
        } else if (req.equals("get_count")) {
            // Sends only the action field; data and category are ignored.
            arrayList.add(new NameValuePair("action", "get_Kavitai_Katturai"));
        } else if (req.equals("get_all_count")) {
            arrayList.add(new NameValuePair("action", "get_all_count"));
            arrayList.add(new NameValuePair("userid", client.getString(context, "user_id")));
        } else if (req.equals("get_talretec_registration")) {
            arrayList.add(new NameValuePair("action", "get_talretec_registration"));
            arrayList.add(new NameValuePair("limit", StringUtils.concat("", data)));
        } else if (req.equals("all_katurai_view")) {
            // Never reached: the same type is matched by an earlier branch
            arrayList.add(new NameValuePair("action", "get_Article"));
            arrayList.add(new NameValuePair("limit", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("type", "1"));
            arrayList.add(new NameValuePair("userid", ""));
            System.out.println("limit=====all_katurai_view" + data);
        } else if (req.equals("id_katurai_view")) {
            // Same fields as all_katurai_view except that userid is the stored user_id instead of
            // "".
            arrayList.add(new NameValuePair("action", "get_Article"));
            arrayList.add(new NameValuePair("limit", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("type", "1"));
            arrayList.add(new NameValuePair("userid", "" + client.getString(context, "user_id")));
            System.out.println("limit=====" + data);
            System.out.println("userid=====" + client.getString(context, "user_id"));
        } else if (req.equals("insert_katurai")) {
            // Insert and update share the get_poem action with data as title and category as
            // story; insert sends an empty id and update sends articleId.
            arrayList.add(new NameValuePair("action", "get_poem"));
            arrayList.add(new NameValuePair("userid", client.getString(context, "user_id")));
            arrayList.add(new NameValuePair("title", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("story", StringUtils.concat("", category)));
            arrayList.add(new NameValuePair("type", "1"));
            arrayList.add(new NameValuePair("id", ""));
            System.out.println("userid=====" + client.getString(context, "user_id"));
            System.out.println("title=====" + data);
            System.out.println("story=====" + category);
        } else if (req.equals("update_katurai")) {
            arrayList.add(new NameValuePair("action", "get_poem"));
            arrayList.add(new NameValuePair("userid", client.getString(context, "user_id")));
            arrayList.add(new NameValuePair("title", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("story", StringUtils.concat("", category)));
            arrayList.add(new NameValuePair("type", "1"));
            arrayList.add(new NameValuePair("id", StringUtils.concat("", articleId)));
            System.out.println("userid=====" + client.getString(context, "user_id"));
            System.out.println("title=====" + data);
            System.out.println("story=====" + category);
            System.out.println("id=====" + articleId);
        } else if (req.equals("delete_katurai")) {
            // Sends only articleId. The katurai and zenvanor delete branches build identical
            // forms, so the type string alone does not tell them apart on the server.
            arrayList.add(new NameValuePair("action", "get_Article_delete"));
            arrayList.add(new NameValuePair("id", StringUtils.concat("", articleId)));
            System.out.println("id=====" + articleId);
        } else if (req.equals("all_zenvanor_view")) {
            // The zenvanor branches mirror the katurai ones, with type "0" in place of "1".
            arrayList.add(new NameValuePair("action", "get_Article"));
            arrayList.add(new NameValuePair("limit", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("type", "0"));
            arrayList.add(new NameValuePair("userid", ""));
            System.out.println("limit=====all_zenvanor_view" + data);
        } else if (req.equals("id_zenvanor_view")) {
            arrayList.add(new NameValuePair("action", "get_Article"));
            arrayList.add(new NameValuePair("limit", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("type", "0"));
            arrayList.add(new NameValuePair("userid", "" + client.getString(context, "user_id")));
            System.out.println("limit=====my_zenvanor_view : " + data);
        } else if (req.equals("insert_zenvanor")) {
            arrayList.add(new NameValuePair("action", "get_poem"));
            arrayList.add(new NameValuePair("userid", client.getString(context, "user_id")));
            arrayList.add(new NameValuePair("title", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("story", StringUtils.concat("", category)));
            arrayList.add(new NameValuePair("type", "0"));
            arrayList.add(new NameValuePair("id", ""));
        } else if (req.equals("update_zenvanor")) {
            arrayList.add(new NameValuePair("action", "get_poem"));
            arrayList.add(new NameValuePair("userid", client.getString(context, "user_id")));
            arrayList.add(new NameValuePair("title", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("story", StringUtils.concat("", category)));
            arrayList.add(new NameValuePair("type", "0"));
            arrayList.add(new NameValuePair("id", StringUtils.concat("", articleId)));
        } else if (req.equals("delete_zenvanor")) {
            arrayList.add(new NameValuePair("action", "get_Article_delete"));
            arrayList.add(new NameValuePair("id", StringUtils.concat("", articleId)));
        } else if (req.equals("all_kelvi_view")) {
            // No type field is sent; id_kelvi_view differs only by sending the stored user_id as
            // userid.
            arrayList.add(new NameValuePair("action", "get_question_view"));
            arrayList.add(new NameValuePair("limit", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("userid", ""));
            System.out.println("limit=====all_kelvi_view : " + data);
        } else if (req.equals("id_kelvi_view")) {
            arrayList.add(new NameValuePair("action", "get_question_view"));
            arrayList.add(new NameValuePair("limit", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("userid", client.getString(context, "user_id")));
            System.out.println("limit=====" + data);
            System.out.println("userid=====" + client.getString(context, "user_id"));
        } else if (req.equals("insert_kelvi")) {
            // category is sent as image, and question_id is left empty for a new question.
            arrayList.add(new NameValuePair("action", "question"));
            arrayList.add(new NameValuePair("userid", client.getString(context, "user_id")));
            arrayList.add(new NameValuePair("question", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("image", StringUtils.concat("", category)));
            arrayList.add(new NameValuePair("question_id", ""));
            System.out.println("userid=====" + client.getString(context, "user_id"));
            System.out.println("title=====" + data);
            System.out.println("story=====" + category);
        } else if (req.equals("delete_kelvi")) {
            // Unlike the article deletes, the question id comes from data, not articleId.
            arrayList.add(new NameValuePair("action", "question_delete"));
            arrayList.add(new NameValuePair("question_id", StringUtils.concat("", data)));
            System.out.println("id=====" + data);
        } else if (req.equals("get_answer_view")) {
            // category carries the question id as q_id and data the limit, so the instance must be
            // built with that question id as its category.
            arrayList.add(new NameValuePair("action", "get_answer_view"));
            arrayList.add(new NameValuePair("q_id", StringUtils.concat("", category)));
            arrayList.add(new NameValuePair("limit", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("userid", ""));
        } else if (req.equals("all_nursery_view")) {
            // Here the limit comes from category, not data, and district and city go out empty.
            // fetchNursery builds the same action with data as limit and real district and city
            // values.
            arrayList.add(new NameValuePair("action", "get_nursery"));
            arrayList.add(new NameValuePair("userid", ""));
            arrayList.add(new NameValuePair("limit", StringUtils.concat("", category)));
            arrayList.add(new NameValuePair("district", ""));
            arrayList.add(new NameValuePair("city", ""));
        } else if (req.equals("insert_talretec_registration")) {
            // data becomes the name and category the description; user_id is read from
            // preferences.
            arrayList.add(new NameValuePair("action", "insert_talretec_registration"));
            arrayList.add(new NameValuePair("userid", client.getString(context, "user_id")));
            arrayList.add(new NameValuePair("talretec_name", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("talretec_description", StringUtils.concat("", category)));
            System.out.println("userid=====" + client.getString(context, "user_id"));
            System.out.println("maram_name=====" + data);
            System.out.println("maram_description=====" + category);
        }
        // Only sending and reading are guarded: any exception here is logged with its message and
        // the method falls through to return null.
        try {
            HttpClient httpClient = new DefaultHttpEngine();
            HttpRequest httpRequest = new HttpRequest(url);
            httpRequest.entity = new UrlEncodedFormEntity(arrayList);
            // readStream reads and closes the response entity's content stream.
            return readStream(httpClient.execute(httpRequest).entity.getContent());
        } catch (MalformedURLException e) {
            Log.e("e", "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e("e", "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e("e", "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e("e", "Exception: " + e.getMessage());
        }
        // Reached only after a logged exception.
        return null;
    }

    /**
     * Nursery-only variant that always posts to the fixed post_page.php URL rather than a
     * caller-supplied one. Any req other than all_nursery_view sends an empty form. It returns the
     * full body, or null after a logged exception.
     */
    public final String fetchNursery(String data, String req, String dis, String cit) {
        System.out.println("type here : " + req);
        String result = null;
        client = new PrefsHelper(0x19, null);
        ArrayList arrayList = new ArrayList();
        if (req.equals("all_nursery_view")) {
            arrayList.add(new NameValuePair("action", "get_nursery"));
            arrayList.add(new NameValuePair("userid", ""));
            arrayList.add(new NameValuePair("limit", StringUtils.concat("", data)));
            arrayList.add(new NameValuePair("district", StringUtils.concat("", dis)));
            arrayList.add(new NameValuePair("city", StringUtils.concat("", cit)));
            System.out.println("district all_nursery_view : " + dis);
            System.out.println("city all_nursery_view : " + cit);
            System.out.println("limit all_nursery_view : " + data);
        }
        try {
            HttpClient httpClient = new DefaultHttpEngine();
            HttpRequest httpRequest = new HttpRequest("https://api.example/app/api/post_page.php");
            httpRequest.entity = new UrlEncodedFormEntity(arrayList);
            result = readStream(httpClient.execute(httpRequest).entity.getContent());
        } catch (MalformedURLException e) {
            Log.e("e", "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e("e", "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e("e", "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e("e", "Exception: " + e.getMessage());
        }
        return result;
    }

    /**
     * The only constructor that sets articleId, which the update and delete article types send as
     * id.
     */
    public TalretecApi(AppCompatActivity context, String category, String articleId) {
        this.context = context;
        this.category = category;
        this.articleId = articleId;
    }

    /**
     * articleId is empty here, so update and delete article types built this way send an empty id.
     */
    public TalretecApi(Context context, String category) {
        this.articleId= "";
        this.context = context;
        this.category = category;
    }
    /**
     * category and articleId are both empty; this suits types that use only data and the stored
     * user_id.
     */
    public TalretecApi(Context context) {
        this.category = "";
        this.articleId= "";
        this.context = context;
    }
}
