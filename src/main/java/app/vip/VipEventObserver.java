/*
 * Reacts to custom app events on the VIP home fragment. A "Logout" event resets the header to the
 * guest state, clears vipInfo and swaps the VIP-only sections for the login and non-VIP ones.
 * "LoginOK" and "userInfo" events reload the user VIP data and the VIP info through the fragment's
 * vipPresenter. Events other than NativeCommand.CUSTOM, and any other custom text, are ignored.
 */
package app.vip;

import android.view.View;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.lib.model.EventData;

final class VipEventObserver implements Observer {
    private final VipHomeFragment presenter;

    VipEventObserver(VipHomeFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object value) {
        EventData data = (EventData) value;
        if (data.what == NativeCommand.CUSTOM) {
            // The payload is matched by its toString text, so data.data must be non-null for every
            // custom event.
            if ("Logout".equals(data.data.toString())) {
                ImageUtils.loadImageWithPlaceholder(presenter.activity, "", presenter.headImage, R.mipmap.def_head);
                presenter.nameText.setText(presenter.getString(R.string.login_or_register));
                presenter.unlockButton.setText(presenter.activity.getString(R.string.open_vip));
                presenter.topDescText.setText(presenter.getString(R.string.buy_vip_have_some));
                presenter.nameText.setTextColor(presenter.activity.getColor(R.color.color_FF4E57));
                // Clears the VIP info so the previous member's data isn't kept.
                presenter.vipInfo = null;
                // Four VIP views are hidden and three guest views shown, so exactly one of the two
                // sets is visible after logout.
                presenter.vipLayout.setVisibility(View.GONE);
                presenter.vipText.setVisibility(View.GONE);
                presenter.vipScrollView.setVisibility(View.GONE);
                presenter.vipLiveLayout.setVisibility(View.GONE);
                presenter.loginLayout.setVisibility(View.VISIBLE);
                presenter.nonVipLiveLayout.setVisibility(View.VISIBLE);
                presenter.interestsLayout.setVisibility(View.VISIBLE);
            } else if ("LoginOK".equals(data.data.toString()) || "userInfo".equals(data.data.toString())) {
                // Both loads are started independently, and their results arrive separately
                // through the VIP consumers.
                presenter.vipPresenter.loadUserVip();
                presenter.vipPresenter.loadVipInfo();
            }
        }
    }
}
