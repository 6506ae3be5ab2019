/*
 * Turns the server's whitelist response into entries in the shared WhiteListManager list, and uses
 * the built-in defaults when nothing usable arrives. On success it reads resultData.whitelist,
 * which is JSON text held inside a string, and appends one entry for each array element. On
 * failure, or when the list is still empty after parsing, it calls initWhiteList with the manager
 * given to the constructor.
 */
package analysis.core;

import android.text.TextUtils;

import com.jd.jr.autodata.network.bean.Bean_WhiteList;

import app.net.request.ResponseCallback;

import analysis.common.log.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhiteListResponseCallback implements ResponseCallback {
    /**
     * 白名单管理器
     */
    public final WhiteListManager whiteListManager;

    public WhiteListResponseCallback(WhiteListManager manager) {
        whiteListManager = manager;
    }

    @Override
    public void onFailure(int code, Throwable error, int failType) {
        Logger.instance.v("** 白名单网络请求 **", "网络请求失败 failType = " + failType);
        List<Bean_WhiteList> list = WhiteListManager.whiteList;
        if (list == null || list.size() == 0) {
            WhiteListManager.initWhiteList(whiteListManager);
        }
    }

    @Override
    public void onSuccess(int statusCode, JSONObject responseObject) {
        try {
            // Only a string code equal to "0000" is parsed; any other code skips parsing and goes
            // straight to the empty-list fallback below.
            if (responseObject.has("code") && "0000".equals(responseObject.getString("code"))) {
                if (responseObject.has("resultData")) {
                    JSONObject resultData = responseObject.getJSONObject("resultData");
                    if (resultData != null && resultData.has("whitelist")) {
                        // The value is read as a string and then parsed a second time into a
                        // JSONArray.
                        final String whitelist = resultData.getString("whitelist");
                        if (!TextUtils.isEmpty(whitelist)) {
                            JSONArray jsa = new JSONArray(whitelist);
                            if (jsa.length() > 0) {
                                for (int i = 0; i < jsa.length(); i++) {
                                    JSONObject obj = jsa.getJSONObject(i);
                                    // A missing key leaves that field unset rather than failing.
                                    // Entries are appended, so a second successful response adds
                                    // its items again.
                                    Bean_WhiteList item = new Bean_WhiteList();
                                    if (obj.has("filterContent"))
                                        item.setFilterContent(obj.getString("filterContent"));
                                    if (obj.has("filterType")) item.setFilterType(obj.getString("filterType"));
                                    if (obj.has("name")) item.setName(obj.getString("name"));
                                    if (WhiteListManager.whiteList != null) {
                                        WhiteListManager.whiteList.add(item);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs after any response that parses without error, so a different code or an empty
            // array still ends with the default entries in place.
            List<Bean_WhiteList> list = WhiteListManager.whiteList;
            if (list == null || list.size() == 0) {
                WhiteListManager.initWhiteList(whiteListManager);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
