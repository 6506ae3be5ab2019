/*
 * Title-bar back-button listener that forwards each click to closeActivity on the activity it was
 * built with, so a subclass that overrides closeActivity also changes what this button does.
 */
package app.activity.base;

import android.view.View;

import app.ui.titlebar.TitleBarImageButton;

/**
 * ================================================
 * <p>
 * description：BaseStockActivity 返回按钮事件监听
 * <p>
 * ================================================
 */
public class BackClickListener implements TitleBarImageButton.ButtonClickListener {

    public final BaseStockActivity activity;

    public BackClickListener(BaseStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }
}
