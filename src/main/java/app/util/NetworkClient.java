/*
 * HTTP layer built on OkHttp and RxJava. requestWith wraps a RequestModel in an Observable created
 * from RequestDispatcher and maps each string it emits through ResponseDecryptFunction.
 * enqueueRequest builds the request, picks one of two clients and turns the OkHttp callback into
 * onNext or onError on an emitter, with a 401 reported as LoginExpiredException.
 * handleRequestError reacts to that exception: it sets the shared refreshing flag under a lock on
 * INSTANCE, then either asks the user through AuthHandler to log in again or calls refreshToken,
 * which runs the retry task when it completes. Static helpers decide success from codes in beans
 * and maps.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.BaseResponseBean;
import com.jd.jt2.app.bean.LoginResponseBean;
import com.jd.jt2.lib.model.NetModel;
import com.tencent.mmkv.MMKV;

import io.reactivex.rxjava3.internal.functions.Functions;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

import app.config.ApiUrls;
import app.common.event.ContentType;
import app.common.task.Action;
import app.exception.LoginExpiredException;
import app.net.StringHelper;

/**
 * 项目中的核心网络请求类
 */
public class NetworkClient {
    public static final String TAG;
    /**
     * handleRequestError checks and sets this under a lock on INSTANCE, so concurrent
     * expired-login errors start one refresh or dialog; nothing in this class sets it back to
     * false.
     */
    public static boolean refreshing;
    public static final NetworkClient INSTANCE;
    public static final TypeToken<Map<String, Object>> mapType;
    /**
     * Starts as the stored IMS_AUTHORIZATION entry, or "" when it is absent; handleRequestError
     * sets it to null once the login has expired.
     */
    public String authToken = AppConfig.cache.decodeString("IMS_AUTHORIZATION", "");

    public final okhttp3.MediaType jsonMediaType = okhttp3.MediaType.get(ContentType.APPLICATION_JSON.getType());
    /**
     * Disk cache of 20 × 1024 × 1024 = 20,971,520 bytes in an okhttpCache folder under the app
     * cache directory; only client uses it.
     */
    public final okhttp3.Cache cache =
            new okhttp3.Cache(new File(AppApplication.appContext.getCacheDir(), "okhttpCache"),
                    20 * 1024 * 1024);
    public final Handler handler = new AuthHandler();
    public final okhttp3.Interceptor authInterceptor = new AuthorizationInterceptor(this);
    /**
     * authInterceptor is installed on both clients, but this cache-control interceptor is
     * installed only on client.
     */
    public final okhttp3.Interceptor refreshInterceptor = new CacheControlInterceptor(this);
    public final okhttp3.OkHttpClient client;
    public final okhttp3.OkHttpClient noCacheClient;

    static {
        TAG = NetworkClient.class.getSimpleName();
        INSTANCE = new NetworkClient();
        mapType = new TypeToken<Map<String, Object>>() {};
        new TypeToken<Map<String, String>>() {};
    }

