/*
 * Drives a stock detail view's chart tabs on top of ChartTabController. onTabChanged hides every
 * added fragment, shows or adds the selected one in the tab layout's content area, records its
 * index in the shared tab state, styles its label and updates each fragment's display options. The
 * remaining methods act on the fragment found at getSelectedIndex: refreshCurrentChart reloads
 * trade-detail or trend tabs, loadChartData re-requests minute or K-line data while the market
 * trades, and updateQuote feeds a minute chart's five-level panel. Both constructors register the
 * manager as the tab layout's close-minute-chart listener.
 */
package app.chart.popup;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import app.activity.base.BaseStockActivity;
import app.chart.config.ChartPeriods;
import app.market.quotes.api.DetailApi;
import app.network.http.HttpRequest;
import app.stock.market.AppConfig;
import app.util.CommonUtils;
import app.util2.AppUtils;

import androidx.fragment.app.FragmentManager;

import market.detail.chart.BaseKLineFragment;
import market.detail.chart.FiveLevelFragment;
import market.detail.chart.KLineDataCallback;
import market.detail.chart.MinChartFragment;
import market.detail.chart.MinDaysDataCallback;
import market.detail.chart.MinLineDataCallback;
import market.detail.chart.StockChartBaseFragment;
import market.detail.chart.TradeDetailFragment;
import market.detail.chart.TrendFragment;
import market.util.MarketUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.chart.ui.widget.StockChartTabLayout;
import com.jd.jr.stock.market.detail.bean.KMinBean;
import com.jd.jr.stock.market.detail.bean.QtBean;
import com.jd.jr.stock.market.detail.bean.QueryKLineBean;
import com.jd.jr.stock.market.detail.bean.WtBean;
import com.ralrarix.stock.network.http.bean.ResponseBeanV2;

import stock.detail.state.DetailState;
import app.prefs.StockUtils2;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 股票详情 线图、k线、分时 Tab 切换组件的管理类
 *
 * @see ChartTabController
 */
