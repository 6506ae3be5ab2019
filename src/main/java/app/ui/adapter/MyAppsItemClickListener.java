/*
 * Opens the page behind an app tile based on its pageUrl. URLs containing index-info.html switch
 * the main screen to the info tab through a JavaScript callback, then close the top activity. URLs
 * containing research/index-market.html open the market page, and any other non-empty URL opens in
 * a web container with a token. An empty or null URL does nothing.
 */
package app.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.common.event.TabIndex;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.MyAppsDataBean;
import com.selroza.stock.utils.StockUtils;

/**
 * 应用网格项点击监听器
 */
public final class MyAppsItemClickListener implements View.OnClickListener {
    public final MyAppsAdapter adapter;
    public final MyAppsDataBean.GridDataBean item;

    public MyAppsItemClickListener(MyAppsAdapter adapter, MyAppsDataBean.GridDataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        MyAppsAdapter presenter = adapter;
        MyAppsDataBean.GridDataBean gridBean = item;
        if (!TextUtils.isEmpty(gridBean.getPageUrl())) {
            // The info check comes first, so a URL containing both markers takes the info path.
            if (gridBean.getPageUrl().contains("index-info.html")) {
                // If the root activity is not a MainActivity, the tap does nothing and the current
                // screen stays open.
                Activity rootActivity = AppApplication.getRootActivity();
                if (rootActivity instanceof MainActivity) {
                    ((MainActivity) rootActivity).invokeJsCallback(TabIndex.INFO_INDEX_ENUM.getCurrentIndex(), "homePageIn", "004001");
                    // The top activity is finished only after the callback has been sent, which
                    // returns the user to the main screen on the info tab.
                    AppApplication.getTopActivity().finish();
                }
            } else if (gridBean.getPageUrl().contains("research/index-market.html")) {
                StockUtils.jumpMarketPage(presenter.context);
            } else {
                NoActionBarWebContainer.openUrlWithToken(presenter.context, gridBean.getPageUrl());
            }
        }
    }
}
