/*
 * Public entry point of an analytics SDK. startTrace prepares storage and logging, registers
 * activity lifecycle tracking and a connectivity receiver, starts the upload timer, and sends
 * asynchronous requests for the whitelist and the ex5 switch. The report methods take PV, click
 * and custom event records from caller-supplied converters. They discard records whose page name
 * isInWhiteList matches, fill in shared sequence, page and view data, and pass the JSON to
 * ReportTracker's cache, which UploadScheduler later uploads. Most state is static and shared: the
 * application context captured by getInstance, the environment proxy, the ex5 switch string and
 * the WhitelistConfig URLs. getInstance must receive a non-null context before startTrace runs. A
 * group of view-walking helpers builds positional ids from a page-name hash, a view id and child
 * indexes, and these ids fill ext_columns5.
 */
package com.jd.jr.autodata.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.net.callback.CallCallback;
import app.net.callback.OkHttpCall;
import app.net.callback.OkHttpClientAdapter;
import net.jalvovia.core.Call;
import net.jalvovia.core.Callback;
import net.jalvovia.core.Request;
import net.jalvovia.core.Response;
import net.jalvovia.core.body.StringBody;
import java.util.HashMap;
import app.albedor.PageLifecycleTracker;
import analysis.common.log.Logger;
import app.analytics.tracking.DefaultTracker;
import app.analytics.tracking.ReportTracker;
import app.device.net.DeviceIdUtil;
import app.tracking.report.DauUploadCallback;
import lib.base.track.core.report.JsonRequestCallback;
import app.net.request.JsonRequester;
import app.tracking.report.ReportManager;
import app.net.request.JsonRequester;
import app.net.request.RequesterMarker;
import app.net.request.WhitelistConfig;
import app.storage.MmkvLibLoader;
import app.storage.MmkvPreferences;
import app.storage.PrefsHelper;
import app.util2.DeviceInfo2;
import analysis.core.ActivityLifecycleTracker;
import analysis.core.ImageTracer;
import analysis.core.JsBridge;
import analysis.core.LogManager;
import analysis.core.StringCallback;
import analysis.core.WhiteListManager;
import analysis.core.WhiteListResponseCallback;
import analysis.core.upload.FailedDataLoader;
import analysis.core.upload.NetworkChangeReceiver;
import analysis.core.upload.UploadScheduler;
import app.collect.CustomHashMap;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonBuilder;
import com.jd.jr.autodata.R;
import com.jd.jr.autodata.qidian.Contants;
import com.jd.jr.autodata.qidian.QiDianPageReport;
import com.jd.jr.autodata.qidian.visual.requestparm.ReqData_JA;
import com.jd.jr.autodata.storage.reportbean.DAUInfo;
import com.jd.jr.autodata.storage.reportbean.EventReportInfo;
import com.jd.jr.autodata.storage.reportbean.PVReportInfo;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * There is only one instance, held by SingletonHolder, but most fields are static, so what they
 * hold is shared no matter which reference a caller has.
 */
public class QidianAnalysis {
    //是否打开自动埋点
    private boolean isOpenTrace = true;

    /**
     * Starts as "0" and changes only when the getEx5Switch response carries code "0000"; ifOpenEx5
     * then reads "1", "2" or "3" to decide which event types get an ext_columns5 value.
     */
    private String isOpenEx5="0";
    /**
     * Set by startTrace. The identity getters below return "" (or "-1" for the release version)
     * while it is still null, so reports built before startTrace get empty identity fields.
     */
    private static IRunningEnvironmentProxy sProxy;

    /**
     * Set only through setSystemInnerId; getStystemId returns "" until then.
     */
    private static SystemInnerId sSytemInnerId;

    /**
     * Marker value that setViewTag(View) stores under R.id.oclick_view_tag to flag a view for
     * business tracking.
     */
    public static final String BIZ_MAIDIAN_TAG_VALUE = "BIZ_MAIDIAN_TAG_VALUE";

    /**
     * Stored and returned as is by the accessor pair near the end of the class; nothing else in
     * the class calls it.
     */
    private StringCallback mIReportCallback;

    /**
     * activity设置的数据标识（用于区分 再同一个activity中的同类型view）
     */
    private static final int ACTIVITY_DATA_TAG_ID = PageLifecycleTracker.nextId();

    /**
     * fragment设置的数据标识（用于区分 再同一个fragment中的同类型view）
     */
    private static final String FRAGMENT_DATA_TAG_ID = "FRAGMENT_DATA_TAG_ID";

    //网络监听
    private NetworkChangeReceiver mNetworkChangeReceiver = null;

    /**
     * Raw map that startTrace replaces with a new empty HashMap on each call. Any value put
     * through putQidianExtParam before startTrace is dropped, and earlier values are lost on a
     * restart.
     */
    private static Map mQidianBridgeInteface;

    /**
     * Implemented by the host app. Each getter of this class with the same name delegates to it,
     * so the values are read fresh on each call and never cached here.
     */
    public interface IRunningEnvironmentProxy {
        String getPin();

        String getToken();

        String getDeviceId();

        String getAndroidId();

        String getOaId();

        String  getReleaseVersion();

        String getChannel();
    }

    /**
     * Optional source for getStystemId, supplied through setSystemInnerId.
     */
    public interface SystemInnerId {
        String getSystemId();
    }

    /**
     * The report methods call the matching converter method once per report. The event variants
     * skip a null record, as do the auto and fragment PV variants.
     */
    public interface QiDianDataConverter {
        PVReportInfo converPVData();

        EventReportInfo converEventData();
    }

    /**
     * Holds the application context of the first non-null context passed to getInstance; later
     * contexts never replace it.
     */
    private static Context mContext;

    /**
     * Holder class: the JVM initializes it on first access, so the instance is built once, lazily,
     * without explicit locking.
     */
    public static class SingletonHolder {
        private static final QidianAnalysis instance = new QidianAnalysis();

        private SingletonHolder() {
        }
    }

    /**
     * Private, so getInstance is the only way to reach the object.
     */
    private QidianAnalysis(){
    }

    /**
     * Returns the same object for any argument, including null. Example: getInstance(activityA)
     * followed by getInstance(activityB) keeps activityA's application context, and
     * getInstance(null) before either leaves mContext null.
     */
    public static QidianAnalysis getInstance(Context context) {
        if (null == (mContext) && context != null) {
            mContext = context.getApplicationContext();
        }
        return SingletonHolder.instance;
    }

    /**
     * Silently ignored until startTrace has created the map.
     */
    public static void putQidianExtParam(Object key,String value){
        if (mQidianBridgeInteface!=null){
            mQidianBridgeInteface.put(key,value);
        }
    }

