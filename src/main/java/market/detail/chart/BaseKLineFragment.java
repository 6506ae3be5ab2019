/*
 * Shows a stock's candlestick (K-line) chart with indicator sub-charts and pages older candles in
 * on demand. onCreate reads the stock identity and period from the arguments and builds the
 * KLineIndicatorPanel, which holds the chart views, the candle list and the selection state.
 * bindContentView then wires the layout views into that panel and decides which restore-right
 * controls are visible. loadKLineData fetches either a fresh page or an older page, prepends it to
 * the panel's list, recomputes indicators and pushes the candles to the chart. The oldest loaded
 * trade date is kept as the paging cursor, and the loading flags are set when a request starts and
 * cleared on failure or completion.
 */
package market.detail.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.jr.stock.core.bean.stock.BaseArrayList;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.chart.mp.CombineChartLayout;
import com.jd.jr.stock.market.chart.ui.widget.StockChartTabLayout;
import com.jd.jr.stock.market.detail.bean.KLineBean;
import com.jd.jr.stock.market.detail.bean.KMinBean;
import com.jd.jr.stock.market.detail.bean.QueryKLineBean;
import com.jd.jr.stock.market.detail.bean.QueryQtBean;

import app.chart.adapter.KLineAdapter;
import app.chart.callback.ChartDataListener;
import app.chart.config.ChartPeriods;
import app.chart.listener.OnActionListener;
import app.chart.minute.BaseKLineView;
import app.chart.view.BaseChartView;
import app.market.detail.event.TitleBarSwitchEvent;
import app.market.detail.listener.ChartExpandClickListener;
import app.market.detail.listener.KLineIndicatorPanel;
import app.market.quotes.api.DetailApi;
import app.network.http.HttpRequest;
import app.prefs.StockUtils2;
import app.chart.config.ChartPeriods.Market;
import app.stock.market.StockCategory;
import app.track.ClickTracker;
import jhttp.callback.HttpCallback;
import market.code.MarketCodeMapper;
import stock.detail.callback.QuoteDetailListener;
import app.prefs.StockUtils2;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseKLineFragment extends StockChartBaseFragment {
    /**
     * candleType value used when the restore choice is neither the back-adjusted text nor the
     * unadjusted text.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Created in onCreate, so it is null before that; most methods check for null before using it.
     */
    public KLineIndicatorPanel kLineHelper;
    /**
     * Passed unchanged to both K-line request methods. It is set to -300 in landscape and -200 in
     * portrait, but only when arguments exist; otherwise it stays 0.
     */
    public int chartOffset;
    /**
     * Holds a view id (candleNoText, candleFrontText or candleBackText), not an API code;
     * loadKLineData maps it to the restoreRight request value.
     */
    public int restoreType;
    /**
     * Period code for the request. It stays 0 unless the arguments carry a "type" other than -1.
     */
    public int klineType;
    /**
     * Paging cursor sent with every request. It is emptied on refresh and set to the tradeDate of
     * the list's first, oldest candle after each successful load.
     */
    public String lastTradeDate = "";
    public HttpRequest requestManager = new HttpRequest();
    /**
     * Starts as true and is cleared only by the request callbacks.
     */
    public boolean isLoading = true;
    /** 复权选择区与蜡烛类型区（横屏） */
    public View rightScroll, candleLayout;

    /**
     * 无数据时清空K线图，否则结束加载更多
     */
    public static void showEmpty(BaseKLineFragment fragment) {
        // Does nothing unless both the panel and its candle view exist.
        KLineIndicatorPanel panel = fragment.kLineHelper;
        if (panel != null) {
            BaseKLineView kLineView = panel.candleChartView;
            if (kLineView != null) {
                // If the chart has no items, it is cleared with an empty data list. If candles are
                // already shown, they are kept and only configureInteraction(false) is called;
                // loadKLineData makes the same call when a load-more page adds nothing.
                if (kLineView.getItemCount() == 0) {
                    KLineIndicatorPanel current = fragment.kLineHelper;
                    BaseChartView chartView = current.candleChartView;
                    if (chartView != null) {
                        chartView.setNoDataText("");
                    }
                    CombineChartLayout chartLayout = current.cmbChartLayout;
                    if (chartLayout != null) {
                        chartLayout.setData(new ArrayList<>());
                    }
                } else {
                    fragment.kLineHelper.candleChartView.configureInteraction(false);
                }
            }
        }
    }

    /**
     * 数据源是否正在加载中
     *
     * @param loading 是否加载中
     */
    public static void setChartLoading(BaseKLineFragment fragment, boolean loading) {
        // Null-safe because this can run from request callbacks, where the panel or its view may
        // not exist.
        KLineIndicatorPanel panel = fragment.kLineHelper;
        if (panel != null) {
            BaseChartView chartView = panel.candleChartView;
            if (chartView != null) {
                chartView.setLoading(loading);
            }
        }
    }

    /** 已有K线数据 */
    public boolean hasData() {
        // True only when the panel exists and its candle list is non-null and non-empty.
        return kLineHelper != null && kLineHelper.kLineList != null && !kLineHelper.kLineList.isEmpty();
    }

    /** 指标切换前：取消十字线选中，标题栏回到Tab */
    public void beforeIndicatorSwitch() {
        if (kLineHelper != null && kLineHelper.candleChartView != null) {
            kLineHelper.candleChartView.resetSelection();
        }
        updateTabLayout(false);
    }

    /** 请求开始或结束：同步加载标记与图表的加载状态 */
    public void setRequesting(boolean requesting) {
        // Keeps the fragment flag and the chart's loading indicator in step, so a single call
        // covers both.
        isLoading = requesting;
        setChartLoading(this, requesting);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_stock_detail_k, null, false);
    }

    @Override
    public void bindContentView(View contentView) {
        // With no panel (onCreate not yet run), no views are wired and no listeners are attached.
        if (kLineHelper == null) {
            return;
        }
        // The panel and the fragment now share the same chartDataBean object, so selections made
        // through the panel are visible to loadKLineData and onResume.
        kLineHelper.indicatorState = chartDataBean;
        KLineIndicatorPanel panel = kLineHelper;
        panel.cmbChartLayout = (CombineChartLayout) contentView.findViewById(R.id.kLayout);
        panel.rightTypeText = (TextView) contentView.findViewById(R.id.candleRightText);
        rightScroll = contentView.findViewById(R.id.rightScroll);
        candleLayout = contentView.findViewById(R.id.candleLayout);
        panel.candleNoText = (TextView) contentView.findViewById(R.id.candleNoText);
        panel.candleFrontText = (TextView) contentView.findViewById(R.id.candleFrontText);
        panel.candleBackText = (TextView) contentView.findViewById(R.id.candleBackText);
        panel.tvShTr = (TextView) contentView.findViewById(R.id.barVolumeText);
        panel.tvMacd = (TextView) contentView.findViewById(R.id.barMacdText);
        panel.tvKdj = (TextView) contentView.findViewById(R.id.barKDJText);
        panel.tvObv = (TextView) contentView.findViewById(R.id.barOBVText);
        panel.tvRsi = (TextView) contentView.findViewById(R.id.barRSIText);
        panel.tvWr = (TextView) contentView.findViewById(R.id.barWRText);
        panel.tvBoll = (TextView) contentView.findViewById(R.id.barBOLLText);
        // Restores the saved restore-type and indicator selection before the click listeners are
        // attached.
        panel.updateRightSelection(panel.indicatorState.getCandleTextId());
        panel.updateIndicatorSelection();
        // The candle-type area appears only in landscape and only when StockUtils2.isCnEquity
        // accepts the market and the value in panel.stockCode.
        if (panel.landscape && StockUtils2.isCnEquity(panel.marketType, panel.stockCode)) {
            candleLayout.setVisibility(View.VISIBLE);
        } else {
            candleLayout.setVisibility(View.GONE);
        }
        if (panel.landscape) {
            String market = panel.marketType;
            String category = panel.stockCode;
            // 沪深债券及其他市场不支持复权
            boolean noRestoreRight = Market.CN.getValue().equals(market)
                    ? StockCategory.DEBT.getValue().equals(category) || StockCategory.DEBT_REVE.getValue().equals(category)
                    : !Market.HK.getValue().equals(market) && !Market.US.getValue().equals(market)
                    && !Market.AU.getValue().equals(market) && !Market.AG.getValue().equals(market);
            if (!noRestoreRight) {
                rightScroll.setVisibility(View.VISIBLE);
            } else {
                rightScroll.setVisibility(View.GONE);
                // Whenever the selector is hidden, candleType is forced to 0, so no restore option
                // stays selected without a visible control.
                panel.indicatorState.candleType = 0;
            }
        } else {
            rightScroll.setVisibility(View.GONE);
            panel.indicatorState.candleType = 0;
        }
        // The panel itself is the click listener for every restore text and indicator text; it
        // dispatches by view id.
        panel.rightTypeText.setOnClickListener(panel);
        panel.candleNoText.setOnClickListener(panel);
        panel.candleFrontText.setOnClickListener(panel);
        panel.candleBackText.setOnClickListener(panel);
        panel.tvShTr.setOnClickListener(panel);
        panel.tvMacd.setOnClickListener(panel);
        panel.tvKdj.setOnClickListener(panel);
        panel.tvObv.setOnClickListener(panel);
        panel.tvRsi.setOnClickListener(panel);
        panel.tvWr.setOnClickListener(panel);
        panel.tvBoll.setOnClickListener(panel);
        // An HK index labels the volume bar as turnover ("成交额"); every other security uses volume
        // ("成交量").
        if (Market.HK.getValue().equals(panel.marketType) && StockCategory.INDEX.getValue().equals(panel.stockCode)) {
            panel.tvShTr.setText("成交额");
        } else {
            panel.tvShTr.setText("成交量");
        }
        // In portrait the single rightTypeText stands in for the landscape rightScroll selector,
        // again only for CN equities.
        if (!panel.landscape && StockUtils2.isCnEquity(panel.marketType, panel.stockCode)) {
            panel.rightTypeText.setVisibility(View.VISIBLE);
        } else {
            panel.rightTypeText.setVisibility(View.GONE);
        }
        if (panel.cmbChartLayout != null) {
            // candleChartView is taken from the combined layout here. The precision and
            // touch-listener lines below dereference it, so they rely on this assignment.
            panel.candleChartView = panel.cmbChartLayout.getKChartView();
        }
        if (panel.cmbChartLayout != null) {
            ImageView expandImage = panel.cmbChartLayout.expandImage;
            if (expandImage != null) {
                // The expand button is hidden in landscape and shown in portrait.
                expandImage.setVisibility(panel.landscape ? View.GONE : View.VISIBLE);
                panel.cmbChartLayout.expandImage.setOnClickListener(new ChartExpandClickListener(panel));
            }
        }
        // On reaching the chart edge, this captures the current restore choice and loads with
        // isRefresh false, so lastTradeDate stays as the cursor and an older page is fetched.
        OnActionListener loadMoreListener = new OnActionListener() {
            @Override
            public void onAction() {
                restoreType = chartDataBean.getCandleTextId();
                loadKLineData(false);
            }
        };
        if (kLineHelper.cmbChartLayout != null && kLineHelper.cmbChartLayout.getKChartView() != null) {
            kLineHelper.cmbChartLayout.getKChartView().setOnChartLoadMoreListener(loadMoreListener);
        }
        // A new ChartListener is given to the panel on every bind; it acts as the panel's
        // presenter for restore changes and title values.
        kLineHelper.presenter = new ChartListener();
        // The same digit count sets both the numeric precision and the display pattern, so axis
        // labels and values round alike.
        int priceDigits = StockUtils2.getPriceDigits(marketType, stockUnicode, securityType);
        kLineHelper.candleChartView.getChartAttr().precision = priceDigits;
        kLineHelper.candleChartView.getChartAttr().decimalPattern = market.util.MarketUtils.buildDecimalPattern(priceDigits);
        kLineHelper.candleChartView.setOnChartTouchEventListener(new KLineChartListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            stockUnicode = bundle.getString("stockUnicode");
            isLandscape = bundle.getBoolean("isLandscape");//是否横屏
            securityType = bundle.getString("stockType");
            marketType = bundle.getString("stockArea");
            // A "type" of -1 is treated as absent, which leaves klineType at its current value.
            if (bundle.containsKey("type") && bundle.getInt("type") != -1) {
                klineType = bundle.getInt("type");
            }
            bundle.getBoolean("isKcb");
            chartOffset = isLandscape ? -300 : -200;
        }
        // Built from the values read above; without arguments, these identity fields keep whatever
        // values they already held.
        KLineIndicatorPanel panel = new KLineIndicatorPanel(host, marketType, securityType, stockUnicode, isLandscape);
        kLineHelper = panel;
        kLineHelper.callback = new KLineIndicatorPanel.Callback() {

        };
        // Registration happens only in landscape and is paired with unregisterIfNeeded in
        // onDestroy. onEventMainThread is the subscriber it enables.
        if (isLandscape) {
            StockUtils2.registerIfNeeded(this);
        }
        // 用户查看K线统计
        reportTabChange(tabPosition, "jdgp_stockdetail_hqtab");
    }

    @Override
    public void setTabPosition(int position) {
        this.tabPosition = position;
        // 用户查看K线统计
        reportTabChange(position, "jdgp_stockdetail_hqtab");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StockUtils2.unregisterIfNeeded(this);
    }

    /**
     * Positions 2 to 4 are day, week and month, and 5 uses the tab title. Any other position gives
     * null, which the tracker then receives as its mat id.
     */
    public final String getKLineTypeText() {
        switch (tabPosition) {
            case 2:
                return "日K";
            case 3:
                return "周K";
            case 4:
                return "月K";
            case 5:
                return title;
            default:
                break;
        }
        return null;
    }

    public void loadKLineData(final boolean isRefresh) {
        isLoading = true;
        // A tabPosition of -1 means no tab has been assigned, so no request is made.
        if (tabPosition == -1) {
            return;
        }
        if (isRefresh) {
            //日期归零
            lastTradeDate = "";
        }
        KLineIndicatorPanel panel = kLineHelper;
        int type = klineType;
        // The panel's period fields are updated before the request so indicator calculation and
        // display use the new period.
        boolean isMinute = ChartPeriods.isMinuteKline(type);
        panel.period = type;
        panel.isMinPeriod = isMinute;
        // Mapping for CN equities: back-adjusted gives restoreRight 3 and candleType 1, unadjusted
        // gives 1 and 2, and anything else gives 2 and DEFAULT_TYPE. For other securities
        // restoreRight is 1 and candleType is left untouched.
        int restoreRight = 2;
        if (StockUtils2.isCnEquity(marketType, securityType)) {
            if (restoreType == R.id.candleBackText) {
                restoreRight = 3;
                chartDataBean.candleType = 1;
            } else if (restoreType == R.id.candleNoText) {
                chartDataBean.candleType = 2;
                restoreRight = 1;
            } else {
                chartDataBean.candleType = DEFAULT_TYPE;
            }
        } else {
            restoreRight = 1;
        }
        requestManager.createWithType(host, DetailApi.class, 1);
        // Java evaluates the request argument before observe runs, so the call is built with the
        // current lastTradeDate and restoreRight. Minute periods use getKLineMk, which takes a
        // minute count and no restore value.
        requestManager.observe(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                KMinBean resultBean = (KMinBean) result;
                if (resultBean != null && resultBean.getData() != null) {
                    QueryKLineBean data = (QueryKLineBean) resultBean.getData();
                    KLineIndicatorPanel helper = kLineHelper;
                    boolean refresh = isRefresh;
                    List<KLineBean> loadedBeans;
                    // The page is merged only if it has candles and the chart layout exists;
                    // otherwise the else branch clears the chart.
                    if (data != null && (loadedBeans = data.data) != null && loadedBeans.size() != 0 && helper.cmbChartLayout != null) {
                        if (helper.kLineList == null) {
                            helper.kLineList = new ArrayList<>();
                        }
                        // On refresh the old candles are dropped, so the list holds only this
                        // page.
                        if (refresh) {
                            helper.kLineList.clear();
                        }
                        List<KLineBean> newBeans = data.data;
                        if (newBeans != null && candleLayout != null) {
                            // 加载更多时去掉与已有数据重复的最后一天
                            if (!refresh && newBeans.size() > 0) {
                                BaseArrayList newestBean = newBeans.get(newBeans.size() - 1);
                                // This reads the current first element, so a load-more page
                                // expects the list to already hold candles from an earlier load.
                                BaseArrayList oldestBean = helper.kLineList.get(0);
                                if (newestBean.getString("tradeDate").equals(oldestBean.getString("tradeDate"))) {
                                    newBeans.remove(newBeans.size() - 1);
                                }
                            }
                            // Older pages go to the front, which keeps the list ordered oldest
                            // first. Index 0 then serves as the cursor, and the last index is the
                            // newest candle.
                            helper.kLineList.addAll(0, newBeans);
                            // Indicators are recomputed over the whole merged list, not just the
                            // new page.
                            helper.calcIndicators(helper.kLineList);
                            if (refresh) {
                                // After a refresh the list was cleared, so subList(0,
                                // newBeans.size()) is the entire list.
                                helper.cmbChartLayout.setData(helper.kLineList.subList(0, newBeans.size()));
                            } else {
                                CombineChartLayout chartLayout = helper.cmbChartLayout;
                                // Only the just-prepended candles are inserted at the front of the
                                // adapter. Example: if the server returns one candle that
                                // duplicates the current first day, it is removed, the sublist is
                                // empty, nothing is inserted and configureInteraction(false) is
                                // called.
                                List<KLineBean> moreBeans = helper.kLineList.subList(0, newBeans.size());
                                BaseChartView chartView = chartLayout.chartView;
                                if (chartView != null) {
                                    KLineAdapter adapter = chartLayout.adapter;
                                    if (adapter != null) {
                                        if (moreBeans != null && !moreBeans.isEmpty()) {
                                            adapter.items.addAll(0, moreBeans);
                                            adapter.notifyDataSetChanged();
                                        }
                                        chartLayout.chartView.configureInteraction(moreBeans.size() > 0);
                                    } else {
                                        chartView.configureInteraction(false);
                                    }
                                }
                            }
                            // Re-selecting the current indicator makes the sub-chart redraw with
                            // the recomputed values.
                            helper.selectIndicator(helper.indicatorState.getIndicatorTextId());
                            // When no crosshair is active, the title values show the newest
                            // candle, which is the last element.
                            if (!helper.candleChartView.hasActiveSelection() && helper.kLineList.size() > 0) {
                                helper.setKLineBean1(helper.kLineList.get(helper.kLineList.size() - 1));
                            }
                        }
                    } else {
                        BaseChartView chartView = helper.candleChartView;
                        if (chartView != null) {
                            chartView.setNoDataText("");
                        }
                        CombineChartLayout chartLayout = helper.cmbChartLayout;
                        if (chartLayout != null) {
                            chartLayout.setData(new ArrayList<>());
                        }
                    }
                    // data is non-null here because getData() was checked above and data is that
                    // same object cast.
                    QueryQtBean.DataBean quoteDetail = data.qt;
                    if (quoteDetail != null) {
                        QuoteDetailListener listener = dataSource;
                        if (listener != null) {
                            listener.onQuoteDetail(quoteDetail.data, quoteDetail.wtdl, quoteDetail.jyzt);
                        }
                    }
                    // The first (oldest) tradeDate becomes the cursor for the next load-more. A
                    // null list falls back to showEmpty.
                    List<KLineBean> logics = kLineHelper.kLineList;
                    if (logics != null) {
                        if (logics.size() > 0) {
                            lastTradeDate = String.valueOf(kLineHelper.kLineList.get(0).getString("tradeDate"));
                        }
                    } else {
                        showEmpty(BaseKLineFragment.this);
                    }
                } else {
                    showEmpty(BaseKLineFragment.this);
                }
            }

            @Override
            public void onFailure(String errCode, String message) {
                // On failure the chart is emptied or its load-more is ended, and both loading
                // flags are cleared.
                showEmpty(BaseKLineFragment.this);
                setChartLoading(BaseKLineFragment.this, false);
                isLoading = false;
            }

            @Override
            public void onComplete() {
                // Clears the same flags that loadKLineData set at the start.
                setChartLoading(BaseKLineFragment.this, false);
                isLoading = false;
            }
        }, (ChartPeriods.isMinuteKline(klineType) ?
                ((DetailApi) requestManager.service).getKLineMk(stockUnicode, ChartPeriods.getMinutes(klineType), chartOffset, lastTradeDate) :
                ((DetailApi) requestManager.service).getKLine(stockUnicode, restoreRight, klineType, chartOffset, lastTradeDate)
        ).subscribeOn(Schedulers.io()));
    }

    /**
     * 重置K线图
     */
    public final void resetChart() {
        // This dereferences candleChartView, so it assumes bindContentView has already run for a
        // non-null panel.
        if (kLineHelper != null) {
            updateTabLayout(false);
            kLineHelper.candleChartView.reset();
        }
        setChartLoading(this, false);
    }

    /**
     * 用户查看K线统计
     * @param position
     * @param eventId
     */
    public void reportTabChange(int position, String eventId) {
        // The position is stored before the null check, so it is kept even when no report is sent.
        // getKLineTypeText reads it to build the mat id.
        this.tabPosition = position;
        if(kLineHelper == null){
            return;
        }
        ClickTracker tracker = new ClickTracker();
        tracker.setMatId("", getKLineTypeText());
        tracker.putExtra("screendirec", isLandscape ? "h" : "v");
        // The stock type is reported as the code MarketCodeMapper derives from the market and
        // security type.
        tracker.putExtra("stocktype", MarketCodeMapper.resolveCode(marketType, securityType));
        tracker.reportClick("stock_detail", eventId);
    }

    public void setRestoreType(int type) {
        // Any change of restore type starts a full refresh, which resets lastTradeDate.
        this.restoreType = type;
        loadKLineData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The top label is rebuilt from the saved candle text id. Ids other than unadjusted and
        // back-adjusted fall through to the front-adjusted string.
        if (kLineHelper.indicatorState != null) {
            //恢复K线指标顶部RightType文字
            String rightType = "";
            if (kLineHelper.indicatorState.getCandleTextId() == R.id.candleNoText) {
                rightType = kLineHelper.context.getString(R.string.k_right_no);
            } else if (kLineHelper.indicatorState.getCandleTextId() == R.id.candleBackText) {
                rightType = kLineHelper.context.getString(R.string.k_right_back);
            } else {
                rightType = kLineHelper.context.getString(R.string.k_right_front);
            }
            kLineHelper.rightTypeText.setText(rightType);
        }

        // 如果竖屏，K线指标恢复
        if (!isLandscape && !kLineHelper.isIndicatorBarSelected()) {
            kLineHelper.selectIndicator(R.id.barVolumeText);
        } else {
            kLineHelper.selectIndicator(chartDataBean.getIndicatorTextId());
        }

        // When the shared bean's flag is set, data is reloaded with the saved restore type.
        // resetChart then runs right after the request is issued.
        if (chartDataBean.flag) {
            setRestoreType(chartDataBean.getCandleTextId());
        }
        resetChart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TitleBarSwitchEvent event) {
        // Only reacts when the volume view is shown and the panel exists.
        if (!isVolumeShown || kLineHelper == null) {
            return;
        }
        // Re-applies the current candle so the title values are redrawn after the title bar
        // switches.
        kLineHelper.setKLineBean1(kLineHelper.kLineBean1);
    }

    @Override
    public void dispatchUserShown() {
        super.dispatchUserShown();
        // Reloads only when the chart exists and holds no items, so showing an already filled
        // chart again does not refetch.
        if (kLineHelper == null || kLineHelper.candleChartView == null || kLineHelper.candleChartView.getItemCount() != 0) {
            return;
        }
        setRestoreType(chartDataBean.getCandleTextId());
    }

    /**
     * Set as the panel's presenter in bindContentView. getFragment gives the panel a way back to
     * this fragment.
     */
    public class ChartListener implements ChartDataListener {
        public BaseKLineFragment getFragment() {
            return BaseKLineFragment.this;
        }

        /**
         * The order is: track the click, update the selection, clear the chart, store the new
         * type, then refresh. loadKLineData reads restoreType, so the store must come before the
         * load.
         */
        public void onRestoreTypeChanged(int type) {
            kLineHelper.trackIndicatorClick(type);
            kLineHelper.updateRightSelection(type);
            resetChart();
            restoreType = type;
            loadKLineData(true);

            String trackName = "";
            // Ids that match none of the three restore options are tracked with an empty name.
            if (type == R.id.candleNoText) {
                trackName = "不复权";
            } else if (type == R.id.candleFrontText) {
                trackName = "前复权";
            } else if (type == R.id.candleBackText) {
                trackName = "后复权";
            }
            ClickTracker tracker = new ClickTracker();
            tracker.setMatId("", trackName);
            tracker.putExtra("screendirec", isLandscape ? "h" : "v");
            tracker.reportClick("stock_detail", "jdgp_stockdetail_restoration");
        }

        public void updateTitleValues(boolean isLong, int textId, String title1, String value1, int color1, String title2, String value2, int color2) {
            StockChartTabLayout tabLayout = BaseKLineFragment.this.tabLayout;
            if (tabLayout != null) {
                // Each textId gets one container view, inflated on first use and then reused from
                // viewMap.
                if (tabLayout.viewMap == null) {
                    tabLayout.viewMap = new HashMap<>();
                }
                View containerView;
                if (tabLayout.viewMap.containsKey(textId)) {
                    containerView = tabLayout.viewMap.get(textId);
                } else {
                    int containerId;
                    // isLong picks the layout only when the container is first created; later
                    // calls reuse that view whatever isLong is.
                    if (isLong) {
                        containerId = R.layout.layout_chart_landscape_title_item;
                    } else {
                        containerId = R.layout.layout_chart_title_item;
                    }
                    containerView = View.inflate(tabLayout.context, containerId, null);
                    tabLayout.longDataLayout.addView(containerView);
                    tabLayout.viewMap.put(textId, containerView);
                }
                TextView topTitle = containerView.findViewById(R.id.tv_top_title);
                topTitle.setText(title1);

                TextView bottomTitle = containerView.findViewById(R.id.tv_bottom_title);
                bottomTitle.setText(title2);

                TextView topValue = containerView.findViewById(R.id.tv_top_value);
                TextView bottomValue = containerView.findViewById(R.id.tv_bottom_value);
                topValue.setText(value1);
                // A color of 0 leaves the existing text color unchanged.
                if (color1 != 0) {
                    topValue.setTextColor(color1);
                }
                bottomValue.setText(value2);
                if (color2 != 0) {
                    bottomValue.setTextColor(color2);
                }
            }
        }
    }
}
