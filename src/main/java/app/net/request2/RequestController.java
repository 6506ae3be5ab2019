/*
 * Holds the UI side of one request and routes its outcome to a callback. requestData decides
 * whether cached JSON is delivered first, then startRequest records the cache key and shows the
 * progress dialog on the main thread. dispatchResponse sorts a parsed result into notifySuccess or
 * a failure path, where a global CacheOptions listener may take over error display. finishRequest
 * hides the dialog, calls onComplete and drops the callback. The context is held weakly, and
 * isContextAlive guards most steps and hides the dialog once the context is invalid.
 */
package app.net.request2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.jd.jr.stock.frame.utils.LogUtils;
import com.ralrarix.stock.network.http.bean.ResponseBean;
import com.ralrarix.stock.network.http.bean.ResponseBeanV2;
import com.ralrarix.stock.network.httpgps.bean.BaseBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import lib.frame.app.data.util.DataUtils;
import app.stock.market.AppConfig;
import app.util2.AppUtils;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;
import app.util2.MessageHelper;
import app.prefs.StockUtils2;
import app.ui.widget.EmptyView;
import app.ui.widget.ProgressDialog2;
import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import app.quote.cache.CacheOptions;
import app.quote.cache.memory.MemoryCache;

/**
 * <p>
 * 用于管理网络请求相关的componennt，方便进行生命周期管理
 * <p>
 * 生命周期：onStart/onSuccess/onFailure/onComplete
 */
public class RequestController {
    /**
     * Passed to the CacheOptions listener together with each error.
     */
    public HttpRequest request;
    /**
     * Receives results. finishRequest sets it to null, so any result arriving afterwards is
     * dropped.
     */
    public HttpCallback callback;
    public MainHandler handler;
    /**
     * A weak reference keeps the controller from holding the screen in memory. A cleared or
     * invalid context makes isContextAlive return false.
     */
    public WeakReference<Context> contextRef;

    // Show progress dialog or not.
    public boolean cacheEnabled = false;

    // Empty/error view of the page
    public EmptyView loader;

    // Progress dialog shown while the request runs
    public ProgressDialog2 disposable;

    /**
     * Used only together with showErrorMessage, to form the show flag passed to the CacheOptions
     * listener. Whether a progress dialog appears is decided by cacheEnabled.
     */
    public boolean showDialog = false;
    /** Set by tasks that want server errors shown even without a progress dialog. */
    public boolean showErrorMessage = false;

    // start requesting time
    public long startTime = 0;

    // Read and write cache or not
    public boolean useNetHistory = false;

    // Cache strategy
    // 1: net first
    public int cacheStrategy = 0x00;

    // Read data from cache
    public boolean servedFromCache = false;

    /**
     * Passed to DataUtils.isCacheable for cache reads and writes. In notifySuccess, the value 4
     * makes "0" the success code instead of "1".
     */
    public int cacheType;
    // save cache to the temp directory
    public boolean tempCache = false;

    public static class MainHandler extends Handler {
        public MainHandler(Looper looper) {

            super(looper);
        }
    }

    /**
     * The handler is bound to the main looper, so every posted runnable runs on the UI thread
     * whichever thread calls in.
     */
    public RequestController(Context context,
                             HttpRequest request) {
        contextRef = new WeakReference<Context>(context);
        handler = new MainHandler(Looper.getMainLooper());
        this.request = request;
    }

