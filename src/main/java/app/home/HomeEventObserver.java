/*
 * Reacts only to CUSTOM EventData, branching on the payload string. Logout resets the avatar,
 * reloads the message count and refreshes the current page. LoginOK reloads user, channels and
 * count, then refreshes. userInfo reloads channels and user. OrderRefresh reloads channels and
 * refreshes. Other payloads are ignored.
 */
package app.home;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.lib.model.EventData;

public final class HomeEventObserver implements Observer {

    public final HomeFragment fragment;

    public HomeEventObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EventData data = (EventData) obj;
        if (data.what == NativeCommand.CUSTOM) {
            // A null payload throws NullPointerException here. Each branch calls toString again on
            // the same payload.
            if ("Logout".equals(data.data.toString())) {
                // Puts the def_head placeholder into avatarView through the fragment's activity.
                ImageUtils.loadImageWithPlaceholder(fragment.activity, "", fragment.avatarView, R.mipmap.def_head);
                fragment.presenter.loadMsgCount();
                fragment.refreshCurrentFragment();
            } else if ("LoginOK".equals(data.data.toString())) {
                fragment.presenter.loadUserInfo();
                fragment.presenter.loadChannels(false);
                fragment.presenter.loadMsgCount();
                fragment.refreshCurrentFragment();
            } else if ("userInfo".equals(data.data.toString())) {
                fragment.presenter.loadChannels(false);
                fragment.presenter.loadUserInfo();
            } else if ("OrderRefresh".equals(data.data.toString())) {
                fragment.presenter.loadChannels(false);
                fragment.refreshCurrentFragment();
            }
        }
    }
}