    /**
     * Returns null for a null bundle. Null values and empty strings are skipped, and a
     * JSONException only drops that key. Example: {a:"x", b:"", c:int[]{1,2}} becomes
     * {"a":"x","c":[1,2]}.
     */
    public static String bundleToJson(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null) {
                try {
                    // Only a String "" matches here; other empty-looking values such as an empty
                    // list still go through wrap.
                    if (!"".equals(value)) {
                        jsonObject.put(key, wrap(value));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject.toString();
    }

    /**
     * Uses java.lang.reflect.Array, so primitive arrays such as int[], which cannot be cast to
     * Object[], work too. Each element goes back through wrap, so nested arrays and maps are
     * converted recursively.
     */
    private static JSONArray toJSONArray(Object array) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (!array.getClass().isArray()) {
            throw new JSONException("Not a primitive array: " + array.getClass());
        }
        int length = Array.getLength(array);
        for (int i = 0; i < length; i++) {
            jsonArray.put(wrap(Array.get(array, i)));
        }
        return jsonArray;
    }

    /**
     * 转换为可放入JSON的对象，无法转换时返回null
     */
    private static Object wrap(Object value) {
        // A null element becomes JSONObject.NULL, so an array keeps its positions; for [1,null]
        // the JSON output is [1,null].
        if (value == null) {
            return JSONObject.NULL;
        }
        // Values that are already JSONArray or JSONObject skip this block and come out unchanged
        // at the final return.
        if (!(value instanceof JSONArray) && !(value instanceof JSONObject)) {
            // The JSONObject.NULL sentinel itself is passed through as is.
            if (value.equals(JSONObject.NULL)) {
                return value;
            }
            try {
                // JSONArray's collection constructor converts the elements on its own.
                if (value instanceof Collection) {
                    return new JSONArray((Collection) value);
                }
                if (value.getClass().isArray()) {
                    return toJSONArray(value);
                }
                // A Map becomes a JSONObject through its map constructor.
                if (value instanceof Map) {
                    return new JSONObject((Map) value);
                }
                // Boxed primitives and strings can go into JSON as they are.
                if (value instanceof Boolean || value instanceof Byte || value instanceof Character || value instanceof Double
                        || value instanceof Float || value instanceof Integer || value instanceof Long || value instanceof Short
                        || value instanceof String) {
                    return value;
                }
                // Any other java.* type, for example java.util.Date, is stored as its toString
                // text. An exception in this block, such as a class with no package, is swallowed
                // and falls through to null.
                if (value.getClass().getPackage().getName().startsWith("java.")) {
                    value = value.toString();
                    return value;
                }
            } catch (Exception e) {
            }
            // Values of non-java.* classes become null. org.json's put with a null value removes
            // the key, so bundleToJson drops such entries.
            value = null;
        }
        return value;
    }

    /**
     * Writes the three static counts in order: slow network, 4G, then wifi. Nothing is validated,
     * so zero or negative values are stored as given.
     */
    public static void setReportNums(int firstNum, int secondNum, int thirdNum) {
        UploadScheduler.slowNetworkUploadCount = firstNum;
        UploadScheduler.fourGUploadCount = secondNum;
        UploadScheduler.wifiUploadCount = thirdNum;
    }

    // 秒转换为毫秒
    public static void setReportWaitingTime(int firstSeconds, int secondSeconds, int thirdSeconds) {
        // Multiplies in int arithmetic: 30 seconds becomes 30000 ms. Inputs above 2147483 seconds
        // overflow.
        UploadScheduler.slowNetworkDelayMs = firstSeconds * 1000;
        UploadScheduler.fourGDelayMs = secondSeconds * 1000;
        UploadScheduler.wifiDelayMs = thirdSeconds * 1000;
    }

    //设置开关
    public void setOpenTrace(boolean isOpenTrace){
        // Has effect on startTrace only if set before it runs. Most public methods check this flag
        // first and return at once when it is false.
        this.isOpenTrace = isOpenTrace;
    }

    //启航
    public void startTrace(String channelId,IRunningEnvironmentProxy proxy){
        Logger.instance.v("startTrace:", new Object[0]);
        // While disabled, nothing is initialized: no receiver, no timer, no lifecycle callbacks.
        // destoryQiDian returns early in the same way.
        if (!isOpenTrace) {
            return;
        }

        // Needs getInstance to have stored a context earlier; if mContext is null, this line
        // throws a NullPointerException.
        Application application = (Application) mContext.getApplicationContext();
        MmkvPreferences.appContext = application;
        // compareAndSet lets only the first startTrace in the process initialize MMKV. If
        // initialization fails, the error is only printed and the flag stays true, so later calls
        // do not try again.
        if (MmkvPreferences.initialized.compareAndSet(false, true)) {
            try {
                // The key-value files go in a "qdkv" folder inside the app's files directory, and
                // the app-specific MmkvLibLoader loads the native library.
                MMKV.initialize(application.getFilesDir().getAbsolutePath() + "/qdkv",
                        new MmkvLibLoader(application));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mQidianBridgeInteface= new HashMap();

        // The channel id is stored as primaryUrl and then sent as the appName field of the
        // whitelist request below.
        WhitelistConfig.primaryUrl = channelId;

        sProxy = proxy;

        Logger.setPrinter(new Logger.DefaultLogger());

        // Page reporting is initialized before the lifecycle tracker is registered, so lifecycle
        // events can reach QiDianPageReport at once.
        QiDianPageReport.getInstance().init(mContext.getApplicationContext());

        LogManager logManager = LogManager.INSTANCE;
        // This printer's log method does nothing. Once it is installed two lines down, it replaces
        // the DefaultLogger set a few lines up, so later Logger output is discarded.
        Logger.Printer printer = new Logger.Printer() {
            @Override
            public void log(int priority, String tag, String msg, Throwable tr) {
            }
        };
        boolean isDefaultLogger = (Object) printer instanceof Logger.DefaultLogger;
        Logger.setPrinter(printer);

        // A failed registration is logged and startTrace carries on, so uploads and network
        // monitoring still start without automatic page tracking.
        try {
            // 注册页面生命周期监听
            ActivityLifecycleTracker activityTracker = new ActivityLifecycleTracker(logManager.handler,new DefaultTracker());
            ((Application) getContext().getApplicationContext()).registerActivityLifecycleCallbacks(activityTracker);

            Logger.instance.d("QiDianMain startTrace success!", new Object[0]);
        } catch (Throwable t) {
            Logger.instance.e("startTrace failure", new Object[]{t});
        }

        // Sets the delay for the current network before restartTimer, so the first timer period
        // already uses the right delay.
        UploadScheduler.getInstance().updateUploadDelayByNetwork(); // 设置默认的网络上报延时时间

        // 动态注册一个广播接收器
        if (mContext != null && mContext.getApplicationContext() != null){
            // Listens for connectivity and airplane-mode changes. The receiver is kept in a field
            // so destoryQiDian can unregister it from the same application context.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);

            mNetworkChangeReceiver = new NetworkChangeReceiver();

            mContext.getApplicationContext().registerReceiver(mNetworkChangeReceiver, intentFilter);
        }

        // Starts the periodic upload of cached events.
        UploadScheduler.getInstance().restartTimer();  // 开启上传定时器

        //获取白名单
        WhiteListManager whiteListManager = WhiteListManager.getInstance();
        // The map always holds three entries here, so the size check below never blocks the
        // request; only connectivity decides.
        CustomHashMap params = new CustomHashMap<>();
        params.put("clientType", "Android");
        params.put("compressType", "GZIP");
        params.put("appName", WhitelistConfig.primaryUrl);
        JsonRequester requester;
        // Lazy singleton creation under the class lock, so concurrent callers share one
        // JsonRequester.
        synchronized (JsonRequester.class) {
            if (JsonRequester.instance == null) {
                JsonRequester.instance = new JsonRequester();
            }
            requester = JsonRequester.instance;
        }
        Context context = getContext();
        String whiteListUrl = WhitelistConfig.whitelistUrl;
        WhiteListResponseCallback whiteListCallback = new WhiteListResponseCallback(whiteListManager);
        // Without a connection at startup, no whitelist request is made in this run, and
        // WhiteListManager keeps whatever it already holds.
        if (DeviceInfo2.isNetworkConnected(getContext()) && params.size() > 0) {
            String reqJson;
            try {
                // The body is a ReqData_JA wrapper around the params. Gson's disableHtmlEscaping
                // keeps characters such as '<' and '=' literal. If serialization fails, an empty
                // body is posted.
                ReqData_JA reqData = new ReqData_JA();
                reqData.setReqData(params);
                reqJson = new GsonBuilder().disableHtmlEscaping().create().toJson(reqData, ReqData_JA.class);
            } catch (Throwable t) {
                t.printStackTrace();
                reqJson = "";
            }
            Request.Builder builder = new Request.Builder();
            builder.urlFromString(whiteListUrl);
            builder.post(new StringBody(reqJson));
            JsonRequestCallback callback = new JsonRequestCallback(requester, whiteListCallback);
            OkHttpClientAdapter netClient = new OkHttpClientAdapter(context.getApplicationContext());
            Request request = builder.build();
            // Double-checked creation under OkHttpClientAdapter.LOCK, so every request site in
            // this class shares one OkHttp client.
            if (OkHttpClientAdapter.client == null) {
                byte[] lock = OkHttpClientAdapter.LOCK;
                synchronized (lock) {
                    if (OkHttpClientAdapter.client == null) {
                        OkHttpClientAdapter.client = netClient.createClient();
                    }
                }
            }
            // The callback is attached as a tag keyed by Callback.class on a copy of the request,
            // which the adapter and CallCallback can read back when the response arrives.
            Request.Builder taggedBuilder = request.newBuilder();
            taggedBuilder.tag(Callback.class, callback);
            Request taggedRequest = taggedBuilder.build();
            // The wrapper request is turned into an okhttp3 request. The OkHttpCall wrapper is
            // handed to CallCallback together with both the untagged and the tagged request.
            okhttp3.Call call = OkHttpClientAdapter.client.newCall(netClient.toOkHttpRequest(taggedRequest));
            OkHttpCall okHttpCall = new OkHttpCall(call);
            // Non-empty request tags are recorded in pendingUrls.
            if (!TextUtils.isEmpty(taggedRequest.tag)) {
                OkHttpClientAdapter.pendingUrls.add(taggedRequest.tag);
            }
            /**
             * 使用异步请求
             */
            CallCallback callCallback = new CallCallback(netClient, request, callback, taggedRequest, okHttpCall);
            // Asynchronous: the response goes through CallCallback into JsonRequestCallback and
            // then WhiteListResponseCallback, which updates WhiteListManager off the calling
            // thread.
            call.enqueue(callCallback);
        }

        //获取ex5开关
        getEx5Switch();

        //sdk初始化结束，开始加载文件缓存数据
        UploadScheduler scheduler = UploadScheduler.getInstance();
        // Posted to the LogManager handler thread last, so cached failed uploads are loaded only
        // after the scheduler, timer and receiver are set up.
        LogManager.INSTANCE.handler.post(new FailedDataLoader(scheduler));

    }


    //销毁
    public void destoryQiDian() {
        // When tracing is off, startTrace never registered anything, so there is nothing to undo.
        if (!isOpenTrace) {
            return;
        }
        //解绑监听
        if (mNetworkChangeReceiver != null && mContext != null && mContext.getApplicationContext() != null){
            // The field is cleared after unregistering because unregistering the same receiver
            // twice throws IllegalArgumentException.
            mContext.getApplicationContext().unregisterReceiver(mNetworkChangeReceiver);
            mNetworkChangeReceiver = null;
        }

        //清空 ImageTracer 缓存
        Map<Integer, String> viewNameCache = ImageTracer.SingletonHolder.instance.viewNameCache;
        // Drops the ImageView-to-name entries collected by traceImageView; the map can be null if
        // traceImageView never ran.
        if (viewNameCache != null) {
            viewNameCache.clear();
        }

        //停止消息大队列线程
        if (LogManager.INSTANCE.handlerThread != null){
            // HandlerThread.quit discards pending messages, so records still queued on the
            // LogManager handler are not processed.
            LogManager.INSTANCE.handlerThread.quit();
        }
    }

    /**
     * Replaces any earlier provider; passing null makes getStystemId return "" again.
     */
    public void setSystemInnerId(SystemInnerId proxy) {
        sSytemInnerId = proxy;
    }

    /**
     * 初始化 webview
     *
     * @param view
     */
    public void initTraceWebview(View view) {
        // Adds the same JsBridge object as "ReportH5Object" to either the imported SDK WebView or
        // the platform WebView. Other view types and null are ignored. The WeakReference keeps the
        // bridge from holding the WebView alive.
        if (!isOpenTrace) {
            return;
        }

        JsBridge jsBridge = JsBridge.SingletonHolder.instance;
        if (view != null) {
            // webview类型判断
            if (view instanceof WebView) {
                jsBridge.webViewRef = new WeakReference<>((WebView) view);
                ((WebView) view).addJavascriptInterface(jsBridge, "ReportH5Object");
            } else if (view instanceof android.webkit.WebView) {
                jsBridge.webViewRef = new WeakReference<>((android.webkit.WebView) view);
                ((android.webkit.WebView) view).addJavascriptInterface(jsBridge, "ReportH5Object");
            }
        }

    }

    /**
     * 获取CTP数据
     */
    public String getPageName(Context context, String cmsId) {
        // Builds a page name from the context's simple class name. Example: MainActivity with
        // activity data "42" and cmsId "7" gives "MainActivity_42.7". A null context, or activity
        // data that is not a String (ClassCastException), gives "".
        if (context == null) {
            return "";
        }

        try {
            String pageName = context.getClass().getSimpleName();
            if (!TextUtils.isEmpty(pageName) && (context instanceof Activity)) {
                // 从Activity中获取自定义的ID
                String contextId = (String) getActivityData((Activity) context);
                if (!TextUtils.isEmpty(contextId)) {
                    pageName = pageName + "_" + contextId;
                }
            }

            // 从context中获取
            if (TextUtils.isEmpty(null) && (pageName.indexOf(".") > 0)) {
                try {
                    Class clazz = Class.forName(pageName);
                    pageName = clazz.getSimpleName();
                } catch (Throwable t) {
                    Logger.instance.e(t, "found class crash", new Object[0]);
                }
            }
            // fragment的ctp部分的组成部分
            if (!TextUtils.isEmpty(null)) {
                pageName = null + "." + pageName;
            }
            if (!TextUtils.isEmpty(cmsId)) {
                pageName += "." + cmsId;
            }
            Logger.instance.v("page name:" + pageName, new Object[0]);
            return pageName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Returns null until getInstance has received a non-null context; callers such as getEx5Switch
     * pass this value straight through.
     */
    public static Context getContext() {
        if (mContext != null) {
            return mContext.getApplicationContext();
        }
        return mContext;
    }

    /**
     * H5页面PV积累事件监测
     *
     * @param activity
     * @param ctp
     */
    public void reportH5PVWithManual(Activity activity, String ctp, String interfPageJson) {
        // Forwards the activity, ctp and page JSON to QiDianPageReport.reportH5PV.
        if (!isOpenTrace) {
            return;
        }

        QiDianPageReport.getInstance().reportH5PV(activity, ctp, interfPageJson);
    }

    /**
     * Forwards the RN page ctp to QiDianPageReport.
     */
    public void reportRNPvData(String ctp) {
        if (!isOpenTrace) {
            return;
        }

        QiDianPageReport.getInstance().reportRNPV(ctp);
    }

    /**
     * Unlike most report methods, this forwards whether or not isOpenTrace is set.
     */
    public void reportPageTimeData(Activity activity, int type, String ctp) {
        QiDianPageReport.getInstance().reportPageTimeData(activity, type, ctp);
    }

    /**
     * This getter and its neighbours read the proxy on every call and fall back to "" when
     * startTrace has not set one.
     */
    public String getOaId() {
        return sProxy != null ? sProxy.getOaId() : "";
    }

    public String getDeviceId() {
        return sProxy != null ? sProxy.getDeviceId() : "";
    }

    public String getStystemId() {
        return sSytemInnerId != null ? sSytemInnerId.getSystemId() : "";
    }

    public String getPin() {
        return sProxy != null ? sProxy.getPin() : "";
    }

    public String getToken() {
        return sProxy != null ? sProxy.getToken() : "";
    }

    public String getChannel() {
        return sProxy != null ? sProxy.getChannel() : "";
    }

    public String getAndroidId(){
        return sProxy != null ? sProxy.getAndroidId() : "";
    }

    /**
     * The one getter whose fallback is "-1" rather than "".
     */
    public String getReleaseVersion(){
        return sProxy != null ? sProxy.getReleaseVersion() : "-1";
    }


    /**
     * Stores the current timestamp under R.id.qidian_page_time on the decor view. peekDecorView
     * returns null before the window content exists; setViewTag then ignores the null view, so no
     * time is recorded.
     */
    public void setEnterTimeTag(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            View decorView = activity.getWindow().peekDecorView();
            getInstance(activity).setViewTag(decorView, R.id.qidian_page_time, DeviceIdUtil.currentTimestamp());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks up the tree to the nearest ViewGroup that has an id (-1 is View.NO_ID). Example:
     * page-name hash 12345 and layout id 100 give "p#12345#100". If no ancestor has an id, or an
     * exception occurs, the result is "".
     */
    private String getID(ViewGroup layout) {
        String currentPosition = "";
        if (layout == null) {
            return currentPosition;
        }
        try {
            if (-1 != layout.getId()) {
                String ctp = ReportTracker.getViewPageName(layout);
                // String.hashCode can be negative, so a prefix such as "p#-98765#100" is possible.
                ctp = ctp.hashCode() + "";
                currentPosition = "p#" + ctp + "#" + layout.getId();
                return currentPosition;

            } else if (layout.getParent() != null && layout.getParent() instanceof ViewGroup) {
                return getID((ViewGroup) layout.getParent());
            }

        } catch (Exception e) {
        }

        currentPosition = "";
        return currentPosition;

    }

    /**
     * Appends the view's child index in each ancestor, going upward. order starts at 0 and stops
     * at 5, so at most five indexes are added. Example: view at index 3 of its parent, parent at
     * index 0 of its own parent: "p#12345#100#3#0".
     */
    private String getIdPosition(String currentPosition, View view, ViewGroup layout, int order) {

        if (layout == null || view == null) {
            return currentPosition;
        }

        if (order >= 5) {
            return currentPosition;
        }

        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = layout.getChildAt(i);
            // A view sits in at most one slot of its parent, so each level adds at most one index.
            if (view.equals(v)) {
                currentPosition += "#" + i;
            }
        }

        if (layout.getParent() != null && layout.getParent() instanceof ViewGroup) {
            return getIdPosition(currentPosition, layout, (ViewGroup) layout.getParent(), order + 1);
        }
        return currentPosition;

    }

    /**
     * Handles views without their own id. A TabLayout parent or grandparent switches to tab-aware
     * positioning. Otherwise the path is the nearest ancestor id plus child indexes. A detached
     * view (null parent) gives "".
     */
    public String getPViewId2020(View view, String currentPosition) {

        if (view == null) {
            return "";
        }

        try {

            if (view.getParent() == null) {
                return "";
            }

            if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view.getParent();

                if (parent != null && parent instanceof TabLayout) {

                    return getViewId2020_TabView(parent, parent, "", 1, view);

                }

                // Near the root, getParent() can return a ViewParent that is not a View. The
                // ClassCastException is caught below and "" is returned.
                View tabHost = (View) parent.getParent();

                if (tabHost != null && tabHost instanceof TabLayout) {
                    return getViewId2020_TabView(tabHost, tabHost, "", 1, view);

                }

                // If no ancestor has an id, getID gives "", and the result is only the indexes,
                // for example "#3#0".
                currentPosition = getID(parent);

                currentPosition = getIdPosition(currentPosition, view, parent, 0);
            }


        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(currentPosition)) {

            return currentPosition;
        }

        return "";

    }

    /**
     * 页面控件ID定位
     */
    public String getViewId2020(View v, View iv, String currentPosition, int order) {
        // v is the clicked view and iv is the view whose index is added at this depth. On the
        // first call both are the same view.
        if (order == 1) {
            if (v == null) {
                return "";
            }
        }

        try {

            // A view without an id is passed to getPViewId2020, which bases the path on its parent
            // chain instead.
            if (order == 1 && v != null && -1 == v.getId()) {
                currentPosition = getPViewId2020(v, "");
                return currentPosition;
            }

            if (order == 1 && v != null && -1 != v.getId()) {
                String ctp = ReportTracker.getViewPageName(v);
                ctp = ctp.hashCode() + "";
                // Example: v id 55 on a page whose name hashes to 999 starts as "c#999#55".
                currentPosition = "c#" + ctp + "#" + v.getId();
            }

            if (iv.getParent() != null && iv.getParent() instanceof ViewGroup) {
                ViewGroup layout = (ViewGroup) iv.getParent();
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {

                    View childView = layout.getChildAt(i);
                    if (iv.equals(childView)) {
                        // Each level adds iv's index and recurses with its parent as the new iv.
                        // Levels 1 through 6 each add one index, and at level 6 the recursion
                        // stops. Example: "c#999#55#2#0#1".
                        currentPosition += "#" + i;
                        if (order < 6) {
                            currentPosition = getViewId2020(v, layout, currentPosition, order + 1);
                            return currentPosition;
                        }
                    }
                }

            }
            // Only the deepest level, where no recursive return happened, adds the selected tab
            // position when v is a TabLayout. Example: tab 1 selected gives a trailing "#1".
            if (v != null && (v instanceof TabLayout)) {
                int tabIndex = ((TabLayout) v).getSelectedTabPosition();

                currentPosition += "#" + tabIndex;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(currentPosition)) {
            return currentPosition;
        }

        return "";

    }

    /**
     * Same walk as getViewId2020, but the trailing index is every position i where tabl.getTabAt(i).view
     * equals tabView, rather than the selected tab.
     */
    public String getViewId2020_TabView(View v, View iv, String currentPosition, int order, View tabView) {
        if (order == 1) {
            if (v == null) {
                return "";
            }
        }

        try {
            if (order == 1 && v != null && -1 == v.getId()) {
                currentPosition = getPViewId2020(v, "");
                return currentPosition;
            }

            if (order == 1 && -1 != v.getId()) {
                String ctp = ReportTracker.getViewPageName(v);
                ctp = ctp.hashCode() + "";
                currentPosition = "c#" + ctp + "#" + v.getId();
            }


            if (iv.getParent() != null && iv.getParent() instanceof ViewGroup) {
                ViewGroup layout = (ViewGroup) iv.getParent();
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {

                    View childView = layout.getChildAt(i);
                    if (iv.equals(childView)) {
                        currentPosition += "#" + i;
                        if (order < 6) {
                            currentPosition = getViewId2020_TabView(v, layout, currentPosition, order + 1, tabView);
                            return currentPosition;
                        }
                    }
                }

            }


            // Example: tabView is the view of the third tab, so "#2" is added. The comparison runs
            // over all tabs, so a match adds one index.
            if (v != null && (v instanceof TabLayout) && tabView != null) {
                TabLayout tabl = ((TabLayout) v);
                int tableCount = tabl.getTabCount();
                for (int i = 0; i < tableCount; i++) {
                    if (tabl.getTabAt(i).view.equals(tabView)) {
                        currentPosition += "#" + i;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(currentPosition)) {

            return currentPosition;
        }

        return "";

    }

    /**
     * 页面控件ID定位
     */
    private String getViewId(View iv) {
        // Starts the walk with the view as both target and current node, at depth 1.
        return getViewId2020(iv, iv, "", 1);
    }

    /**
     * 设置Activity对象缓存
     *
     * @param activity
     * @param data
     */
    public static void setActivityData(Activity activity, Object data) {
        // Before the window has a decor view, peekDecorView returns null and the data is dropped.
        // Null data is also ignored, so existing data cannot be cleared through this method.
        View decorView = activity.getWindow().peekDecorView();
        if (data == null || decorView == null) {
            return;
        }

        decorView.setTag(ACTIVITY_DATA_TAG_ID, data);
    }

    /**
     * 获取Activity对象缓存
     *
     * @param activity
     * @return
     */
    public static Object getActivityData(Activity activity) {
        // Returns null when the decor view does not exist yet or no data was stored. getPageName
        // expects a String here.
        Object data = null;
        View decorView = activity.getWindow().peekDecorView();
        if (decorView != null) {
            data = decorView.getTag(ACTIVITY_DATA_TAG_ID);
        }
        return data;
    }

    /**
     * 设置Fragment对象缓存
     *
     * @param fragment
     * @param data
     */
    public static void setFragmentData(Fragment fragment, String data) {
        // The value is dropped when fragment.getArguments() is null; no bundle is created for it.
        if (fragment == null || data == null) {
            return;
        }

        // Writing to the existing arguments bundle overwrites any earlier value under the same
        // key.
        Bundle bd = fragment.getArguments();
        if (bd != null) {
            bd.putString(FRAGMENT_DATA_TAG_ID, data);
        }
    }

    /**
     * 获取Fragment对象缓存
     *
     * @param fragment
     * @return
     */
    public static Object getFragmentData(Fragment fragment) {
        // Returns the stored string, or null when the fragment, its arguments or the key is
        // missing.
        Object data = null;
        if (fragment != null) {
            Bundle bd = fragment.getArguments();
            if (bd != null) {
                data = bd.getString(FRAGMENT_DATA_TAG_ID);
            }
        }
        return data;
    }

    /**
     * 监听图片区域，解决上报oID对应问题
     *
     * @param imageView
     * @param imageName
     */
    public void traceImageView(ImageView imageView, String imageName) {
        // Keys the cache on System.identityHashCode, so the same ImageView keeps one latest name.
        // Entries collect until destoryQiDian clears the map. Null views and empty names are
        // ignored.
        if (!isOpenTrace) {
            return;
        }

        ImageTracer tracer = ImageTracer.SingletonHolder.instance;
        if (tracer.viewNameCache == null) {
            tracer.viewNameCache = new HashMap<Integer, String>();
        }

        if (imageView != null && !TextUtils.isEmpty(imageName)) {
            tracer.viewNameCache.put(System.identityHashCode(imageView), imageName);
        }
    }

    /**
     * activityTag stays "" when the fragment's context is not an Activity. For FragmentActivity activities,
     * the fragment ctp already saved for that activity is appended.
     */
    public void setCurrentFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        // fragment.getContext() is null for a detached fragment; the save below still runs with an
        // empty activity tag.
        Context context = fragment.getContext();
        String activityTag = "";
        if (context != null) {
            Activity activity = null;
            try {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    activityTag = activity.getClass().getName();
                    if (activity instanceof androidx.fragment.app.FragmentActivity) {
                        // Example: activity com.x.MainActivity with saved fragment ctp "Home"
                        // gives the key "com.x.MainActivity.Home".
                        activityTag = activityTag + "." + QiDianPageReport.getInstance().getFragmentCtp(activityTag);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stores the fragment's simple class name under the computed key, even when the key is "".
        QiDianPageReport.getInstance().saveFragmentCtp(activityTag, fragment.getClass().getSimpleName());
    }

    /**
     * Uses getDecorView, which creates the decor view if it does not exist yet, unlike
     * peekDecorView in setEnterTimeTag.
     */
    public synchronized void setActivityTag(Activity activity, int tagId, Object tagObj) {
        if (activity == null) {
            return;
        }

        try {
            View decorView = activity.getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            decorView.setTag(tagId, tagObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Marks the view under R.id.oclick_view_tag with BIZ_MAIDIAN_TAG_VALUE, and only while tracing
     * is on.
     */
    public void setViewTag(View view) {
        if (!isOpenTrace) {
            return;
        }
        if (view != null) {
            view.setTag(R.id.oclick_view_tag, BIZ_MAIDIAN_TAG_VALUE);
        }
    }

    /**
     * Writes an arbitrary tag whether or not tracing is on; setEnterTimeTag relies on this to
     * store page times.
     */
    public synchronized void setViewTag(View view, int tagId, Object tagObj) {
        if (view != null) {
            view.setTag(tagId, tagObj);
        }
    }


    /**
     * 向webview注入H5上报脚本
     *
     * @param view
     * @param activity
     */
    public void traceWebiew(View view, Activity activity) {
        // Both WebView types get the same treatment: two loadUrl calls with javascript: URLs that
        // each create a script element and append it to document.body. The page body must already
        // exist for the scripts to load. The activity is kept only through a WeakReference.
        if (!isOpenTrace) {
            return;
        }
        JsBridge jsBridge = JsBridge.SingletonHolder.instance;

        if (view != null) {
            jsBridge.activityRef = new WeakReference<>(activity);
            if (view instanceof WebView) {

                // webview类型判断
                WebView webview = (WebView) view;
                // This script is the H5 report bridge; the second one below loads the heatmap
                // bridge.
                String url = "javascript:"+"var script = document.createElement(\"script\");\n" +
                        "script.type = \"text/javascript\";\n" +
                        "script.src = \"https://h5report.example/basis/h5report/h5ReportBridge_v2.js\";\n" + "document.body.appendChild(script);";
                webview.loadUrl(url);

                String urlIcon = "javascript:"+"var script = document.createElement(\"script\");\n" +
                        "script.type = \"text/javascript\";\n" +
                        "script.src = \"https://heatmap-sdk.example/2.0.0/h5-heatmap-bridge.js\";\n" + "document.body.appendChild(script);";
                webview.loadUrl(urlIcon);

                String log = "-----H5注入:" +webview.getUrl();
                Logger.instance.v(log, new Object[0]);
                // Records the WebView's current URL in WhitelistConfig.secondaryUrl after
                // injection; getUrl may be null if nothing has loaded yet.
                WhitelistConfig.secondaryUrl = webview.getUrl();

            } else if (view instanceof android.webkit.WebView) {
                android.webkit.WebView webview = (android.webkit.WebView) view;
                String url = "javascript:"+"var script = document.createElement(\"script\");\n" +
                        "script.type = \"text/javascript\";\n" +
                        "script.src = \"https://h5report.example/basis/h5report/h5ReportBridge_v2.js\";\n" + "document.body.appendChild(script);";
                webview.loadUrl(url);

                String urlIcon = "javascript:"+"var script = document.createElement(\"script\");\n" +
                        "script.type = \"text/javascript\";\n" +
                        "script.src = \"https://heatmap-sdk.example/2.0.0/h5-heatmap-bridge.js\";\n" + "document.body.appendChild(script);";
                webview.loadUrl(urlIcon);

                String log = "-----H5注入:" +webview.getUrl();
                Logger.instance.v(log,new Object[0]);
                WhitelistConfig.secondaryUrl = webview.getUrl();

            }
        }

    }

    /**
     * Only events whose eventType is EVENT_TYPE_ONCLICK are cached; other types from the converter
     * are dropped without notice. Fields such as clickTime, pageName, interf_param, viewText and
     * imageUrl are filled only when null. seq_num, visitTimes, cse and refPage are always
     * overwritten.
     */
    public void reportClickDataWithConverter(View view, QiDianDataConverter converter) {
        if (!isOpenTrace) {
            return;
        }
        if (converter != null) {
            EventReportInfo eventReportInfo = converter.converEventData();

            if (null != eventReportInfo) {

                //pageName非空判断 并且判断是否在黑名单内,是，拦截
                if (!TextUtils.isEmpty(eventReportInfo.pageName) && WhiteListManager.getInstance().isInWhiteList(eventReportInfo.pageName)) {
                    return;
                }

                if (eventReportInfo.eventType == Contants.EVENT_TYPE_ONCLICK) {
                    ReportTracker tracker = ReportTracker.SingletonHolder.INSTANCE;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Enrichment runs only when uploadCountLimit is positive; otherwise the
                    // event is cached exactly as the converter built it.
                    if (LogManager.uploadCountLimit > 0) {
                        String.valueOf(currentTimeMillis);
                        try {
                            if (eventReportInfo.clickTime == null) {
                                eventReportInfo.clickTime = DeviceIdUtil.currentTimestamp();
                            }
                            if (eventReportInfo.pageName == null) {
                                // Fallback order for a missing pageName: the page currently being
                                // reported, then the page name derived from the view.
                                String reportPage = QiDianPageReport.getInstance().getReportPage();
                                if (!TextUtils.isEmpty(reportPage)) {
                                    eventReportInfo.pageName = reportPage;
                                } else {
                                    eventReportInfo.pageName = ReportTracker.getViewPageName(view);
                                }
                            }
                            eventReportInfo.seq_num = QiDianPageReport.sCurrentAccessSequence;
                            eventReportInfo.visitTimes = QiDianPageReport.mAccessCount;
                            eventReportInfo.cse = QiDianPageReport.getsCurrentCse();
                            if (eventReportInfo.interf_param == null) {
                                eventReportInfo.interf_param = PageLifecycleTracker.qidianParams;
                            }
                            // 补全控件文字与图片信息
                            if (view instanceof TextView) {
                                CharSequence text = ((TextView) view).getText();
                                if (text != null) {
                                    // The text is trimmed first, so whitespace-only text leaves
                                    // viewText null.
                                    String viewText = text.toString().trim();
                                    if (viewText.length() > 0 && eventReportInfo.viewText == null) {
                                        eventReportInfo.viewText = ReportTracker.escapeField(viewText);
                                    }
                                }
                            } else if (view instanceof ImageView) {
                                if (eventReportInfo.imageUrl == null) {
                                    eventReportInfo.imageUrl = ImageTracer.SingletonHolder.instance.resolveImageName((ImageView) view);
                                }
                            } else if (view instanceof ViewGroup) {
                                if (eventReportInfo.viewText == null) {
                                    // For a layout, the combined child text and the first traced
                                    // image name found inside are used.
                                    eventReportInfo.viewText = ReportTracker.getGroupText((ViewGroup) view);
                                }
                                if (eventReportInfo.imageUrl == null) {
                                    eventReportInfo.imageUrl = ImageTracer.SingletonHolder.instance.findImageNameInLayout((ViewGroup) view);
                                }
                            }
                            eventReportInfo.refPage = QiDianPageReport.getInstance().getRefPage();
                            // A null activity is passed because a click record is not tied to a
                            // specific activity here.
                            tracker.fillReportInfo(null, eventReportInfo);
                            tracker.fillRecord(eventReportInfo.business_id, eventReportInfo);
                            if (view != null) {
                                String businessId = eventReportInfo.business_id;
                                if (!TextUtils.isEmpty(businessId)) {
                                    // Stores the business id on the clicked view under
                                    // R.id.qidian_view_bid.
                                    view.setTag(R.id.qidian_view_bid, businessId);
                                }
                            }
                        } catch (Exception e) {
                            // An exception during enrichment is only logged. The partly filled
                            // record is still cached on the next line.
                            Logger.instance.e(e, "NewUELog", new Object[0]);
                        }
                    }
                    tracker.cacheEvent(eventReportInfo.toJson());
                }

            }
        }
    }

    /**
     * createTime is always overwritten. The upload runs only when isNetworkConnected is true and an
     * uploader is set; otherwise the DAU record is dropped. The uploader must be a JsonRequester,
     * or the cast throws.
     */
    public void reportDAUData(DAUInfo dauInfo) {
        if (!isOpenTrace) {
            return;
        }
        if (dauInfo != null) {
            ReportManager reportManager = ReportManager.getInstance();
            // The timestamp is set before the connectivity check, so even a dropped record has it
            // set.
            dauInfo.createTime = DeviceIdUtil.currentTimestamp();
            if (DeviceInfo2.isNetworkConnected(getContext())) {
                String json = dauInfo.toJson();
                RequesterMarker uploader = reportManager.uploader;
                if (uploader != null) {
                    Context context = getContext();
                    String dauUrl = WhitelistConfig.npvuvUrl;
                    // The callback gets both the manager and the record.
                    DauUploadCallback callback = new DauUploadCallback(reportManager, dauInfo);
                    ((JsonRequester) uploader).sendRequest(context, dauUrl, json, callback);
                }
            }
        }
    }

    public void reportEventListData(String eventList, int count) {
        if (!isOpenTrace) {
            return;
        }
        if (!TextUtils.isEmpty(eventList)) {
            ReportTracker tracker = ReportTracker.SingletonHolder.INSTANCE;
            // Holding ReportTracker.lock makes the read-add-write of the "cc" counter and the "ue"
            // append one step for all code that uses the same lock.
            synchronized (ReportTracker.lock) {
                tracker.logCachedEvent(eventList);
                // Called before uploadCountLimit is read below.
                UploadScheduler.getInstance().updateUploadCountByNetwork();
                if (LogManager.uploadCountLimit > 0) {
                    PrefsHelper prefs = ReportTracker.prefs;
                    if (prefs != null) {
                        // 累计点击次数，达到阈值后触发上报
                        int clickCount = prefs.readInt("cc", 0) + count;
                        ReportTracker.prefs.putInt("cc", clickCount);
                        // Each list is appended with the "$:$" separator in front, so the stored
                        // string is a "$:$"-joined sequence of lists.
                        ReportTracker.prefs.appendString("ue", "$:$" + eventList.toString());
                        if (clickCount >= LogManager.uploadCountLimit) {
                            String log = "-----\u70b9\u51fb\u6761\u4ef6\u6ee1\u8db3\u4e0a\u62a5\uff1a" + clickCount;
                            Logger.instance.v(log, new Object[0]);
                            UploadScheduler.getInstance().uploadPendingLogs(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Accepts any event type. seq_num is always overwritten, and cse is set only for type 5.
     * ext_columns5 is filled from the tracker's current view only when the ex5 switch covers this
     * type and the field is empty.
     */
    public void reportEventDataWithConverter(QiDianDataConverter converter) {
        if (!isOpenTrace) {
            return;
        }
        if (converter != null) {
            EventReportInfo eventReportInfo = converter.converEventData();
            if (null != eventReportInfo) {

                //pageName非空判断 并且判断是否在黑名单内,是，拦截
                if (!TextUtils.isEmpty(eventReportInfo.pageName) && WhiteListManager.getInstance().isInWhiteList(eventReportInfo.pageName)) {
                    return;
                }

                eventReportInfo.seq_num = QiDianPageReport.sCurrentAccessSequence;
                if (eventReportInfo.eventType == 5) {
                    eventReportInfo.cse = QiDianPageReport.getsCurrentCse();
                }
                //如果开启埋点采集
                if(ifOpenEx5(eventReportInfo.eventType) && TextUtils.isEmpty(eventReportInfo.ext_columns5)){
                    View v = ReportTracker.SingletonHolder.INSTANCE.getCurrentView();
                    // getQDVid returns "" when no view is known and param_json has no "cms".
                    eventReportInfo.ext_columns5 = getQDVid("",eventReportInfo.param_json,v);
                }

                eventReportInfo.refPage = QiDianPageReport.getInstance().getRefPage();
                ReportTracker tracker = ReportTracker.SingletonHolder.INSTANCE;
                tracker.fillReportInfo(null, eventReportInfo);
                tracker.fillRecord(eventReportInfo.business_id, eventReportInfo);
                tracker.cacheEvent(eventReportInfo.toJson());
            }
        }
    }

    /**
     * The view used for ext_columns5 is taken in order from the given view, the tracker's current
     * view, then ReportTracker.previousView.
     */
    public void reportEventDataWithConverter(QiDianDataConverter converter,View view) {
        if (!isOpenTrace) {
            return;
        }
        if (converter != null) {
            EventReportInfo eventReportInfo = converter.converEventData();
            if (null != eventReportInfo) {

                //pageName非空判断 并且判断是否在黑名单内,是，拦截
                if (!TextUtils.isEmpty(eventReportInfo.pageName) && WhiteListManager.getInstance().isInWhiteList(eventReportInfo.pageName)) {
                    return;
                }

                //呼吸事件强制绑定暗号
                eventReportInfo.seq_num = QiDianPageReport.sCurrentAccessSequence;
                if(view!=null){
                    // Written before the ex5 step, so it reflects the view passed in, not the
                    // fallback views used below.
                    eventReportInfo.ext_columns2 = String.valueOf(view.getId());
                }
                if (eventReportInfo.eventType == 5) {
                    eventReportInfo.cse = QiDianPageReport.getsCurrentCse();
                }
                //如果开启埋点采集
                if(ifOpenEx5(eventReportInfo.eventType) && TextUtils.isEmpty(eventReportInfo.ext_columns5)){
                    ReportTracker tracker = ReportTracker.SingletonHolder.INSTANCE;
                    if (view == null && tracker.getCurrentView() != null) {
                        view = tracker.getCurrentView();
                    } else if (view == null) {
                        WeakReference<View> previousViewRef = ReportTracker.previousView;
                        if ((previousViewRef != null ? previousViewRef.get() : null) != null) {
                            WeakReference<View> currentRef = ReportTracker.previousView;
                            view = currentRef != null ? currentRef.get() : null;
                        }
                    }
                    eventReportInfo.ext_columns5 = getQDVid("",eventReportInfo.param_json,view);
                }

                ReportTracker tracker = ReportTracker.SingletonHolder.INSTANCE;
                tracker.fillReportInfo(null, eventReportInfo);
                tracker.fillRecord(eventReportInfo.business_id, eventReportInfo);
                // The current and previous views are cleared after each report, so a later event
                // with no view cannot reuse this one.
                tracker.setCurrentView(null);
                ReportTracker.previousView = new WeakReference<>(null);
                eventReportInfo.refPage = QiDianPageReport.getInstance().getRefPage();
                if(view!=null&&!TextUtils.isEmpty(eventReportInfo.pageName)){
                    view.setTag(R.id.qidian_view_ctp,eventReportInfo.pageName);
                }
                tracker.cacheEvent(eventReportInfo.toJson());
            }
        }

    }

    /**
     * Rejects empty strings and the literal "null" that String.valueOf produces for a null
     * reference.
     */
    private boolean isValid(String o_id) {
        return !TextUtils.isEmpty(o_id) && !"null".equals(o_id);
    }

    /**
     * Order: an id already tagged on the view wins, then "cms" when param_json contains that text,
     * then a generated view path when ext_columns1 is empty. Otherwise ext_columns1 is kept.
     * Example: param_json {"cmsId":1} gives "cms". An exception in this chain gives "".
     */
    public String getQDVid(String ext_columns1, String param_json, View v) {
        String o_id = ext_columns1;
        try {
            Object vo = v != null ? v.getTag(R.id.qidian_view_vid) : null;
            if (vo != null && isValid(String.valueOf(vo))) {
                o_id = String.valueOf(vo);
            } else if (!TextUtils.isEmpty(param_json) && param_json.contains("cms")) {//cmsId上报
                o_id = "cms";
            } else if (TextUtils.isEmpty(ext_columns1)) {
                if (v != null) {
                    o_id = getViewId(v);
                } else {
                    o_id = "";
                }
            }
            //否则为业务层定义的自定义事件ID上报
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        try {
            if (v != null && isValid(o_id)) {
                // Caching the chosen id on the view makes later events on the same view reuse it
                // rather than walk the tree again.
                v.setTag(R.id.qidian_view_vid, o_id);
            }
            return o_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o_id;
    }

    public void reportPVDataWithConverter(QiDianDataConverter converter) {
        Activity activity = null;
        try {
            // getVisibleActivity can return null; the overload below then fills the record without
            // an activity.
            activity = ActivityLifecycleTracker.getVisibleActivity();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        reportPVDataWithConverter(activity, converter);
    }

    public void reportPVDataWithConverter(Activity activity, QiDianDataConverter converter) {
        if (!isOpenTrace) {
            return;
        }
        if (converter != null) {
            PVReportInfo eventReportInfo = converter.converPVData();
            //pageName非空判断 并且判断是否在黑名单内,是，拦截
            if (!TextUtils.isEmpty(eventReportInfo.pageName) && WhiteListManager.getInstance().isInWhiteList(eventReportInfo.pageName)) {
                return;
            }
            ReportTracker tracker = ReportTracker.SingletonHolder.INSTANCE;
            // fillPreRecord is used for PV records, where event reports call fillRecord with a
            // business id.
            tracker.fillReportInfo(activity, eventReportInfo);
            tracker.fillPreRecord(eventReportInfo);
            tracker.cacheEvent(eventReportInfo.toJson());
        }
    }

    /**
     * This path skips the isInWhiteList check and hands the filled record to
     * QiDianPageReport.reportAutoPV instead of caching it here.
     */
    public void reportAutoPVDataWithConverter(Activity activity, QiDianDataConverter converter) {
        if (!isOpenTrace) {
            return;
        }
        if (converter != null) {
            PVReportInfo eventReportInfo = converter.converPVData();
            if (eventReportInfo != null) {
                ReportTracker tracker = ReportTracker.SingletonHolder.INSTANCE;
                tracker.fillReportInfo(activity, eventReportInfo);
                tracker.fillPreRecord(eventReportInfo);
                QiDianPageReport.getInstance().reportAutoPV(activity, eventReportInfo);
            }
        }
    }

    public void reportSpecialPVData(PVReportInfo eventReportInfo){
        Activity activity = null;
        try {
            activity = ActivityLifecycleTracker.getVisibleActivity();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Uses the visible activity and type 1.
        reportSpecialPVData(activity,eventReportInfo,1);
    }

    public void reportSpecialPVData(Activity activity,PVReportInfo eventReportInfo, int type) {
        if (!isOpenTrace) {
            return;
        }

        //pageName非空判断 并且判断是否在黑名单内,是，拦截
        if (!TextUtils.isEmpty(eventReportInfo.pageName) && WhiteListManager.getInstance().isInWhiteList(eventReportInfo.pageName)) {
            return;
        }

        // setRefPage runs before fillReportInfo, so the referrer is set while the record still has
        // its original pageName.
        QiDianPageReport.getInstance().setRefPage( eventReportInfo,"",eventReportInfo.pageName);

        ReportTracker tracker = ReportTracker.SingletonHolder.INSTANCE;
        tracker.fillReportInfo(activity, eventReportInfo);
        tracker.fillPreRecord(eventReportInfo);
        tracker.cacheEvent(eventReportInfo.toJson());

    }

    public void reportSpecialPVData(PVReportInfo eventReportInfo, Object callObj) {
        if (!isOpenTrace) {
            return;
        }

        //pageName非空判断 并且判断是否在黑名单内,是，拦截
        if (!TextUtils.isEmpty(eventReportInfo.pageName) && WhiteListManager.getInstance().isInWhiteList(eventReportInfo.pageName)) {
            return;
        }

        try {
            if(callObj!=null){
                View v = null ;
                // An Activity gives its window's root view and a Fragment gives its own view. For
                // any other type, v stays null and the setTag call fails inside the try and is
                // only printed.
                if(callObj instanceof Activity){
                    v = ((Activity)callObj).getWindow().getDecorView().getRootView();
                }else if(callObj instanceof Fragment){
                    v =  ((Fragment) callObj).getView();
                }

                v.setTag(R.id.qidian_pv_ctp,eventReportInfo.pageName);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        QiDianPageReport.getInstance().setRefPage( eventReportInfo,"",eventReportInfo.pageName);

        Activity activity = null;
        try {
            activity = ActivityLifecycleTracker.getVisibleActivity();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ReportTracker tracker = ReportTracker.SingletonHolder.INSTANCE;
        tracker.fillReportInfo(activity, eventReportInfo);
        tracker.fillPreRecord(eventReportInfo);
        tracker.cacheEvent(eventReportInfo.toJson());

    }


    public void reportPVDataFromFragment(Activity activity) {
        if (!isOpenTrace) {
            return;
        }
        // The page enter time is set before the PV is reported, so the report sees the new time.
        QiDianPageReport.getInstance().setPageEnterTime(activity);
        QiDianPageReport.getInstance().reportFragmentPV(activity);
    }

    public void reportPVDataFromFragment(Activity activity,String pageCtp,String url) {
        if (!isOpenTrace) {
            return;
        }
        QiDianPageReport.getInstance().setPageEnterTime(activity);
        QiDianPageReport.getInstance().reportFragmentPV(activity,pageCtp,url);
    }

    /**
     * setCurrentFragment runs before reportFragmentPV, so the fragment ctp saved for this activity
     * is current when the PV is built.
     */
    public void reportPVDataFromFragment(Activity activity, Fragment fragment) {
        if (!isOpenTrace) {
            return;
        }
        QiDianPageReport.getInstance().setPageEnterTime(activity);
        setCurrentFragment(fragment);
        QiDianPageReport.getInstance().reportFragmentPV(activity);
    }

    /**
     * Same fill steps as the other converter paths, but the record goes to
     * QiDianPageReport.reportFragmentPV rather than the event cache, and there is no isInWhiteList
     * check.
     */
    public void reportPVDataFromFragmentWithConverter(Activity activity, QiDianDataConverter converter) {
        if (!isOpenTrace) {
            return;
        }
        if (converter != null) {
            PVReportInfo eventReportInfo = converter.converPVData();
            if (eventReportInfo != null) {
                ReportTracker tracker = ReportTracker.SingletonHolder.INSTANCE;
                tracker.fillReportInfo(activity, eventReportInfo);
                tracker.fillPreRecord(eventReportInfo);
                QiDianPageReport.getInstance().reportFragmentPV(activity, eventReportInfo);
            }
        }
    }

    /**
     * Asynchronous request to baseUrl + "/ex5Switch". Until a response with code "0000" arrives,
     * isOpenEx5 keeps its earlier value, and failures are ignored. Events reported before then use
     * the old setting.
     */
    public void getEx5Switch() {
        try {
            Request.Builder builder = new Request.Builder();
            builder.urlFromString(app.config.ApiUrls.baseUrl + "/ex5Switch");

            final Callback callback = new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String responseJson = response.body.content;

                        if (!TextUtils.isEmpty(responseJson)) {
                            JSONObject jsonObject = new JSONObject(responseJson);
                            String code = jsonObject.optString("code");
                            if ("0000".equals(code)) {
                                String data = jsonObject.optString("data");
                                // The data string is stored as is; only "1", "2" or "3" enable
                                // anything in ifOpenEx5.
                                isOpenEx5=data;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, int errorcode, String msg, Exception e) {

                }
            };

            OkHttpClientAdapter netClient = new OkHttpClientAdapter(getContext());
            Request request = builder.build();
            if (OkHttpClientAdapter.client == null) {
                synchronized (OkHttpClientAdapter.LOCK) {
                    if (OkHttpClientAdapter.client == null) {
                        OkHttpClientAdapter.client = netClient.createClient();
                    }
                }
            }
            Request.Builder taggedBuilder = request.newBuilder();
            taggedBuilder.tag(Callback.class, callback);
            Request taggedRequest = taggedBuilder.build();
            okhttp3.Call call = OkHttpClientAdapter.client.newCall(netClient.toOkHttpRequest(taggedRequest));
            OkHttpCall okHttpCall = new OkHttpCall(call);
            if (!TextUtils.isEmpty(taggedRequest.tag)) {
                OkHttpClientAdapter.pendingUrls.add(taggedRequest.tag);
            }
            /**
             * 使用异步请求
             */
            CallCallback callCallback = new CallCallback(netClient, request, callback, taggedRequest, okHttpCall);
            call.enqueue(callCallback);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Public access to the same decision used inside the event report methods.
     */
    public boolean getEx5SwitchValue(int eventType){
        return ifOpenEx5(eventType);
    }

    /**
     * Mapping: "1" covers type 5 only, "2" type 6 only, "3" both, and any other value none.
     * Example: isOpenEx5 "3" with eventType 6 returns true; "1" with 6 returns false.
     */
    private boolean ifOpenEx5(int eventType) {
        if((TextUtils.isEmpty(isOpenEx5)) && "0".equals(isOpenEx5)){
            return false;
        }else if("1".equals(isOpenEx5)&&5==eventType ){
            return true;
        }else if("2".equals(isOpenEx5)&&6==eventType){
            return true;
        }else if("3".equals(isOpenEx5)&&(5==eventType||6==eventType)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns whatever setReportCallback last stored, or null.
     */
    public StringCallback getReportCallback() {
        return mIReportCallback;
    }

    public void setReportCallback(StringCallback callback) {
        mIReportCallback = callback;

    }


    /**
     * Asynchronous check of url. A response with code "0000" sets tertiaryUrl to urlC, a failure
     * clears it to "", and any other response leaves it unchanged. getContext() must already be
     * non-null for the adapter.
     */
    public void getVisualizedCode(String url, final String urlC) {
        Request.Builder builder = new Request.Builder();
        builder.urlFromString(url);
        final Callback callback = new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseJson = response.body.content;

                    if (!TextUtils.isEmpty(responseJson)) {
                        JSONObject jsonObject = new JSONObject(responseJson);
                        String code = jsonObject.optString("code");
                        if ("0000".equals(code)) {
                            WhitelistConfig.tertiaryUrl = urlC;
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, int errorcode, String msg, Exception e) {
                WhitelistConfig.tertiaryUrl = "";
            }
        };
        OkHttpClientAdapter netClient = new OkHttpClientAdapter(getContext());
        Request request = builder.build();
        if (OkHttpClientAdapter.client == null) {
            synchronized (OkHttpClientAdapter.LOCK) {
                if (OkHttpClientAdapter.client == null) {
                    OkHttpClientAdapter.client = netClient.createClient();
                }
            }
        }
        Request.Builder taggedBuilder = request.newBuilder();
        taggedBuilder.tag(Callback.class, callback);
        Request taggedRequest = taggedBuilder.build();
        okhttp3.Call call = OkHttpClientAdapter.client.newCall(netClient.toOkHttpRequest(taggedRequest));
        OkHttpCall okHttpCall = new OkHttpCall(call);
        // Same pending-tag bookkeeping as the whitelist and ex5 requests, so all three share the
        // adapter's pendingUrls.
        if (!TextUtils.isEmpty(taggedRequest.tag)) {
            OkHttpClientAdapter.pendingUrls.add(taggedRequest.tag);
        }
        /**
         * 使用异步请求
         */
        CallCallback callCallback = new CallCallback(netClient, request, callback, taggedRequest, okHttpCall);
        call.enqueue(callCallback);


    }

}
