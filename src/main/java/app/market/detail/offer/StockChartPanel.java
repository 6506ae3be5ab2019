/*
 * Builds the market-specific chart tabs for a stock detail page, and opens a landscape chart with
 * the current chart state when the chart is clicked. The constructor reads stockInfo from the host
 * fragment's dataSource and calls initChart. initChart picks a CommonUtils builder by market and,
 * for CN, by symbol category, and stores the result in chartView. ChartTouchListener later reads
 * chartView's tabs and state to fill the intent extras. onResult asks chartView to refresh when a
 * result of 0 arrives.
 */
package app.market.detail.offer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.chart.ui.activity.StockChartLandscapeActivity;
import com.jd.jr.stock.market.chart.ui.widget.StockChartTabLayout;
import com.jd.jr.stock.market.detail.custom.StockDetailContainerActivity;

import app.activity.base.BaseStockActivity;
import app.chart.callback.ChartClickCallback;
import app.chart.callback.ChartEventListener;
import app.chart.popup.ChartTabController;
import app.chart.popup.ChartTabManager;
import androidx.fragment.app.FragmentManager;
import app.stock.detail.page.DetailFragmentListener;
import app.chart.config.ChartPeriods.Market;
import app.stock.market.StockCategory;
import app.util.CommonUtils;
import market.detail.chart.StockChartBaseFragment;
import market.detail.chart.TrendFragmentVariant;
import stock.detail.callback.ResultListener;
import stock.detail.state.DetailState;
import app.prefs.StockUtils2;

import java.util.HashMap;

/**
 * Chart panel of the stock detail page.
 */
public class StockChartPanel implements ResultListener {

    public Context context;
    public View rootView;
    public ChartStateListener listener;
    public FragmentManager pageOwner;
    public StockChartTabLayout chartView2;
    public ChartTabManager chartView;
    /**
     * Cast to DetailFragmentListener in both the constructor and the click handler, so any host
     * passed in must be one.
     */
    public ChartHost host;
    public DetailState stockInfo;

    public interface ChartHost {
    }

    public interface ChartStateListener {
    }

    @Override
    public void onResult(int result, Object obj) {
        if (result == 0) {
            // chartView stays null when stockInfo was absent or when the market matched no branch
            // in initChart; the refresh is skipped in those cases.
            if (chartView != null) {
                chartView.refreshCurrentChart();
            }
        }
    }

    /**
     * Passed to the CN and AU/AG builders only. The US and HK builders receive no event listener.
     */
    public class ChartLoadListener implements ChartEventListener {
        public StockChartPanel getPanel() {
            return StockChartPanel.this;
        }
    }

    public class ChartTouchListener implements ChartClickCallback, app.chart.callback.ChartStateListener {
        public StockChartPanel getPanel() {
            return StockChartPanel.this;
        }

