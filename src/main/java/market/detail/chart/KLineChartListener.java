/*
 * Handles touch and selection events from the K-line chart of a BaseKLineFragment host. show and
 * clear mark the chart busy while the user scrolls or long-presses. refresh clears that flag and
 * schedules a reset 3 seconds after release. isVisible turns a portrait tap into a step to the
 * next indicator. bindData receives the bar under the crosshair, fills the title rows with prices,
 * colours, volume and dates laid out per market and security type, and reports a click when the
 * indicator was toggled.
 */
package market.detail.chart;

import android.app.Activity;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.chart.ui.widget.StockChartTabLayout;
import com.jd.jr.stock.market.detail.bean.KLineBean;

import app.chart.manager.ChartConfig;
import app.chart.config.ChartPeriods;
import app.chart.listener.ChartView;
import app.chart.view.BaseChartView;
import app.market.detail.listener.KLineIndicatorPanel;
import app.chart.config.ChartPeriods.Market;
import app.stock.market.StockCategory;
import app.track.ClickTracker;
import app.prefs.StockUtils2;
import app.util2.AppUtils;
import app.util2.ConvertUtils;
import com.selroza.stock.utils.StockUtils;
import market.code.MarketCodeMapper;

public class KLineChartListener implements ChartView {
    /**
     * The fragment whose chart state, indicator panel and flags every callback here reads and
     * writes; it is set once in the constructor.
     */
    public final BaseKLineFragment host;

