/*
 * Collects the app's static helpers: text, time and size formatting, view measuring and scroll
 * hit-testing, toasts and bitmaps, routing of banners, posts and push messages to screens, JSON
 * and reflection helpers, hashing and 3DES, certificate host checks, and reflective reads of
 * system settings. Every method is static. State lives in three static fields: the shared number
 * formatter, the push flag launchedDirectly and the cached preference file. A push payload enters
 * handlePushMessage, which either returns an Intent for the caller to start or jumps at once
 * through the jumpBy helpers. verifyDeviceId reverses the hash-splicing format built by the method
 * after it, and matchesCertHost hands each certificate name to matchesHostPattern.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.com.cs.app.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jt2.app.activities.InstitutionalDetailActivity;
import com.jd.jt2.app.activities.MusicDetailActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.activities.PagerSnapActivity;
import com.jd.jt2.app.activities.ShortVideoActivity;
import com.jd.jt2.app.activities.TaurusGagsDetailActivity;
import com.jd.jt2.app.activities.WebContainer;
import com.jd.jt2.app.activities.config.SettingActivity;
import com.jd.jt2.app.activities.questionnairesurvey.QuestionnaireSurveyDetailActivity;
import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.lib.model.NetModel;
import com.selroza.stock.utils.StockUtils;
import com.litesuits.orm.db.annotation.Ignore;

import app.push.CouponOpener;
import app.activity.events.TokenUrlFunction;
import app.prefs.SharedPrefs;
import app.prefs.StockUtils2;
import app.config.ApiUrls;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Used only by class name through its static members; it inherits isEmptyString from StockUtils2,
 * which isSuccessResponse relies on for its null-or-empty check.
 */
public class CommonUtils extends app.prefs.StockUtils2 {
    /**
     * Returns true at the first network the ConnectivityManager reports as connected and stops
     * looking; a missing service or no connected network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean bis_connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (networkInfo.isConnected()) {
                    bis_connected = true;
                    break;
                }
            }
        }
        return bis_connected;
    }

    /**
     * The focused view's window token tells the input service which window's keyboard to close;
     * with nothing focused a new unattached View is asked instead, and a missing input service
     * makes the call a no-op.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 判断接口返回的json字符串是否表示成功
     *
     * @param dataType 判断方式
     * @param response 返回的json字符串
     * @return boolean 成功为true
     */
    public static boolean isSuccessResponse(int dataType, String response) {
        // The check works by substring on the raw text rather than by parsing, so spacing or
        // member order in the JSON changes the result; a null or empty response is always a
        // failure.
        boolean isSuccess = false;

        if (StockUtils2.isEmptyString(response)) {
            return isSuccess;
        }

        // Type 0 needs the text to start with {"code":1 and then either carry no "data": member or
        // not contain the exact texts "code":1,"data":null or "code":1,"data":[]; e.g.
        // {"code":1,"data":{}} passes and {"code":1,"data":null} fails.
        if (0 == dataType) {
            isSuccess = (response.startsWith("{\"code\":1")) && ((response.contains("\"data\":") && (!response.contains("\"code\":1,\"data\":null") && (!response.contains("\"code\":1,\"data\":[]"))) || !response.contains("\"data\":")));
        } else if (4 == dataType) {

            // Type 4 keys on "resultCode":0 anywhere in the text; if a "code": member exists it
            // fails only on the exact texts "code":0,"data":null or "code":1,"data":[], and with
            // no "code": member the resultCode match alone decides.
            isSuccess = (response.contains("\"resultCode\":0")) && ((response.contains("\"code\":") && (!response.contains("\"code\":0,\"data\":null") && (!response.contains("\"code\":1,\"data\":[]"))) || !response.contains("\"code\":")));

        } else {

            // Every other type matches type 4 except that the null-data rejection looks for code
            // 1, so {"resultCode":0,"code":1,"data":null} fails here but passes type 4.
            isSuccess = (response.contains("\"resultCode\":0")) && ((response.contains("\"code\":") && (!response.contains("\"code\":1,\"data\":null") && (!response.contains("\"code\":1,\"data\":[]"))) || !response.contains("\"code\":")));

        }

        return isSuccess;
    }

    /**
     * Counts a view as taking part in scrolling when isScrollableView accepts it, or when it is a
     * ViewPager or a nested-scrolling parent.
     */
    public static boolean isNestedScrollable(View v) {
        return isScrollableView(v)
                || v instanceof ViewPager
                || v instanceof androidx.core.view.NestedScrollingParent;
    }

    /**
     * Only null or zero length counts as blank; a text made of spaces is not blank here.
     */
    public static boolean isBlankText(CharSequence text) {
        return isNull(text) || text.length() == 0;
    }

    public static boolean isScrollableView(View v) {
        return v instanceof AbsListView
                || v instanceof ScrollView
                || v instanceof androidx.core.view.ScrollingView
                || v instanceof WebView
                || v instanceof androidx.core.view.NestedScrollingChild;
    }

    public static boolean isNotEmptyStr(String value) {
        return !isEmptyStr(value);
    }

    public static boolean isEmptyStr(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Exact match only, so "0.0", " 0" and null all give false.
     */
    public static boolean isZero(String value) {
        return "0".equals(value);
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return isNull(collection) || collection.isEmpty();
    }

    public static boolean isEmptyList(List list) {
        return list == null || list.size() <= 0;
    }

    public static boolean isEmptyArray(Object[] array) {
        return isNull(array) || array.length == 0;
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return isNull(map) || map.isEmpty();
    }

    /**
     * Maps (x, y), given in pager coordinates, into the child's coordinates by adding the pager
     * scroll and subtracting the child's left and top, then tests it against the child's size. On
     * a hit, result receives the offset that was added, so a caller can shift its point into the
     * child and back. Example: x=50, scrollX=0, left=40 gives local 10; in a 100-wide child that
     * is a hit with result.x = -40. A child that is not VISIBLE never hits and result is left
     * untouched.
     */
    public static boolean hitTestChild(View pager, View child, float x, float y, PointF result) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        final float[] localPoint = {x, y};
        localPoint[0] += pager.getScrollX() - child.getLeft();
        localPoint[1] += pager.getScrollY() - child.getTop();

        final boolean isInView = localPoint[0] >= 0 && localPoint[1] >= 0
                && localPoint[0] < child.getWidth() && localPoint[1] < child.getHeight();
        if (isInView) {
            result.set(localPoint[0] - x, localPoint[1] - y);
        }

        return isInView;
    }

    /**
     * Has the view (or the child under the touch point) reached its top?
     *
     * @return true if it can no longer scroll up, false otherwise
     */
    public static boolean canChildScrollUp(@NonNull View v, PointF scrollDiff) {
        // A visible view that can still scroll up settles the answer as false at once; an
        // invisible one falls through to its children.
        if ((v.canScrollVertically(-1) && v.getVisibility() == View.VISIBLE)) {
            return false;
        }
        // A leaf view, or a call with no touch point, counts as at its top once it cannot scroll
        // up.
        if (!(v instanceof ViewGroup) || scrollDiff == null) {
            return true;
        }
        ViewGroup parent = (ViewGroup) v;
        int cc = parent.getChildCount();
        PointF ptr = new PointF();
        View child;
        boolean hit;
        // Children are walked from last to first because later children draw above earlier ones,
        // so the topmost child under the point is the one tested; only that first hit is followed.
        for (int i = cc; i > 0; i--) {
            child = parent.getChildAt(i-1);
            hit = hitTestChild(parent, child, scrollDiff.x, scrollDiff.y, ptr);
            if (hit) {
                // 如果到达某个固定区域，不进行滑动
                if ("fixed".equals(child.getTag())) {
                    return false;
                }
                // The shared point is moved into the child's coordinates for the recursive call
                // and moved back afterwards, so the caller's PointF holds its old value on return.
                scrollDiff.offset(ptr.x, ptr.y);
                hit = canChildScrollUp(child, scrollDiff);
                scrollDiff.offset(-ptr.x, -ptr.y);
                return hit;
            }
        }
        // No child lies under the point and the group itself cannot scroll up, so it counts as at
        // the top.
        return true;
    }

