/*
 * Records a logged-in user: stores the user id and a logged-in flag in KeyValueStore.cache, posts
 * a LoginOK custom event on the userInfoChange bus channel, and then reports true to the consumer.
 * Because of this order, bus listeners and the consumer run after the stored state has been
 * written.
 */
package app.util;

import com.jd.jt2.app.bean.LoginResponseBean;
import com.tencent.mmkv.MMKV;

import app.common.event.NativeCommand;
import app.common.task.Action;

import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.function.Consumer;

public final class SaveLoginStateRunnable implements Action {
    public final Consumer<Boolean> consumer;
    public final LoginResponseBean.UserData user;

    @Override
    public final void run() {
        MMKV kv = KeyValueStore.cache;
        kv.encode("system_user_id", this.user.getUserId());
        kv.encode("user_is_login", true);
        LiveEventBus.get("userInfoChange").post(EventData.instance(NativeCommand.CUSTOM, "LoginOK"));
        this.consumer.accept(Boolean.TRUE);
    }

    public SaveLoginStateRunnable(LoginResponseBean.UserData user, Consumer<Boolean> consumer) {
        this.user = user;
        this.consumer = consumer;
    }
}
