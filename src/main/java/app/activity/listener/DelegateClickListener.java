/*
 * Title-bar click listener for StockWapActivity that chooses by navType: in delegate mode it runs
 * the stored JavaScript callback in the web fragment, otherwise it sends the activity's jumpInfo
 * to UrlRouter.
 */
package app.activity.listener;

import android.view.View;

import app.jump.UrlRouter;
import app.prefs.StockUtils2;
import app.ui.titlebar.TitleBar2;

import com.jd.jr.stock.core.activity.StockWapActivity;

/**
 * ================================================
 * <p>
 * description：StockWapActivity 代理功能点击监听
 * <p>
 * ================================================
 */
public class DelegateClickListener implements TitleBar2.TitleClickListener {

    public final StockWapActivity activity;

    public DelegateClickListener(StockWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if ("delegate".equals(activity.navType)) {
            if (!StockUtils2.isEmptyString(activity.delegateCallBack)) {
                // Appends "()" so the stored callback name runs as a call with no arguments; an
                // empty name does nothing.
                activity.webFragment.getJsBridge().execCallBack(activity.delegateCallBack + "()");
            }
        } else {
            UrlRouter.handleUrl(activity, activity.jumpInfo, -1);
        }

    }
}
