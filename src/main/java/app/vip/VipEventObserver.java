package app.vip;

import android.view.View;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.lib.model.EventData;

/**
 * Resets the VIP screen to its logged-out state on "Logout". After "LoginOK" or "userInfo" it
 * reloads user and VIP info.
 */
final class VipEventObserver implements Observer {
    private final VipHomeFragment presenter;

    VipEventObserver(VipHomeFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object __) {
        EventData data = (EventData) __;
        if (data.what == NativeCommand.CUSTOM) {
            // data.data must not be null. Its string form picks the action, and other values are
            // ignored.
            if ("Logout".equals(data.data.toString())) {
                ImageUtils.loadImage(presenter.context, "", presenter.headImage, R.mipmap.def_head);
                presenter.userNameText.setText(presenter.getString(R.string.login_or_register));
                presenter.openVipText.setText(presenter.context.getString(R.string.open_vip));
                presenter.vipTipText.setText(presenter.getString(R.string.buy_vip_have_some));
                presenter.userNameText.setTextColor(presenter.context.getColor(R.color.color_FF4E57));
                // Clears the adapter's VIP info so the previous member's data isn't kept.
                presenter.vipAdapter.vipInfo = null;
                presenter.vipInfoLayout.setVisibility(View.GONE);
                presenter.vipDateText.setVisibility(View.GONE);
                presenter.renewButton.setVisibility(View.GONE);
                presenter.vipRightsLayout.setVisibility(View.GONE);
                presenter.loginButton.setVisibility(View.VISIBLE);
                presenter.openVipButton.setVisibility(View.VISIBLE);
                presenter.buyVipLayout.setVisibility(View.VISIBLE);
            } else if ("LoginOK".equals(data.data.toString()) || "userInfo".equals(data.data.toString())) {
                presenter.vipPresenter.loadUserInfo();
                presenter.vipPresenter.loadVipInfo();
            }
        }
    }
}
