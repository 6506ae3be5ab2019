/*
 * Connects a web page shown in the app to the analytics code in both directions. Native code
 * pushes lifecycle messages into the page through a javascript: URL. Methods marked
 * @JavascriptInterface let page script read session and device details, record clicks and page
 * views, and send heat map snapshots. Both directions rely on webViewRef and activityRef being set
 * from outside, and the lifecycle code messages the shared SingletonHolder instance. The qd_rec
 * value written on a click is read back in getQDReportInfos, where placeholder values become empty
 * strings.
 */
package analysis.core;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import app.analytics.tracking.ReportTracker;
import app.device.net.DeviceIdUtil;
import app.device.net.NetworkType;
import app.net.StringHelper;
import analysis.common.log.Logger;
import com.google.gson.JsonObject;
import com.jd.jr.autodata.api.QidianAnalysis;
import com.jd.jr.autodata.qidian.Contants;
import com.jd.jr.autodata.qidian.QiDianPageReport;
import com.jd.jr.autodata.storage.reportbean.EventReportInfo;
import com.jd.jr.autodata.storage.reportbean.PVReportInfo;
import com.tencent.smtt.sdk.WebView;

import heatmap.snapshot.HeatMapUploader;
import app.prefs.StockUtils2;
import mobile.invest.app.module.frame.utils.WebWhiteListManager;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    /**
     * Held weakly as Object because it may be either the imported WebView class or
     * android.webkit.WebView; once the view is collected, sendToJs and isOwnPage see null.
     */
    public WeakReference<Object> webViewRef;
    /**
     * The activity passed to event and page view reports; it is read whenever a report is built.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Builds a call that the page ignores when window.__qd__ or its postMessage is absent. For
     * example, sendToJs("1", false) loads javascript:window.__qd__ && window.__qd__.postMessage &&
     * window.__qd__.postMessage('1', false). The message goes inside single quotes, and bool is
     * written as true, false or null.
     */
    public void sendToJs(String msg, Boolean bool) {
        try {
            if(webViewRef == null || webViewRef.get() == null) {
                return;
            }
            if (webViewRef.get() instanceof WebView) {
                ((WebView) webViewRef.get()).loadUrl("javascript:" + "window.__qd__ && window.__qd__.postMessage && window.__qd__.postMessage('"
                        + msg + "', " + bool + ")");
            } else if (webViewRef.get() instanceof android.webkit.WebView) {
                ((android.webkit.WebView) webViewRef.get()).loadUrl("javascript:" + "window.__qd__ && window.__qd__.postMessage && window.__qd__.postMessage('"
                        + msg + "', " + bool + ")");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public String getQDReportInfos() {
        String hostInfo = "";
        try {
            JsonObject jsonObject = new JsonObject();
            // The device id and pin go to the app's own pages alone, not to any page the view shows.
            if (isOwnPage()) {
                jsonObject.addProperty("deviceid", DeviceIdUtil.getDeviceIdSafe(QidianAnalysis.getContext()));
                jsonObject.addProperty("pin", QidianAnalysis.getInstance(QidianAnalysis.getContext()).getPin());
            }
            jsonObject.addProperty("vts", QiDianPageReport.mAccessCount);
            jsonObject.addProperty("seq", QiDianPageReport.sCurrentAccessSequence);
            jsonObject.addProperty("refpag", QiDianPageReport.getInstance().getRefPage());
            String rec = ReportTracker.getCachedValue("qd_rec");
            // A missing cache value leaves the key out, and the click placeholder stored by
            // noticeQDH5Click is sent as an empty string.
            if(!TextUtils.isEmpty(rec)) {
                if("qd_pre_rec_default_value".equals(rec)) {
                    jsonObject.addProperty("rec", "");
                } else {
                    jsonObject.addProperty("rec",rec);
                }
            }
            String fsc = ReportTracker.getCachedValue("qd_fsc");
            if(!TextUtils.isEmpty(fsc)) {
                if("qd_fsc_default_value".equals(fsc)) {
                    jsonObject.addProperty("fsc", "");
                } else {
                    jsonObject.addProperty("fsc",fsc);
                }
            }
            NetworkType type = StockUtils2.getNetworkType(QidianAnalysis.getContext());
            String netName = "WIFI";
            // A null type is sent as UNKNOWN, and any type other than 2G, 3G, 4G, WIFI and NO
            // keeps the WIFI default.
            if(type != null) {
                if(type == NetworkType._2G) {
                    netName = "2G";
                } else if(type == NetworkType._3G) {
                    netName = "3G";
                } else if(type == NetworkType._4G) {
                    netName = "4G";
                } else if(type == NetworkType.WIFI) {
                    netName = "WIFI";
                } else if(type == NetworkType.NO) {
                    netName = "NO";
                }
            } else {
                netName = NetworkType.UNKNOWN.name();
            }
            jsonObject.addProperty("net", netName);
            String devProize = Build.MODEL;
            // The regex removes all whitespace, so a model of Model X 2 is sent as ModelX2.
            jsonObject.addProperty("dvc",devProize == null ? "" : (devProize.trim().replaceAll("\\s*", "")));
            jsonObject.addProperty("mct", Build.BRAND);
            hostInfo = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hostInfo;
    }

    /** Whether the view shows a page of the app's own hosts; its url is read on the main thread, as WebView asks. */
    private boolean isOwnPage() {
        final Object view = webViewRef == null ? null : webViewRef.get();
        FutureTask<String> pageUrl = new FutureTask<>(() -> view instanceof WebView ? ((WebView) view).getUrl()
                : view instanceof android.webkit.WebView ? ((android.webkit.WebView) view).getUrl() : null);
        // JavascriptInterface methods run on a background thread, so the lookup is posted to the
        // main looper and awaited for at most 1 second; a timeout, an interruption or any other
        // exception counts as not being an own page.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageUrl.run();
        } else {
            new Handler(Looper.getMainLooper()).post(pageUrl);
        }
        try {
            return WebWhiteListManager.getInstance().isWhiteUrl(pageUrl.get(1, TimeUnit.SECONDS));
        } catch (Exception e) {
            return false;
        }
    }

    @JavascriptInterface
    public void noticeQDH5Click(String result) {
        try{
            String cls = "";
            if(!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                cls = jsonObject.optString("cls");
            }

            // A missing or empty cls is stored as a placeholder, which getQDReportInfos later
            // sends as an empty string. Example: if qd_rec holds a and a click arrives with cls b,
            // qd_pre_rec becomes a and qd_rec becomes b. Malformed JSON throws before any cache
            // write.
            if(TextUtils.isEmpty(cls)) {
                cls = "qd_pre_rec_default_value";
            }
            String rec = ReportTracker.getCachedValue("qd_rec");
            if(!TextUtils.isEmpty(rec)) {
                ReportTracker.setCachedValue("qd_pre_rec", rec);
            }
            ReportTracker.setCachedValue("qd_rec", cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void reportH5EventData(final String jdu, final String businessId, final String  interfParam,final String pageName){
        // The event is built inside the converter, so activityRef and the sequence and visit
        // counters are read at the moment converEventData is called.
        QidianAnalysis.getInstance(QidianAnalysis.getContext()).reportEventDataWithConverter(new QidianAnalysis.QiDianDataConverter(){
            @Override
            public EventReportInfo converEventData() {
                Logger.instance.v(StringHelper.startBuilder("-----------JS 注入上报click：").append(jdu).append(",")
                        .append(businessId).append(",").append(interfParam).append(",").append(pageName).toString());
                EventReportInfo eventReportInfo = new EventReportInfo(activityRef.get(), Contants.EVENT_TYPE_ONCLICK);
                // An empty jdu is replaced by JsBridge, so the event always carries a value.
                eventReportInfo.jdu = TextUtils.isEmpty(jdu) ? "JsBridge" : jdu;
                eventReportInfo.business_id = businessId;
                eventReportInfo.interf_param = interfParam;
                eventReportInfo.pageName = pageName;
                eventReportInfo.clickTime = DeviceIdUtil.currentTimestamp();
                eventReportInfo.cse = QiDianPageReport.getsCurrentCse();
                eventReportInfo.seq_num = QiDianPageReport.sCurrentAccessSequence;
                eventReportInfo.visitTimes = QiDianPageReport.mAccessCount;
                return eventReportInfo;
            }

            @Override
            public PVReportInfo converPVData() {
                // Only click events come from here, so no page view record is built.
                return null;
            }

        });
    }

    /**
     * Page view from the page without a referrer; the three-argument overload passes one on.
     */
    @JavascriptInterface
    public void reportH5PVData(String title,String url) {
        QiDianPageReport.getInstance().reportH5PV(activityRef.get(), title, url);
        Logger.instance.v(new StringBuilder().append("---------JS 注入上报 PV：")
                .append(title).append(",").append(url).toString());
    }

    @JavascriptInterface
    public void reportH5PVData(String title,String url,String referurl) {
        QiDianPageReport.getInstance().reportH5PV(activityRef.get(), title,url, referurl);
        Logger.instance.v(new StringBuilder().append("---------JS 注入上报 PV：")
                .append(title).append(",").append(url).append(",").append(referurl).toString());
    }

    /**
     *   拿到JS的信息
     *   {
     *     title：h5title
     *     url：h5url
     *   }
     */
    @JavascriptInterface
    public void reportH5PVData(String arg) {
        try {
            JSONObject jsonObject = new JSONObject(arg);
            // getString throws when title or url is missing, so such input is only printed as a
            // stack trace and not reported.
            String title = jsonObject.getString("title");
            String url = jsonObject.getString("url");
            QiDianPageReport.getInstance().reportH5PV(activityRef.get(), title, url);
            Logger.instance.v("----H5注入上报:" + arg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void showSource(String html) {
        Logger.instance.v(StringHelper.concatStrings("H5注入 html源码:", html));
    }

    @JavascriptInterface
    public void webInfoCallBack(String snapshot){
        try{
            HeatMapUploader heatMapDetailBuilder = new HeatMapUploader();
            int[] webViewLocation = new int[2];
            View webviewView = (View)webViewRef.get();
            // Fills the array with the web view's x and y within its window; both go to the
            // uploader with the snapshot.
            webviewView.getLocationInWindow(webViewLocation);
            heatMapDetailBuilder.uploadSnapshot(activityRef.get(), snapshot, webViewLocation);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public JsBridge() {
    }

    public static class SingletonHolder {
        public final static JsBridge instance = new JsBridge();
    }
}
