/*
 * Keeps a local set of subscribed stock codes and delivers results to one pending listener.
 * postResult sends a Handler message with what 300. The handler gives "error" to onComplete, sends
 * any other value to onStatusChanged and then clears the listener. The codes are stored as a JSON
 * map under "save_stock_code".
 */
package app.util;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import app.prefs.StockUtils2;
import app.stock.bridge.StockAttCallback;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class StockSubscriptionHelper {
    public static StockAttCallback listener;
    public static AlertDialog dialog;
    public static Bitmap pendingBitmap;

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that first loads
     * this class.
     */
    public static final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 300) {
                if (listener == null) return;
                String result = (String) msg.obj;
                if ("error".equals(result)) {
                    listener.onComplete();
                } else {
                    listener.onStatusChanged("true".equals(result));
                    StockUtils2.reloadWebContainers();
                }
                // Cleared after one delivery, so a later result is dropped by the null check until
                // a new listener is set.
                listener = null;
            }
        }
    };

    public static void updateStockCode(String code, boolean subscribe) {
        HashMap<String, String> codesMap = new HashMap<>();
        String json = KeyValueStore.cache.decodeString("save_stock_code", "");
        if (AppUtils.isEmptyStr(json)) {
            saveStockCodes(code, codesMap, subscribe);
        } else {
            saveStockCodes(code, (Map) JsonUtils.fromJson(json, JsonUtils.MAP_STRING_TYPE), subscribe);
        }
    }

    /**
     * Subscribing stores code with the value "1" and unsubscribing removes it; the whole map is
     * written back either way.
     */
    public static void saveStockCodes(String code, Map<String, String> codesMap, boolean subscribe) {
        if (subscribe) {
            codesMap.put(code, "1");
        } else {
            codesMap.remove(code);
        }
        String serialized = JsonUtils.toJson(codesMap);
        KeyValueStore.cache.encode("save_stock_code", serialized);
    }

    public static void postResult(String resultStr) {
        Message msg = handler.obtainMessage(300, resultStr);
        handler.sendMessage(msg);
    }

    /**
     * Same mapping as the handler, but it runs right away on the caller's thread, skips the web
     * reload and leaves listener untouched.
     */
    public static void dispatchResult(String code, StockAttCallback callback) {
        if ("error".equals(code)) {
            callback.onComplete();
        } else {
            callback.onStatusChanged("true".equals(code));
        }
    }
}
