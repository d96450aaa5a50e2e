package device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.JsonPostHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.context.ContextElement;
import app.context.ContextKey;
import app.context.CoroutineContext;
import app.context.EmptyContext;
import app.prefs.PrefsHelper;

/**
 * Null and equality checks, the device registration for push messages, the upload copy of a
 * picked image and the privacy page.
 */
public final class DeviceUtil {
    public static final String UPDATE_URL = "https://updates.example/appgcm/gcmmaram/update.php";
    // Main_Policy shows the privacy page; it is named here so this class needs no screen class.
    public static final String PRIVACY_SCREEN = "brinoria.tamil.talretec.trees.plants.forest.Activity.Main_Policy";

    // The last reply of update.php, as text and as the parsed array.
    public static String response;
    public static JSONArray responseArray;

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static CoroutineContext minusKeyElement(ContextElement element, ContextKey key) {
        checkNotNullParameter(key, "key");
        return areEqual(element.getKey(), key) ? EmptyContext.instance : element;
    }

    public static ContextElement getElement(ContextElement element, ContextKey key) {
        checkNotNullParameter(key, "key");
        return areEqual(element.getKey(), key) ? element : null;
    }

    public static void logError(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    public static void open(Context context) {
        context.startActivity(new Intent().setClassName(context, PRIVACY_SCREEN));
    }

    /**
     * Writes the picked image as files/Talretec/Image/Upload_Image_1.webp, the file the upload
     * lists point at. An earlier pick is overwritten.
     */
    public static void saveImage(Uri uri, Context context) {
        File dir = new File(context.getFilesDir() + "/Talretec/Image");
        dir.mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(new File(dir, "Upload_Image_1.webp"))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 80, out);
            }
        } catch (IOException e) {
            Log.e("DeviceUtil", "saveImage: " + e.getMessage());
        }
    }

    public static void saveUploadImage(Uri uri, Context context) {
        saveImage(uri, context);
    }

    public static void sendRegistration(String regid, String androidId, String vname, int vcode, Context context) {
        registerDevice(regid, androidId, vname, vcode, context);
    }

    /**
     * Posts {vname, vcode, email = Android ID, regid} as JSON to update.php, on the calling thread.
     * The reply's isvalid is stored, and fcm_update gets this version code, so later launches only
     * send the token again after an update.
     */
    public static void registerDevice(String regid, String androidId, String vname, int vcode, Context context) {
        try {
            JSONObject json = new JSONObject();
            json.put("vname", vname);
            json.put("vcode", Integer.toString(vcode));
            json.put("email", "" + androidId);
            json.put("regid", regid);
            response = JsonPostHelper.k(UPDATE_URL, json);
            responseArray = new JSONArray(response);
            PrefsHelper prefs = new PrefsHelper(25, null);
            for (int i = 0; i < responseArray.length(); i++) {
                prefs.putInt(context, "isvalid", responseArray.getJSONObject(i).getInt("isvalid"));
            }
            prefs.putInt(context, "fcm_update", vcode);
        } catch (JSONException | NullPointerException e) {
            Log.e("DeviceUtil", "registerDevice: " + e.getMessage());
        }
    }
}
