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
        if (owner.listener != null) {
            // owner.listener must be a BaseKLineFragment.IndicatorCallback, or this cast throws
            // ClassCastException.
            BaseKLineFragment fragment = ((BaseKLineFragment.IndicatorCallback)owner.listener).fragment;
            if (fragment.callback != null)
                ((StockChartPanel) fragment.callback).onResult(null);
            // The tab change is reported whether or not a callback exists.
            fragment.reportTabChange(fragment.tabPosition, "jdgp_stockdetail_h_click");
        }
    }

}