        // Opens the landscape chart with the current chart state.
        public void onChartClick(MotionEvent event) {
            StockChartPanel panel = StockChartPanel.this;
            HashMap<String, Object> map = new HashMap<>();
            map.put("isShowAvg", Boolean.TRUE);
            ChartTabController controller = panel.chartView;
            // The selected fragment is the entry in the controller's tab list at state.tabIndex.
            StockChartBaseFragment fragment = controller.tabs.get(controller.state.tabIndex);
            // The type extra is the stockUnicode of the selected fragment only when that fragment is
            // a TrendFragmentVariant; any other fragment sends -1.
            map.put("type", fragment instanceof TrendFragmentVariant ? ((TrendFragmentVariant) fragment).stockUnicode : -1);
            ChartHost host = panel.host;
            // With no host, detail_basedatas is left out of the map entirely.
            if (host != null) {
                DetailFragmentListener hostFragment = (DetailFragmentListener) host;
                // dataArray is passed only when the host activity exists; otherwise an empty
                // string takes its place under the same key.
                map.put("detail_basedatas", hostFragment.fragment.host != null
                        ? ((StockDetailContainerActivity) hostFragment.fragment.host).dataArray
                        : "");
            }
            map.put("detail_position", panel.stockInfo.position);
            DetailState.DisplayOptions options = new DetailState.DisplayOptions();
            ChartTabController chartController = panel.chartView;
            // Each option falls back to 0 when chartView is null, except leftPadding, which falls
            // back to 2. The fields carry chart state under different names: textSize holds
            // selectedIndex, colorIndex holds unit, lineCount holds mainType, leftPadding holds
            // candleType and topPadding holds indicatorType.
            options.textSize = chartController == null ? 0 : chartController.state.selectedIndex;
            options.colorIndex = chartController == null ? 0 : chartController.state.unit;
            options.lineCount = chartController == null ? 0 : chartController.state.mainType;
            options.leftPadding = chartController == null ? 2 : chartController.state.candleType;
            options.topPadding = chartController != null ? chartController.state.indicatorType : 0;
            map.put("savedState", options);
            Context context = panel.context;
            Intent intent = new Intent(context, StockChartLandscapeActivity.class);
            // All map entries, including savedState, travel as intent extras through
            // CommonUtils.putIntentExtras.
            CommonUtils.putIntentExtras(intent, map);
            // The landscape screen is started for a result with request code 9051, but only when
            // the context is an Activity; otherwise nothing is launched.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 9051);
            }
        }
    }

    /**
     * stockInfo is taken from the host fragment's dataSource and stays null when that model is
     * absent. In that case initChart builds no tabs.
     */
    public StockChartPanel(Context context, View inflate, FragmentManager pageOwner, ChartHost host) {
        this.context = context;
        this.pageOwner = pageOwner;
        this.rootView = inflate;
        this.host = host;
        DetailFragmentListener hostFragment = (DetailFragmentListener) host;
        this.stockInfo = hostFragment.fragment.dataSource != null
                ? hostFragment.fragment.dataSource.stockInfo
                : null;
        initChart();
    }

    public void initChart() {
        if (this.stockInfo == null) {
            return;
        }
        StockUtils2.getMarketTitle(this.stockInfo.market, this.stockInfo.symbol);
        this.chartView2 = (StockChartTabLayout) this.rootView.findViewById(R.id.chartStockTabLayout);
        // The display options are read once and handed to whichever builder runs.
        DetailState.DisplayOptions options = this.stockInfo.getOptions();
        DetailState detailInfo = this.stockInfo;
        String market = detailInfo.market;
        String symbol = detailInfo.symbol;
        // For CN, a symbol equal to the FUND category value gets the fund chart builder. Any other
        // symbol gets the minute-chart builder.
        if (Market.CN.getValue().equals(market)) {
            if (StockCategory.FUND.getValue().equals(symbol)) {
                this.chartView = CommonUtils.buildCnChartTabs((BaseStockActivity) this.context, this.pageOwner, this.stockInfo.stockId, StockCategory.FUND.getValue(), false, true,
                        this.chartView2, new ChartLoadListener(), options);
                return;
            } else {
                this.chartView = CommonUtils.buildMinuteChartTabs((BaseStockActivity) this.context, this.pageOwner, this.stockInfo.stockId,
                        this.stockInfo.expanded || this.stockInfo.collapsed, symbol, false, true, this.chartView2, new ChartLoadListener(), options);
                return;
            }
        } else if (Market.US.getValue().equals(market)) {
            this.chartView = CommonUtils.buildUsChartTabs((BaseStockActivity) this.context, this.pageOwner, this.stockInfo.stockId, symbol, false, true, this.chartView2, options);
            return;
        } else if (Market.HK.getValue().equals(market)) {
            this.chartView = CommonUtils.buildHkChartTabs((BaseStockActivity) this.context, this.pageOwner, this.stockInfo.stockId, symbol, false, true, this.chartView2, options);
            return;
        } else if (Market.AU.getValue().equals(market) || Market.AG.getValue().equals(market)) {
            this.chartView = CommonUtils.buildAShareChartTabs((BaseStockActivity) this.context, this.pageOwner, this.stockInfo.stockId, false, true, this.chartView2, new ChartLoadListener(), options);
        }
    }
}
