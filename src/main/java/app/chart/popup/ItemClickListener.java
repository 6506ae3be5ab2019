/*
 * Applies a period picked from the popup: closes it, records the choice in the shared TabState,
 * configures the K-line fragment, switches tabs when needed, restores the candle type when data is
 * ready, relabels the tab and reports the click.
 */
package app.chart.popup;

import android.view.View;
import android.widget.TextView;

import app.track.ClickTracker;
import app.util2.AppUtils;

import com.jd.jr.stock.frame.widget.SimpleListView;
import com.jd.jr.stock.market.R;

import market.code.MarketCodeMapper;
import market.detail.chart.BaseKLineFragment;

/**
 * 列表选项点击监听器
 */
public class ItemClickListener implements SimpleListView.OnItemClickListener {

    public final BaseKLineFragment tabItem;
    public final TextView textView;
    public final String[] names;
    public final ChartTabController owner;


    public ItemClickListener(ChartTabController owner, BaseKLineFragment tabItem, TextView textView, String[] names) {
        this.owner = owner;
        this.tabItem = tabItem;
        this.textView = textView;
        this.names = names;
    }

    @Override
    public void onItemClick(Object adapter, View view1, int position) {

        if (this.owner.popupWindow != null && this.owner.popupWindow.isShowing()) {
            this.owner.popupWindow.dismiss();
        }

        // The list position is stored as mainType, which reportEvent later publishes.
        this.owner.state.mainType = position;

        // tab特殊状态
        this.owner.userSwitched = true;

        // Position indexes state.indicators in the same order the popup names were built.
        int klineType = this.owner.state.indicators[position].getValue();

        String unit = this.owner.state.indicators[position].getName();

        tabItem.klineType = klineType;
        tabItem.volumeUnit = unit;
        // The fragment is always treated as the last tab.
        tabItem.tabPosition = this.owner.tabLayout.getTabCount() - 1;

        int index = (int) textView.getTag();
        // Switches tabs when this tab is not already selected; e.g. with selectedIndex 0 and tag 2
        // onTabChanged(false, 2) runs.
        if (this.owner.state.selectedIndex != index || index == this.owner.tabLayout.getTabCount()) {
            this.owner.onTabChanged(false, index);
        }

        // Restoring is skipped while the fragment is still loading or has no data yet.
        if (!tabItem.isLoading && tabItem.hasData()) {
            // 按当前蜡烛类型恢复K线
            switch (this.owner.state.candleType) {
                case 0:
                    tabItem.setRestoreType(R.id.candleFrontText);
                    break;
                case 1:
                    tabItem.setRestoreType(R.id.candleBackText);
                    break;
                case 2:
                    tabItem.setRestoreType(R.id.candleNoText);
                    break;
                default:
                    // Unknown candle codes fall back to the no-adjustment option.
                    tabItem.setRestoreType(R.id.candleNoText);
                    break;
            }
        }

        // The tab title now shows the chosen period's name.
        textView.setText(unit);

        // The click is reported only while the activity context is still valid.
        if (AppUtils.isContextValid(this.owner.activity, true)) {
            ClickTracker clickTracker = new ClickTracker();
            clickTracker.setMatId("", names[position]);
            clickTracker.putExtra("screendirec", this.owner.landscape ? "h" : "v");
            clickTracker.putExtra("stocktype", MarketCodeMapper.resolveCode(this.owner.stockCode, this.owner.marketType));
            clickTracker.reportClick("stock_detail", "jdgp_stockdetail_hqtab");
        }

    }
}