    /**
     * Handles a failed ResponseBean from dispatchResponse or notifySuccess, and a ResponseBeanV2.
     * The defaults are code "-1" and an empty message, or a generic text in debug builds. The
     * error view is shown before the listener runs.
     */
    public final void handleError(Object result) {
        if (!isContextAlive())
            return;
        if (loader != null)
            loader.showError();

        String code = "-1";
        String msg = "";
        boolean dialog = true;

        if (AppConfig.debug) {
            msg = "数据请求失败，请稍后再试";
        }

        if (result instanceof ResponseBean) {
            ResponseBean beanResult = (ResponseBean) result;
            // A zero outer code with non-null resultData means the inner result failed. The inner
            // code and message are used and the dialog flag is false; for example, inner code "2"
            // with message "closed" is reported as "2", "closed".
            if (DataUtils.isZeroCode(beanResult.resultCode)) {
                if (beanResult.resultData != null) {
                    code = beanResult.resultData.code;
                    msg = beanResult.resultData.msg;
                    dialog = false;
                } else {
                    code = beanResult.resultCode;
                    msg = beanResult.resultMsg;
                }
            } else {
                code = beanResult.resultCode;
                msg = beanResult.resultMsg;
                dialog = true;
            }
        } else if (result instanceof ResponseBeanV2) {
            dialog = true;
            ResponseBeanV2 beanV2 = (ResponseBeanV2) result;
            code = beanV2.resultCode;
            msg = beanV2.resultMsg;
        }

        // If the global listener returns true, it has handled the error and notifyFailure is
        // skipped. With no listener, the default path always runs.
        CacheOptions.Listener errorHolder = CacheOptions.Holder.instance.listener;
        if (errorHolder != null) {
            Context context = contextRef.get();
            boolean show = showDialog || showErrorMessage;
            String reason = code + "";
            HttpRequest request = this.request;
            //custom execution middleware
            boolean ret = errorHolder.handleResult(context, show, dialog, reason,
                    msg, request);
            if (!ret) {
                //default execution plan
                notifyFailure(code, msg);
            }
        } else {
            notifyFailure(code, msg);
        }
    }

    /**
     * Unlike notifyFailure, this path ignores servedFromCache, so cached data does not suppress
     * it. isJson takes the place of the dialog flag in the listener call.
     */
    public void handleFailure(boolean isJson, String code, String msg) {
        if (!isContextAlive())
            return;

        CacheOptions.Listener errorHolder = CacheOptions.Holder.instance.listener;
        if (errorHolder != null) {
            Context context = contextRef.get();
            boolean show = showDialog || showErrorMessage;
            HttpRequest request = this.request;
            //custom execution middleware
            boolean ret = errorHolder.handleResult(context, show, isJson, code,
                    msg, request);
            if (ret) {
                return;
            }
        }

        if (callback != null) {
            callback.onFailure(code, msg);
        }

        if (loader != null)
            loader.showError();

        Context context = contextRef.get();
        // After reporting, a network-error message is posted only when the device is offline.
        if (!DeviceInfo2.isNetworkConnected(context)) {
            MessageHelper.postMessage(contextRef.get(), "网络异常，请检查数据网络！");
        }
    }

    /**
     * Default failure handling, skipped while data is served from cache.
     */
    public void notifyFailure(String code, String msg) {
        // Skipped entirely once cached data has been delivered, so a failed refresh leaves the
        // cached content on screen instead of an error.
        if (!isContextAlive())
            return;
        if (callback != null && !servedFromCache) {
            callback.onFailure(code, msg);
        }

        if (servedFromCache == false && loader != null) {
            Context context = contextRef.get();
            // When offline, the empty view is reset with state 0 and null data instead of showing
            // the error view.
            if (DeviceInfo2.isNetworkConnected(context)) {
                loader.showError();
            } else {
                loader.state = 0;
                loader.setData(null);
            }
        }
    }

