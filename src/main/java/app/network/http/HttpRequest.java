/*
 * Wraps one Retrofit call pipeline. init builds a RequestController, a response converter and an
 * ApiClient whose interceptor reads this object's fields at send time, then assembles the base URL
 * and Retrofit; the create methods then add a service proxy for the given interface. observe
 * merges the given observables, attaches the HttpCallback to the controller and subscribes with
 * delivery on the Android main thread. The observer updates trade status and server time from
 * recognized response types, hands results or failures to the controller, and cancels after each
 * item or error. A create method or init must run before observe, since callback and retrofit are
 * set there.
 */
package app.network.http;

import android.content.Context;

import app.auth.key.KeyManager;
import lib.frame.app.data.util.DataUtils;
import app.net.convert.ResponseConverterFactory;
import app.net.request2.RequestController;
import app.network.config.AppConstants;
import app.prefs.StockUtils2;
import app.quote.cache.CacheConfig;
import app.quote.cache.QuoteCache;
import app.quote.cache.memory.MemoryCache;
import app.quote.cache.source.DataSource;
import app.sdkinit.ApplicationInitTask;
import app.stock.market.AppConfig;
import app.user.UserUtils;
import app.util2.AppUtils;
import app.util2.ConvertUtils;
import app.util2.ThreadPoolManager;
import jhttp.callback.HttpCallback;
import jhttp.callback.HttpCallbackMarker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.utils.LogUtils;
import com.ralrarix.stock.network.http.bean.ResponseBean;
import com.ralrarix.stock.network.http.bean.ResponseBeanV2;
import com.ralrarix.stock.network.httpgps.bean.BaseBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableFlatMap;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 请求统一入口
 */
public class HttpRequest<T> {
    /**
     * Set by observe to the merged observable and subscribed by subscribe.
     */
    public Observable observable;
    public Retrofit retrofit;
    /**
     * Also read by the interceptor for the adapter it passes to the controller.
     */
    public ResponseConverterFactory converterFactory;
    public T service;

    /**
     * Mode 1 is passed as a flag to the converter factory and to JHttpManager.
     */
    public int mode;
    /**
     * Written by the interceptor from the final URL, with keySuffix appended when set.
     */
    public String requestPath;
    /**
     * onError parses this for resultCode and resultMsg when it contains "resultCode".
     */
    public String responseJson;
    /**
     * When non-empty the interceptor uses it in place of the HTTP method; for non-zero server
     * types it is cleared after one use.
     */
    public String baseUrlOverride;
    /**
     * Passed to the request builders by the interceptor; JHttpManager gets it only when it is
     * non-null.
     */
    public Object body;
    public Map headers;
    /**
     * Selects the host and path in init and the signing or JHttpManager branch in the interceptor.
     */
    public int serverType;
    public boolean useCache;
    public String keySuffix;
    /**
     * Set in onSubscribe and disposed by cancel.
     */
    public Disposable disposable;

    /**
     * -1 makes the interceptor read the stored secure-channel preference, 1 forces the secure
     * channel and 0 turns it off.
     */
    public int channel = -1;
    /**
     * Created by init; while it is null, results and errors are not delivered.
     */
    public RequestController callback;

