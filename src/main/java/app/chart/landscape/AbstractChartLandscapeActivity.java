/*
 * Runs a full-screen landscape chart page for one entry of a list of securities handed over in the
 * intent. parseSkipParam reads the saved display options, the JSON list and the position. onCreate
 * builds the title bar and posts loadInfoAndChart, which picks the entry, sets up prev/next arrows
 * and either uses the entry directly or fetches security info through SecInfoCallback. Both paths
 * end in loadBaseInfo, which resolves board type and decimals, and initChartManager, which builds
 * market-specific chart tabs. While open, quotes arrive through onQuoteDetail and polling runs
 * between onResume and onPause. onBackPressed saves tab state per market and chart type, returns
 * the position and asks for portrait.
 */
package app.chart.landscape;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.activity.base.BaseStockActivity;
import app.chart.popup.ChartTabController;
import app.chart.popup.ChartTabManager;
import app.config.cache.ConfigCache;
import app.config.cache.MarketBoard;
import app.config.cache.StockType;
import app.market.quotes.api.DetailApi;
import app.network.http.HttpRequest;
import app.prefs.SharedPrefs;
import app.stock.market.AppConfig;
import app.chart.config.ChartPeriods.Market;
import app.stock.market.StockCategory;
import app.ticker.PollTimer;
import app.track.ClickTracker;
import app.util2.ConvertUtils;
import market.detail.chart.MinChartFragment;
import market.util.MarketUtils;
import ui.color.ChangeColorUtils;
import stock.detail.callback.QuoteDetailListener;
import stock.detail.state.DetailState;
import com.selroza.stock.utils.StockUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.core.config.bean.CommonConfigBean;
import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.chart.ui.widget.StockChartTabLayout;
import com.jd.jr.stock.market.detail.bean.QtBean;
import com.jd.jr.stock.market.detail.bean.WtBean;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 股票横屏走势图页面抽象基类
 *
 * @see ChartTabManager
 */
