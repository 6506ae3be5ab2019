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

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

import app.common.config.ApiUrls;
import app.common.event.ContentType;
import app.common.task.Action;
import app.exception.LoginExpiredException;
import app.net.StringHelper;

/**
 * 项目中的核心网络请求类
 */
public class NetworkClient {
    public static final String TAG;
    public static boolean refreshing;
    public static final NetworkClient INSTANCE;
    public static final TypeToken<Map<String, Object>> mapType;
    public String authToken = AppConfig.cache.decodeString("IMS_AUTHORIZATION", "");

    public final s.c0 jsonMediaType = s.c0.b(ContentType.APPLICATION_JSON.getType());
    public final s.d cache =
            new s.d(new File(AppApplication.appContext.getCacheDir(), "okhttpCache"),
                    20 * 1024 * 1024);
    public final Handler handler = new AuthHandler();
    public final s.b0 authInterceptor = new AuthorizationInterceptor(this);
    public final s.b0 refreshInterceptor = new CacheControlInterceptor(this);
    public final s.e0 client;
    public final s.e0 noCacheClient;

    static {
        TAG = NetworkClient.class.getSimpleName();
        INSTANCE = new NetworkClient();
        mapType = new TypeToken<Map<String, Object>>() {};
        new TypeToken<Map<String, String>>() {};
    }

