/*
 * Static helpers around the login session, all routed through NetworkClient.INSTANCE and RxJava,
 * so their results arrive asynchronously. A login request reports its outcome as a Boolean to a
 * caller-supplied consumer. The login check defers to the application object. Logout tears down
 * push, reminder, music and activity state in a fixed order. A builder prepares the token-refresh
 * request.
 */
package app.util;

import android.content.Context;

import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.common.event.NativeCommand;
import app.net.StringHelper;
import app.push.AliasResultIgnoreCallback;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.LoginResponseBean;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.message.PushAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.function.Consumer;

/**
 *   封装了与用户登录、登出相关的工具方法，包括登录结果回调处理、登录状态检测、退出登录操作以及刷新Token接口的请求构造
 *
 */
public class LoginState {
    public static final String TAG = LoginState.class.getSimpleName();

    /**
     * 发起请求并将结果设置为登录状态
     *
     * @param requestModel 请求参数
     * @param callback     回调函数，接收 Boolean 参数，表示登录状态
     */
    public static void requestWithCallback(NetModel.RequestModel requestModel, Consumer<Boolean> callback) {
        // The raw response string becomes a Map and is then flat-mapped by ResponseCheckFunction
        // with unbounded concurrency; LoginDataConsumer receives success and LogoutOnErrorHandler
        // receives any error, and both wrap the same callback.
        NetworkClient.INSTANCE.requestWith(requestModel, // 请求参数
                StringToMapFunction.instance, // 映射处理
                null)
                .flatMap(ResponseCheckFunction.INSTANCE, false, Integer.MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                // 订阅请求：成功回调、错误回调
                .subscribe(new LoginDataConsumer(callback),
                        new LogoutOnErrorHandler(callback),
                        Functions.EMPTY_ACTION);
    }

    /**
     * 判断当前用户是否已登录
     *
     * @return 是否已登录
     */
    public static boolean isLoggedIn() {
        return AppApplication.instance.isLoggedIn();
    }


    /**
     * 退出登录
     * 该方法用于执行退出登录操作，包括清除本地缓存、提醒和Tag信息等操作。
     *
     */
    public static void logout(Context context) {
        // Pending handler messages are dropped first, including the hourly 990 message that
        // DelayedRefreshCallback schedules, so no scheduled tag work runs after logout; pending
        // tags are flushed before the alias is removed.
        PushTagManager.handler.removeCallbacksAndMessages(null);
        ReminderManager.reset();
        PushTagManager.flushPendingTags();
        //解绑当前用户和设备
        String phone = AppApplication.instance.getUserBean().phone;
        PushAgent.getInstance(context).deleteAlias(phone, "zzbpro", AliasResultIgnoreCallback.INSTANCE);
        AppApplication.instance.logout();
        AppConfig.cache.remove("music_click");
        // The shared controller must be a MusicPlayerController or this cast throws; only a
        // playing player is advanced and has its playback state cleared, and a stopped player is
        // left as is.
        MusicPlayerController player = (MusicPlayerController) PlayerProvider.controller;
        if (player.isPlaying()) {
            player.playNext();
            PlaybackState.instance.clear();
        }
        // 使用LiveEventBus通知其他组件登出
        LiveEventBus.get("userInfoChange").post(EventData.instance(NativeCommand.CUSTOM, "Logout"));
        AppApplication.finishOtherActivities();
    }

    //------------------------------------------------ 刷新token ---------------------------------------------------

    /**
     * 构造刷新Token的Observable
     *
     * @return 刷新Token的Observable
     */
    public static io.reactivex.rxjava3.core.Observable<LoginResponseBean.UserData> buildRefreshRequest(boolean canRetry) {
        // The request carries dt as null and isGuest set from canRetry, and it is encrypted;
        // NetworkClient.enqueueRequest treats a 401 from this exact refresh URL as a plain failure
        // rather than LoginExpiredException, so a failed refresh cannot trigger another refresh.
        NetModel.RequestModel model = new NetModel.RequestModel();
        NetModel.RequestModel refreshModel = StringHelper.setRequestUrl(new StringBuilder(), app.config.ApiUrls.GATEWAY,
                "/gateway/api/jtzx/app/ims/refresh", model).
                addParam("dt", null).addParam("isGuest", canRetry)
                .options(new NetModel.Options().crypto(true));

        io.reactivex.rxjava3.core.Observable source = StringHelper.queryWithMapper(LoginResponseBean.UserData.class, NetworkClient.INSTANCE,
                refreshModel, null);
        // Each parsed UserData passes through SaveUserFunction, built with the same flag, before
        // it reaches the subscriber.
        return new io.reactivex.rxjava3.internal.operators.observable.ObservableMap<>(source, new SaveUserFunction(canRetry));
    }
}
