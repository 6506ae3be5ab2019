/*
 * Runnable that puts a title, fixed at construction, on a StockWapActivity's middle title view
 * when it runs, and skips the update if that view is null.
 */
package app.activity.listener;

import app.ui.titlebar.TitleBar2;

import com.jd.jr.stock.core.activity.StockWapActivity;

/**
 * ================================================
 * <p>
 * description：StockWapActivity 标题设置
 * <p>
 * ================================================
 */
public class BarTitleRunnable implements Runnable {

    public final StockWapActivity activity;
    public final String title;

    public BarTitleRunnable(StockWapActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void run() {
        // The view is read when run rather than when built, so a title view created after
        // construction is still updated.
        TitleBar2 middleTitle = activity.middleTitle;
        if (middleTitle != null) {
            middleTitle.setBarTitle(title);
        }
    }
}
