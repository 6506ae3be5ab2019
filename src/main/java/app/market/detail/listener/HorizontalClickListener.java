/*
 * Handles a click on the landscape entry of the K-line indicator panel: when the owner has a
 * presenter, it takes that presenter's BaseKLineFragment, forwards a chart click to the fragment's
 * callback if one is set, then reports the event with the fragment's current tab position.
 */
package app.market.detail.listener;

import android.view.View;

import app.market.detail.offer.StockChartPanel;
import market.detail.chart.BaseKLineFragment;

//横屏事件监听
public class HorizontalClickListener implements View.OnClickListener {
    public final KLineIndicatorPanel owner;

    public HorizontalClickListener(KLineIndicatorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.presenter != null) {
            // owner.presenter must be a BaseKLineFragment.ChartListener, or this cast throws
            // ClassCastException.
            BaseKLineFragment fragment = ((BaseKLineFragment.ChartListener)owner.presenter).getFragment();
            if (fragment.callback != null)
                ((StockChartPanel.ChartTouchListener) fragment.callback).onChartClick(null);
            fragment.reportTabChange(fragment.tabPosition, "jdgp_stockdetail_h_click");
        }
    }

}
