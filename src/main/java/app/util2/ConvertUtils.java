/*
 * Provides static converters for server values, most of which arrive as text. JSON getters parse
 * with Gson and return null or "" when data is missing. Number parsers strip commas and "%" and
 * fall back to 0. Formatters round HALF_UP and show the caller's placeholder, or "- -", for text
 * that isNumber rejects and for NaN or infinite values. Date helpers use SimpleDateFormat with
 * Locale.CHINA in the device time zone, and size helpers convert dp to pixels.
 */
package app.util2;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Number, date, JSON and size conversions shared by the stock screens. Text that is not a number
 * reads as 0, or is shown as the placeholder the caller passes.
 */
public class ConvertUtils {

    // ---------------------------------------------------------------- JSON

    public static JsonObject parseJsonObject(String json) {
        // Any failure, including null input, gives null, and so does valid JSON that is not an
        // object, such as an array.
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static JsonArray parseJsonArray(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonArray() ? element.getAsJsonArray() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The member as text (objects and arrays as JSON), "" when absent or null. */
    public static String getString(JsonObject json, String key) {
        // Missing members and JSON null both give ""; objects and arrays come back as compact JSON
        // text.
        if (json == null || !json.has(key) || json.get(key).isJsonNull()) return "";
        JsonElement element = json.get(key);
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** The member as an object; a member holding JSON text is parsed. Null when there is none. */
    public static JsonObject getJsonObject(JsonObject json, String key) {
        if (json == null || !json.has(key)) return null;
        JsonElement element = json.get(key);
        if (element.isJsonObject()) return element.getAsJsonObject();
        // A string member holding JSON text such as {"a":1} is parsed, while a JSON null member is
        // not a primitive and gives null.
        return element.isJsonPrimitive() ? parseJsonObject(element.getAsString()) : null;
    }

    public static int getInt(JsonObject json, String key) {
        // A missing member gives "", which both parsers reject, so the result is 0.
        return parseInt(getString(json, key));
    }

    // ---------------------------------------------------------------- parsing

    public static boolean isNumber(String s) {
        if (s == null) return false;
        try {
            // Double.parseDouble also accepts "NaN", "Infinity" and "1e3", but not "1,234", even
            // though parseDouble strips the commas.
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static double parseDouble(String s) {
        try {
            // Null input throws inside the try and yields 0; "1,234.5%" yields 1234.5.
            return Double.parseDouble(s.trim().replace(",", "").replace("%", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    public static float parseFloat(String s) {
        return (float) parseDouble(s);
    }

    public static int parseInt(String s) {
        try {
            // Decimal text falls back to parseDouble and is truncated toward zero, so "12.7" gives
            // 12 and "-3.9" gives -3; values beyond int range saturate at Integer.MAX_VALUE or
            // MIN_VALUE.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return (int) parseDouble(s);
        }
    }

    public static long parseLong(String s) {
        try {
            // The same fallback as parseInt, with the cast now to long.
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return (long) parseDouble(s);
        }
    }

    public static double roundToDouble(double value, int digits) {
        // NaN and infinities are returned as they are because BigDecimal cannot hold them.
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        // valueOf goes through Double.toString, so 2.675 is read as "2.675" and rounds to 2.68 at
        // 2 digits rather than to the binary value just below it.
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundToDouble(String value, int digits) {
        return roundToDouble(parseDouble(value), digits);
    }

    public static float roundToFloat(double value, int digits) {
        return (float) roundToDouble(value, digits);
    }

    public static float roundToFloat(String value, int digits) {
        return (float) roundToDouble(parseDouble(value), digits);
    }

    // ---------------------------------------------------------------- formatting

    private static String pattern(int digits) {
        // pattern(2) is "0.00" and pattern(0) is "0"; a negative digit count gives "0" as well.
        StringBuilder sb = new StringBuilder("0");
        if (digits > 0) sb.append('.');
        for (int i = 0; i < digits; i++) sb.append('0');
        return sb.toString();
    }

    /** The value with the given number of decimals, "+" before a positive one when sign is set. */
    public static String formatDecimal(double value, int digits, boolean sign, String placeholder) {
        // DecimalFormat uses the device locale's symbols; formatDecimal(3.14159, 2, true, p) gives
        // "+3.14", zero gets no plus, and negatives keep their minus.
        if (Double.isNaN(value) || Double.isInfinite(value)) return placeholder;
        DecimalFormat format = new DecimalFormat(pattern(digits));
        format.setRoundingMode(RoundingMode.HALF_UP);
        String text = format.format(value);
        return sign && value > 0 ? "+" + text : text;
    }

    public static String formatDecimal(String value, int digits, boolean sign, String placeholder) {
        // Text rejected by isNumber, such as "1,234", gives the placeholder even though
        // parseDouble could read it.
        return isNumber(value) ? formatDecimal(parseDouble(value), digits, sign, placeholder) : placeholder;
    }

    public static String formatDecimal(double value, int digits, String placeholder) {
        return formatDecimal(value, digits, false, placeholder);
    }

    public static String formatDecimal(String value, int digits, String placeholder) {
        return formatDecimal(value, digits, false, placeholder);
    }

    public static String formatDecimal(double value, int digits) {
        return formatDecimal(value, digits, false, "- -");
    }

    public static String formatDecimal(String value, int digits) {
        return formatDecimal(value, digits, false, "- -");
    }

    /** A value already multiplied by 100, with "%". */
    public static String formatPercent(double value, int digits, boolean sign, String placeholder) {
        // Passing null as the placeholder lets a NaN or infinite value be detected, so the
        // caller's placeholder is returned without "%" appended.
        String text = formatDecimal(value, digits, sign, null);
        return text == null ? placeholder : text + "%";
    }

    public static String formatPercent(double value, int digits, boolean sign) {
        return formatPercent(value, digits, sign, "- -");
    }

    public static String formatPercent(String value, int digits, boolean sign, String placeholder) {
        return isNumber(value) ? formatPercent(parseDouble(value), digits, sign, placeholder) : placeholder;
    }

    public static String formatPercent(String value, int digits, boolean sign) {
        return formatPercent(value, digits, sign, "- -");
    }

    /** A ratio as its percentage ("0.0123" gives "1.23"); text that is no number stays as it is. */
    public static String toPercentString(String ratio) {
        if (!isNumber(ratio)) return ratio;
        // BigDecimal keeps the exact decimal text: "0.0123" times 100 is 1.2300, and stripping
        // trailing zeros gives "1.23".
        return new BigDecimal(ratio.trim()).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString();
    }

    public static String formatNumber(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    public static String formatNumber(double value, int digits) {
        return formatNumber(value, pattern(digits));
    }

    public static String formatNumber(String value, String pattern) {
        return formatNumber(parseDouble(value), pattern);
    }

    public static String formatNumber(String value, int digits) {
        return formatNumber(parseDouble(value), pattern(digits));
    }

    /** Grouped by thousands: 1234567.8 gives "1,234,567.80". */
    public static String formatThousands(double value, int digits, boolean sign) {
        // The pattern becomes "#,##0.00", a grouping size of 3; -1234.5 with 0 digits rounds away
        // from zero to "-1,235", and only positive values get "+".
        DecimalFormat format = new DecimalFormat("#,##" + pattern(digits));
        format.setRoundingMode(RoundingMode.HALF_UP);
        String text = format.format(value);
        return sign && value > 0 ? "+" + text : text;
    }

    /** A large amount in 万 or 亿 with two decimals; text that is no number gives placeholder. */
    public static String formatCompact(String value, String placeholder) {
        // "123456789" is at least 1e8 and gives "1.23亿"; below 1e4 a whole value such as "5000"
        // stays "5000", while "12.5" gives "12.50".
        if (!isNumber(value)) return placeholder;
        double v = parseDouble(value);
        double abs = Math.abs(v);
        if (abs >= 1e12) return formatNumber(v / 1e12, "0.00") + "万亿";
        if (abs >= 1e8) return formatNumber(v / 1e8, "0.00") + "亿";
        if (abs >= 1e4) return formatNumber(v / 1e4, "0.00") + "万";
        return formatNumber(v, v == Math.rint(v) ? "0" : "0.00");
    }

    public static String formatCompact(double value, String placeholder) {
        // String.valueOf may produce exponent text such as "1.0E8", which isNumber still accepts.
        return formatCompact(String.valueOf(value), placeholder);
    }

    public static String formatCompact(String value) {
        return formatCompact(value, "- -");
    }

    /** A count, in 万 from ten thousand on, with the given pattern. */
    public static String formatCount(long count, String pattern) {
        // 10000 shows as 1 万 in the given pattern, while 9999 and all negative counts stay as
        // plain digits.
        return count >= 10000 ? formatNumber(count / 10000.0, pattern) + "万" : String.valueOf(count);
    }

    public static String formatCount(String count, String pattern) {
        // Unreadable text parses to 0 and shows as "0".
        return formatCount(parseLong(count), pattern);
    }

    // ---------------------------------------------------------------- dates

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static Date parseDate(String text, String pattern) {
        try {
            // A null text throws NullPointerException and gives null; parsing is lenient by
            // default, so an out-of-range month rolls into the next year.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Midnight of a "yyyy-MM-dd" (or "yyyyMMdd") day in milliseconds, 0 when unreadable. */
    public static long parseDayMillis(String day) {
        // The presence of "-" picks the pattern; null takes the "yyyyMMdd" branch, fails to parse
        // and gives 0.
        Date date = parseDate(day, day != null && day.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd");
        return date == null ? 0 : date.getTime();
    }

    /** "周一" ... "周日" for a "yyyyMMdd" or "yyyy-MM-dd" day, "" when unreadable. */
    public static String getWeekdayName(String day) {
        long millis = parseDayMillis(day);
        if (millis == 0) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes an array
        // that starts with 周日.
        return new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "刚刚", "n分钟前", "n小时前", then the date, for a time seen from now. */
    public static String formatRelativeTime(long now, long time) {
        long diff = now - time;
        // A time in the future gives a negative diff and also shows 刚刚.
        if (diff < 60_000L) return "刚刚";
        // Whole minutes, rounded down: a diff of 150000 ms gives "2分钟前".
        if (diff < 3_600_000L) return diff / 60_000L + "分钟前";
        if (diff < 86_400_000L) return diff / 3_600_000L + "小时前";
        // From 24 hours on, the plain date is shown.
        return formatDate(time, "yyyy-MM-dd");
    }

    // ---------------------------------------------------------------- sizes

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds positive results to the nearest pixel: 10 dp at density 2.625 is
        // 26.25, then 26.75, which truncates to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp to px; the negative layout sizes (MATCH_PARENT, WRAP_CONTENT) pass unchanged. */
    public static int dpToPxIfPositive(Context context, float dp) {
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through as they are, and 0 stays 0.
        return dp > 0 ? dpToPx(context, dp) : (int) dp;
    }

    // Whole-dp forms, which Kotlin callers need (Kotlin does not widen Int to Float).

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dpToPxIfPositive(Context context, int dp) {
        return dpToPxIfPositive(context, (float) dp);
    }
}