public abstract class AbstractChartLandscapeActivity extends BaseStockActivity
        implements View.OnClickListener, QuoteDetailListener {

    /** 解析参数-进入行情展示状态 */
    public DetailState.DisplayOptions savedState;
    /** 解析参数-是否显示均线 */
    public boolean showAvg = false;
    /**
     * Parsed from the detail_basedatas extra; position selects one entry, clamped to the last
     * index when it is too large.
     */
    public List<BaseInfoBean> baseInfoList;
    /**
     * Entry on display; loadInfoAndChart reselects it from baseInfoList, and SecInfoCallback
     * replaces it with the first fetched result when one exists.
     */
    public BaseInfoBean baseInfo;
    /**
     * Raw JSON from the intent; loadInfoAndChart finishes the page when it is null or empty.
     */
    public String baseInfoJson;

    public StockChartTabLayout tabLayout;

    public ChartTabManager chartManager;

    public StockBaseInfoView stockInfoView;
    public TextView priceText;
    public TextView changeText;
    public LinearLayout subTitleLayout;
    public ImageView closeButton;

    /**
     * Taken from the entry's code key and trimmed; market is derived from it by
     * MarketUtils.parseMarketType.
     */
    public String stockCode;
    /**
     * Replaced in loadBaseInfo by MarketUtils.resolveBoardType; together with market it forms the
     * SharedPrefs key detail_saved_state_<market>_<chartType> used in onBackPressed.
     */
    public String chartType = StockCategory.BASE.getValue();
    public String market = Market.CN.getValue();
    /**
     * Rebuilt in loadBaseInfo from decimalPlaces and passed to ConvertUtils.formatDecimal in
     * updatePriceBar.
     */
    public String placeholderPrice = "0.00";

    /**
     * Stays 2 until loadBaseInfo sets it from MarketUtils.getStockMarketType.
     */
    public int decimalPlaces = 2;
    /**
     * Read from detail_position and sent back unchanged as the position result extra when the page
     * closes.
     */
    public int position = 0;

    /**
     * Set only for entries whose mainType is GP; either flag being true makes initChartManager
     * pass true to buildMinuteChartTabs for non-fund CN charts.
     */
    public boolean isKcb = false;
    public boolean isCyb = false;

    @Override
    public void onQuoteDetail(QtBean data, List<WtBean> wtdl, final String qtzt) {
        // QtQueryCallback passes quote results here; without both the quote and the entrust list
        // nothing is updated.
        if (data != null && wtdl != null) {
            ChangeColorUtils.getChangeColor(AbstractChartLandscapeActivity.this, data.getDouble("change"));
            // Name and mainType are filled from the quote only when the entry lacks them, so
            // existing entry values are kept.
            if (baseInfo != null) {
                if (StockUtils.isEmptyString(baseInfo.getString("name"))) {
                    baseInfo.setString("name", data.getString("name"));
                }
                if (StockUtils.isEmptyString(baseInfo.getString("mainType"))) {
                    baseInfo.setString("mainType", data.getString("mtype"));
                }
                stockInfoView.setData(baseInfo);
            }
            // Only a minute-chart tab is given the quote, since updateQuote in the manager acts on
            // nothing else.
            if (chartManager != null && chartManager.getCurrentFragment() != null
                    && chartManager.getCurrentFragment() instanceof MinChartFragment) {
                chartManager.updateQuote(data, wtdl);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (chartManager != null) {
            // Starts from the options already saved for this market and chart type, so fields not
            // copied below keep their saved values; unparsable JSON falls back to fresh options.
            DetailState.DisplayOptions displayOptions = null;
            String contentId = market + "_" + chartType;
            String nameSVG = "detail_saved_state_" + contentId;
            String savedState = SharedPrefs.getInstance(this).getString(nameSVG, "");
            try {
                if (!TextUtils.isEmpty(savedState)) {
                    Gson gson = new Gson();
                    displayOptions = gson.fromJson(savedState, DetailState.DisplayOptions.class);
                }
            } catch (Exception ex) {
                if (AppConfig.isDebug) {
                    ex.printStackTrace();
                }
            }
            if (displayOptions == null) {
                displayOptions = new DetailState.DisplayOptions();
            }
            // Copies the five tab-state values into the options and stores them as JSON under the
            // same key that was read above.
            ChartTabController.TabState tabState = chartManager.state;
            displayOptions.textSize = tabState.selectedIndex;
            displayOptions.lineCount = tabState.mainType;
            displayOptions.colorIndex = tabState.unit;
            displayOptions.leftPadding = tabState.candleType;
            displayOptions.topPadding = tabState.indicatorType;
            String contentId2 = market + "_" + chartType;
            String nameSVG2 = "detail_saved_state_" + contentId2;
            SharedPrefs.getInstance(this).putString2(nameSVG2, new Gson().toJson(displayOptions));
        }
        // The caller gets RESULT_OK with the current position, letting it follow prev/next moves
        // made on this page.
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
        // 返回竖屏
        try {
            // Requested after finish; any failure is swallowed and printed only in debug builds.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
            if (AppConfig.isDebug) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is handled; the name view also uses this listener, but its clicks
        // fall through with no effect.
        if (view.getId() == R.id.iv_stock_chart_close) {
            onBackPressed();
            new ClickTracker().reportClick("stock_detail", "jdgp_stockdetail_close");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.onCreate asks for portrait; this page is landscape until onBackPressed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Full screen hides system bars and keep-screen-on prevents the display from sleeping
        // while the chart is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.activity_chart_landscape);

        // 标题栏
        View titleView = getLayoutInflater().inflate(R.layout.activity_chart_landscape_title, null);
        // Title widgets live in a separately inflated layout that is handed to addTitleContent
        // below.
        stockInfoView = titleView.findViewById(R.id.tv_stock_chart_bar_name);
        priceText = (TextView) titleView.findViewById(R.id.tv_stock_chart_bar_price);
        changeText = (TextView) titleView.findViewById(R.id.tv_stock_chart_bar_change);
        subTitleLayout = (LinearLayout) titleView.findViewById(R.id.ll_sub_title_layout);
        closeButton = (ImageView) titleView.findViewById(R.id.iv_stock_chart_close);
        // 设置标题栏高度
        int height = ConvertUtils.dpToPxIfPositive(this, 49);
        // Height is 49 dp in pixels; when titleBar is null the resize is skipped.
        if (titleBar != null) {
            titleBar.getLayoutParams().height = height;
        }
        addTitleContent(titleView);
        tabLayout = (StockChartTabLayout) findViewById(R.id.chartStockTabLayout);

        // 延迟加载
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // Listeners and loading run only when the posted runnable executes on the decor
                // view's queue, after onCreate has returned and the layout is set.
                closeButton.setOnClickListener(AbstractChartLandscapeActivity.this);
                stockInfoView.setOnClickListener(AbstractChartLandscapeActivity.this);
                AbstractChartLandscapeActivity.this.loadInfoAndChart();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling is reset whenever the page leaves the front, so no quote timer runs in the
        // background.
        StockUtils.unregisterIfNeeded(AbstractChartLandscapeActivity.this);
        PollTimer.getInstance().reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the front restarts the shared PollTimer and adds an interval of 3.
        StockUtils.registerIfNeeded(AbstractChartLandscapeActivity.this);
        PollTimer.getInstance().start2();
        PollTimer.getInstance().addInterval(3);
    }

    /**
     * Empty override, so no status bar styling is applied to this full-screen page.
     */
    @Override
    public void initStatusBar() {
    }

    @Override
    public void parseSkipParam() {
        super.parseSkipParam();
        Intent intent = getIntent();

        // Kept only when the extra is a DisplayOptions instance; any other type or a missing extra
        // gives null.
        Object object = intent.getSerializableExtra("savedState");
        savedState = object instanceof DetailState.DisplayOptions ? (DetailState.DisplayOptions) object : null;
        showAvg = intent.getBooleanExtra("isShowAvg", false);
        baseInfoJson = intent.getStringExtra("detail_basedatas");
        position = intent.getIntExtra("detail_position", 0);
        // Null or malformed JSON, or an empty list, throws inside this block and is only printed;
        // loadInfoAndChart later finishes the page because the list is null or empty.
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<BaseInfoBean>>() {
            }.getType();
            baseInfoList = gson.fromJson(baseInfoJson, type);
            // Example: position 5 with 3 entries selects index 2; with 0 entries the index is -1
            // and get throws.
            int arrayPosition = position < baseInfoList.size() ? position : baseInfoList.size() - 1;
            baseInfo = baseInfoList.get(arrayPosition);
            stockCode = baseInfo.getString("code");
            if (stockCode != null) {
                stockCode = stockCode.trim();
            }
            market = MarketUtils.parseMarketType(stockCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loadBaseInfo() {
        // A missing entry, or one with no keys, closes the page.
        if (baseInfo == null || baseInfo.size() == 0) {
            finish();
            return;
        }
        baseInfo.getString("name");
        String mainType = baseInfo.getString("mainType");
        String subType = baseInfo.getString("subType");
        chartType = MarketUtils.resolveBoardType(market, mainType, subType);
        // Board flags are derived only for GP entries; isCyb also needs the cached baseInfo
        // config's openNewCYB to parse true, ignoring case, and the subType to equal CYB.
        if (StockType.GP.getValue().equals(baseInfo.getString("mainType"))) {
            isKcb = (MarketBoard.KCB.getValue().equals(baseInfo.getString("subType")));
            String tpbCode = baseInfo.getString("subType");
            CommonConfigBean commConfigBean = ConfigCache.getInstance().getConfig("baseInfo");
            CommonConfigBean.DataBean dataBean;
            CommonConfigBean.TextInfo textInfo;
            if (commConfigBean != null && (dataBean = commConfigBean.data) != null) {
                if ((textInfo = dataBean.text) != null) {
                    isCyb = StockUtils.parseBooleanIgnoreCase(textInfo.openNewCYB)
                            && MarketBoard.CYB.getValue().equals(tpbCode);
                }
            }
        }
        // decimalPlaces feeds both the placeholder pattern and the price formatting in
        // updatePriceBar.
        decimalPlaces = MarketUtils.getStockMarketType(market, stockCode, chartType);
        placeholderPrice = MarketUtils.buildDecimalPattern(decimalPlaces);
        if (!Market.CN.getValue().equals(market) && !Market.AU.getValue().equals(market)) {
            Market.AG.getValue().equals(market);
        }
        stockInfoView.setData(baseInfo);
    }

    /** 图表页签所在的 FragmentManager，由具体页面给出 */
    public abstract androidx.fragment.app.FragmentManager getChartHost();

    public void initChartManager() {
        // The showAvg read from the intent is overwritten here by MarketUtils.isNotIndex.
        showAvg = MarketUtils.isNotIndex(market, chartType);
        pageTitle = "横屏-" + MarketUtils.getMarketTitle(market, chartType);
        DetailState.DisplayOptions saveState = savedState;
        // Picks the tab builder by market: CN splits into fund and other charts, US and HK have
        // their own, and AU and AG share one builder with showAvg fixed to true.
        if (Market.CN.getValue().equals(market)) {
            if (StockCategory.FUND.getValue().equals(chartType)) {
                chartManager = StockUtils.buildCnChartTabs(this, getChartHost(), stockCode, chartType, true,
                        showAvg, tabLayout, null, saveState);
            } else {
                chartManager = StockUtils.buildMinuteChartTabs(this, getChartHost(), stockCode,
                        isKcb || isCyb, chartType, true, showAvg, tabLayout, null, saveState);
            }
        } else if (Market.US.getValue().equals(market)) {
            chartManager = StockUtils.buildUsChartTabs(this, getChartHost(), stockCode, chartType, true, showAvg,
                    tabLayout, saveState);
        } else if (Market.HK.getValue().equals(market)) {
            chartManager = StockUtils.buildHkChartTabs(this, getChartHost(), stockCode, chartType, true, showAvg,
                    tabLayout, saveState);
        } else if (Market.AU.getValue().equals(market) || Market.AG.getValue().equals(market)) {
            chartManager = StockUtils.buildAShareChartTabs(this, getChartHost(), stockCode, true,
                    true, tabLayout, null, saveState);
        }

        chartManager.bindTabData(null, AbstractChartLandscapeActivity.this);
    }

    /**
     * Invoked from the posted runnable in onCreate; a missing JSON string or an empty list closes
     * the page.
     */
    public final void loadInfoAndChart() {
        if (baseInfoJson == null || baseInfoJson.length() <= 0
                || baseInfoList == null || baseInfoList.isEmpty()) {
            finish();
            return;
        }
        // Same clamp as parseSkipParam, e.g. position 4 with 2 entries gives index 1.
        int arrayPosition = position < baseInfoList.size() ? position : baseInfoList.size() - 1;
        baseInfo = baseInfoList.get(arrayPosition);
        if (baseInfo == null) {
            return;
        }
        stockCode = baseInfo.getString("code");
        if (stockCode != null) {
            stockCode = stockCode.trim();
        }
        market = MarketUtils.parseMarketType(stockCode);
        // 设置参数
        tabLayout.setNextPrevVisible(baseInfoList.size() > 1);
        // Arrows appear only with more than one entry; index 0 disables prev and the last index
        // disables next.
        if (baseInfoList.size() > 1) {
            tabLayout.setNextPrevEnabled(position > 0, position < baseInfoList.size() - 1);
        }
        // 非基金需要请求接口
        if (Market.JJ.getValue().equals(market)) {
            return;
        }
        // An entry with more than one key is used as is; a single-key entry triggers a getSecInfos
        // request for the code, with a dialog, whose callback finishes setup; an empty entry stops
        // here.
        if (baseInfo.size() > 1) {
            loadBaseInfo();
            initChartManager();
        } else if (baseInfo.size() == 1) {
            ArrayList<String> holderList = new ArrayList<>();
            holderList.add(stockCode);
            HttpRequest request = new HttpRequest<>();
            request.createWithType(this, DetailApi.class, 1);
            request.setShowDialog(true);
            request.observe(new SecInfoCallback(AbstractChartLandscapeActivity.this),
                    ((DetailApi) request.service).getSecInfos(holderList).subscribeOn(Schedulers.io()));
        }

    }

    /**
     * 更新 PriceTitleBar 标题栏数据
     *
     * @param color  涨跌颜色
     * @param price  当前价格
     * @param change 涨跌金额
     * @param rate   涨跌比例
     */
    public void updatePriceBar(int color, String price, float change, String rate) {
        // A rate without a sign gets a leading plus, e.g. "1.23%" becomes "+1.23%"; an empty or
        // missing rate becomes empty text.
        if (!StockUtils.isEmptyString(rate)) {
            if (!(rate.startsWith("-") || rate.startsWith("+"))) {
                rate = "+" + rate;
            }
        } else {
            rate = "";
        }
        // Price and change are formatted to decimalPlaces with placeholderPrice as fallback, and
        // both texts take the given color.
        priceText.setText(ConvertUtils.formatDecimal(price, decimalPlaces, true, placeholderPrice));
        changeText.setText(ConvertUtils.formatDecimal(change, decimalPlaces, true, placeholderPrice) + "  " + rate);
        priceText.setTextColor(color);
        changeText.setTextColor(color);
    }
}
