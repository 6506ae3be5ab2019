/*
 * Handles the reply to a key-update call and takes over both paths, so the inherited onSuccess and
 * onResult never fire. Failures and non-zero result codes call onUpdateFailed. A resultData
 * payload that parses into UpdateKeyResponse calls onKeyUpdated and then stores the access and
 * secret keys in private SharedPreferences. The preference file name and key names are the
 * md5Encode results of fixed strings, computed once when the class loads.
 */
package app.gateway.handler;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.StockUtils2;
import net.jalvovia.core.Call;
import net.jalvovia.core.Response;

import com.google.gson.Gson;
import com.jd.jrapp.bm.bmnetwork.jrgateway.bean.UpdateKeyResponse;

import org.json.JSONObject;

public class KeyUpdateCallback extends GatewayCallback {

    public boolean refreshRequired;
    public Context context2;
    public final static String prefsName = StockUtils2.md5Encode("JDJRAppConfig");
    public final static String accessKeyPref = StockUtils2.md5Encode("access");
    public final static String secretKeyPref = StockUtils2.md5Encode("secret");

    public KeyUpdateCallback(Context context, boolean refreshRequired, Class clazz) {
        super(clazz);
        this.refreshRequired = refreshRequired;
        this.context2 = context;
    }

    @Override public boolean handleFailure(Call call, int code, String msg, Exception e) {
        onUpdateFailed();
        // Returning true stops the base class from posting a type 2 result.
        return true;
    }

    @Override public boolean handleResponse(Call call, Response response) {
        if (response == null) {
            onUpdateFailed();
            return true;
        }
        JSONObject json;
        try {
            // An unparsable or missing body gives an empty object. optInt then defaults resultCode
            // to 0 and resultData to "", Gson turns "" into null, and onUpdateFailed runs.
            json = new JSONObject(response.body.content.trim());
        } catch (Throwable e) {
            json = new JSONObject();
        }
        int resultCode = json.optInt("resultCode", 0);
        if (resultCode == 0) {// 成功
            String resultData = json.optString("resultData", "");
            Gson gson = new Gson();
            UpdateKeyResponse key = gson.fromJson(resultData, UpdateKeyResponse.class);
            if (key == null) {
                onUpdateFailed();
            } else {
                // onKeyUpdated runs before the keys are saved, so reading the preferences inside
                // it still returns the earlier values.
                onKeyUpdated(key);
                Context context = this.context2;
                String accessKey = key.accesskey;
                String secretKey = key.secretkey;
                // The class lock keeps two concurrent updates from interleaving their writes, and
                // both keys land in one synchronous commit.
                synchronized (KeyUpdateCallback.class) {
                    SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                    editor.putString(accessKeyPref, accessKey);
                    editor.putString(secretKeyPref, secretKey);
                    editor.commit();
                }
            }
        } else {
            onUpdateFailed();
            String resultMsg = json.optString("resultMsg", "");
        }
        // Returns true on every path so the base class never runs its own success or error
        // handling.
        return true;
    }

    public void onUpdateFailed() {
    }

    public void onKeyUpdated(UpdateKeyResponse key) {
    }
}
