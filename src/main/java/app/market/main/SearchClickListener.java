/*
 * Opens global search from the title bar search icon through the bridge held in
 * StockUtils2.jumpService.
 */
package app.market.main;

import android.view.View;

import app.stock.bridge.StockBridge;

import app.prefs.StockUtils2;

public class SearchClickListener implements View.OnClickListener {
    public final MarketFragment activity;
    public SearchClickListener(MarketFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        androidx.fragment.app.FragmentActivity localCached = activity.host;
        //跳转全局搜索
        StockBridge bridge = StockUtils2.jumpService;
        // The click does nothing when no bridge is registered or the fragment has no host.
        if (bridge != null && localCached != null){
            bridge.jumpGlobalSearch(localCached);
        }
    }
}
