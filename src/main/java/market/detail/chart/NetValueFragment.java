/*
 * Fund net-value trend chart that pages history backwards from tradeDate through
 * DetailApi.getJjjz. Each page is added to the front of trendLines and the adapter, and each
 * point's change and change ratio are computed against the point before it. The first load runs
 * from dispatchUserShown when nothing is loaded, with tradeDate set to now. Later pages come from
 * the chart's load-more callback and use the trade date of the first element of the previous
 * response. A selected point goes to the tab layout in portrait, or is posted as a
 * NetValueSelectEvent in landscape.
 */
package market.detail.chart;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.chart.listener.OnActionListener;
import app.market.detail.event.NetValueSelectEvent;
import app.market.quotes.api.DetailApi;
import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import app.track.ClickTracker;
import app.util.CommonUtils;
import app.util2.ConvertUtils;
import com.jd.jr.stock.kchart.inter.entity.ITrendLine;
import com.jd.jr.stock.market.chart.bean.JjjzBean;
import app.prefs.StockUtils2;

import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NetValueFragment extends BaseTrendFragment  {

    /**
     * Held in time order, oldest first; each new page is inserted at the front.
     */
    public List<ITrendLine> trendLines = new ArrayList<>();

    /**
     * Paging cursor sent with each request.
     */
    public long tradeDate;
    /**
     * Month-label state is kept across pages, so labelling carries on from the previous walk.
     */
    public int lastMonth = 0;
    public int monthCount = 0;

    @Override
    public void showTrendInfo(String date, String cv, String change, String changeRange) {

        if (chartView == null || chartView.getChartAttr() == null) return;

        // In landscape the values are posted as an event for another screen element instead of
        // updating the tabs.
        if (isLandscape) {

            // 横屏
            if (isLandscape) {
                NetValueSelectEvent event = new NetValueSelectEvent(date, cv, change, changeRange);
                CommonUtils.postEvent(event);
            }

        }
        else {

            // 竖屏
            int color =  StockUtils2.getChangeColor(host, ConvertUtils.parseDouble(change));

            // The change is formatted with the precision and pattern set in bindContentView; it is
            // coloured by its own sign.
            String changeStr = ConvertUtils.formatDecimal(change, chartView.getChartAttr().precision, chartView.getChartAttr().decimalPattern);
            // changeRange is a ratio, so 0.0123 becomes 1.23 with two decimals.
            String changeRangeStr =  ConvertUtils.formatPercent(ConvertUtils.parseDouble(changeRange) * 100, 2, true);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("净值 ");
            appendSpan(builder, cv, new ForegroundColorSpan(color), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("   ");
            builder.append("涨跌幅 ");
            appendSpan(builder, changeRangeStr, new ForegroundColorSpan(color), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("   ");
            builder.append("涨跌额 ");
            appendSpan(builder, changeStr, new ForegroundColorSpan(color), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String dayOfWeek = ConvertUtils.getWeekdayName(date);

            // Shows the date with its weekday name and the styled value line.
            if (tabLayout != null) {
                tabLayout.updateLongInfo(date + " " + dayOfWeek, builder);
            }

        }
    }

    @Override
    public void bindContentView(View contentView) {

        super.bindContentView(contentView);
        // Precision comes from the market, stock and security type, so it is set before any data
        // is formatted.
        int digits = StockUtils2.getPriceDigits(marketType, stockUnicode, securityType);
        chartView.getChartAttr().precision = digits;
        chartView.getChartAttr().decimalPattern = market.util.MarketUtils.buildDecimalPattern(digits);
        // Scrolling to the chart's edge asks for the next, older page.
        chartView.setOnChartLoadMoreListener(new OnActionListener() {
            @Override
            public void onAction() {
                loadData(true);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {

            stockCode = arguments.getString("stockCode");
            // The landscape flag decides later between the tab display and event posting.
            isLandscape = arguments.getBoolean("isLandscape");
            securityType = arguments.getString("stockType");

        }
    }
    @Override
    public void setTabPosition(int tabPosition) {
        // The check reads the stored field, not the argument.
        if (this.tabPosition == -1) return;
        trackEvent("jdgp_stockdetail_hqtab");
    }

    @Override
    public void onLandscapeClick() {

        trackEvent("jdgp_stockdetail_h_click");
    }

    public void loadData(final boolean isLoadMore) {
        HttpRequest<DetailApi> request = new HttpRequest<>();
        // Builds the DetailApi service; the request is subscribed on the io scheduler.
        request.createWithType(host, DetailApi.class, 1);
        // The progress dialog appears only on the first load, not when paging.
        request.setShowDialog(!isLoadMore);
        request.observe(new HttpCallback<List<JjjzBean>>() {
            @Override
            public void onSuccess(List<JjjzBean> data) {
                if (data.size() > 0) {
                    JjjzBean oldestData = data.get(0);
                    // The cursor moves to this page's first trade date even if the fragment is no
                    // longer added.
                    tradeDate = oldestData.getTradeDate();
                    if (!isAdded()) return;

                    // A new page goes in front; a first load replaces whatever was held.
                    if (isLoadMore) {
                        appendTrendLines(data);
                    }else {

                        if (data.size() > 0) {
                            trendLines.clear();
                            appendTrendLines(data);
                            //更新可视区域最右边对应的净值数据
                            JjjzBean trendLine = data.get(data.size() - 1);
                            // The last element is the newest point; in landscape its values are
                            // posted so the display starts on it.
                            String date = trendLine.getDay();
                            String cv = "" + trendLine.getCv();
                            String change = "" + trendLine.getChange();
                            String changeRange = "" + trendLine.getChangeRange();
                            if (isLandscape) {
                                NetValueSelectEvent event = new NetValueSelectEvent(date, cv, change, changeRange);
                                CommonUtils.postEvent(event);
                            }

                        } else {
                            chartView.setNoDataText("暂无数据");
                            chartView.invalidate();
                        }

                    }
                }else {
                    // An empty response shows no-data text when nothing is loaded; otherwise it
                    // calls configureInteraction(false).
                    if (trendLines != null && trendLines.isEmpty()) {
                        chartView.setNoDataText("暂无数据");
                    }else {
                        chartView.configureInteraction(false);
                    }
                }
            }

            @Override
            public void onFailure(String code, String error) {
                // A failure changes nothing if data is already shown.
                if (trendLines != null && trendLines.isEmpty()) {
                    chartView.setNoDataText("暂无数据");
                }
            }

            @Override
            public void onComplete() {

            }
        }, request.service.getJjjz(stockCode, tradeDate).subscribeOn(Schedulers.io()));
    }

    public final void appendTrendLines(List<JjjzBean> data) {

        if (data == null) return;

        // The page goes in front, then the walk runs from the newest point down to the oldest over
        // the whole list, recomputing every point.
        trendLines.addAll(0, data);

        //计算涨跌跌幅
        for (int i = trendLines.size() - 1; i >= 0; i--) {

            boolean isAppending = false;
            ITrendLine son = trendLines.get(i);
            String date = son.getDay();
            // The day must start with a year-month of seven characters whose characters 5-6 are
            // the month number.
            String month = date.substring(0, 7);

            int theMonth = ConvertUtils.parseInt(month.substring(5));
            ConvertUtils.parseInt(month.substring(0, 4));

            // A label is due when the month changes and at least 11 points have been counted since
            // the last reset.
            if (lastMonth > 0 && lastMonth != theMonth & monthCount >= 11) {
                isAppending = true;
            }

            lastMonth = theMonth;
            monthCount++;

            if (isAppending) {
                monthCount = 0;
                // The label goes on the next newer point, the earliest point of the newer month,
                // as its year-month text.
                if (i+1 < trendLines.size()) {
                    ITrendLine prevLine = trendLines.get(i+1);
                    prevLine.setxTime(prevLine.getDay().substring(0, 7));
                }
            }

            // The oldest point, at index 0, gets no change because it has no predecessor.
            if (i >  0) {
                ITrendLine lastSon = trendLines.get(i - 1);
                float son_cv = son.getCv();
                float last_cv = lastSon.getCv();
                float changes = son_cv - last_cv;
                // Ratio to the previous value: 1.05 after 1.00 gives a change of 0.05 and a ratio
                // of about 0.05; a previous value of 0 gives "0".
                String changePrice =  (last_cv == 0) ? "0" : new BigDecimal(changes / last_cv).toPlainString();

                son.setChange(changes);
                son.setChangeRange(ConvertUtils.parseFloat(changePrice));
            }

        }
        // The first data.size() elements are the newly added page, which the adapter receives in
        // front of its items.
        List<ITrendLine> subTrendLines = this.trendLines.subList(0, data.size());
        if (chartView != null) {
            if (chartAdapter != null && subTrendLines != null) {
                if (!subTrendLines.isEmpty()){
                    chartAdapter.items.addAll(0, subTrendLines);
                    chartAdapter.notifyDataSetChanged();
                }
                chartView.configureInteraction(subTrendLines.size() > 0);
            }else {
                chartView.setNoDataText("");
            }
        }
    }
    public final void trackEvent(String eventName) {
        ClickTracker clickTracker = new ClickTracker();
        clickTracker.setMatId("", "净值");
        clickTracker.putExtra("screendirec", isLandscape ? "h" : "v");
        // Unlike the base listener's report, the stock type here is always "csfund".
        clickTracker.putExtra("stocktype", "csfund");
        clickTracker.reportClick("stock_detail", eventName);
    }

    @Override
    public void dispatchUserShown() {
        super.dispatchUserShown();
        // Loads only on the first show, starting the history from the current time.
        if (trendLines.size() == 0) {
            tradeDate = System.currentTimeMillis();
            loadData(false);
        }
    }

    @Override
    public String getTitle() {
        return "净值";
    }
}