    /**
     * Classifies a parsed result without checking the context. ResponseBean and ResponseBeanV2
     * need a zero result code and non-null resultData. BaseBean passes on code "1", code "200" or
     * its success flag. Null or an empty string fails with "-1".
     */
    public final void dispatchResponse(Object result) {
        if (result instanceof ResponseBean) {
            ResponseBean beanResult = (ResponseBean) result;
            if (DataUtils.isZeroCode(beanResult.resultCode) &&
                    beanResult.resultData != null) {
                //success
                notifySuccess(result);
            } else {
                // ResponseBean failures go through handleError, while V2 and BaseBean failures go
                // through handleFailure, so only ResponseBean failures can reach the cache-aware
                // notifyFailure.
                handleError(result);
            }
        } else if (result instanceof ResponseBeanV2) {
            ResponseBeanV2 beanV2 = (ResponseBeanV2) result;
            if (DataUtils.isZeroCode(beanV2.resultCode)
                    && beanV2.resultData != null) {
                //success
                notifySuccess(result);
            } else {
                String code = beanV2.resultCode + "";
                String msg = beanV2.resultMsg;
                handleFailure(true, code, msg);
            }
        } else if (result instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) result;
            if ("1".equals(baseBean.code)) {
                //success
                notifySuccess(result);
            } else if ("200".equals(baseBean.code)) {
                //success
                notifySuccess(result);
            } else if (baseBean.success) {
                //success
                notifySuccess(result);
            } else {
                String code = baseBean.code;
                String msg = baseBean.msg;
                handleFailure(true, code, msg);
            }
        } else if (result == null || (result instanceof String && StockUtils2.isEmptyString((String) result))) {
            //fail
            handleFailure(true, "-1", "");
        } else {
            // Any other object counts as success. Only a String containing "resultCode" is
            // checked, and a parse error there also falls through to success. For example,
            // {"resultCode":"5","resultMsg":"busy"} is reported as failure "5", "busy" when
            // isZeroCode rejects "5".
            String str = result instanceof String ? (String) result : "";
            if (str.contains("resultCode")) {
                try {
                    JsonObject json = ConvertUtils.parseJsonObject(str);
                    if (!DataUtils.isZeroCode(ConvertUtils.getString(json, "resultCode"))) {
                        handleFailure(true, ConvertUtils.getString(json, "resultCode"), ConvertUtils.getString(json, "resultMsg"));
                        return;
                    }
                } catch(Exception e) {
                    // parse errors fall through to success
                }
            }
            //success
            notifySuccess(result);
        }
    }

    /**
     * The content view is shown before the result is checked, so a ResponseBean rejected here
     * still switches the loader to content before handleError shows the error.
     */
    public final void notifySuccess(Object result) {
        if (loader != null)
            loader.showContent();

        if (callback != null) {
            if (result instanceof ResponseBean) {
                ResponseBean beanResult = (ResponseBean) result;
                boolean ret = false;
                // With cacheType 4, an inner code of "0" means success; otherwise "1" does. A
                // matching code with null inner data also goes to handleError. Inner resultData is
                // non-null when this is reached from dispatchResponse.
                if (4 == cacheType) {
                    ret = "0".equals(beanResult.resultData.code);
                } else {
                    ret = "1".equals(beanResult.resultData.code);
                }
                if (ret) {
                    if (beanResult.resultData.data != null) {
                        callback.onSuccess(beanResult.resultData.data);
                        return;
                    }
                }
                handleError(result);
            } else if (result instanceof ResponseBeanV2) {
                ResponseBeanV2 beanV2 = (ResponseBeanV2) result;
                // ResponseBeanV2 passes only resultData to onSuccess, while other types pass the
                // whole result.
                callback.onSuccess(beanV2.resultData);
            } else {
                callback.onSuccess(result);
            }
        }
    }

    /**
     * Because the callback is cleared, a repeated call skips onComplete.
     */
    public void finishRequest() {
        if (!isContextAlive())
            return;
        if (disposable != null)
            disposable.hide(false);
        if (LogUtils.DEBUG) {
            LogUtils.d("JHttpManager", "onComplete");
        }
        if (callback != null) {
            callback.onComplete();
            callback = null;
        }
    }


    /**
     * Records the cache key and shows the progress dialog. The dialog is created on the main
     * thread by a posted runnable.
     */
    public final void startRequest(final String cacheKey) {
        if (!isContextAlive())
            return;

        // Once data has been served from cache, cacheEnabled stays false for the rest of this
        // controller's life, so no dialog covers cached content.
        cacheEnabled = cacheEnabled && !servedFromCache;

        MemoryCache instance = MemoryCache.getInstance();
        String clsName = contextRef.get().getClass().getSimpleName();

        // Marks the key as requested for this screen class in MemoryCache.counters, under the same
        // lock as the lookup in requestData. Later requestData calls with that key from any screen
        // of the same class then skip the cache read.
        synchronized (instance) {
            if (!TextUtils.isEmpty(cacheKey)) {
                Map<String, Integer> uiCounters = (Map<String, Integer>) instance.counters.get(clsName);
                if (uiCounters == null) {
                    uiCounters = new HashMap<String, Integer>(16);
                }
                uiCounters.put(cacheKey, 1);
                instance.counters.put(clsName, uiCounters);
            }
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the context may have ended between posting and running.
                if (!isContextAlive())
                    return;
                if (isContextAlive()) {
                    if (AppConfig.debug) {
                        startTime = System.currentTimeMillis();
                    }
                    if (LogUtils.DEBUG) {
                        LogUtils.d("JHttpManager", "onStart");
                    }

                    if (cacheEnabled && DeviceInfo2.isNetworkConnected(contextRef.get())) {

                        if (disposable != null)
                            disposable.hide(false);
                        ProgressDialog2 d = null;
                        Context context = contextRef.get();
                        String contextLabel = context.getClass().getSimpleName();
                        // One ProgressDialog2 per context class name is kept in
                        // MessageHelper.dismissListeners and reused, so screens of the same class
                        // share a dialog.
                        if (MessageHelper.dismissListeners.containsKey(contextLabel) && MessageHelper.dismissListeners.get(contextLabel) != null) {
                            d = MessageHelper.dismissListeners.get(contextLabel);
                            d.show(context);
                        } else {
                            d = new ProgressDialog2(context);
                            d.show(context);
                            MessageHelper.dismissListeners.put(contextLabel, d);
                        }
                        disposable = d;
                    }
                }
            }
        });
    }

    /**
     * Decides whether cached JSON is delivered before the network result. Every path past the
     * first two checks ends in startRequest, including the path after an exception.
     */
    public void requestData(final String cacheKey, final boolean callbackToString, final TypeAdapter<?> adapter) {
        if (!isContextAlive())
            return;
        try {
            if (contextRef.get() == null)
                return;

            servedFromCache = false;
            MemoryCache instance = MemoryCache.getInstance();
            String clsName = contextRef.get().getClass().getSimpleName();
            boolean ExistKey = false;

            synchronized (instance) {
                // An empty key, or one startRequest already recorded for this screen class, skips
                // the cache. So the cache is read only on the first request of a key per screen
                // class.
                if (TextUtils.isEmpty(cacheKey)) {
                    ExistKey = true;
                } else if (instance.counters.containsKey(clsName)) {
                    Map<String, Integer> uiCounters = (Map<String, Integer>) instance.counters.get(clsName);
                    ExistKey = uiCounters.containsKey(cacheKey);
                }
            }

            if (ExistKey) {
                startRequest(cacheKey);
                return;
            }

            // The net-first strategy skips the cache only while connected; when offline it still
            // falls back to cached data.
            if (DeviceInfo2.isNetworkConnected(contextRef.get())) {
                //net first
                if (1 == cacheStrategy) {
                    startRequest(cacheKey);
                    return;
                }
            }

            if (useNetHistory) {
                //read from cache
                String data = null;
                if (tempCache) {
                    data = StockUtils2.readCacheFile(contextRef.get(), "/netHistorys/temp", cacheKey);
                } else {
                    data = StockUtils2.readCacheFile(contextRef.get(), "/netHistorys",
                            cacheKey);
                }

                // Cached text that fails to parse goes straight to the network request without
                // setting servedFromCache.
                if (DataUtils.isCacheable(cacheType, data)) {
                    final JsonObject jsonObject = ConvertUtils.parseJsonObject(data);
                    if (jsonObject == null) {
                        startRequest(cacheKey);
                        return;
                    }
                    // Marks the delivered JSON with isCache set to true.
                    jsonObject.addProperty("isCache",
                            Boolean.TRUE);
                    // Set before delivery; this suppresses notifyFailure and disables the progress
                    // dialog in startRequest.
                    servedFromCache = true;
                    //data first
                    if (callback != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!isContextAlive())
                                    return;
                                // With callbackToString, the JSON string goes to onSuccess
                                // directly. Otherwise it is parsed with the adapter and routed
                                // through dispatchResponse like a network result, and parse errors
                                // are only printed.
                                if (callbackToString) {
                                    if (callback != null) {
                                        callback.onSuccess(jsonObject.toString());
                                    }
                                } else {
                                    try {
                                        if (callback != null && adapter != null) {
                                            dispatchResponse(adapter.fromJson(jsonObject.toString()));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            }

            // The network path starts even after cached data has been posted.
            startRequest(cacheKey);
        } catch (Exception e) {
            servedFromCache = false;
            startRequest(cacheKey);
        }
    }

    /**
     * Besides giving the answer, it hides the progress dialog whenever the context is gone, so
     * each guarded method also cleans up the dialog.
     */
    public final boolean isContextAlive() {
        if (contextRef != null && AppUtils.isContextValid(contextRef.get())) {
            return true;
        } else {
            if (disposable != null)
                disposable.hide(false);
            return false;
        }
    }
}
