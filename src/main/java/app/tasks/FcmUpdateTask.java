/*
 * Registers a push registration id with a remote update endpoint off the UI thread, then records
 * the app's version code under the key fcm_update. execute hands the id strings to doInBackground,
 * which passes them to sendRegistrationId; onPostExecute then passes the empty string result to
 * saveUpdateStatus. The mode field picks the path: mode 0 builds and posts a JSON body itself and
 * sets the registered flag when the reply parses, while any other mode delegates the whole
 * registration to DeviceUtil.sendRegistration. The registered flag is written during the
 * background step and read afterwards on the UI thread.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.net.ParseException;
import android.os.AsyncTask;
import android.provider.Settings;

import androidx.fragment.app.JsonPostHelper;

import app.collect.AppUtils;
import device.DeviceUtil;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FcmUpdateTask extends AsyncTask {

    /**
     * Chooses the branch in every callback: 0 selects the inline JSON post, and any other value
     * selects the DeviceUtil path.
     */
    public int mode;
    public final MainActivity activity;
    /**
     * Set only inside the reply loop of sendRegistrationId. It stays false when the reply is null,
     * is not a JSON array, or is an empty array.
     */
    private boolean registered;

    public FcmUpdateTask(MainActivity activity) {
        // The single-argument constructor gives mode 0.
        this(activity, 0);
    }

    public FcmUpdateTask(MainActivity activity, Object o) {
        // The second argument is never read, so every call to this overload gives mode 1.
        this(activity, 1);
    }

    public FcmUpdateTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Only regid[0] is used, in both modes, so the caller must pass at least one id; an empty
     * array throws ArrayIndexOutOfBoundsException.
     */
    public final void sendRegistrationId(String... regid) {
        switch (mode) {
            case 0:
                String vname = AppUtils.getVersionName(activity);
                int vcode = AppUtils.getVersionCode(activity);
                String regid2 = regid[0];
                JSONObject jsonObject_reg = new JSONObject();
                try {
                    jsonObject_reg.put("vname", vname);
                    jsonObject_reg.put("vcode", Integer.toString(vcode));
                    // The email field actually carries the device's Settings.Secure android_id.
                    // String concatenation turns a null id into the text null.
                    jsonObject_reg.put("email", "" + Settings.Secure.getString(activity.getContentResolver(), "android_id"));
                    jsonObject_reg.put("regid", regid2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply goes into static DeviceUtil fields rather than locals, so each run
                // overwrites the reply left by the previous run.
                DeviceUtil.response = JsonPostHelper.k("https://updates.example/appgcm/gcmmaram/update.php", jsonObject_reg);
                System.out.println("response : " + DeviceUtil.response);
                try {
                    System.out.println("ERROR----" + DeviceUtil.response);
                    if (DeviceUtil.response == null) {
                        System.out.println("ERROR----" + DeviceUtil.response + "1");
                    } else {
                        System.out.println("ERROR----" + DeviceUtil.response + "2");
                        // The reply must be a JSON array. An object or any other text throws
                        // JSONException, which is caught below and leaves registered false.
                        DeviceUtil.responseArray = new JSONArray(DeviceUtil.response);
                        System.out.println("result---/" + DeviceUtil.response);
                        int s = 0;
                        // Each element only has to contain an integer isvalid; a missing key
                        // throws and ends the loop. For a reply of [{"isvalid":1}] the loop runs
                        // once, commits the version code and sets registered.
                        while (s < DeviceUtil.responseArray.length()) {
                            DeviceUtil.responseArray.getJSONObject(s).getInt("isvalid");
                            int versionCode = AppUtils.getVersionCode(activity);
                            SharedPreferences.Editor editor = activity.getSharedPreferences("", 0).edit();
                            editor.putInt("fcm_update", versionCode);
                            editor.commit();
                            registered = true;
                            s++;
                        }
                    }
                } catch (JSONException e2) {
                    System.out.println("ERROR----" + DeviceUtil.response + "3");
                } catch (ParseException p) {
                    System.out.println("ERROR----" + DeviceUtil.response + "4");
                }
                return;
            default:
                DeviceUtil.sendRegistration(regid[0], AppUtils.getAndroidId(activity), AppUtils.getVersionName(activity), AppUtils.getVersionCode(activity), activity);
                return;
        }
    }

    /**
     * Runs on the UI thread after doInBackground. In mode 0 it stores the version code only after
     * a valid response; in other modes it stores it whatever the network result was.
     */
    public final void saveUpdateStatus(String s) {
        switch (mode) {
            case 0:
                super.onPostExecute(s);
                if (registered) {
                    MainActivity.prefs.putInt(activity, "fcm_update", AppUtils.getVersionCode(activity));
                }
                return;
            default:
                super.onPostExecute(s);
                MainActivity.prefs.putInt(activity, "fcm_update", AppUtils.getVersionCode(activity));
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                sendRegistrationId((String[]) params);
                return "";
            default:
                sendRegistrationId((String[]) params);
                return "";
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (mode) {
            case 0:
                saveUpdateStatus((String) object);
                return;
            default:
                saveUpdateStatus((String) object);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
