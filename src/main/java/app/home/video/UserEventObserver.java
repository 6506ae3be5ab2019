/*
 * Reacts to CUSTOM events for the video home and ignores every other command. "Logout" resets the
 * avatar to the default head and scrolls the current page to the top. "LoginOK" and "userInfo"
 * scroll to the top and reload the user info. "OrderRefresh" only scrolls to the top.
 */
package app.home.video;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.lib.model.EventData;

import java.util.Objects;

public final class UserEventObserver implements Observer {

    public final HomeVideoFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {

        HomeVideoFragment homeVideoFragment = fragment;
        EventData eventData = (EventData) obj;

        Objects.requireNonNull(homeVideoFragment);
        if (eventData.what == NativeCommand.CUSTOM) {
            // data is read with toString for every comparison, so CUSTOM events must carry
            // non-null data.
            if ("Logout".equals(eventData.data.toString())) {
                ImageUtils.loadImageWithPlaceholder(homeVideoFragment.activity, "", homeVideoFragment.headImage, R.mipmap.def_head);
                homeVideoFragment.scrollCurrentToTop();
            } else if ("LoginOK".equals(eventData.data.toString())
                    || "userInfo".equals(eventData.data.toString())) {
                homeVideoFragment.scrollCurrentToTop();
                homeVideoFragment.presenter.loadUserInfo();

            } else if ("OrderRefresh".equals(eventData.data.toString())) {
                homeVideoFragment.scrollCurrentToTop();
            }
        }
    }

    public UserEventObserver(HomeVideoFragment videoHomeFragment) {
        this.fragment = videoHomeFragment;
    }
}