    /**
     * Both clients get identical 60-second connect, write and read timeouts, connection-failure
     * retry and authInterceptor; only client also gets the cache-control interceptor and the disk
     * cache.
     */
    public NetworkClient() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, unit);
        builder.writeTimeout(60L, unit);
        builder.readTimeout(60L, unit);
        builder.addInterceptor(authInterceptor);
        // OkHttp runs application interceptors in the order they are added, so authInterceptor
        // sees each request before refreshInterceptor.
        builder.addInterceptor(refreshInterceptor);
        builder.retryOnConnectionFailure(true);
        // 设置缓存
        builder.cache(cache);

        client = new okhttp3.OkHttpClient(builder);
        okhttp3.OkHttpClient.Builder builder2 = new okhttp3.OkHttpClient.Builder();
        builder2.connectTimeout(60L, unit);
        builder2.writeTimeout(60L, unit);
        builder2.readTimeout(60L, unit);
        builder2.addInterceptor(authInterceptor);
        builder2.retryOnConnectionFailure(true);

        noCacheClient = new okhttp3.OkHttpClient(builder2);
    }

    /**
     * 检查 BaseResponseBean 的结果，并根据结果执行不同的操作
     *
     * @param responseBean   BaseResponseBean 对象
     * @param successRunnable 成功时执行的 Runnable
     * @param failConsumer    失败时消费的 Consumer
     */
    public static void checkBeanResult(BaseResponseBean responseBean, Action successRunnable,
                                       Consumer<String> failConsumer) {
        // 如果响应成功，则执行成功 Runnable 的动作
        if (isBeanSuccess(responseBean)) {
            // On failure the message is msg, or resText when msg is null; it may still be null
            // when both are missing.
            successRunnable.run();
        } else {
            // 否则，获取失败消息并消费
            failConsumer.accept(Optional.ofNullable(responseBean.getMsg())
                    .orElse(responseBean.getResText()));
        }
    }

    /**
     * 检查 map 数据是否满足指定的成功状态，并执行相应的操作。
     *
     * @param map            返回的 map 响应数据
     * @param successRunnable 成功时执行的回调 Runnable
     * @param failConsumer    失败时执行的回调 Consumer
     */
    public static void checkMapResult(Map<?, ?> map, Action successRunnable,
                                      Consumer<String> failConsumer) {
        // 如果返回成功，则执行成功时的回调
        if (isMapSuccess(map)) {
            // On failure the message falls back from msg to resText to "no fail msg", and
            // non-string values pass through String.valueOf; for example, {code: -1, resText: 500}
            // yields "500".
            successRunnable.run();
        } else {
            // 否则执行失败时的回调，并传入失败原因
            failConsumer.accept(Optional.ofNullable(Optional.ofNullable(map.get("msg"))
                    .orElse(map.get("resText"))).map(String::valueOf).orElse("no fail msg"));
        }
    }

    /**
     * 判断 BaseResponseBean 是否成功。
     *
     * @param responseBean BaseResponseBean 实例
     * @return 是否成功
     */
    public static boolean isBeanSuccess(BaseResponseBean responseBean) {
        // 如果 code 属性为空，则使用 resCode 属性
        String code = responseBean.getCode();
        // An empty code falls back to resCode; for example, code "" with resCode "000000" counts
        // as success.
        if (CommonUtils.isEmptyStr(code)) {
            code = responseBean.getResCode();
        }
        // 如果 code 为 "0" 或 "000000"，则表示请求成功
        return "0".equals(code) || "000000".equals(code);
    }

    /**
     * 检查map数据是否成功。
     *
     * @param map 数据返回的map集合
     * @return 是否成功
     */
    public static boolean isMapSuccess(Map<?, ?> map) {
        // A null code falls back to resCode, and if both are missing String.valueOf gives "null",
        // which fails; an Integer 0 becomes "0" and passes, whereas any value whose text differs,
        // such as 0.0, does not.
        String code = String.valueOf(Optional.ofNullable(map.get("code")).orElse(map.get("resCode")));
        return "0".equals(code) || "000000".equals(code);
    }


    /**
     * 处理错误的请求异常
     *
     * @param TAG       标签
     * @param exp       异常
     * @param retryTask 重试的任务
     */
    public static void handleRequestError(String TAG, Throwable exp, Action retryTask) {
        // Every error is logged, but only LoginExpiredException leads to any further action.
        Log.e(TAG, exp.getMessage(), exp);
        if (exp instanceof LoginExpiredException) {
            // Check-and-set under one lock, so only the first caller proceeds; while refreshing is
            // true, later callers return here and their retry task is not run.
            synchronized (INSTANCE) {
                if (refreshing) {
                    Log.e("--refresh", "--------no refresh-------");
                    return;
                }
                refreshing = true;
            }
            MMKV cache = AppConfig.cache;
            // The stored and in-memory tokens are cleared before the dialog or refresh starts.
            cache.remove("IMS_AUTHORIZATION");
            INSTANCE.authToken = null;
            Log.e("--refresh", "--------start-------");
            // A user flagged as logged in gets AuthHandler's re-login dialog, with the retry task
            // carried in msg.obj; everyone else goes straight to refreshToken.
            if (cache.decodeBool("user_is_login", false)) {
                Message msg = new Message();
                msg.what = AuthHandler.WHAT_SESSION_EXPIRED;
                msg.obj = retryTask;
                INSTANCE.handler.sendMessage(msg);
            } else {
                refreshToken(retryTask);
            }
        }
    }

    /**
     * 刷新Token，并执行后续操作
     *
     * @param retryRequest 刷新完成后执行的任务
     */
    @SuppressLint("CheckResult")
    public static void refreshToken(Action retryRequest) {
        MMKV cache = AppConfig.cache;
        String tag = LoginState.TAG;
        boolean isLogin = cache.decodeBool("user_is_login", false);
        String systemUserID = cache.decodeString("system_user_id");
        String token = cache.decodeString("IMS_AUTHORIZATION");
        io.reactivex.rxjava3.core.Observable refresh;
        // The source is chosen by stored state. A logged-in user with a system user id uses
        // StatusSource. A user id plus a stored token uses ValueEmitter. Otherwise a guest login
        // is sent to the tourist endpoint with the IMEI as an encrypted form parameter, and its
        // result is flat-mapped by GuestLoginHandler.
        if (isLogin && !CommonUtils.isEmptyStr(systemUserID)) {
            refresh = new io.reactivex.rxjava3.internal.operators.observable.ObservableCreate<>(new StatusSource(systemUserID));
        } else if (!CommonUtils.isEmptyStr(systemUserID) && !CommonUtils.isEmptyStr(token)) {
            refresh = new io.reactivex.rxjava3.internal.operators.observable.ObservableCreate<>(new ValueEmitter(systemUserID));
        } else {
            // 创建游客登录请求
            NetModel.RequestModel model = new NetModel.RequestModel();
            NetModel.RequestModel requestModel = StringHelper.setRequestUrl(new StringBuilder(),
                    ApiUrls.GATEWAY, "/gateway/api/jtzx/app/v1/uc/n/tourist", model)
                    .addParam("imei", ApiUrls.IMEI)
                    .options(new NetModel.Options()
                            .contentType(NetModel.ContentType.FORM)
                            .crypto(true));
            refresh = StringHelper.queryWithMapper(LoginResponseBean.GuestLogin.class, INSTANCE, requestModel, null)
                    .flatMap(GuestLoginHandler.INSTANCE, false, Integer.MAX_VALUE);
        }
        // Whichever source was chosen, its items are flat-mapped by BooleanResultMapper;
        // RefreshCompleteConsumer receives them together with the retry task, and
        // HandlerMessageConsumer receives any error.
        refresh.flatMap(BooleanResultMapper.instance, false, Integer.MAX_VALUE)
                .subscribe(new RefreshCompleteConsumer(retryRequest), HandlerMessageConsumer.INSTANCE,
                        Functions.EMPTY_ACTION);
    }

    /**
     * 发送网络请求。
     *
     * @param url       请求的URL
     * @param method    请求的方法（GET/POST等）
     * @param authRequired  为 true 时使用带缓存的客户端
     * @param body      请求的正文数据
     * @param observer  请求的回调接口
     */
    public final void enqueueRequest(@NonNull String url, @NonNull NetModel.HTTPMethod method, boolean authRequired,
                                     okhttp3.RequestBody body, io.reactivex.rxjava3.core.ObservableEmitter<String> observer) {
        okhttp3.Request request = buildRequest(url, method, body);
        okhttp3.Call call = (authRequired ? client : noCacheClient).newCall(request);
        okhttp3.Callback callback = new okhttp3.Callback() {
            // Failures at the connection level, such as timeouts or unreachable hosts, reach the
            // subscriber as a RuntimeException naming the URL, with the IOException kept as its
            // cause.
            @Override
            public void onFailure(@NotNull okhttp3.Call call, @NotNull IOException e) {
                ((io.reactivex.rxjava3.core.ObservableEmitter) observer).onError(new RuntimeException(
                        "请求--  " + url + "  --失败，error message：" + e.getMessage(), e));
            }

            @Override
            public void onResponse(@NotNull okhttp3.Call call, @NotNull okhttp3.Response response) {
                // token失效
                int respCode = response.code();
                // 401 is tested before the generic 2xx range check so that an expired login gets
                // its own exception type.
                if (respCode == 401) {
                    // The body is closed because it will not be read. A 401 from the refresh
                    // endpoint becomes a plain RuntimeException, so handleRequestError does not
                    // start a refresh for it; any other 401 becomes LoginExpiredException.
                    response.close();
                    // refresh 接口失败
                    if (url.equals(ApiUrls.GATEWAY + "/gateway/api/jtzx/app/ims/refresh")) {
                        ((io.reactivex.rxjava3.core.ObservableEmitter) observer).onError(new RuntimeException("refresh userToken fail!!! code: 401"));
                    } else {
                        // 告知token过期
                        ((io.reactivex.rxjava3.core.ObservableEmitter) observer).onError(new LoginExpiredException(url));
                    }
                    return;
                }
                // Any other status outside 200–299, for example 404 or 500, becomes a
                // RuntimeException carrying the URL and the status code.
                if (respCode < 200 || respCode > 299) {
                    response.close();
                    ((io.reactivex.rxjava3.core.ObservableEmitter) observer).onError(new RuntimeException(
                            "请求--  " + url + "  --失败，response code：" + respCode));
                    return;
                }

                // ResponseBodyParser reads and closes the body and yields null if reading fails;
                // RxJava 3's create emitter turns onNext(null) into a NullPointerException
                // delivered through onError.
                String jsonStr = Optional.of(response).map(new ResponseBodyParser(response)).orElse(null);
                ((io.reactivex.rxjava3.core.ObservableEmitter) observer).onNext(jsonStr);
            }
        };
        call.enqueue(callback);
    }

    public final okhttp3.Request buildRequest(@NonNull String url, @NonNull NetModel.HTTPMethod method, okhttp3.RequestBody body) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        Log.e(TAG, "========>" + url);
        builder.url(url);
        //setting request body
        if (NetModel.HTTPMethod.GET == method) {
            // Only GET is sent without a body; every other HTTPMethod value is sent as POST with
            // the given body.
            builder.method(method.name(), null);
        } else {
            builder.post(body);
        }
        builder.header("User-Agent", "Android-1.1.40");
        // The token header is read from the stored "token" entry on every build, or "" when
        // absent, separately from authToken and IMS_AUTHORIZATION.
        builder.header("token", AppConfig.cache.decodeString("token", ""));
        return builder.build();
    }

    public io.reactivex.rxjava3.core.Observable<Map<String, Object>> request(@NonNull NetModel.RequestModel requestModel) {
        // Emits each response as a Map via StringToMapFunction, with no extra transform.
        return requestWith(requestModel, StringToMapFunction.instance, null);
    }

    /**
     * 发起网络请求，并返回指定类型的数据
     *
     * @param requestModel 请求模型对象
     * @param clazz        数据解析转换器
     * @param transform    数据解析转换器
     * @return 指定类型的数据
     */
    public final <T> io.reactivex.rxjava3.core.Observable<T> requestWith(@NonNull NetModel.RequestModel requestModel,
                                             Function<String, T> clazz, Function<String, T> transform) {
        // Missing options are replaced with defaults, and the same options object goes to both the
        // dispatcher and the decrypt step, so the settings used to send and to decode a request
        // agree.
        NetModel.Options options = Optional.ofNullable(requestModel.options).orElse(new NetModel.Options());
        io.reactivex.rxjava3.internal.operators.observable.ObservableCreate sourceObservable =
                new io.reactivex.rxjava3.internal.operators.observable.ObservableCreate<>(new RequestDispatcher(this,
                        requestModel, options));
        return new io.reactivex.rxjava3.internal.operators.observable.ObservableMap<>(sourceObservable,
                new ResponseDecryptFunction(options, requestModel, transform, clazz));
    }

    public io.reactivex.rxjava3.core.Observable<JSONObject> requestJson(@NonNull NetModel.RequestModel requestModel) {
        // Same pipeline as request, but JsonParseFunction3 produces a fastjson JSONObject.
        return requestWith(requestModel, JsonParseFunction3.INSTANCE, null);
    }

    public final String extractMessage(Map<String, Object> objectMap) {
        // A null map yields null; otherwise the map passes through MapToListFunction and then
        // JoinAmpersandFunction, and the result is cast to String.
        return (String) Optional.ofNullable(objectMap).map(MapToListFunction.INSTANCE)
                .map(JoinAmpersandFunction.instance).orElse(null);
    }

    /**
     * Handler for login dialogs; its private constructor limits creation to NetworkClient, which
     * keeps one instance in its handler field.
     */
    public static class AuthHandler extends Handler {
        public static final int WHAT_SESSION_EXPIRED = 0;

        private AuthHandler() {
        }

        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // Message 0 shows a confirm/cancel dialog on the top activity: confirm goes to
            // LoginDialogClickListener and cancel gives the retry task to ConfirmClickListener.
            // Message 1 shows a network error notice, and every other value is ignored.
            if (what == WHAT_SESSION_EXPIRED) {
                NetworkClient client = NetworkClient.INSTANCE;
                Action t = (Action) msg.obj;
                new AlertDialog.Builder(AppApplication.getTopActivity()).setTitle("温馨提示")
                        .setMessage("当前登录已过期，是否重新登录？")
                        .setPositiveButton("确定", new LoginDialogClickListener(client))
                        .setNegativeButton("取消", new ConfirmClickListener(t)).create().show();
            } else if (what == 1) {
                Activity activity = AppApplication.getTopActivity();
                new AlertDialog.Builder(activity).setTitle("温馨提示")
                        .setMessage("网络异常").setPositiveButton("确定", DialogClickListener.INSTANCE)
                        .create().show();
            }
        }
    }
}