public class ChartTabManager extends ChartTabController
        implements StockChartTabLayout.CloseMinChartListener, MinChartFragment.ChartCallback {

    /**
     * Passes null periods to the controller; the other constructor supplies an explicit period
     * array.
     */
    public ChartTabManager(BaseStockActivity activity, FragmentManager host, boolean isLandscape,
                           StockChartTabLayout tabLayout, DetailState.DisplayOptions options) {
        super(activity, host, tabLayout, isLandscape, null, options);
        tabLayout.setOnCloseMinChartListener(this);
    }

    public ChartTabManager(BaseStockActivity activity, FragmentManager host, boolean isLandscape,
                           StockChartTabLayout tabLayout, ChartPeriods.KlinePeriod[] allPeriods,
                           DetailState.DisplayOptions options) {
        super(activity, host, tabLayout, isLandscape, allPeriods, options);
        tabLayout.setOnCloseMinChartListener(this);
    }

    /**
     * When the activity context is invalid the whole switch is skipped, but the minute-chart
     * callback hookup at the end still runs.
     */
    @Override
    public void onTabChanged(boolean fromUser, int tabIndex) {
        if (AppUtils.isContextValid(activity)) {
            try {
                if (!fromUser) {
                    updateTabStyles();
                }

                // A new transaction per change; both branches add it to the back stack and use
                // commitAllowingStateLoss, which does not throw if the activity state was already
                // saved.
                tabManager = chartTabHost.beginTransaction();
                StockChartBaseFragment fragment = tabMap.get(tabIndex);
                // An index with no fragment in tabMap leaves the transaction uncommitted and the
                // selected index unchanged.
                if (fragment != null) {
                    fragment.tabLayout = tabLayout;
                    fragment.tabPosition = tabIndex;

                    // Every fragment in tabMap for which isAdded() holds is passed to hide() before the
                    // selected fragment is handled.
                    for (Integer key : tabMap.keySet()) {
                        StockChartBaseFragment fragItem = tabMap.get(key);
                        if (fragItem != null) {
                            if (fragItem.isAdded()) {
                                tabManager.hide(fragItem);
                            }
                        }
                    }
                    // The selected fragment takes one of two paths, depending on isAdded(). Only the
                    // else path calls b() with the content layout id.
                    if (fragment.isAdded()) {
                        tabManager.show(fragment);
                        tabManager.addToBackStack(null);
                        tabManager.commitAllowingStateLoss();
                    } else {
                        tabManager.remove(fragment);
                        tabManager.add(tabLayout.getContentLayout().getId(), fragment);
                        tabManager.addToBackStack(null);
                        tabManager.commitAllowingStateLoss();
                    }
                    // This index lives in the shared state that the landscape activity copies into
                    // its saved display options on back press.
                    state.selectedIndex = tabIndex;

                    // 更新 Tab 选中状态
                    StockChartTabLayout.TabItemHolder tabLabel =
                            tabLayout.getTabItemList().get(tabIndex);
                    // The selected label gets bold 16sp text in the level-one color and its
                    // underline is shown.
                    tabLabel.titleView.setSelected(true);
                    tabLabel.titleView.setTextColor(CommonUtils.getColorCompat(activity, R.color.shhxj_color_level_one));
                    tabLabel.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tabLabel.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tabLabel.lineView.setVisibility(View.VISIBLE);

                    // Each fragment in tabs is told whether it is selected while the tab layout is
                    // visible, and whether it is selected at all.
                    if (tabs != null) {
                        for (int i = 0; i < tabs.size(); i++) {
                            StockChartBaseFragment chartFragment = tabs.get(i);
                            if (chartFragment != null) {
                                chartFragment.setDisplayOptions(i == getSelectedIndex() && tabLayout.getVisibility() == View.VISIBLE, i == getSelectedIndex());
                            }
                        }
                    }

                    // Taken from the fragment's marketType and securityType fields as they stand;
                    // the event is reported once per user switch and the flag is then cleared.
                    stockCode = fragment.marketType;
                    marketType = fragment.securityType;
                    if (userSwitched) {
                        reportEvent(stockCode, marketType);
                        userSwitched = false;
                    }
                }
            } catch (Exception ex) {
                // Any failure during the switch is swallowed and printed only in debug builds.
                if (AppConfig.isDebug) {
                    ex.printStackTrace();
                }
            }
        }
        // Runs outside the context check, so a selected minute chart is given this manager as
        // callback2 after each tab change.
        StockChartBaseFragment currentFragment = tabMap.get(getSelectedIndex());
        if (currentFragment instanceof MinChartFragment) {
            ((MinChartFragment) currentFragment).callback2 = this;
        }
    }

    /**
     * 获取当前选中的 Fragment 实例
     *
     * @return 图表页面 Fragment {@link StockChartBaseFragment}
     */
    public StockChartBaseFragment getCurrentFragment() {
        // Returns null when tabMap is null or holds no fragment at the selected index.
        if (tabMap != null) {
            return tabMap.get(getSelectedIndex());
        }
        return null;
    }

    /**
     * 刷新当前 Fragment 实例的数据
     */
    public void refreshCurrentChart() {
        // A trade-detail tab with tabPosition -1 is skipped; otherwise its nested page reloads
        // once loaded and minute data is requested. Fragments other than trade-detail or trend are
        // left alone.
        StockChartBaseFragment fragment = tabMap.get(getSelectedIndex());
        if (fragment instanceof TradeDetailFragment) {
            TradeDetailFragment tabContent = (TradeDetailFragment) fragment;
            if (tabContent.tabPosition != -1) {
                if (tabContent.tradeDetailFragment != null && tabContent.isLoaded) {
                    tabContent.tradeDetailFragment.requestPage();
                }
                tabContent.requestMinData();
            }
        } else if (fragment instanceof TrendFragment) {
            ((TrendFragment) fragment).loadKLineData(true);
        }
    }

    /**
     * Reloads only the selected tab, and only while StockUtils2.isMarketTrading reports trading
     * for its market; fragment types other than minute and K-line are ignored.
     */
    public void loadChartData() {
        StockChartBaseFragment fragment = tabMap.get(getSelectedIndex());
        if (fragment instanceof MinChartFragment) {
            MinChartFragment tabContent = (MinChartFragment) fragment;
            if (tabContent.tabPosition != -1) {
                if (StockUtils2.isMarketTrading(tabContent.host, tabContent.marketType)) {
                    // The current-day time frame requests the single-day minute line; any other
                    // frame requests the multi-day range, each through its own callback.
                    if (ChartPeriods.TimeFrame.CUR_DAY.getValue() == tabContent.timeFrame) {
                        HttpRequest request = new HttpRequest<>();
                        request.createWithType(tabContent.host, DetailApi.class, 1);
                        request.observe(new MinLineDataCallback(tabContent),
                                ((DetailApi) request.service).getMinute(tabContent.stockUnicode)
                                        .subscribeOn(Schedulers.io()));
                    } else {
                        HttpRequest request = new HttpRequest<>();
                        request.createWithType(tabContent.host, DetailApi.class, 1);
                        request.observe(new MinDaysDataCallback(tabContent),
                                ((DetailApi) request.service).getMinuteDayRange(tabContent.stockUnicode)
                                        .subscribeOn(Schedulers.io()));
                    }
                }

                // The trade-detail page is refreshed whether or not the market trades, once it has
                // loaded.
                if (tabContent.tradeDetailFragment != null && tabContent.isLoaded) {
                    tabContent.tradeDetailFragment.requestPage();
                }
            }
        } else if (fragment instanceof BaseKLineFragment) {
            BaseKLineFragment tabContent = (BaseKLineFragment) fragment;
            // A new K-line request is built only when isLoading is false, the tab has a position
            // and the market is trading.
            if (!tabContent.isLoading && tabContent.tabPosition != -1
                    && StockUtils2.isMarketTrading(tabContent.host, tabContent.marketType)) {
                // The fragment is marked as loading before the new request is built.
                tabContent.setRequesting(true);
                boolean isCnBase = MarketUtils.isCnBaseStock(tabContent.marketType, tabContent.securityType);
                // CN base stocks: candleBackText sends 3 (candleType 1), candleNoText sends 1
                // (candleType 2), anything else sends 2 (candleType 0). All other stocks send 1.
                int adjustFactor = 2;
                if (isCnBase) {
                    int restoreType = tabContent.restoreType;
                    if (restoreType == R.id.candleBackText) {
                        adjustFactor = 3;
                        tabContent.chartDataBean.candleType = 1;
                    } else if (restoreType == R.id.candleNoText) {
                        tabContent.chartDataBean.candleType = 2;
                        adjustFactor = 1;
                    } else {
                        tabContent.chartDataBean.candleType = 0;
                    }
                } else {
                    // candleType is not set on this path; it keeps its value.
                    adjustFactor = 1;
                }

                // The fragment's own requestManager is reused for every K-line request, with its
                // loading dialog turned off.
                tabContent.requestManager.createWithType(tabContent.host, DetailApi.class, 1);
                Observable<ResponseBeanV2<KMinBean<QueryKLineBean>>> observable;

                // Minute periods send the minute count from ChartPeriods and ignore adjustFactor;
                // other periods send adjustFactor and the kline type. Both start from
                // kLineHelper's last trade date.
                if (ChartPeriods.isMinuteKline(tabContent.klineType)) {
                    // 分钟k线
                    int kMinute = ChartPeriods.getMinutes(tabContent.klineType);
                    observable = ((DetailApi) tabContent.requestManager.service)
                            .getKLineMk(tabContent.stockUnicode, kMinute, 1, tabContent.kLineHelper.getLastTradeDate())
                            .subscribeOn(Schedulers.io());
                } else {
                    // 其他周期k线
                    observable = ((DetailApi) tabContent.requestManager.service)
                            .getKLine(tabContent.stockUnicode, adjustFactor, tabContent.klineType, 1, tabContent.kLineHelper.getLastTradeDate())
                            .subscribeOn(Schedulers.io());
                }
                HttpRequest requestManager = tabContent.requestManager;
                requestManager.setShowDialog(false);
                requestManager.observe(new KLineDataCallback(tabContent), observable);
            }
        }
    }

    /**
     * 更新 FiveLevelFragment 的盘口五档数据
     *
     * @param data {@link QtBean} 行情数据
     * @param wtdl {@link WtBean} 委托数据
     */
    public void updateQuote(QtBean data, List<WtBean> wtdl) {
        // Only a selected minute chart with a five-level panel and a non-null quote is updated;
        // the entrust list is stored as given, even when null, before refreshRows.
        StockChartBaseFragment fragment = tabMap.get(getSelectedIndex());
        if (fragment instanceof MinChartFragment) {
            MinChartFragment minChartFragment = (MinChartFragment) fragment;
            FiveLevelFragment levelFragment = minChartFragment.detailPanel;
            if (levelFragment != null && data != null) {
                levelFragment.quote = data;
                levelFragment.entrustList = wtdl;
                levelFragment.refreshRows();
            }
        }
    }
}