    public KLineChartListener(BaseKLineFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void clear() {
        // Scrolling and long press both mark the chart as busy. refresh (finger up) clears the flag again.
        host.setChartLoading(true);
    }

    /**
     * Marks the chart busy the same way clear does; only refresh clears the flag again.
     */
    @Override
    public void show() {
        host.setChartLoading(true);
    }

    /**
     * Returns true only in landscape or for the two debt categories. Otherwise it handles the tap
     * itself and returns false, whether the tap switched the indicator or was ignored by the
     * debounce.
     */
    @Override
    public boolean isVisible() {
        if (!host.isLandscape && !StockCategory.DEBT.getValue().equals(host.securityType) && !StockCategory.DEBT_REVE.getValue().equals(host.securityType)) {
            // 400ms 内的连续点击忽略
            boolean flag = false;
            long i = System.currentTimeMillis();
            // The last tap time is a static field on StockUtils2, so the 400 ms window is shared
            // by every caller of that field.
            if (i - StockUtils2.authHostInterval < 400) {
                flag = true;
            }
            // The timestamp is updated even for an ignored tap, so a steady stream stays ignored:
            // taps at 0, 300 and 650 ms are 300 and 350 ms apart, and only the first one switches.
            StockUtils2.authHostInterval = i;

            if (flag) {
                return false;
            }
            // 切换到下一个指标
            int checkedId = host.chartDataBean.getIndicatorTextId();
            int auth;
            if (checkedId == R.id.barVolumeText) {
                auth = R.id.barMacdText;
            } else if (checkedId == R.id.barMacdText) {
                auth = R.id.barKDJText;
            } else if (checkedId == R.id.barKDJText) {
                auth = R.id.barBOLLText;
            } else {
                // Any id other than the first three, BOLL included, wraps back to volume, giving
                // the cycle volume, MACD, KDJ, BOLL, volume.
                auth = R.id.barVolumeText;
            }
            host.kLineHelper.selectIndicator(auth);
            return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Always true, whatever the chart state.
        return true;
    }

    /**
     * Receives the bean at position under the crosshair. Title rows are rewritten only while a
     * long press or indicator toggle is active, and in landscape the bean goes to the panel
     * instead.
     */
    @Override
    public void bindData(BaseChartView chartView, Object obj, int position) {
        if (obj == null) {
            return;
        }
        BaseKLineFragment fragment = this.host;
        KLineBean dataBean = (KLineBean) obj;
        KLineIndicatorPanel panel = fragment.kLineHelper;
        // Without the candle view and its attributes there is nothing to lay out, but the tracking
        // step at the end still runs.
        if (panel != null && panel.candleChartView != null
                && panel.candleChartView.getChartAttr() != null) {

            // The tab layout is in detail mode exactly while a long press or indicator toggle is
            // active on the candle view.
            this.host.updateTabLayout(this.host.kLineHelper.candleChartView.longPressing || this.host.kLineHelper.candleChartView.indicatorToggled);

            BaseChartView candleChartView = panel.candleChartView;
            if (candleChartView.longPressing || candleChartView.indicatorToggled) {
                // In landscape the panel shows the bar itself through setKLineBean1, so no title
                // rows are written.
                if (fragment.isLandscape) {
                    fragment.kLineHelper.setKLineBean1(dataBean);
                } else {
                    if (fragment.kLineHelper.presenter != null) {
                        // The presenter must be a BaseKLineFragment.ChartListener, or this cast throws.
                        StockChartTabLayout tabLayout = ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).getFragment().tabLayout;

                        if (tabLayout != null) {
                            // Clears the long-press info in the portrait tab layout before the
                            // title rows are rewritten.
                            tabLayout.updateLongInfo("", null);
                        }
                    }

                    // 价格 — 使用价格小数位数
                    ChartConfig params = fragment.kLineHelper.candleChartView.getChartAttr();
                    // Every price below is formatted with the chart's decimal pattern, so the
                    // title shows the same number of decimals as the chart.
                    String decimal = params.decimalPattern;
                    // The previous close is derived as close minus change. For example, close
                    // 10.50 and change 0.30 give 10.20, so a high of 10.80 passes +0.60 to the
                    // colour lookup.
                    float psValue = dataBean.getClosePrice() - dataBean.getChange();

                    int color;
                    // 最高
                    float highDiff = dataBean.getHighPrice();
                    String highPrice = ConvertUtils.formatNumber(highDiff, decimal);
                    // 最高价和昨收比较
                    color = StockUtils.getChangeColorFloat(fragment.host, highDiff - psValue);

                    //开盘
                    float openDiff = dataBean.getOpenPrice();
                    String openPrice = ConvertUtils.formatNumber(openDiff, decimal);
                    int oColor = StockUtils.getChangeColorFloat(fragment.host, openDiff - psValue);
                    // 最低
                    float lowDiff = dataBean.getLowPrice();
                    String lowPrice = ConvertUtils.formatNumber(lowDiff, decimal);
                    int lColor = StockUtils.getChangeColorFloat(fragment.host, lowDiff - psValue);
                    //收盘
                    float closeDiff = dataBean.getClosePrice();
                    String closePrice = ConvertUtils.formatNumber(closeDiff, decimal);
                    int cColor = StockUtils.getChangeColorFloat(fragment.host, closeDiff - psValue);


                    // 涨幅百分比
                    String change = dataBean.getChangeRange();
                    // The change-range colour comes from the change value itself rather than from
                    // a price difference.
                    int cCy = StockUtils.getChangeColorFloat(fragment.host, dataBean.getChange());

                    // 成交量
                    String cV = ConvertUtils.formatCompact("" + (int) (dataBean.getSt() / (StockUtils.isCnEquity(fragment.marketType, fragment.securityType) ? 100 : 1)));
                    // Volume was divided by 100 for CN equities and truncated to int before
                    // compact formatting, so 123456 becomes 1234. The market's unit suffix is then
                    // appended.
                    cV = cV + StockUtils.getUnitSuffix(fragment.marketType);
                    // The branch after this picks the title layout. Market AU or AG is checked
                    // first, so those take their layout whatever the security type. BASE and B
                    // show turnover rate from huanshoulv, while INDEX, PLATE, the debt types and
                    // FUND share one layout with amplitude. Missing values show "- -". Each branch
                    // writes rows 1 to 5, and a security type matching none of them leaves the
                    // rows unchanged.
                    String date;

                    //周和日期
                    if (ChartPeriods.isMinuteKline(fragment.klineType)) {
                        // Minute bars use only the first 8 characters of tradeDate for the
                        // weekday. A value shorter than 8 leaves the weekday blank instead of
                        // failing in substring.
                        if (dataBean.getString("tradeDate").length() >= 8) {
                            date = ConvertUtils.getWeekdayName(dataBean.getString("tradeDate").substring(0, 8));
                        } else {
                            date = "";
                        }
                    } else {
                        // Other periods pass the whole tradeDate to the weekday lookup.
                        date = ConvertUtils.getWeekdayName(dataBean.getString("tradeDate"));
                    }

                    //贵金属:日期 开盘 收盘 最高 最低 额 量 涨幅
                    if (Market.AU.getValue().equals(fragment.marketType) || Market.AG.getValue().equals(fragment.marketType)) {
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 1, "", dataBean.formatTradeDate, 0, "", date, 0); //日期 周
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 2, "开", openPrice, oColor, "收", closePrice, cColor); //开 收
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 3, "高", highPrice, color, "低", lowPrice, lColor); //高 低
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 4, "额", ConvertUtils.formatCompact(dataBean.getTurnover(), "- -"), 0, "量", cV, 0); //额 量
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 5, "涨", change, cCy, "", "", 0); //涨幅
                    }
                    //日期 开盘 收盘 最高 最低 涨幅 换手 额 量
                    else if (StockCategory.BASE.getValue().equals(fragment.securityType) || StockCategory.B.getValue().equals(fragment.securityType)) {
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 1, "", dataBean.formatTradeDate, 0, "", date, 0); //日期 周
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 2, "开", openPrice, oColor, "收", closePrice, cColor); //开 收
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 3, "高", highPrice, color, "低", lowPrice, lColor); //高 低
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 4, "涨", change, cCy, "换", StockUtils2.defaultIfEmpty(dataBean.getString("huanshoulv"), "- -"), 0); //涨幅 换手
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 5, "额", ConvertUtils.formatCompact(dataBean.getTurnover(), "- -"), 0, "量", cV, 0); //额 量
                    } else if (StockCategory.INDEX.getValue().equals(fragment.securityType) || StockCategory.PLATE.getValue().equals(fragment.securityType)) {
                        //指数:日期 最高 开盘 最低 收盘 涨幅 振幅 额 量
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 1, "", dataBean.formatTradeDate, 0, "", date, 0); //日期 周
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 2, "开", openPrice, oColor, "收", closePrice, cColor); //开 收
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 3, "高", highPrice, color, "低", lowPrice, lColor); //高 低
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 4, "涨", change, cCy, "振", StockUtils2.defaultIfEmpty(dataBean.getString("amplitude"), "- -"), 0); //涨幅  振幅
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 5, "额", ConvertUtils.formatCompact(dataBean.getTurnover(), "- -"), 0, "量", cV, 0); //额 量
                        //债券:日期 最高 开盘 最低 收盘 涨幅 振幅 额 量
                    } else if (StockCategory.DEBT.getValue().equals(fragment.securityType) || StockCategory.DEBT_REVE.getValue().equals(fragment.securityType)) {
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 1, "", dataBean.formatTradeDate, 0, "", date, 0); //日期 周
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 2, "开", openPrice, oColor, "收", closePrice, cColor); //开 收
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 3, "高", highPrice, color, "低", lowPrice, lColor); //高 低
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 4, "涨", change, cCy, "振", StockUtils2.defaultIfEmpty(dataBean.getString("amplitude"), "- -"), 0); //涨幅  振幅
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 5, "额", ConvertUtils.formatCompact(dataBean.getTurnover(), "- -"), 0, "量", cV, 0); //额 量
                        //基金:日期 最高 开盘 最低 收盘 涨幅 振幅 额 量
                    } else if (StockCategory.FUND.getValue().equals(fragment.securityType)) {
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 1, "", dataBean.formatTradeDate, 0, "", date, 0); //日期 周
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 2, "开", openPrice, oColor, "收", closePrice, cColor); //开 收
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 3, "高", highPrice, color, "低", lowPrice, lColor); //高 低
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 4, "涨", change, cCy, "振", StockUtils2.defaultIfEmpty(dataBean.getString("amplitude"), "- -"), 0); //涨幅  振幅
                        ((BaseKLineFragment.ChartListener) fragment.kLineHelper.presenter).updateTitleValues(fragment.isLandscape, 5, "额", ConvertUtils.formatCompact(dataBean.getTurnover(), "- -"), 0, "量", cV, 0); //额 量
                    }
                }
            }
        }
        // Runs whenever the chart passed in has its indicator toggled, regardless of orientation
        // and of the candle-view checks above. It reports the K-line type, screen direction and
        // resolved stock type.
        if (chartView.indicatorToggled) {
            ClickTracker clickTracker = new ClickTracker();
            clickTracker.setMatId("", host.getKLineTypeText());
            clickTracker.putExtra("screendirec", host.isLandscape ? "h" : "v");
            clickTracker.putExtra("stocktype", MarketCodeMapper.resolveCode(host.marketType, host.securityType));
            clickTracker.reportClick("stock_detail", "jdgp_stockdetail_pic_click");
        }
    }

    @Override
    public void hide() {
    }

    /**
     * Called when the finger lifts. It clears the busy flag and, if a selection remains, schedules
     * a reset.
     */
    @Override
    public void refresh() {
        KLineIndicatorPanel helper = this.host.kLineHelper;
        // A missing panel, a missing candle view or an invalid context skips everything, including
        // clearing the busy flag.
        if (helper == null || helper.candleChartView == null || !AppUtils.isContextValid(this.host.getContext())) {
            return;
        }
        // A reset is scheduled only if a selection is still active and no finger is down.
        boolean valid = this.host.kLineHelper.candleChartView.hasActiveSelection() && !this.host.kLineHelper.candleChartView.touching;
        if (valid) {
            // 松手 3 秒后若未再触摸则复位
            ((Activity) this.host.getContext()).getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The context is checked again when the task runs, and a touch in progress at
                    // that moment cancels the reset.
                    if (!AppUtils.isContextValid(host.getContext())) {
                        return;
                    }

                    if (!host.kLineHelper.candleChartView.touching) {
                        host.resetChart();
                    }
                }
            }, 3000L);
        }
        // The busy flag is cleared at once, before any delayed reset runs. MinLineChartListener
        // instead clears it inside its delayed task.
        this.host.setChartLoading(false);
    }
}
