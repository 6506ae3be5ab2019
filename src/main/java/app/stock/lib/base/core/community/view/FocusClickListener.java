package app.stock.lib.base.core.community.view;

import android.view.View;

import com.jd.jr.stock.core.community.view.FocusButton;

import app.util.LoginHelper;
import mobile.invest.app.module.core.login.listener.OnLoginListener;

/**
 * A tap on the follow button: the user logs in first if needed, then the button is locked and the
 * follow request goes out (every answer unlocks it). An author already followed is left as is.
 */
public class FocusClickListener implements View.OnClickListener, OnLoginListener {
    public final FocusButton button;

    public FocusClickListener(FocusButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (button.followStatus == 1 || button.followStatus == 2) {
            return;
        }
        kit.tools.AppHelper.runAfterLogin(button.context, this);
    }

    @Override
    public void onLoginSuccess() {
        button.setClickableFlag(false);
        button.follow();
    }
}
