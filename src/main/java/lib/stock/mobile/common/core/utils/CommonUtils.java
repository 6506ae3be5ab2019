/*
 * Stateless helpers: a blank-string test, dp-to-pixel rounding, compact count formatting with 万/亿
 * units, and reading one value from a JSON parameter string.
 */
package lib.stock.mobile.common.core.utils;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 社区模块的小工具：空串判断、dp 换算、数量缩写、取跳转参数
 */
public class CommonUtils {

    public static boolean isEmpty(String text) {
        // A string of only whitespace counts as empty, so "  " gives true.
        return text == null || text.trim().length() == 0;
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5 + 0.5, which gives 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 万以上缩写为 "1.2万"，亿以上为 "1.2亿" */
    public static String formatNumber(String number) {
        double value;
        try {
            value = Double.parseDouble(number);
        } catch (Exception e) {
            // Input that does not parse comes back unchanged, and null comes back as "".
            return number == null ? "" : number;
        }
        if (value >= 100000000) {
            return trim(value / 100000000) + "亿";
        } else if (value >= 10000) {
            return trim(value / 10000) + "万";
        }
        // Below 10000 the value is truncated, so "9999.7" shows as "9999".
        return String.valueOf((long) value);
    }

    private static String trim(double value) {
        String text = String.format(java.util.Locale.CHINA, "%.1f", value);
        // Locale.CHINA keeps '.' as the separator that the ".0" check needs: 12000 gives "1.2万"
        // and 20000 gives "2万".
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    /** 从 JSON 形式的跳转参数里取一个值，取不到为 "" */
    public static String getParamValue(String param, String key) {
        if (isEmpty(param) || key == null) {
            return "";
        }
        try {
            JsonElement element = JsonParser.parseString(param);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has(key) && !object.get(key).isJsonNull()) {
                    // A nested object value throws here, and the catch turns that into "".
                    return object.get(key).getAsString();
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }
}
