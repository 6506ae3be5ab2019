package lib.frame.app.data.util;

import com.google.gson.JsonObject;

import app.util.CommonUtils;
import app.util2.ConvertUtils;

/**
 * Checks on the stock server's reply envelope {resultCode, resultData: {code, data}} and its
 * 3DES channel.
 */
public class DataUtils {

    /** "0", "00000" ...: the server's success code. */
    public static boolean isZeroCode(String code) {
        if (code == null || code.isEmpty()) return false;
        for (int i = 0; i < code.length(); i++) if (code.charAt(i) != '0') return false;
        return true;
    }

    /**
     * Whether a stored reply may be served: a successful envelope whose inner code is the
     * success code of that cache type ("0" for type 4, "1" otherwise).
     */
    public static boolean isCacheable(int cacheType, String data) {
        JsonObject json = ConvertUtils.parseJsonObject(data);
        if (json == null || !isZeroCode(ConvertUtils.getString(json, "resultCode"))) return false;
        JsonObject resultData = ConvertUtils.getJsonObject(json, "resultData");
        if (resultData == null) return false;
        return (4 == cacheType ? "0" : "1").equals(ConvertUtils.getString(resultData, "code"));
    }

    public static String decrypt3Des(String data, String key) {
        return CommonUtils.decrypt3Des(data, key);
    }
}