    /**
     * Delivers on the main thread with a buffer of Flowable.bufferSize(); a null observable,
     * meaning observe has not run, throws NullPointerException.
     */
    public void subscribe() {
        Observable observable = this.observable;
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(observable);
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observer<Object> observer = new Observer<Object>() {
            @Override
            public void onError(Throwable e) {
                // Failure UI runs only while the controller's context is alive, but the server's
                // resultCode and resultMsg are still forwarded whenever responseJson carries them.
                if (callback != null) {
                    if (callback.isContextAlive()) {
                        if (callback.disposable != null) {
                            callback.disposable.hide(false);
                        }
                        if (LogUtils.DEBUG) {
                            LogUtils.d("JHttpManager", "onError:" + e.toString());
                        }
                        // The failure code is always "-1"; the message is empty unless
                        // financeEnabled.
                        callback.notifyFailure("-1", AppConfig.financeEnabled ? "数据请求失败，请稍后再试" : "");
                        callback.finishRequest();
                    }
                    if (!StockUtils2.isEmptyString(responseJson) && responseJson.contains("resultCode")) {
                        try {
                            JsonObject resultJson = ConvertUtils.parseJsonObject(responseJson);
                            callback.handleFailure(true, ConvertUtils.getString(resultJson, "resultCode"), ConvertUtils.getString(resultJson, "resultMsg"));
                        } catch (Exception e2) {
                            //ignore
                        }
                    }
                }
                cancel();

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                HttpRequest.this.disposable = disposable;
            }

            @Override
            public void onNext(Object response) {
                if (callback != null && callback.isContextAlive()) {
                    // A cached result is dropped when cacheStrategy is 2; otherwise the indicator
                    // is hidden for cached results before dispatch.
                    if (!(callback.servedFromCache && 2 == callback.cacheStrategy)) {
                        if (callback.servedFromCache) {
                            if (callback.disposable != null) {
                                callback.disposable.hide(false);
                            }
                        }
                        if (LogUtils.DEBUG) {
                            long currentTime = System.currentTimeMillis();
                            long gap = currentTime - callback.startTime;
                            LogUtils.d("JHttpManager", "耗时：" + gap);
                            LogUtils.d("JHttpManager", "onNext");
                        }
                        if (response instanceof ResponseBean) {
                            ResponseBean data = (ResponseBean) response;
                            if (data.resultData != null && DataUtils.isZeroCode(data.resultCode)) {
                                // With cacheType 4 the server time is taken only when the inner
                                // code is "0", for other types only when it is "1"; both also need
                                // a zero result code and non-null resultData.
                                if (4 == callback.cacheType ? "0".equals(data.resultData.code) : "1".equals(data.resultData.code)) {
                                    StockUtils2.updateTradeStatus(callback.contextRef.get(), data.resultData.systime);
                                    MemoryCache.getInstance().setSystemTime(callback.contextRef.get(), data.resultData.systime);
                                }
                            }
                        } else if (response instanceof ResponseBeanV2) {
                            ResponseBeanV2 data = (ResponseBeanV2) response;
                            if (DataUtils.isZeroCode(data.resultCode) && data.resultData != null) {
                                StockUtils2.updateTradeStatus(callback.contextRef.get(), data.systime);
                                MemoryCache.getInstance().setSystemTime(callback.contextRef.get(), data.systime);
                            }
                        } else if (response instanceof BaseBean) {
                            // BaseBean responses update trade status and server time without any
                            // code check.
                            BaseBean data = (BaseBean) response;
                            StockUtils2.updateTradeStatus(callback.contextRef.get(), data.systime);
                            MemoryCache.getInstance().setSystemTime(callback.contextRef.get(), data.systime);
                        }
                        callback.dispatchResponse(response);
                    }
                }
                // Cancels after each item, which finishes the request and disposes the
                // subscription.
                cancel();
            }
        };
        try {
            // A trampoline scheduler is subscribed directly; any other gets observeOn with
            // delayError false.
            if (scheduler instanceof TrampolineScheduler) {
                observable.subscribe(observer);
            } else {
                observable.observeOn(scheduler, false, bufferSize).subscribe(observer);
            }
        } catch (NullPointerException ex) {
            // NullPointerException is rethrown as is; other non-fatal errors go to RxJavaPlugins
            // and are rethrown wrapped in a NullPointerException.
            throw ex;
        } catch (Throwable t) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(t);
            io.reactivex.plugins.RxJavaPlugins.onError(t);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(t);
            throw npe;
        }
    }

    /**
     * Uses no cache, server type 0 and the type's path appended.
     */
    public HttpRequest create(Context context, Class<T> apiServiceClass) {
        createWithOptions(context, apiServiceClass, false, 0, true);
        return this;
    }

    public HttpRequest create(Context context, Class<T> apiServiceClass, int type) {
        return createWithType(context, apiServiceClass, type);
    }

    public T getService() {
        return service;
    }

    public HttpRequest createWithType(Context context, Class<T> apiServiceClass, int type) {
        createWithOptions(context, apiServiceClass, false, type, true);
        return this;
    }

    /**
     * With financeEnabled only types 3 and 4 are accepted, else IllegalArgumentException; unlike
     * the other create methods, mode is passed through instead of 0.
     */
    public HttpRequest createWithTypeAndMode(Context context, Class<T> apiServiceClass, int type, int mode) {
        if (AppConfig.financeEnabled && type != 3 && type != 4) {
            throw new IllegalArgumentException("请传入金融网关类型!");
        }
        init(context, false, mode, type, true);
        this.service = this.retrofit.create(apiServiceClass);
        return this;
    }

    /**
     * Like createWithOptions with appendPath true.
     */
    public HttpRequest createWithFlag(Context context, Class<T> apiServiceClass, boolean useCache, int type) {
        init(context, useCache, 0, type, true);
        this.service = this.retrofit.create(apiServiceClass);
        return this;
    }

    /**
     * appendPath false ends the base URL at the host plus "/" instead of the type's path.
     */
    public HttpRequest createWithOptions(Context context, Class<T> apiServiceClass, boolean
            useCache, int type, boolean appendPath) {
        init(context, useCache, 0, type, appendPath);
        this.service = this.retrofit.create(apiServiceClass);
        return this;
    }

    /**
     * Calling this again after disposal only finishes the request again, since an already disposed
     * subscription is skipped.
     */
    public void cancel() {
        if (this.callback != null) {
            this.callback.finishRequest();
        }
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        Observable observable = this.observable;
        if (observable != null) {
            AndroidSchedulers.mainThread();
            Objects.requireNonNull(observable);
        }
    }

    public void observe(HttpCallback callback, Observable... observables) {

        // The HttpCallback is attached only when init has created the controller.
        if (this.callback != null) {
            this.callback.callback = callback;
        }
        // fromArray plus flatMap with identity merges the observables and subscribes to all at
        // once, since maxConcurrency equals their count; an empty array fails verifyPositive with
        // IllegalArgumentException.
        Observable service = Observable.fromArray(observables);
        Function scheduler = Functions.identity();
        int maxConcurrency = observables.length;
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.verifyPositive(maxConcurrency, "maxConcurrency");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // A single observable makes fromArray a scalar source, so scalarXMap yields that
        // observable itself.
        if (service instanceof ScalarCallable) {
            Object t = ((ScalarCallable) service).call();
            this.observable = t == null ? ObservableEmpty.INSTANCE : ObservableScalarXMap.scalarXMap(t, scheduler);
        } else {
            this.observable = new ObservableFlatMap(service, scheduler, false, maxConcurrency, bufferSize);
        }
        // For serverType 4 in mode 1 this block only checks the key manager for null and casts the
        // data source, which throws ClassCastException when it is not an ApplicationInitTask.
        if (4 == this.serverType && 1 == mode) {
            KeyManager keyManager = KeyManager.getInstance();
            Context context = AppUtils.appContext;
            Objects.requireNonNull(keyManager);
            DataSource dataSource = CacheConfig.getInstance().dataSource;
            if (dataSource != null) {
                ApplicationInitTask applicationInitTask = (ApplicationInitTask) dataSource;
                int applicationPlatform = UserUtils.initialValue;
            }
        }

        this.subscribe();
    }

    /**
     * 初始化
     */
    public final void init(Context context, boolean useCache, int mode, int type, boolean appendPath) {
        // Fields are set before the ApiClient exists so the interceptor sees them on the first
        // call.
        this.serverType = type;
        this.mode = mode;
        this.useCache = useCache;
        // A new controller and converter are made on each init, so calling it again replaces them.
        this.callback = new RequestController(context, this);
        HttpCallbackMarker marker = new ForwardingListener(this);
        Gson gson = new Gson();
        converterFactory = new ResponseConverterFactory(gson, useCache, marker, mode == 1);
        //构建httpClient
        ApiClient apiClient = new ApiClient(type);
        // Links the client's interceptor back to this request; without it the interceptor returns
        // null.
        apiClient.request = this;
        //构建Retrofit
        Retrofit.Builder builder = new Retrofit.Builder();
        List adapterList = new ArrayList<>();
        List converterList = new ArrayList<>();
        // The controller's cacheType mirrors the server type, and onNext uses it to choose the
        // expected inner code.
        this.callback.cacheType = type;
        StringBuilder sb = new StringBuilder();
        // Test environments use plain http; others take the scheme of the base setting (https by default).
        if (!StockUtils2.isTestEnvironment(AppUtils.appContext)) {
            sb.append(app.config.ApiUrls.baseUrl.startsWith("http://") ? "http://" : "https://");
        } else {
            sb.append("http://");
        }
        String baseUrl = AppConstants.getHost(type);

        // Hosts in hosts.get(2), or any host when financeEnabled is off, go through
        // QuoteCache.resolveHost; an empty result falls back to the configured host. Other hosts
        // are used as configured.
        if (!AppConfig.financeEnabled || Arrays.asList(AppConstants.hosts.get(2)).contains(baseUrl)) {
            String resolvedHost = QuoteCache.getInstance().resolveHost(baseUrl);
            if (appendPath) {
                sb.append(!StockUtils2.isEmptyString(resolvedHost) ? resolvedHost : baseUrl);
                sb.append(AppConstants.paths[type]);
            } else {
                sb.append(!StockUtils2.isEmptyString(resolvedHost) ? resolvedHost : baseUrl);
                sb.append("/");
            }
        } else {
            if (appendPath) {
                sb.append(baseUrl);
                sb.append(AppConstants.paths[type]);
            } else {
                sb.append(baseUrl);
                sb.append("/");
            }
        }

        baseUrl = sb.toString();


        Objects.requireNonNull(baseUrl, "baseUrl == null");
        Intrinsics.checkNotNullParameter(baseUrl, "$this$toHttpUrl");
        // HttpUrl.get throws IllegalArgumentException on a malformed URL.
        HttpUrl.Builder baseUrlbuilder = HttpUrl.get(baseUrl).newBuilder();
        HttpUrl baseUrlCompat = baseUrlbuilder.build();

        List<String> pathSegments = baseUrlCompat.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrlCompat);
        }
        Objects.requireNonNull(converterFactory, "factory == null");
        converterList.add(converterFactory);
        adapterList.add(RxJava2CallAdapterFactory.create());


        OkHttpClient okhttpClient = apiClient.client;
        Objects.requireNonNull(okhttpClient, "client == null");
        // Retrofit callbacks run on the executor held by ThreadPoolManager.
        ThreadPoolExecutor callbackExecutor = ThreadPoolManager.getInstance().retrofitExecutor;
        Objects.requireNonNull(callbackExecutor, "executor == null");

        List callAdapterFactories = builder.callAdapterFactories();
        callAdapterFactories.addAll(adapterList);

        List converterFactories = builder.converterFactories();

        converterFactories.addAll(converterList);
        // The client here is the one whose interceptor signs and encrypts each call of the
        // service.
        this.retrofit = builder.client(okhttpClient).baseUrl(baseUrlCompat).callbackExecutor(callbackExecutor).build();
    }

    /**
     * 设置缓存KEY
     */
    public HttpRequest setCacheKey(boolean useNetHistory, String key) {
        // The interceptor appends this to requestPath as "_" plus the key; it is stored even
        // before init.
        this.keySuffix = key;
        if (callback != null) {
            callback.useNetHistory = useNetHistory;
        }
        return this;
    }

    public HttpRequest setShowDialog(boolean showDialog) {
        if (callback != null) {
            // Sets the controller's cacheEnabled flag from the argument; this does nothing before
            // init.
            callback.cacheEnabled = showDialog;
        }
        return this;
    }

    /** Hands the response converter this request, for the raw JSON and the cache. */
    public static final class ForwardingListener implements HttpCallbackMarker {
        public final HttpRequest outer;

        public ForwardingListener(HttpRequest outer) {
            this.outer = outer;
        }
    }
}
