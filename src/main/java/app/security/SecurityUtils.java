/*
 * Lazily opens one private SharedPreferences file for security values, and builds signature
 * strings that begin with a digit-only local timestamp. isExpired compares such timestamps
 * numerically.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;

import app.net.StringHelper;

import java.util.Calendar;

public class SecurityUtils {
    public static SharedPreferences prefs;
    public static Object lock = new Object();

    /**
     * Mode 0 is MODE_PRIVATE. The file is opened once under lock, so the first caller's context
     * decides which app's storage is used.
     */
    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            synchronized (lock) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences("JDJR_Security", 0);
                }
            }
        }
        return prefs;
    }

    /**
     * Any exception, for example a non-String value stored under key, returns defValue instead of
     * propagating.
     */
    public static String getString2(Context context, String key, String defValue) {
        try {
            return getPrefs(context).getString(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * 构建签名
     */
    public String buildSign(String clientToken, String appId, String data) {
        // Assembles timestamp, clientToken and appId, then the data length, an XOR check value and
        // the data itself.
        String signStr = currentTimestamp() + clientToken + appId;
        int length = data.length();
        StringBuilder sb = StringHelper.startBuilder(signStr);
        // %08d zero-pads the length, so length 3 becomes "00000003".
        sb.append(String.format("%08d", length));
        String signStr2 = sb.toString();
        String fixToken = StringHelper.concatStrings(clientToken, appId);
        try {
            // XOR check: with length 3 and fixToken "12", 3 ^ 12 is 15, which becomes "00000015".
            // A fixToken that is not an int leaves this part out.
            signStr2 += String.format("%08d", (length ^ Integer.valueOf(fixToken).intValue()));
        } catch (NumberFormatException e) {
            e.getMessage();
        }
        return StringHelper.concatStrings(signStr2, data);
    }

    /** 构建固定格式的时间戳 */
    public final String currentTimestamp() {
        Calendar calendar = Calendar.getInstance();
        String year = String.format("%04d", calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, hence the +1.
        String month = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
        String date = String.format("%02d", calendar.get(Calendar.DATE));
        String hour = String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY));
        String min = String.format("%02d", calendar.get(Calendar.MINUTE));
        String sec = String.format("%02d", calendar.get(Calendar.SECOND));
        String msec = String.format("%03d", calendar.get(Calendar.MILLISECOND));
        // Fields are padded to 4, 2, 2, 2, 2, 2, 2 and 3 digits, so same-length timestamps compare
        // in time order as numbers.
        return StringHelper.appendTwo(StringHelper.concat5(year, month, date, hour, min), sec, msec);
    }

    /**
     * 判断timestamp过期时间
     *
     * @param timestamp 时间戳
     * @return 判断的结果
     */
    public boolean isExpired(String timestamp) {
        // A null timestamp counts as not expired, while a non-numeric one throws
        // NumberFormatException.
        if (timestamp == null) {
            return false;
        }
        // Subtracts the packed digit strings as plain longs, so the gap is measured in this format
        // rather than in milliseconds.
        return (Long.valueOf(currentTimestamp()).longValue() - Long.valueOf(
                timestamp).longValue()) > 720000;
    }
}
