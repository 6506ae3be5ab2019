/*
 * Maps a guest-login response to the next Observable in a login chain. On success it caches the
 * guest user in MMKV and emits through a TrueResultEmitter holding the user id; otherwise it logs
 * the message and response text and returns an error Observable, so downstream error handlers run.
 */
package app.util;

import android.util.Log;

import com.jd.jt2.app.bean.LoginResponseBean;
import com.tencent.mmkv.MMKV;

import app.net.StringHelper;

import io.reactivex.rxjava3.functions.Function;

public final class GuestLoginHandler implements Function {
    public static final GuestLoginHandler INSTANCE = new GuestLoginHandler();

    @Override
    public Object apply(Object resp) {
        LoginResponseBean.GuestLogin guestLogin = (LoginResponseBean.GuestLogin) resp;
        String tag = LoginState.TAG;
        if (ApiClient.isBeanSuccess(guestLogin)) {
            LoginResponseBean.UserData data = guestLogin.getData();
            String userId = data.getUserId();
            MMKV mmkv = AppConfig.cache;
            // The login flag is stored as false and the user is marked as guest before
            // serialising, so the cached "user" JSON records a guest.
            mmkv.encode("user_is_login", false);
            mmkv.encode("system_user_id", userId);
            data.setGuest(true);
            mmkv.encode("user", JsonUtils.toJson(data));
            return io.reactivex.rxjava3.core.Observable.create(new TrueResultEmitter(userId));
        }
        Log.e(LoginState.TAG, StringHelper.startBuilder("get guest id fail!!!!, error data: ").append(guestLogin.getMsg()).append(guestLogin.getResText()).toString());
        return io.reactivex.rxjava3.core.Observable.error(new RuntimeException("get guest id fail"));
    }
}