    /**
     * 当该view的ViewGroup是NestedScrollView时，请使用此方法进行判断
     *
     * @param v              判断的子view对象
     * @param scrollDiff     坐标差
     * @param isNeedToBottom canScrollVertically(1)只能判断是否可正滑(确保能获取到焦点进行判断)
     *                       canScrollVertically(-1)只能判断是否可逆滑(确保能获取到焦点进行判断)
     *                       所以需要单独对两个方向进行判断
     */
    public static boolean canScrollDeep(@NonNull View v, PointF scrollDiff, boolean isNeedToBottom) {
        // Mirrors canChildScrollUp for the downward direction: a visible view that can still
        // scroll down gives false at once.
        if ((v.canScrollVertically(1) && v.getVisibility() == View.VISIBLE)) {
            return false;
        }
        if (!(v instanceof ViewGroup) || scrollDiff == null) {
            // For a leaf or a call with no point, the result is true when isNeedToBottom is set
            // and otherwise only when the view can still scroll up; e.g. a view at both its bottom
            // and its top with isNeedToBottom false gives false.
            return isNeedToBottom || v.canScrollVertically(-1);
        }
        // Scrollable containers such as lists or web views end the descent here, so their own
        // children are never hit-tested.
        if (isScrollableView(v)) {
            return isNeedToBottom || v.canScrollVertically(-1);
        }
        // 判断到第几层
        ViewGroup parent = (ViewGroup) v;
        int cc = parent.getChildCount();
        PointF ptr = new PointF();
        View child;
        boolean hit;
        // Unlike canChildScrollUp, children are tried from first to last, so when children
        // overlap, the earliest one under the point decides.
        for (int i = 0; i < cc; i++) {
            // 循环获取
            child = parent.getChildAt(i);
            hit = hitTestChild(parent, child, scrollDiff.x, scrollDiff.y, ptr);
            if (hit) {
                // 如果到达某个固定区域，不进行滑动
                if ("fixed".equals(child.getTag())) {
                    return false;
                }
                // The point is shifted into the child for the recursion and restored after it,
                // leaving the caller's PointF as it was.
                scrollDiff.offset(ptr.x, ptr.y);
                hit = canScrollDeep(child, scrollDiff, isNeedToBottom);
                scrollDiff.offset(-ptr.x, -ptr.y);
                return hit;
            }
        }
        // No child lies under the point, so the same fallback as for a leaf applies to the group
        // itself.
        return isNeedToBottom || v.canScrollVertically(-1);
    }

    /**
     * Can the child scroll up?
     *
     * @return true if the child has scrolled down, false otherwise
     */
    public static boolean canScrollUp(@NonNull View v) {
        return v.canScrollVertically(-1);
    }

