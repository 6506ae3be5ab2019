/*
 * Marks the user as guest or not from the constructor flag, stores the user as JSON under user in
 * KeyValueStore.cache, and returns the same object so the stream continues with it.
 */
package app.util;

import com.jd.jt2.app.bean.LoginResponseBean;

import io.reactivex.rxjava3.functions.Function;

public final class SaveUserFunction implements Function<LoginResponseBean.UserData, LoginResponseBean.UserData> {
    public final boolean guest;

    @Override
    public final LoginResponseBean.UserData apply(LoginResponseBean.UserData data) {
        data.setGuest(this.guest);
        KeyValueStore.cache.encode("user", JsonUtils.toJson(data));
        return data;
    }

    public SaveUserFunction(boolean guest) {
        this.guest = guest;
    }
}
