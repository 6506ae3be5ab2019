/*
 * Title-bar button listener whose click does nothing, for a StockWapActivity button that needs a
 * listener but no action.
 */
package app.activity.listener;

import android.view.View;

import app.ui.titlebar.TitleBarImageButton;

import com.jd.jr.stock.core.activity.StockWapActivity;

/**
 * ================================================
 * <p>
 * description：StockWapActivity 占位功能点击监听
 * <p>
 * ================================================
 */
public class NoOpClickListener implements TitleBarImageButton.ButtonClickListener {

    public final StockWapActivity activity;

    public NoOpClickListener(StockWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // nop
    }
}
