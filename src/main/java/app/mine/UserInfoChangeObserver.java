/*
 * Handles "userInfoChange" bus events for MineFragment. Only CUSTOM events count, and the data's
 * string form picks the action. Logout resets the avatar and sets the name to the login/register
 * prompt. LoginOK and userInfo both fetch user info again without a loading dialog, and any other
 * string is ignored.
 */
package app.mine;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.lib.model.EventData;

import java.util.Objects;

public final class UserInfoChangeObserver implements Observer {
    public final MineFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        MineFragment mineFragment = this.fragment;
        EventData eventData = (EventData) obj;
        Objects.requireNonNull(mineFragment);
        if (eventData.what == NativeCommand.CUSTOM) {
            // toString is called on eventData.data, so CUSTOM events must carry non-null data.
            if ("Logout".equals(eventData.data.toString())) {
                ImageUtils.loadImageWithPlaceholder(mineFragment.activity, "", mineFragment.avatarIV, R.mipmap.def_head);
                mineFragment.nameTV.setText("登录/注册");
            } else if ("LoginOK".equals(eventData.data.toString())) {
                mineFragment.presenter.loadUserInfo(false);
            } else if ("userInfo".equals(eventData.data.toString())) {
                mineFragment.presenter.loadUserInfo(false);
            }
        }
    }

    public UserInfoChangeObserver(MineFragment fzzMineFragment) {
        this.fragment = fzzMineFragment;
    }
}