    public NetworkClient() {
        s.e0.a builder = new s.e0.a();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.b(60L, unit);
        builder.f(60L, unit);
        builder.d(60L, unit);
        builder.a(authInterceptor);
        builder.a(refreshInterceptor);
        builder.f = true;
        // 设置缓存
        builder.k = cache;

        client = new s.e0(builder);
        s.e0.a builder2 = new s.e0.a();
        builder2.b(60L, unit);
        builder2.f(60L, unit);
        builder2.d(60L, unit);
        builder2.a(authInterceptor);
        builder2.f = true;

        noCacheClient = new s.e0(builder2);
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
    public static void checkMapResult(Map<String, Object> map, Action successRunnable,
                                      Consumer<String> failConsumer) {
        // 如果返回成功，则执行成功时的回调
        if (isMapSuccess(map)) {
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
    public static boolean isMapSuccess(Map<String, Object> map) {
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
        Log.e(TAG, exp.getMessage(), exp);
        if (exp instanceof LoginExpiredException) {
            synchronized (INSTANCE) {
                if (refreshing) {
                    Log.e("--refresh", "--------no refresh-------");
                    return;
                }
                refreshing = true;
            }
            MMKV cache = AppConfig.cache;
            cache.remove("IMS_AUTHORIZATION");
            INSTANCE.authToken = null;
            Log.e("--refresh", "--------start-------");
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
        cache.remove("system_user_id");
        String tag = LoginState.TAG;
        boolean isLogin = cache.decodeBool("user_is_login", false);
        String systemUserID = cache.decodeString("system_user_id");
        String token = cache.decodeString("IMS_AUTHORIZATION");
        m.a.u.c.d refresh;
        if (isLogin && !CommonUtils.isEmptyStr(systemUserID)) {
            refresh = new m.a.u.g.e.a.d<>(new StatusSource(systemUserID));
        } else if (!CommonUtils.isEmptyStr(systemUserID) && !CommonUtils.isEmptyStr(token)) {
            refresh = new m.a.u.g.e.a.d<>(new ValueEmitter(systemUserID));
        } else {
            // 创建游客登录请求
            NetModel.RequestModel model = new NetModel.RequestModel();
            NetModel.RequestModel requestModel = StringHelper.withUrl(new StringBuilder(),
                    "http://203.0.113.10:8081", "/gateway/api/jtzx/app/v1/uc/n/tourist", model)
                    .addParam("imei", ApiUrls.IMEI)
                    .options(new NetModel.Options()
                            .contentType(NetModel.ContentType.FORM)
                            .crypto(true));
            refresh = StringHelper.requestBean(LoginResponseBean.GuestLogin.class, INSTANCE, requestModel, null)
                    .h(GuestLoginHandler.INSTANCE, false, Integer.MAX_VALUE);
        }
        refresh.h(BooleanResultMapper.instance, false, Integer.MAX_VALUE)
                .l(new RefreshCompleteConsumer(retryRequest), HandlerMessageConsumer.INSTANCE,
                        m.a.u.g.b.a.c_4);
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
                                     s.j0 body, m.a.u.c.e<String> observer) {
        s.g0 request = buildRequest(url, method, body);
        s.f call = (authRequired ? client : noCacheClient).b(request);
        s.g callback = new s.g() {
            @Override
            public void onFailure(@NotNull s.f call, @NotNull IOException e) {
                ((m.a.u.g.e.a.d.a) observer).a(new RuntimeException(
                        "请求--  " + url + "  --失败，error message：" + e.getMessage(), e));
            }

            @Override
            public void onResponse(@NotNull s.f call, @NotNull s.k0 response) {
                // token失效
                int respCode = response.e_3;
                if (respCode == 401) {
                    // refresh 接口失败
                    if (url.equals("http://203.0.113.10:8081" + "/gateway/api/jtzx/app/ims/refresh")) {
                        ((m.a.u.g.e.a.d.a) observer).a(new RuntimeException("refresh userToken fail!!! code: 401"));
                    } else {
                        // 告知token过期
                        ((m.a.u.g.e.a.d.a) observer).a(new LoginExpiredException(url));
                    }
                    return;
                }
                if (respCode < 200 || respCode > 299) {
                    ((m.a.u.g.e.a.d.a) observer).a(new RuntimeException(
                            "请求--  " + url + "  --失败，response code：" + respCode));
                    return;
                }

                String jsonStr = Optional.of(response).map(new ResponseBodyParser(response)).orElse(null);
                ((m.a.u.g.e.a.d.a) observer).b(jsonStr);
            }
        };
        ((s.r0.f.e) call).V(callback);
    }

    public final s.g0 buildRequest(@NonNull String url, @NonNull NetModel.HTTPMethod method, s.j0 body) {
        s.g0.a builder = new s.g0.a();
        Log.e(TAG, "========>" + url);
        builder.h(url);
        //setting request body
        if (NetModel.HTTPMethod.GET == method) {
            builder.d(method.name(), null);
        } else {
            builder.e(body);
        }
        builder.c_4.g("User-Agent", "Android-1.1.40");
        builder.b("token", AppConfig.cache.decodeString("token", ""));
        return builder.a();
    }

    public m.a.u.c.d<Map<String, Object>> request(@NonNull NetModel.RequestModel requestModel) {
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
    public final <T> m.a.u.c.d<T> requestWith(@NonNull NetModel.RequestModel requestModel,
                                             Function<String, T> clazz, Function<String, T> transform) {
        NetModel.Options options = Optional.ofNullable(requestModel.options).orElse(new NetModel.Options());
        m.a.u.g.e.a.d sourceObservable =
                new m.a.u.g.e.a.d<>(new RequestDispatcher(this,
                        requestModel, options));
        return new m.a.u.g.e.a.l_2<>(sourceObservable,
                new ResponseDecryptFunction(options, requestModel, transform, clazz));
    }

    public m.a.u.c.d<JSONObject> requestJson(@NonNull NetModel.RequestModel requestModel) {
        return requestWith(requestModel, JsonParseFunction3.INSTANCE, null);
    }

    public final String extractMessage(Map<String, Object> objectMap) {
        return (String) Optional.ofNullable(objectMap).map(MapToListFunction.INSTANCE)
                .map(JoinAmpersandFunction.instance).orElse(null);
    }

    public static class AuthHandler extends Handler {
        public static final int WHAT_SESSION_EXPIRED = 0;

        private AuthHandler() {
        }

        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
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