    /**
     * 保存截图到系统相册
     *
     * @param mContext 上下文
     * @param bmp      截图
     */
    public static boolean saveBitmapToGallery(Context mContext, Bitmap bmp) {

        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), Environment.DIRECTORY_DCIM);
        // The DCIM folder under the external storage root is created with mkdir, whose result is
        // not checked; if it could not be made, opening the stream throws an IOException and the
        // method returns false.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current time in milliseconds, so two saves in the same millisecond
        // target the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The bitmap is written in PNG format; PNG compression ignores the quality value of
            // 100.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // 通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        mContext.sendBroadcast(intent);
        return true;
    }

    /**
     * Replaces whatever clip the system clipboard held with the text as plain text and no label.
     */
    public static void copyToClipboard(Activity activity, String text) {
        ClipboardManager myClipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText(null, text);
        myClipboard.setPrimaryClip(myClip);
    }

    /**
     * Truncates toward zero, unlike dp2px which rounds: 3 dp at density 1.5 is 4.5, giving 4 here
     * and 5 there.
     */
    public static int dipToPx(Context mContext, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, mContext.getResources().getDisplayMetrics());
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(long date, String dateFormat) {
        // An empty format falls back to the full date and time pattern; the format must not be
        // null, since isEmpty is called on it.
        if (dateFormat.isEmpty()) {
            dateFormat = "yyyy-MM-dd HH:mm:ss";
        }
        // A new SimpleDateFormat per call, in the device's default locale and time zone, means the
        // formatter, which is not thread-safe, is never shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(new Date(date));
    }

    /**
     * createTime is in seconds since the epoch and is compared with the current time cut to
     * seconds. Example: 7,500 seconds ago is under a day and gives 7500/3600 = 2 hours ago;
     * 100,000 seconds ago gives the yesterday label. A future time gives a negative interval,
     * which is under 60 and reads as just now.
     */
    public static String formatSimpleTime(long createTime) {
        long timeNow = System.currentTimeMillis() / 1000;
        long intervalTime = timeNow - createTime;
        String retStr = "";

        if (intervalTime < 60) {
            retStr = "刚刚";
        } else if (intervalTime < 3600) {
            retStr = Math.abs(intervalTime / 60) + "分钟前";
        } else if (intervalTime < 60 * 60 * 24) {
            retStr = Math.abs(intervalTime / 3600) + "小时前";
        } else if (intervalTime < 60 * 60 * 24 * 2) {
            retStr = "昨天";
        } else if (intervalTime < 60 * 60 * 24 * 3) {
            retStr = "前天";
        } else {
            // From three days on, the seconds are scaled to milliseconds for formatDate.
            retStr = formatDate(createTime * 1000, "yyyy-MM-dd HH:mm");
        }

        return retStr;
    }

    /**
     * Uses the same seconds-based buckets as formatSimpleTime but never shows a date: past three
     * days it steps through fixed labels for three days, one week, one month and three months, and
     * anything older gets the three-month label. Example: 10 days ago is over 7 days and under 30,
     * so it reads as one week ago.
     */
    public static String formatRelativeTime(long createTime) {
        long timeNow = System.currentTimeMillis() / 1000;
        long intervalTime = timeNow - createTime;
        String retStr = "";

        if (intervalTime < 60) {
            retStr = "刚刚更新";
        } else if (intervalTime < 3600) {
            retStr = Math.abs(intervalTime / 60) + "分钟前更新";
        } else if (intervalTime < 60 * 60 * 24) {
            retStr = Math.abs(intervalTime / 3600) + "小时前更新";
        } else if (intervalTime < 60 * 60 * 24 * 2) {
            retStr = "昨天更新";
        } else if (intervalTime < 60 * 60 * 24 * 3) {
            retStr = "前天更新";
        } else if (intervalTime < 60 * 60 * 24 * 7) {
            retStr = "3天前更新";
        } else if (intervalTime < 60 * 60 * 24 * 30) {
            retStr = "1周前更新";
        } else if (intervalTime < 60 * 60 * 24 * 30 * 3) {
            // 30 times 3 days is 7,776,000 seconds, well inside int range, so the int product
            // cannot overflow.
            retStr = "1月前更新";
        } else {
            retStr = "3月前更新";
        }

        return retStr;
    }

    /**
     * recordTime is in milliseconds, and zero means there is no time, which gives an empty string.
     * Comparing the formatted day and year strings keeps the test in the device time zone: the
     * same day shows only the time, the same year drops the year, and anything else shows the full
     * date.
     */
    public static String formatSmartTime(long recordTime) {
        if (recordTime == 0) {
            return "";
        } else {
            String recordDay = formatDate(recordTime, "yyyy-MM-dd");
            String currentDay = formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
            String recordYear = formatDate(recordTime, "yyyy");
            String currentYear = formatDate(System.currentTimeMillis(), "yyyy");

            if (recordDay.equals(currentDay)) {
                return formatDate(recordTime, "HH:mm");
            } else if (recordYear.equals(currentYear)) {
                return formatDate(recordTime, "MM-dd HH:mm");
            } else {
                return formatDate(recordTime, "yyyy-MM-dd HH:mm");
            }
        }
    }

    /**
     * 毫秒时长格式化为 HH:mm:ss
     */
    public static String formatMillisToTime(long millis) {
        // Example: 3,725,000 ms gives 3,725 seconds, which is 1 hour, (3725 % 3600) / 60 = 2
        // minutes and 5 seconds, printed as "01:02:05"; hours are not capped at 24.
        long totalSeconds = (long) Math.floor(millis / 1000.0F);
        float seconds = totalSeconds;
        long hours = (long) Math.floor(seconds / 3600.0F);
        long minutes = (long) Math.floor(seconds % 3600.0F / 60.0F);
        long remainSeconds = totalSeconds % 3600L % 60L;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, remainSeconds);
    }

    /**
     * 秒数格式化为 mm:ss 或 HH:mm:ss
     */
    public static String formatSeconds(int seconds) {
        // Zero or less gives "00:00"; 45 gives "00:45"; 125 gives "02:05"; 3725 gives "01:02:05",
        // so the hour part appears only from an hour on.
        return seconds <= 0 ? "00:00"
                : seconds < 60 ? String.format(Locale.getDefault(), "00:%02d", seconds % 60)
                : seconds < 3600
                ? String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
                : String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600,
                seconds % 3600 / 60, seconds % 60);
    }

    public static String formatFileSize(double length) {

        // The shared static formatter is replaced on every call before use and is used only for
        // the byte case.
        decimalFormat = new DecimalFormat("0.##");
        // Units step by 1024. Example: 1536 gives 1.5 KB, which is under 1 MB, so it is rounded
        // half up to two places as "1.50K"; 512 stays under 1 KB and gives "512B".
        double kiloBytes = length / 1024;

        String buff = decimalFormat.format(length);
        if (kiloBytes < 1) {
            return buff + "B";
        }
        double megaBytes = kiloBytes / 1024;
        if (megaBytes < 1) {
            // Going through Double.toString makes the BigDecimal start from the printed digits,
            // such as 1.5, rather than the full binary expansion of the double.
            return new BigDecimal(Double.toString(kiloBytes)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "K";
        }
        double gigaBytes = megaBytes / 1024;
        if (gigaBytes < 1) {
            return new BigDecimal(Double.toString(megaBytes)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "M";
        }
        double teraBytes = gigaBytes / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaBytes)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "G";
        }
        return new BigDecimal(teraBytes).setScale(2, RoundingMode.HALF_UP).toPlainString() + "T";
    }

    /**
     * Shared by every caller; formatFileSize assigns it afresh on each call.
     */
    public static DecimalFormat decimalFormat;

    /**
     * Routes by info type: "1" opens the pager screen in mode "1", "2" and "4" open the live
     * detail page in NoActionBarWebContainer ("4" adds type=1), "5" opens the short-video screen
     * in training mode, and any other value, null included, opens the short-video screen in mode
     * "3". Example: id 42 with type "4" gives LIVE_DETAIL_URL?infoId=42&type=1.
     */
    public static void jumpByVideoType(Context context, String infoId, String infoType) {
        if ("1".equals(infoType)) {
            PagerSnapActivity.Companion.launch(context, "1", infoId);
        } else if ("2".equals(infoType) || "4".equals(infoType)) {
            // infoId is appended as is, without URL encoding.
            String url = ApiUrls.LIVE_DETAIL_URL + "?infoId=" + infoId;
            if ("4".equals(infoType)) {
                url += "&type=1";
            }
            NoActionBarWebContainer.openUrl(context, url);
        } else if ("5".equals(infoType)) {
            ShortVideoActivity.launchWithTraining(context, "3", infoId, infoType);
        } else {
            ShortVideoActivity.launch(context, "3", infoId);
        }
    }

    /**
     * Same routing as jumpByVideoType; only the web branch differs, passing isFromMsg through
     * launchUrl.
     */
    public static void jumpByInfoType(Context context, String infoId, String infoType, boolean isFromMsg) {
        if ("1".equals(infoType)) {
            PagerSnapActivity.Companion.launch(context, "1", infoId);
        } else if ("2".equals(infoType) || "4".equals(infoType)) {
            String url = ApiUrls.LIVE_DETAIL_URL + "?infoId=" + infoId;
            if ("4".equals(infoType)) {
                url += "&type=1";
            }
            NoActionBarWebContainer.launchUrl(context, url, isFromMsg);
        } else if ("5".equals(infoType)) {
            ShortVideoActivity.launchWithTraining(context, "3", infoId, infoType);
        } else {
            ShortVideoActivity.launch(context, "3", infoId);
        }
    }

    /**
     * Same routing as jumpByVideoType, taking an Activity as the caller.
     */
    public static void jumpByActivityType(Activity activity, String infoId, String infoType) {
        if ("1".equals(infoType)) {
            PagerSnapActivity.Companion.launch(activity, "1", infoId);
        } else if ("2".equals(infoType) || "4".equals(infoType)) {
            String url = ApiUrls.LIVE_DETAIL_URL + "?infoId=" + infoId;
            if ("4".equals(infoType)) {
                url += "&type=1";
            }
            NoActionBarWebContainer.openUrl(activity, url);
        } else if ("5".equals(infoType)) {
            ShortVideoActivity.launchWithTraining(activity, "3", infoId, infoType);
        } else {
            ShortVideoActivity.launch(activity, "3", infoId);
        }
    }

    /**
     * Routes like the other jump helpers but builds its own Intents so that values from params can
     * go along as extras. params is JSON object text: for type "1" it may hold taurusPrize, isOrg
     * and orgCode, and for the default branch isOrg and orgCode. Absent keys put null extras, and
     * values of other types than the casts expect throw ClassCastException.
     */
    public static void jumpByLiveType(Context context, String infoId, String linkType, String params) {
        if ("1".equals(linkType)) {
            Intent intent = new Intent(context, PagerSnapActivity.class);
            intent.putExtra("liveOrVod", "1");
            intent.putExtra("infoId", infoId);
            // Missing or empty params start the screen with only the mode and id.
            if (isNotEmptyStr(params)) {
                Map map = (Map) JsonUtils.fromJson(params, JsonUtils.MAP_OBJECT_TYPE);
                if (map != null && !map.isEmpty()) {
                    intent.putExtra("taurusPrize", (String) map.get("taurusPrize"));
                    intent.putExtra("isOrg", (Boolean) map.get("isOrg"));
                    intent.putExtra("orgCode", (String) map.get("orgCode"));
                }
            }
            context.startActivity(intent);
        } else if ("2".equals(linkType) || "4".equals(linkType)) {
            String url = ApiUrls.LIVE_DETAIL_URL + "?infoId=" + infoId;
            if ("4".equals(linkType)) {
                url += "&type=1";
            }
            NoActionBarWebContainer.openUrl(context, url);
        } else if ("5".equals(linkType)) {
            ShortVideoActivity.launchWithTraining(context, "3", infoId, linkType);
        } else {
            Intent intent = new Intent(context, ShortVideoActivity.class);
            intent.putExtra("liveOrVod", "3");
            intent.putExtra("infoId", infoId);
            if (isNotEmptyStr(params)) {
                Map map = (Map) JsonUtils.fromJson(params, JsonUtils.MAP_OBJECT_TYPE);
                if (map != null && map.size() > 0) {
                    intent.putExtra("isOrg", (Boolean) map.get("isOrg"));
                    intent.putExtra("orgCode", (String) map.get("orgCode"));
                }
            }
            context.startActivity(intent);
        }
    }

    public static void jumpByGagsBean(Context context, TaurusGagsBean bean) {
        // A URL with infoType=13 is handled as a survey link before any jump-type routing and
        // returns: its questionId query value opens the survey screen, and a missing value or an
        // unparseable URL shows a toast instead.
        if (bean != null && !TextUtils.isEmpty(bean.getUrl()) && bean.getUrl().contains("infoType=13")) {
            String questionId = getUrlParam(bean.getUrl(), "questionId");
            if (TextUtils.isEmpty(questionId)) {
                showToast(context, "问卷链接解析失败，请稍后重试或联系管理员！");
            } else {
                Log.i("JumpToSurvey", "questionId=" + questionId);
                QuestionnaireSurveyDetailActivity.startSurveyDetail(context, questionId);
            }

            return;
        }

        // Jump types: "1" opens the article page with infoType 1, "2" routes by data type (context
        // must be an Activity for the cast), "99" and "4" open the bean's own URL with its title
        // unless that URL is empty, and "3" opens the prize detail screen keyed by objectId; other
        // values do nothing.
        String pushType = bean.getJumpType();
        if ("1".equals(pushType)) {
            NoActionBarWebContainer.openUrl(context, String.format(Locale.CHINA,
                    "%s?infoId=%s&infoType=1&funcCode=004001",
                    ApiUrls.ARTICLE_DETAIL_URL, bean.getInfoId()));
        } else if ("2".equals(pushType)) {
            jumpByActivityType((Activity) context, bean.getInfoId(), bean.getDataType());
        } else if ("99".equals(pushType) || "4".equals(pushType)) {
            if (isEmptyStr(bean.getUrl())) {
                return;
            }
            WebContainer.start(context, bean.getUrl(), bean.getTitle());
        } else if ("3".equals(pushType)) {
            String prizeId = bean.getObjectId();
            Intent intent = new Intent(context, TaurusGagsDetailActivity.class);
            intent.putExtra("prizeId", prizeId);
            context.startActivity(intent);
        }

    }

    /**
     * Banner link types: "1" and "11" open the article page with infoType 1 or 11, "2" routes the
     * article id through jumpByActivityType (context must be an Activity, and an empty id does
     * nothing), "99" opens the banner URL unless it is empty, "98" opens the institution detail,
     * and "10" opens the banner info page; other types do nothing.
     */
    public static void jumpByBanner(Context context, AppBannerBean bean) {

        if ("1".equals(bean.getLinkType())) {
            NoActionBarWebContainer.openUrl(context, String.format(Locale.CHINA,
                    "%s?infoId=%s&infoType=1&funcCode=004001",
                    ApiUrls.ARTICLE_DETAIL_URL, bean.getActicleId()));
        } else if ("2".equals(bean.getLinkType())) {
            if (isEmptyStr(bean.getActicleId())) {
                return;
            }
            jumpByActivityType((Activity) context, bean.getActicleId(), bean.getDataType());
        } else if ("99".equals(bean.getLinkType())) {
            if (isEmptyStr(bean.getUrl())) {
                return;
            }
            WebContainer.start(context, bean.getUrl(), bean.getTitle());
        } else if ("98".equals(bean.getLinkType())) {
            InstitutionalDetailActivity.launchDetail(context, bean.getActicleId());
        } else if ("10".equals(bean.getLinkType())) {
            NoActionBarWebContainer.openUrl(context, String.format(Locale.CHINA, "%s?infoId=%s", ApiUrls.BANNER_INFO_URL, bean.getActicleId()));
        } else if ("11".equals(bean.getLinkType())) {
            NoActionBarWebContainer.openUrl(context, String.format(Locale.CHINA, "%s?infoId=%s&infoType=11&funcCode=004001", ApiUrls.ARTICLE_DETAIL_URL, bean.getActicleId()));
        }
    }

    /**
     * Written by handlePushMessage: false when it returned an Intent for the caller to start
     * (message type "2"), true when it started the screen itself (types "3" and "4"); other
     * message types leave it unchanged.
     */
    public static boolean launchedDirectly;

    /**
     * 处理推送消息：messageType为2时返回待打开的Intent，为3或4时直接跳转
     */
    public static Intent handlePushMessage(Context context, String message) {
        // A null or unparseable message becomes an empty object, so messageType is null,
        // launchedDirectly is left alone and the method returns null.
        JSONObject json = parseJsonObject(message, JSONObject.class);
        if (json == null) {
            json = new JSONObject();
        }
        String messageType = json.getString("messageType");
        // Message type "2" only builds Intents and the caller starts them, so none of these
        // Intents sets FLAG_ACTIVITY_NEW_TASK.
        if ("2".equals(messageType)) {
            launchedDirectly = false;
            String infoId = json.getString("infoId");
            String infoType = json.getString("infoType");
            String funcCode = json.getString("funcCode");
            String trainingType = json.getString("trainingType");
            json.getString("url");
            json.getString("title");
            // Info type "0" opens the audio screen, with the id passed under the voiceId key.
            if ("0".equals(infoType)) {
                Intent intent = new Intent(context, MusicDetailActivity.class);
                intent.putExtra("voiceId", infoId);
                intent.putExtra("infoType", infoType);
                return intent;
            }
            // The message's funcCode fills the third slot, e.g. id 7 with funcCode 004001 gives
            // ARTICLE_DETAIL_URL?infoId=7&infoType=1&funcCode=004001.
            if ("1".equals(infoType)) {
                Intent intent = new Intent(context, NoActionBarWebContainer.class);
                intent.putExtra("url", String.format(Locale.CHINA,
                        "%1$s?infoId=%2$s&infoType=1&funcCode=%3$s", ApiUrls.ARTICLE_DETAIL_URL, infoId, funcCode));
                return intent;
            }
            // Video by trainingType: "1" opens the pager screen in mode "1", "2" or "4" open the
            // live detail web page with the stored token, and any other value opens the
            // short-video screen in mode "3".
            if ("2".equals(infoType)) {
                if ("1".equals(trainingType)) {
                    Intent intent = new Intent(context, PagerSnapActivity.class);
                    intent.putExtra("infoId", infoId);
                    intent.putExtra("liveOrVod", "1");
                    return intent;
                }
                if (!"2".equals(trainingType) && !"4".equals(trainingType)) {
                    Intent intent = new Intent(context, ShortVideoActivity.class);
                    intent.putExtra("liveOrVod", "3");
                    intent.putExtra("infoId", infoId);
                    return intent;
                }
                String url = ApiUrls.LIVE_DETAIL_URL + "?infoId=" + infoId;
                // The token comes from the key-value cache with an empty default. The URL already
                // holds "?infoId=", so the token is always joined with "&", e.g.
                // LIVE_DETAIL_URL?infoId=9&token=abc.
                String token = KeyValueStore.cache.decodeString("token", "");
                String tokenUrl = url.contains("?") ? String.format(Locale.CHINA, "%s&token=%s", url, token)
                        : String.format(Locale.CHINA, "%s?token=%s", url, token);
                Intent intent = new Intent(context, NoActionBarWebContainer.class);
                intent.putExtra("url", tokenUrl);
                return intent;
            }
            if ("3".equals(infoType)) {
                // Notices are keyed by a separate noticeId member rather than by infoId.
                String noticeId = json.getString("noticeId");
                Intent intent = new Intent(context, NoActionBarWebContainer.class);
                intent.putExtra("url", ApiUrls.MESSAGE_DETAIL_URL + "?messageId=" + noticeId);
                return intent;
            }
            // Only type "7" passes this test, since a "7" is already not "4"; it opens the info
            // detail page. Types "4", "5", "6" and unknown types fall through to the null return.
            if (!"4".equals(infoType) && "7".equals(infoType)) {
                Intent intent = new Intent(context, NoActionBarWebContainer.class);
                intent.putExtra("url", ApiUrls.INFO_DETAIL_URL + "?infoId=" + infoId);
                return intent;
            }
        } else if ("3".equals(messageType) || "4".equals(messageType)) {
            // Types "3" and "4" act at once and return null. Their info type codes differ from
            // type "2": here "2" opens the live page as jump type "4" and "3" opens the pager
            // screen as jump type "1", both marked as coming from a message.
            launchedDirectly = true;
            String infoId = json.getString("infoId");
            String infoType = json.getString("infoType");
            String title = json.getString("title");
            json.getString("funcCode");
            json.getString("url");
            if ("1".equals(infoType)) {
                NoActionBarWebContainer.launchUrl(context, String.format(Locale.CHINA,
                        "%s?infoId=%s&infoType=1&funcCode=004001", ApiUrls.ARTICLE_DETAIL_URL, infoId), true);
            } else if ("2".equals(infoType)) {
                jumpByInfoType(context, infoId, "4", true);
            } else if ("3".equals(infoType)) {
                jumpByInfoType(context, infoId, "1", true);
            } else if ("4".equals(infoType)) {
                // The empty check comes first because Optional.of throws on null; TokenUrlFunction
                // builds the page URL from the id and the stored token. FLAG_ACTIVITY_NEW_TASK
                // lets a context that is not an Activity start the screen.
                if (!TextUtils.isEmpty(infoId)) {
                    String token = KeyValueStore.cache.decodeString("token", "");
                    String url = (String) Optional.of(infoId).map(new TokenUrlFunction(token)).get();
                    Intent intent = new Intent(context, WebContainer.class);
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    context.startActivity(intent);
                }
            } else if ("5".equals(infoType)) {
                StockUtils.jumpStockDetail(context, infoId);
            } else if ("6".equals(infoType)) {
                // Opens settings with isFromMsg set, again as a new task so any context can start
                // it.
                Intent intent = new Intent(context, SettingActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isFromMsg", true);
                context.startActivity(intent);
            } else if ("7".equals(infoType)) {
                // Type "7" asks the push info endpoint about this id and passes the JSON reply to
                // CouponOpener. subscribeOn puts the subscription on the main thread and observeOn
                // delivers the reply on an I/O thread; errors go to Functions.ON_ERROR_MISSING,
                // which hands them to RxJava's global error handler.
                NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.PUSH_INFO_URL)
                        .addParam("infoId", infoId);
                NetworkClient.INSTANCE.requestJson(model).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                        .subscribe(new CouponOpener(context), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            }
        }
        return null;
    }

    /**
     * 判断是否为整数
     *
     * @param type
     * @return
     */
    public static boolean isIntegerType(Class<?> type) {
        // Covers the four integral primitive types and their wrappers; char, Character and
        // BigInteger are not counted.
        return type == long.class || type == Long.class
                || type == int.class || type == Integer.class
                || type == short.class || type == Short.class
                || type == byte.class || type == Byte.class;
    }

    /**
     * 计算文件夹大小
     *
     * @param file
     * @return
     * @throws Exception
     */
    public static long getDirSize(File file) throws Exception {
        // Adds up file lengths, recursing into subdirectories. listFiles gives null for a plain
        // file or an unreadable directory; the exception that follows is caught and printed, so
        // such a call returns what it had summed so far, 0 for a plain file.
        long size = 0;
        try {
            File flist[] = file.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getDirSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Element type of an array field, e.g. String for a String[] field; null for a field that is
     * not an array.
     */
    public static Class<?> getFieldComponentType(Field field) {
        Class<?> type = field.getType();
        return type.getComponentType();
    }

    /**
     * Examples: List<String> gives String, Map<String, Integer> gives String, and List<T> or
     * List<List<X>> gives null because the first argument is not a plain Class; a non-generic
     * field gives its own class, and a generic array field gives null.
     */
    public static Class<?> getFieldGenericClass(Field field) {
        Type fieldType = field.getGenericType();
        if (fieldType instanceof ParameterizedType) { // 如果是泛型参数的类型
            ParameterizedType pt = (ParameterizedType) fieldType;
            Type genericType = pt.getActualTypeArguments()[0]; //得到泛型里的class类型对象
            if (genericType instanceof Class<?>) {
                return (Class<?>) genericType;
            }
        } else if (fieldType instanceof Class<?>) {
            return (Class<?>) fieldType;
        }
        return null;
    }

    public static boolean shouldSkipField(Field f) {
        // Skips compile-time style constants (static and final together), fields marked with the
        // ORM's Ignore annotation, and compiler-made synthetic fields such as an inner class's
        // outer reference; a static field that is not final is kept.
        return (Modifier.isStatic(f.getModifiers()) && Modifier.isFinal(f.getModifiers())) || f.getAnnotation(Ignore.class) != null || f.isSynthetic();
    }

    /**
     * Gives the key value in only two cases: the key is assigned BY_MYSELF, or it is assigned by
     * the system and holds a positive number; e.g. a system-assigned key still at 0 gives null. A
     * system-assigned value that is not a Number throws ClassCastException.
     */
    public static Object getFieldValueIfValid(com.litesuits.orm.db.model.Primarykey fieldItem, Object o) throws IllegalArgumentException, IllegalAccessException {
        Object value = getFieldValue(fieldItem.field, o);
        if ((fieldItem.assign != com.litesuits.orm.db.enums.AssignType.BY_MYSELF) && (!fieldItem.isAssignedBySystem() || value == null || ((Number) value).longValue() <= 0)) {
            return null;
        }
        return value;
    }

    /**
     * Turns off access checks first so private fields can be read; o may be null only for a static
     * field.
     */
    public static Object getFieldValue(Field field, Object o) throws IllegalArgumentException, IllegalAccessException {
        field.setAccessible(true);
        return field.get(o);
    }

    /**
     * 使用第一个声明的构造方法创建实例，基本类型参数传默认值，其他参数传null
     */
    @SuppressWarnings("unchecked")
    public static <T> T createInstance(Class<T> clazz) throws IllegalAccessException, InvocationTargetException,
            InstantiationException {
        // getDeclaredConstructors returns constructors in no fixed order, so for a class with
        // several, which one is used is not fixed. A no-argument constructor is called directly;
        // otherwise each primitive parameter gets false for boolean or Integer 0 for the rest, and
        // every object parameter gets null. A class with no declared constructor, such as an
        // interface, gives null.
        Constructor<?>[] constructors = clazz.getDeclaredConstructors();
        if (constructors.length > 0) {
            Constructor<?> constructor = constructors[0];
            Class<?>[] paramTypes = constructor.getParameterTypes();
            if (paramTypes.length == 0) {
                constructor.setAccessible(true);
                return (T) constructor.newInstance();
            }
            Object[] args = new Object[paramTypes.length];
            for (int i = 0; i < paramTypes.length; i++) {
                Class<?> paramType = paramTypes[i];
                args[i] = paramType.isPrimitive() ? paramType == boolean.class ? (Object) Boolean.FALSE : Integer.valueOf(0) : null;
            }
            constructor.setAccessible(true);
            return (T) constructor.newInstance(args);
        }
        return null;
    }

    public static <T> List<T> parseJsonArray(String json, Class<T> clazz) {
        try {
            // Returns null instead of throwing when the text is not a JSON array of the given
            // type, so callers must check the result.
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T parseJsonObject(String json, Class<T> clazz) {
        try {
            // Returns null instead of throwing when the text cannot be parsed into the given type;
            // handlePushMessage depends on this to fall back to an empty object.
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] dropHeader(byte[] data) {
        // Strips a fixed 5-byte header, so 12 bytes give the last 7; an input shorter than 5 bytes
        // throws NegativeArraySizeException.
        byte[] destData = new byte[data.length - 5];
        System.arraycopy(data, 5, destData, 0, data.length - 5);
        return destData;
    }

    public static byte[] takeHeader(byte[] data) {
        // Gives the first 5 bytes, the part dropHeader removes; a shorter input throws an
        // IndexOutOfBoundsException.
        byte[] destData = new byte[5];
        System.arraycopy(data, 0, destData, 0, 5);
        return destData;
    }

    public static int getScreenWidth(Activity activity) {
        // Width in pixels of the activity's default display; getAppScreenWidth makes the same
        // lookup through the application context's window service.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getAppScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getGridItemWidth(Activity activity) {
        // The column count is the width in pixels divided by the density in dots per inch, roughly
        // the width in inches, but never below 3; 2 dp gaps go between columns. Example: 1080 px
        // at 480 dpi and density 3 gives 2 columns, raised to 3, gaps of 6 px, and (1080 - 2*6) /
        // 3 = 356 px.
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int columnNum = screenWidth / activity.getResources().getDisplayMetrics().densityDpi;
        if (columnNum < 3) {
            columnNum = 3;
        }
        int padding = (int) (2 * activity.getResources().getDisplayMetrics().density);
        int columnWidth = (screenWidth - (columnNum - 1) * padding) / columnNum;
        return columnWidth;
    }

    public static int getColorCompat(Context context, @ColorRes int color) {
        return context.getColor(color);
    }

    public static Drawable getDrawableCompat(Context context, @DrawableRes int drawable) {
        return context.getDrawable(drawable);
    }

    @ColorInt
    public static int getTrendColor(Context mContext, float value) {
        // Positive values take the theme's rise colour and negative values the fall colour, both
        // read from the DisplayColorView styleable with the neutral level-three colour as
        // fallback; zero keeps the neutral colour without reading attributes, and a null context
        // gives a fixed opaque colour constant.
        if (mContext != null) {
            int normalColor = getColorCompat(mContext, com.ralrarix.stock.common.ui.R.color.shhxj_color_level_three);
            if (value != 0) {
                TypedArray typedArray = mContext.obtainStyledAttributes(null, com.ralrarix.stock.common.ui.R.styleable.DisplayColorView);
                if (value > 0) {
                    normalColor = typedArray.getColor(com.ralrarix.stock.common.ui.R.styleable.DisplayColorView_commonRiseColor, normalColor);
                } else {
                    normalColor = typedArray.getColor(com.ralrarix.stock.common.ui.R.styleable.DisplayColorView_commonFallColor, normalColor);
                }
                // The TypedArray is recycled once both reads are done.
                typedArray.recycle();
            }
            return normalColor;
        }
        return 0xFF5E5E5E;
    }

    /**
     * Collects the value of every subject alternative name entry that has a type tag and a value,
     * then compares each with the host. Both are trimmed and lower-cased with Locale.US so the
     * device language cannot change the case mapping. No alternative names or a parse failure
     * leave an empty list, the subject common name is not consulted, and a null host gives false.
     */
    public static boolean matchesCertHost(X509Certificate cert, String origHost) {
        List<String> dnsList = null;
        try {
            Collection<List<?>> allNames = cert.getSubjectAlternativeNames();
            if (allNames == null) {
                dnsList = Collections.emptyList();
            } else {
                dnsList = new ArrayList<>();
                for (List<?> curName : allNames) {
                    if (curName != null && curName.size() >= 2) {
                        Integer allNamesType = (Integer) curName.get(0);
                        if (allNamesType != null) {
                            String value = (String) curName.get(1);
                            if (value != null) {
                                dnsList.add(value);
                            }
                        }
                    }
                }
            }
        } catch (CertificateParsingException e) {
            dnsList = Collections.emptyList();
        }
        boolean ret = false;
        if (origHost == null) {
            return ret;
        }
        String host = origHost.trim().toLowerCase(Locale.US);
        for (int i = 0, size = dnsList.size(); i < size; i++) {
            String tmp = dnsList.get(i).trim().toLowerCase(Locale.US);
            if (matchesHostPattern(tmp, host)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    private static boolean matchesHostPattern(String pattern, String host) {
        // Only a leading "*." wildcard is honoured, and it covers exactly one label: with
        // *.example.com, a.example.com matches (label "a"), a.b.example.com does not (the label
        // holds a dot), and example.com does not (it lacks the leading dot). A pattern with '*'
        // anywhere else never matches; without a wildcard the strings must be equal.
        if (pattern.isEmpty() || host.isEmpty()) {
            return false;
        }
        if (pattern.startsWith("*.")) {
            String suffix = pattern.substring(1);
            if (suffix.indexOf('*') >= 0 || !host.endsWith(suffix)) {
                return false;
            }
            String label = host.substring(0, host.length() - suffix.length());
            return !label.isEmpty() && label.indexOf('.') < 0;
        }
        return pattern.indexOf('*') < 0 && pattern.equals(host);
    }

    public static String verifyDeviceId(String device_id) {
        // Reverses the format built by the next method: it pulls out the 64 hex digits spliced in
        // after the third character, Base64-decodes what is left, and returns the decoded value
        // only if its SHA-256 matches; every failure gives the fixed marker string, never null.
        String result = "DEVICEID_VERIFICATION_FALSE";

        try {

            if (TextUtils.isEmpty(device_id)) {
                return result;
            }

            StringBuffer deviceIdSb = new StringBuffer(device_id);

            StringBuffer sb = new StringBuffer();
            try {
                // Characters 3 to 34 hold the second half of the hash. Deleting them moves the
                // first half into the same place, so the next substring(3, 35) reads it, and
                // inserting it in front rebuilds the 64-digit hash. An id too short for either cut
                // throws, the exception is swallowed, and the rebuilt hash is partial or empty.
                sb.append(deviceIdSb.substring(3, 35));
                deviceIdSb.delete(3, 35);

                String sign = deviceIdSb.substring(3, 35);
                sb.insert(0, sign);
                deviceIdSb.delete(3, 35);
            } catch (Exception e) {
            }

            String sb_return = sb.toString();

            if (TextUtils.isEmpty(sb_return)) {
                return result;
            }

            String de = "";
            // What remains, the prefix plus the tail, is the URL-safe unpadded Base64 of the
            // original value.
            String deviceIdB = deviceIdSb.toString();
            try {
                de = new String(Base64.decode(deviceIdB.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING));
            } catch (Exception e) {
                de = "";
            }

            if (TextUtils.isEmpty(de)) {
                return result;
            }

            // The decoded value is accepted only when its SHA-256 hex equals the rebuilt hash.
            if (sb_return.equals(sha256Hex(de))) {
                result = de;
            }
        } catch (Exception ex) {

        }

        return result;
    }

    public static String obfuscateString(String valueSrc) {

        // Builds the format verifyDeviceId reads: the URL-safe unpadded Base64 of the value, with
        // the 64 hex digits of its SHA-256 spliced in after the third character, second half
        // first. For Base64 text B and hash H the result is B[0..3] + H[32..64] + H[0..32] +
        // B[3..]. Empty input, or a failing hash or encoding, gives an empty string.
        StringBuffer sb = new StringBuffer();

        try {

            if (TextUtils.isEmpty(valueSrc)) {
                return sb.toString();
            }

            String sha256HexStr = sha256Hex(valueSrc);

            if (TextUtils.isEmpty(sha256HexStr)) {
                return sb.toString();
            }

            String key = "";
            try {
                key = new String(Base64.encode(valueSrc.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING));
            } catch (Exception e) {
                key = "";
            }

            if (TextUtils.isEmpty(key)) {
                return sb.toString();
            }

            sb.append(key);
            // The second insert at the same index goes in front of the first, which puts the hash
            // halves in reverse order; a one-byte value has only two Base64 characters, so the
            // first insert throws, is swallowed, and the bare Base64 comes back.
            sb.insert(3, sha256HexStr, 0, 32);
            sb.insert(3, sha256HexStr, 32, 64);
        } catch (Exception ex) {

        }

        return sb.toString();
    }

    public static String sha256Hex(String valueSrc) {
        // Each digest byte becomes two lower-case hex digits, with a leading zero below 16 (byte
        // 0x0a gives "0a"), so a full digest gives 64 characters. Any failure, such as an unknown
        // algorithm name, is printed and leaves an empty string, which callers test for.
        StringBuffer sb = new StringBuffer();

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
            messageDigest.update(valueSrc.getBytes());
            byte[] bytes = messageDigest.digest();

            if (null != bytes && bytes.length > 0) {
                for (byte aByte : bytes) {
                    int tmp = aByte & 0xFF;
                    if (tmp < 16) {
                        sb.append("0");
                    }
                    sb.append(Integer.toHexString(tmp));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    public static String sha256Base64(String val) {
        // Standard Base64 of the SHA-256 digest with no line breaks, 44 characters for the 32-byte
        // digest; null if the algorithm is unavailable.
        byte[] key = val.getBytes();
        MessageDigest md = null;
        try {
            //使用SHA-256摘要
            md = MessageDigest.getInstance("SHA-256");
            md.update(key);
            byte[] signature = md.digest();
            return Base64.encodeToString(signature, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    /**
     * 设置是否使用证书
     */
    public static void setUseCertificate(Context mContext, boolean useCertificate) {
        // A null context is ignored; otherwise the flag is stored under stock_use_certificate.
        if (mContext == null) {
            return;
        }
        SharedPrefs.getInstance(mContext).putBoolean2("stock_use_certificate", useCertificate);
    }

    /**
     * 设置使用安全通道
     */
    public static void setUseSecurityChannel(Context mContext, boolean isUseSecurityChannel) {
        //设置是否使用安全通道
        if (mContext == null) {
            return;
        }
        SharedPrefs.getInstance(mContext).putBoolean2("stock_use_security_channel", isUseSecurityChannel);
    }

    /**
     * 测量view的高度
     *
     * @param child
     */
    public static int measureViewHeight(View child) {
        // Measures a view that may not be laid out yet; missing layout params are treated as full
        // width and wrap-content height. The width spec comes from a parent spec of zero, so the
        // parent sets no width limit. A positive height is measured exactly; match-parent or
        // wrap-content leave the height unspecified, so the view reports its natural height.
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int lpHeight = lp.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
        return child.getMeasuredHeight();
    }

    public static void showToast(Context context, String message) {
        // A short, centred toast with no offset that shows the message text.
        showToastView(context, message, 0, 0, 0, false);
    }

    public static void showToastView(Context context, String message, int msgId, int margin, int gravity, boolean isLongToast) {
        if (context == null) {
            return;
        }
        try {

            // The custom layout is inflated without a parent, so it takes its root's own size once
            // set as the toast view.
            View toastView = LayoutInflater.from(context).inflate(R.layout.common_toast_layout, null);
            TextView content = toastView.findViewById(R.id.tv_content);
            // 204 of 255 leaves the text background about 80% opaque.
            content.getBackground().setAlpha(204);//0~255透明度值

            // A non-zero resource id wins over the message string.
            if (msgId != 0) {
                content.setText(msgId);
            } else {
                content.setText(message);
            }

            try {
                Toast t = new Toast(context.getApplicationContext());

                // Any non-zero gravity means top and zero means centre; margin is a dp offset
                // along the y axis.
                if (gravity != 0) {
                    t.setGravity(Gravity.TOP, 0, CommonUtils.dipToPx(context, margin));
                } else {
                    t.setGravity(Gravity.CENTER, 0, CommonUtils.dipToPx(context, margin));
                }

                // This direct path always uses the short duration; isLongToast is read only in the
                // main-thread fallback below.
                t.setDuration(Toast.LENGTH_SHORT);
                t.setView(toastView);
                t.show();
            } catch (RuntimeException re) {
                // Off the main thread: the toast is shown from the main thread, so this thread goes on.
                new Handler(Looper.getMainLooper()).post(() -> {
                    Toast t = new Toast(context.getApplicationContext());

                    if (gravity != 0) {
                        t.setGravity(Gravity.TOP, 0, CommonUtils.dipToPx(context, margin));
                    } else {
                        t.setGravity(Gravity.CENTER, 0, CommonUtils.dipToPx(context, margin));
                    }

                    if (isLongToast) {
                        t.setDuration(Toast.LENGTH_LONG);
                    } else {
                        t.setDuration(Toast.LENGTH_SHORT);
                    }

                    t.setView(toastView);
                    t.show();
                });
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 将前景图绘制到背景图的指定位置
     */
    public static Bitmap mergeBitmaps(Bitmap bg, Bitmap fg,
                                      int x, int y) {
        // The result has the background's size in ARGB_8888; any part of the foreground past the
        // edges when drawn at (x, y) is clipped, and a null foreground gives a plain copy of the
        // background.
        Bitmap bmp = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(bg, 0, 0, null);
        if (fg != null) {
            canvas.drawBitmap(fg, x, y, null);
        }
        canvas.save();
        canvas.restore();
        return bmp;
    }

    public static String decrypt3Des(String myData, String myKey) {
        // Reverses encrypt3Des: Base64-decodes the data, then decrypts with 3DES in ECB mode with
        // PKCS5 padding and reads the bytes as UTF-8. The key bytes come from the platform default
        // charset and DESedeKeySpec uses the first 24. A shorter key, bad Base64 or a failed
        // padding check all end in null.
        try {
            byte[] keyByte = myKey.getBytes();
            byte[] data = Base64.decode(myData.getBytes(), Base64.DEFAULT);
            DESedeKeySpec dks = new DESedeKeySpec(keyByte);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
            SecretKey secretKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] cipherByte = cipher.doFinal(data);
            return new String(cipherByte, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encrypt3Des(String myData, String mykey) {
        String resultStr = null;
        // Output is Base64 with flags 0, the DEFAULT mode, which adds line breaks including one at
        // the end; decrypt3Des decodes that same mode. Any failure, including a key under 24
        // bytes, gives null.
        try {
            LogUtils.d("DES", "encrypt3Des");
            byte[] keyByte = mykey.getBytes();
            byte[] data = myData.getBytes("UTF-8");
            DESedeKeySpec dks = new DESedeKeySpec(keyByte);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
            SecretKey secretKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] cipherByte = cipher.doFinal(data);
            try {
                // A RuntimeException from the encoding step is swallowed and leaves the result
                // null.
                resultStr = Base64.encodeToString(cipherByte, 0, cipherByte.length, 0);
            } catch (RuntimeException ex) {

            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return resultStr;
    }

    public static String getUrlParam(String url, String param) {
        // Splits the URL's query on & and =, decodes names and values as UTF-8, then looks up
        // param. A name without '=' maps to "", a repeated name keeps its last value, and in
        // "a=b=c" the value is "b". No query, a malformed URL, a decoding error or an absent param
        // all give null.
        Map<String, String> mapRequest = new HashMap<String, String>();
        String strUrlParam = null;
        try {
            URL getUrl = new URL(url);
            strUrlParam = getUrl.getQuery();
            if (strUrlParam == null)
                return null;
            String[] arrSplit = strUrlParam.split("&");
            for (String strSplit : arrSplit) {
                String arrSplitEqual[] = strSplit.split("=");
                mapRequest.put(URLDecoder.decode(arrSplitEqual[0], "UTF-8"),
                        arrSplitEqual.length > 1 ? URLDecoder.decode(arrSplitEqual[1], "UTF-8") : "");
            }
            return mapRequest.get(param);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap createTextBitmap(Context context, String text, int textSize, int textColor) {
        // Lays a TextView out off screen inside a LinearLayout, measures it with no limits, and
        // snapshots the drawing cache. textSize is in sp, the default unit of setTextSize, and the
        // bitmap is one dp taller than the measured text.
        LinearLayout layout = new LinearLayout(context);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(textView, layoutParams);
        layout.setDrawingCacheEnabled(true);


        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layout.measure(widthSpec, heightSpec);

        int width = textView.getMeasuredWidth();
        int height = textView.getMeasuredHeight();

        int resultWidth = width;
        int resultHeight = height + dp2px(context, 1);

        // layout must follow measure so the drawing cache has a size to render at.
        layout.layout(0, 0, resultWidth, resultHeight);

        // The snapshot is made from the cache and the cache is then released.
        Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
        layout.destroyDrawingCache();

        return bitmap;
    }

    public static Bitmap createTagBitmap(Context context, String tagText, boolean isHighlight) {
        // Renders a white 13 sp label, 20 dp tall with 6 dp of side padding, centred on a solid
        // background whose colour depends on isHighlight; the bitmap is exactly the measured label
        // size. The colour resource is loaded as a drawable, which for a colour resource is a
        // ColorDrawable.
        LinearLayout layout = new LinearLayout(context);
        TextView textView = new TextView(context);
        textView.setText(tagText);
        textView.setTextSize(13);
        textView.setTextColor(getColorCompat(context, R.color.color_white));
        textView.setHeight(dp2px(context, 20));
        textView.setPadding(dp2px(context, 6), 0, dp2px(context, 6), 0);
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(getDrawableCompat(context, isHighlight ? R.color.color_subtitle : R.color.color_C7000B));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(textView, layoutParams);
        layout.setDrawingCacheEnabled(true);


        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layout.measure(widthSpec, heightSpec);

        int width = textView.getMeasuredWidth();
        int height = textView.getMeasuredHeight();

        int resultWidth = width;
        int resultHeight = height;

        layout.layout(0, 0, resultWidth, resultHeight);

        Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
        layout.destroyDrawingCache();

        return bitmap;
    }

    public static int dp2px(Context context, float dpVal) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 3 dp at density 1.5 is 4.5,
        // which gives 5.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean hasPermission(Context context, String permission) {
        // Checks the permission for this app's own package through PackageManager; a null context
        // or manager gives false.
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            return packageManager != null && packageManager.checkPermission(
                    permission
                    , context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    public static boolean saveStringPref(Context context, String key, String value) {
        // commit writes to disk before returning; the method reports true unless an exception is
        // thrown on the way.
        try {
            getBiometricPrefs(context).edit().putString(key, value).commit();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Cached preference file, filled once by getBiometricPrefs and reused by every later call.
     */
    public static SharedPreferences prefs;

    public static synchronized SharedPreferences getBiometricPrefs(Context context) {
        // Opens the private BIOMETRIC_OBJECT file on first use only; synchronized so two first
        // calls cannot both assign the field, and the context of later calls is not used.
        if (prefs == null) {
            prefs = context.getSharedPreferences("BIOMETRIC_OBJECT", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static String readRootCert(Context context) {
        // Reads the bundled asset rootcert/secure_root.cer fully in 1 KB chunks and returns it as
        // text in the default charset; an I/O failure gives an empty string.
        AssetManager am = context.getAssets();
        try {
            InputStream is = am.open("rootcert/secure_root.cer");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] temp = new byte[1024];
            int len;
            while ((len = is.read(temp)) != -1) {
                bos.write(temp, 0, len);
            }
            bos.close();
            is.close();
            return bos.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static X509Certificate parseCertificate(String certStr) {
        // Expects Base64 text of an encoded X.509 certificate; data that is not a valid
        // certificate is printed and gives null.
        X509Certificate cert = null;
        ByteArrayInputStream bIn = null;
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");

            byte[] buff = Base64.decode(certStr, Base64.NO_WRAP);
            bIn = new ByteArrayInputStream(buff);
            cert = (X509Certificate) certFactory
                    .generateCertificate(bIn);
        } catch (CertificateException e) {
            e.printStackTrace();
        } finally {
            if (bIn != null) {
                try {
                    bIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return cert;
    }

    public static void startActivityByClass(Activity activity, Class clazz) {
        // Starts the screen with no extras and no flags, relying on the caller being an Activity.
        Intent intent = new Intent(activity, clazz);
        activity.startActivity(intent);
    }

    public static void startActivityWithBundle(Context context, Class clazz, Bundle bundle) {
        // A null bundle starts the screen with no extras; the context must be able to start
        // activities without FLAG_ACTIVITY_NEW_TASK, which is not added here.
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    // region 自定义功能
    public static int getNavBarHeightCompat(Context context) {
        // Returns the platform navigation bar height only when the flag below ends up set, else 0.
        // The flag starts from the framework's config_showNavigationBar value, and the
        // qemu.hw.mainkeys system property, read by reflection, overrides it: "1" clears it and
        // "0" sets it. When still set, a global setting chosen by device brand is checked: a
        // non-zero value clears the flag and zero keeps it.
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //存在才进行获取
        if (id > 0) {
            boolean isHide = false;
            //获取系统是否有底部导航栏
            //1、通过getIdentifier获取选项
            //2、通过选项的id再查询该选项的结果，true,false
            int hasNavId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (hasNavId > 0) {
                isHide = resources.getBoolean(hasNavId);
            }

            // A failing reflective read, or any property value other than "1" or "0", leaves the
            // flag as the config gave it.
            try {
                Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method m = systemPropertiesClass.getMethod("get", String.class);
                String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");

                if ("1".equals(navBarOverride)) {
                    isHide = false;
                } else if ("0".equals(navBarOverride)) {
                    isHide = true;
                }

            } catch (Exception e) {
            }

            if (isHide) {
                //如果显示，按品牌读取底部导航栏是否隐藏的设置
                String brand = Build.BRAND;
                // Brands not listed keep the default key; each listed brand maps to its own
                // setting name.
                String navKey = "navigationbar_is_min";
                if (brand.equalsIgnoreCase("HUAWEI")) {
                    navKey = "navigationbar_is_min";
                } else if (brand.equalsIgnoreCase("XIAOMI")) {
                    navKey = "force_fsg_nav_bar";
                } else if (brand.equalsIgnoreCase("VIVO") || brand.equalsIgnoreCase("OPPO")) {
                    navKey = "navigation_gesture_on";
                }

                // A missing setting reads as 0, which keeps the flag set so the height is
                // returned.
                if (Settings.Global.getInt(context.getContentResolver(), navKey, 0) != 0) {
                    isHide = false;
                } else {
                    isHide = true;
                }
            }

            if (isHide) {
                return resources.getDimensionPixelSize(id);
            }
        }
        return 0;
    }

    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        // Gives the platform dimension whether or not the bar is shown; 0 when the platform has no
        // such dimension.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    // end region

    // region 获取任意域两个类间的内部类字段
    public static int getEnclosingIntField(Object classRef, String fieldName) {
        // Looks up fieldName as declared on the enclosing class of classRef's runtime class and
        // reads it from classRef itself, unboxing to int. Any failure, checked or not, is rethrown
        // unchanged through propagate rather than wrapped.
        try {
            Class classIns = classRef.getClass();
            Class outClassIns = classIns.getEnclosingClass();
            Field field = outClassIns.getDeclaredField(fieldName);
            field.setAccessible(true);
            return (int) field.get(classRef);
        } catch (Throwable tr) {
            throw propagate(tr);
        }
    }
    // end region

    // region 获取系统设置的用户数据
    public static String getSecureStringForUser(Context context, String key) {
        // Works out the current user id from this process's uid through the hidden
        // UserHandle.getUserId, then calls the hidden Settings.Secure.getStringForUser for that
        // user. Any reflective failure is printed and gives an empty string.
        try {
            Class<?> clsUserHandle = Class.forName("android.os.UserHandle");
            Method methodUserId = clsUserHandle.getDeclaredMethod("getUserId", int.class);
            methodUserId.setAccessible(true);
            int userId = (int) methodUserId.invoke(null, android.os.Process.myUid());
            Method method = Class.forName("android.provider.Settings$Secure")
                    .getDeclaredMethod("getStringForUser", ContentResolver.class, String.class, int.class);
            method.setAccessible(true);
            return (String) method.invoke(null, context.getContentResolver(), key, userId);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getSystemSettingString(Context context, String key) {
        // Reads a settings value for the current user from the table the platform moved the key
        // to. Three hidden key sets are loaded by reflection, each left empty when unavailable. A
        // key moved to Global is read from Global, a lock-screen key from the lock settings
        // service, and every other key, including those moved to Secure, from Secure's name-value
        // cache. A failure is printed and returns what was read so far, "" at the start.
        String retValue = "";
        ContentResolver resolver = context.getContentResolver();
        try {
            Class clsUserHandle = Class.forName("android.os.UserHandle");
            Method methodUserId = clsUserHandle.getDeclaredMethod("getUserId", int.class);
            methodUserId.setAccessible(true);
            int userId = 0;
            int myUid = android.os.Process.myUid();
            userId = (int) methodUserId.invoke(null, myUid);

            HashSet<String> hashSystemSettingMoved = new HashSet<>();
            HashSet<String> sLockSettingsKeys = new HashSet<>();
            HashSet<String> sSystemSettingMovedToGlobalKeys = new HashSet<>();

            // Each key set is a static field, so the class object passed to get is ignored; a
            // missing field leaves that set empty and its branch is never taken.
            try {
                Class clsGlobal = Class.forName("android.provider.Settings$Global");
                Field fieldHashSet = clsGlobal.getDeclaredField("MOVED_TO_SECURE");
                fieldHashSet.setAccessible(true);
                hashSystemSettingMoved = (HashSet<String>) fieldHashSet.get(clsGlobal);
            } catch (Exception ex) {

            }

            try {
                Class clsSecure = Class.forName("android.provider.Settings$Secure");
                Field fieldSetting = clsSecure.getDeclaredField("MOVED_TO_LOCK_SETTINGS");
                fieldSetting.setAccessible(true);
                sLockSettingsKeys = (HashSet<String>) fieldSetting.get(clsSecure);
            } catch (Exception ex2) {

            }

            try {
                Class clsSecure2 = Class.forName("android.provider.Settings$Secure");
                Field field2 = clsSecure2.getDeclaredField("MOVED_TO_GLOBAL");
                field2.setAccessible(true);
                sSystemSettingMovedToGlobalKeys = (HashSet<String>) field2.get(clsSecure2);
            } catch (Exception e3) {

            }

            // Keys moved to Secure need no extra step: this branch is empty and falls through to
            // the Secure read below.
            if (hashSystemSettingMoved.contains(key)) {
                // 在Secure中获取数据
            } else if (sSystemSettingMovedToGlobalKeys.contains(key)) {
                // Global中获取
                Class clsGlobal = Class.forName("android.provider.Settings$Global");
                Method method = clsGlobal.getDeclaredMethod("getStringForUser", ContentResolver.class, String.class, int.class);
                method.setAccessible(true);
                retValue = (String) method.invoke(null, resolver, key, userId);
                return retValue;
            } else if (sLockSettingsKeys.contains(key)) {
                // 锁屏相关
                Class clsSystem = Class.forName("android.os.ServiceManager");
                Method methodSystem = clsSystem.getDeclaredMethod("getService", String.class);
                methodSystem.setAccessible(true);
                IBinder iBinderSystem = (IBinder) methodSystem.invoke(null, "lock_settings");
                // The lock settings service binder is turned into its interface object through
                // ILockSettings.Stub.asInterface.
                Class clsLockSettings1 = Class.forName("com.android.internal.widget.ILockSettings$Stub");
                Method methodLockSettings1 = clsLockSettings1.getDeclaredMethod("asInterface", IBinder.class);
                methodLockSettings1.setAccessible(true);
                Object objLockSettings1 = methodLockSettings1.invoke(null, iBinderSystem);

                // The lock service is asked only when the process uid is not 1000, the platform's
                // system uid, and it is passed "0" as the default value; otherwise, or with no
                // service object, the key falls through to the Secure read.
                final int userIdfinalUserId = myUid;
                boolean retIsSystemReady = userIdfinalUserId == 1000;

                if (sLockSettingsKeys.contains(key)
                    && (objLockSettings1 != null)
                    && (!retIsSystemReady)) {
                    Class clsLockSetting = objLockSettings1.getClass();
                    Method method = clsLockSetting.getDeclaredMethod("getString", String.class, String.class, int.class);
                    retValue = (String) method.invoke(objLockSettings1, key, "0", userId);
                    return retValue;
                }
            }

            // 开始从Secure中获取
            Class clsSecure = Class.forName("android.provider.Settings$Secure");
            // Secure's static sNameValueCache is fetched and its own getStringForUser is called
            // with the resolver, key and user id.
            Field field = clsSecure.getDeclaredField("sNameValueCache");
            field.setAccessible(true);
            Object objValCache = field.get(null);
            Class clsValCache = objValCache.getClass();

            Method nameMethod = clsValCache.getDeclaredMethod("getStringForUser", ContentResolver.class, String.class, int.class);
            retValue = (String) nameMethod.invoke(objValCache, resolver, key, userId);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return retValue;
    }

    public static String getBinderDescriptor(Object obj) {
        // getDeclaredMethod sees only methods declared on obj's own class, not inherited ones; any
        // failure is rethrown unchanged through propagate.
        try {
            String retValue;
            Class cls = obj.getClass();
            Method method = cls.getDeclaredMethod("getInterfaceDescriptor");
            retValue = (String) method.invoke(obj);
            return retValue;
        } catch (Throwable tr) {
            throw propagate(tr);
        }
    }

    // endregion

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException propagate(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is, while at each call
        // the compiler infers T as RuntimeException and asks for no throws clause. The method
        // never returns; callers write throw propagate(tr) so the compiler sees that path end.
        throw (T) thrown;
    }

    // Helpers the callers reach only here.

    /** A value from "k=v&k2=v2" parameters (or a JSON object's member). */
    public static String getParamValue(String params, String key) {
        // Text starting with '{' is read as a JSON object member; anything else is placed behind a
        // placeholder URL so getUrlParam can parse it, e.g. params "a=1&b=2" with key "b" give
        // "2". Null or empty params give null.
        if (isEmptyStr(params)) return null;
        if (params.trim().startsWith("{")) return app.util2.ConvertUtils.getString(app.util2.ConvertUtils.parseJsonObject(params), key);
        return getUrlParam("http://localhost/?" + params, key);
    }

    public static void startActivity(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        // A context that is not an Activity has no task to join, so starting an activity from it
        // needs FLAG_ACTIVITY_NEW_TASK; an Activity keeps its own task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A live message has a replay when it names one. */
    public static boolean hasPlayback(String articleId) {
        return isNotEmptyStr(articleId);
    }

    /** A count, in 万 from ten thousand on ("1.2万"). */
    public static String formatNumber(String count) {
        return app.util2.ConvertUtils.formatCount(count, "0.#");
    }

    /** A play position in milliseconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String formatDuration(long millis) {
        // Negative input clamps to 0. Example: 65,000 ms gives "01:05"; 3,725,000 ms gives
        // "1:02:05", with the hour not padded.
        long seconds = Math.max(0, millis / 1000);
        long h = seconds / 3600, m = seconds % 3600 / 60, sec = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, sec)
                : String.format(Locale.CHINA, "%02d:%02d", m, sec);
    }

    public static String formatDuration(int millis) {
        // Widens to long and delegates, so an int of milliseconds formats exactly as the long
        // version.
        return formatDuration((long) millis);
    }

    /** For a screen's context: hides the keyboard of that screen. */
    public static void hideKeyboard(Context context) {
        // Any other context is ignored, since it has no window whose keyboard could be closed.
        if (context instanceof Activity) hideKeyboard((Activity) context);
    }

    /** The text at that size (sp) and colour, for joining into one line. */
    public static android.text.SpannableString getSpannableString(String text, int sizeSp, int color) {
        // Null text becomes an empty span. The size span has dip set to true, so the size is
        // scaled by screen density as dp; both spans cover the whole text and do not grow when
        // text is inserted at either edge.
        android.text.SpannableString span = new android.text.SpannableString(text == null ? "" : text);
        int end = span.length();
        span.setSpan(new android.text.style.AbsoluteSizeSpan(sizeSp, true), 0, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new android.text.style.ForegroundColorSpan(color), 0, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
