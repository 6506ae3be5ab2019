/*
 * Keeps the header and scroll position in step with account events. "OrderRefresh" only scrolls to
 * the top. "Logout" resets the head image to the default avatar, and "LoginOK" or "userInfo"
 * reloads the user through the presenter; both also scroll to the top. Non-custom events and other
 * texts are ignored.
 */
package app.home.taurus;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.lib.model.EventData;

import java.util.Objects;

public final class UserEventObserver implements Observer {
    public final DalmeVikFragment fragment;

    @Override
    public final void onChanged(Object event) {
        DalmeVikFragment fragment = this.fragment;
        EventData data = (EventData) event;
        Objects.requireNonNull(fragment);
        if (data.what == NativeCommand.CUSTOM) {
            if ("OrderRefresh".equals(data.data.toString())) {
                fragment.scrollToTop();
                return;
            }
            if ("Logout".equals(data.data.toString())) {
                ImageUtils.loadImageWithPlaceholder(fragment.activity, "", fragment.headImage, R.mipmap.def_head);
                fragment.scrollToTop();
            } else if ("LoginOK".equals(data.data.toString()) || "userInfo".equals(data.data.toString())) {
                fragment.presenter.loadUserInfo();
                fragment.scrollToTop();
            }
        }
    }

    public UserEventObserver(DalmeVikFragment fragment) {
        this.fragment = fragment;
    }
}
