/*
 * Shows the quote detail page for one security inside a paging container activity. onViewCreated
 * picks this page's entry from the container adapter by position. If the entry holds full info it
 * builds the page at once; if it holds only a code, requestStockInfo fetches the rest and then
 * builds the page. initPage derives a DetailState from the entry, chooses a summary panel and a
 * set of bottom tabs by market and category, and starts a banner request. Quote callbacks, timer
 * events and habit-switch events then update the panels. The pager's selected index, set through
 * selectTab, limits header updates, loading dialogs and chart reloads to the page in view.
 */
package app.stock.detail.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util2.AppUtils;
import app.event.TimerRefreshEvent;
import app.chart.config.ChartPeriods.Market;
import app.stock.market.StockCategory;
import app.prefs.StockUtils2;
import app.activity.base.BaseFragment;
import app.config.cache.ConfigCache;
import app.config.cache.StockType;
import app.config.cache.MarketBoard;
import app.market.quotes.api.DetailApi;
import app.chart.popup.ChartTabController;
import app.chart.popup.ChartTabManager;
import stock.detail.callback.DetailMarker;
import stock.detail.callback.DetailStateHolder;
import stock.detail.callback.QuoteDetailListener;
import stock.detail.callback.ResultListener;
import app.market.detail.offer.ChartTabPanel;
import app.market.detail.offer.StockChartPanel;
import app.market.detail.offer.StockFavoriteButton;
import app.market.detail.offer.StockSummaryPanel;
import app.market.detail.offer.StockTitleBar;
import app.market.quote.columns.InnerOuterColumns;
import app.market.quote.columns.BasicOhlcColumns;
import app.market.quote.columns.ChangeColumns;
import app.market.quote.columns.FundColumns;
import app.market.quote.columns.UpDownCountColumns;
import app.market.quote.columns.TurnoverPeColumns;
import app.market.quote.columns.AfterHoursColumns;
import app.market.quote.columns.PlainOhlcColumns;
import app.market.quote.columns.HighLowWeek52Columns;
import app.market.quote.columns.VolumeRatioColumns;
import app.market.quote.columns.OhlcColumns;
import app.market.quote.columns.ExtendedVolumeColumns;
import stock.detail.state.DetailState;
import stock.detail.extra.news.NewsListFragment;
import market.composition.list.CompositionFragment;
import market.detail.fundflow.FundFlowFragment;
import stock.detail.extra.ExtraDetailFragment;
import app.market.fund.chart.BondRatingFragment;
import app.market.fund.chart.CompanyProfileTab;
import app.market.fund.chart.FinanceReportTab;
import app.market.fund.chart.load.FundDetailTab;
import app.market.detail.usstock.fragment.USStockBaseInfoPageFragment;
import app.market.detail.usstock.fragment.USStockETFSameCategoryFragment;
import app.market.detail.usstock.fragment.USStockFundFragment;
import app.market.detail.usstock.fragment.UsStockIndexFragment;
import app.market.detail.event.UserHabitSwitchEvent;
import app.market.detail.listener.DetailTabFactory;

import com.google.android.material.appbar.AppBarLayout;
import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.core.config.bean.CommonConfigBean;
import com.jd.jr.stock.frame.widget.CustomCollapseingToolbarLayout;
import com.jd.jr.stock.frame.widget.CustomCoordinatorLayout;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.chart.ui.widget.StockChartTabLayout;
import com.jd.jr.stock.market.detail.bean.QtBean;
import com.jd.jr.stock.market.detail.bean.SecInfos;
import com.jd.jr.stock.market.detail.bean.WtBean;
import com.jd.jr.stock.market.detail.custom.StockDetailContainerActivity;

import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import com.selroza.stock.utils.StockUtils;
import market.util.MarketUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行情主页界面
 */
public class StockDetailFragment extends BaseFragment implements QuoteDetailListener, DetailStateHolder {

    public static final int INITIAL_INDEX = 0;

    /**
     * Inflated view; initPage looks up every child view from it, so it must be set before initPage
     * runs.
     */
    public View rootView;
    public EmptyNewView emptyView;
    /**
     * Title bar whose name, code and tag images are filled by restoreState; restoreState does
     * nothing while this is null.
     */
    public StockTitleBar header;
    /**
     * App bar that gets an offset listener at the end of initPage.
     */
    public AppBarLayout abAsset;
    public MySwipeRefreshLayout refreshLayout;
    // 行情图表
    public StockChartPanel quoteModule;
    // 概要
    public StockSummaryPanel infoModule;
    // tab标签
    public ChartTabPanel tabModule;
    public CustomCollapseingToolbarLayout toolbarLayout;
    /**
     * Holds the derived DetailState, the trimmed code, the market type, the board/category name
     * and the main-thread handler used by the tab panels; created fresh in each onViewCreated.
     */
    public DetailTabFactory dataSource;

    /**
     * Entry for this page: taken from the container adapter, then replaced by the first server
     * result in requestStockInfo. A size of 1 means only the code is known.
     */
    public BaseInfoBean stockInfo;
    /**
     * Copies of detailState.market and detailState.symbol, taken in initPage and used to match
     * habit-switch events against this page.
     */
    public String market;
    public String stockType;
    public QtBean quoteBean;
    /**
     * Container used in onQuoteDetail to reach the pager and adapter; it is cast to
     * StockDetailContainerActivity there, so it must be that activity.
     */
    public DetailMarker detailContainer;
    /**
     * Receives the summary, chart and tab panels at the end of initPage; onDestroy removes the
     * same three.
     */
    public List<ResultListener> modules = new ArrayList<>();
    /**
     * While this flag or isDataPending is true, the timer handler skips both the trade-status
     * check and the chart reload.
     */
    public boolean isDataLoading = false;
    public boolean isDataPending = false;
    public boolean isFirstShown = false;
    /**
     * This page's index in the pager. It can exceed the number of entries, because it is reduced
     * modulo the adapter's list size before use.
     */
    public int position;
    /**
     * Index of the page the user has selected, set through selectTab. Equality with position marks
     * this page as the visible one.
     */
    public int selectedPosition;
    public CustomCoordinatorLayout coordinatorLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_stock_detail, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Takes this page's three panels out of the shared listener list so they are not kept
        // after the fragment is destroyed.
        modules.remove(infoModule);
        modules.remove(quoteModule);
        modules.remove(tabModule);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with registerIfNeeded in onResume, so whatever registration the helper performs
        // lasts only while the fragment is resumed.
        StockUtils2.unregisterIfNeeded(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered on resume and released on pause, so the @Subscribe handlers below are meant
        // to act only while this page is resumed.
        StockUtils2.registerIfNeeded(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataSource = new DetailTabFactory();
        // A saved position takes precedence over the arguments; if neither bundle has the key,
        // position keeps its default of 0.
        if (savedInstanceState != null && savedInstanceState.containsKey("detail_position")) {
            position = savedInstanceState.getInt("detail_position");
        } else if (getArguments() != null && getArguments().containsKey("detail_position")) {
            position = getArguments().getInt("detail_position");
        }

        // The host must be StockDetailContainerActivity, because its adapter supplies the entry
        // list this page indexes.
        StockDetailContainerActivity activity = (StockDetailContainerActivity) getActivity();
        StockDetailPagerAdapter adapter = activity.adapter;
        stockInfo = null;
        if (adapter != null) {
            List<BaseInfoBean> list = adapter.infos;
            if (list != null && list.size() != 0) {
                // The position wraps around the entry list. For example, position 7 with 3 entries
                // reads index 1.
                int pos = position % adapter.infos.size();
                List<BaseInfoBean> infoList = adapter.infos;
                if (infoList != null && infoList.get(pos) != null) {
                    stockInfo = adapter.infos.get(pos);
                }
            }
        }
        // With no entry to show, the whole host activity is closed rather than leaving an empty
        // page.
        if (stockInfo == null) {
            host.finish();
            return;
        }
        // Full info builds the page directly. A code-only entry of size 1 first fetches details,
        // and requestStockInfo calls initPage from both of its callbacks. An entry of size 0 takes
        // neither branch and leaves the page unbuilt.
        if (stockInfo.size() > 1) {
            initPage();
        } else if (stockInfo.size() == 1) {
            // 只有code，拉取个股信息
            requestStockInfo();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("detail_position", position);
    }

    /**
     * Builds all panels for the current stockInfo. It may run from onViewCreated, from
     * requestStockInfo's callbacks, or from the empty view's retry tap.
     */
    public final void initPage() {
        emptyView = rootView.findViewById(R.id.empty_view);
        // Tapping the error view refetches the info, which calls initPage again.
        emptyView.setListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestStockInfo();
            }
        });
        // Without a main type, neither the summary nor the tab layout can be chosen, so only the
        // exception view is shown and nothing else is built.
        if (StockUtils2.isEmptyString(stockInfo.getString("mainType"))) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyViewType(EmptyNewView.EmptyViewType.TAG_EXCEPTION);
            return;
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // 根据股票信息生成详情状态
        if (stockInfo != null && stockInfo.size() != 1) {
            if (dataSource.stockInfo == null) {
                dataSource.stockInfo = new DetailState();
            }
            String code = stockInfo.getString("code");
            dataSource.stockCode = code;
            if (code != null) {
                // The raw code is stored first so a null code stays null; only a non-null code is
                // trimmed.
                dataSource.stockCode = code.trim();
            }
            dataSource.marketType = StockUtils.getMarketType(dataSource.stockCode);
            dataSource.stockName = MarketUtils.resolveBoardType(dataSource.marketType, stockInfo.getString("mainType"), stockInfo.getString("subType"));
            // An empty market type falls back to the CN market with the BASE category, so later
            // lookups always get a non-empty key.
            dataSource.stockInfo.market = TextUtils.isEmpty(dataSource.marketType) ? Market.CN.getValue() : dataSource.marketType;
            dataSource.stockInfo.symbol = TextUtils.isEmpty(dataSource.marketType) ? StockCategory.BASE.getValue() : dataSource.stockName;
            // The same unique code serves as both uniqueCode and stockId.
            String uniqueCode = StockUtils.getUniqueCode(dataSource.marketType, dataSource.stockName, dataSource.stockCode);
            DetailState state = dataSource.stockInfo;
            state.uniqueCode = uniqueCode;
            state.stockId = uniqueCode;
            state.code = dataSource.stockCode;
            state.position = position;
            // isKcb is true only when mainType is GP and subType is KCB; any other main type gives
            // false without looking at subType.
            boolean isKcb = StockType.GP.getValue().equals(stockInfo.getString("mainType"))
                    ? MarketBoard.KCB.getValue().equals(stockInfo.getString("subType")) : false;
            dataSource.stockInfo.isKcb = isKcb;
            String subType = stockInfo.getString("subType");
            // isNewCyb needs the "baseInfo" config with data and text present, openNewCYB true and
            // a CYB subType. If any part of the config is missing, the field keeps its previous
            // value.
            CommonConfigBean bean = ConfigCache.getInstance().getConfig("baseInfo");
            if (bean != null) {
                CommonConfigBean.DataBean data = bean.data;
                if (data != null) {
                    CommonConfigBean.TextInfo text = data.text;
                    if (text != null) {
                        boolean isNewCyb = StockUtils2.isTrue(text.openNewCYB) && MarketBoard.CYB.getValue().equals(subType);
                        dataSource.stockInfo.isNewCyb = isNewCyb;
                    }
                }
            }
            dataSource.stockInfo.tradeStatus = stockInfo.getString("tradeStatus");
            DetailState current = dataSource.stockInfo;
            // Display options are loaded per market and symbol pair, under the key
            // "<market>_<symbol>", so all pages of the same kind share one saved setting.
            current.options = current.loadOptions(host, current.market + "_" + current.symbol);
        }
        DetailState detailState = dataSource.stockInfo;

        // A missing state means the entry could not be turned into a page, so the host activity is
        // closed.
        if (detailState == null) {
            Activity activity = host;
            if (activity != null) {
                activity.finish();
            }
            return;
        }

        if (dataSource == null) {
            return;
        }
        // Kept as plain fields for onEventMainThread(UserHabitSwitchEvent), which compares them
        // with the event's names.
        market = detailState.market;
        stockType = detailState.symbol;
        String code = detailState.code;
        // 行情
        quoteModule = new StockChartPanel(host, rootView, getChildFragmentManager(), new DetailFragmentListener(this));
        // The chart view gets both the panel's inner touch listener and this fragment; the panel
        // also keeps a separate outer ChartTouchListener bound to this fragment.
        quoteModule.chartView.bindTabData(quoteModule.new ChartTouchListener(), this);
        quoteModule.listener = new ChartTouchListener(this);

        // 刷新页面布局
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setVisibility(View.VISIBLE);
        // Pull-to-refresh is handled by DetailRefreshListener, which holds a reference to this
        // fragment.
        refreshLayout.setOnRefreshListener(new DetailRefreshListener(this));
        abAsset = rootView.findViewById(R.id.ab_asset);
        // 添加触摸事件监听器
        coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
        // Scroll-state changes of the coordinator layout are reported to DetailScrollListener for
        // this fragment.
        coordinatorLayout.setOnScrollStateListener(new DetailScrollListener(this));
        // 初始化头部布局
        toolbarLayout = rootView.findViewById(R.id.collapse_toolbar_layout);
        // 概要数据,根据不同的类型展示不同的view
        StockSummaryPanel summaryPanel;
        // The summary columns depend on market and category. In CN, DEBT maps to ChangeColumns and
        // PLATE to TurnoverPeColumns, with AfterHoursColumns as the fallback. In US the fallback
        // is ExtendedVolumeColumns, and in HK it is HighLowWeek52Columns. Any other market uses
        // AfterHoursColumns.
        if (Market.CN.getValue().equals(dataSource.marketType)) {
            if (StockCategory.BASE.getValue().equals(dataSource.stockName)) {
                summaryPanel = new AfterHoursColumns(host, dataSource.stockInfo, rootView);
            } else if (StockCategory.B.getValue().equals(dataSource.stockName)) {
                summaryPanel = new InnerOuterColumns(host, dataSource.stockInfo, rootView);
            } else if (StockCategory.FUND.getValue().equals(dataSource.stockName)) {
                summaryPanel = new FundColumns(host, dataSource.stockInfo, rootView);
            } else if (StockCategory.DEBT.getValue().equals(dataSource.stockName)) {
                summaryPanel = new ChangeColumns(host, dataSource.stockInfo, rootView);
            } else if (StockCategory.INDEX.getValue().equals(dataSource.stockName)) {
                summaryPanel = new UpDownCountColumns(host, dataSource.stockInfo, rootView);
            } else if (StockCategory.DEBT_REVE.getValue().equals(dataSource.stockName)) {
                summaryPanel = new BasicOhlcColumns(host, dataSource.stockInfo, rootView);
            } else if (StockCategory.PLATE.getValue().equals(dataSource.stockName)) {
                summaryPanel = new TurnoverPeColumns(host, dataSource.stockInfo, rootView);
            } else {
                summaryPanel = new AfterHoursColumns(host, dataSource.stockInfo, rootView);
            }
        } else if (Market.US.getValue().equals(dataSource.marketType)) {
            if (StockCategory.BASE.getValue().equals(dataSource.stockName)) {
                summaryPanel = new ExtendedVolumeColumns(host, dataSource.stockInfo, rootView);
            } else if (StockCategory.FUND.getValue().equals(dataSource.stockName)) {
                summaryPanel = new VolumeRatioColumns(host, dataSource.stockInfo, rootView);
            } else if (StockCategory.INDEX.getValue().equals(dataSource.stockName)) {
                summaryPanel = new OhlcColumns(host, dataSource.stockInfo, rootView);
            } else {
                summaryPanel = new ExtendedVolumeColumns(host, dataSource.stockInfo, rootView);
            }
        } else if (Market.HK.getValue().equals(dataSource.marketType)) {
            if (StockCategory.BASE.getValue().equals(dataSource.stockName)) {
                summaryPanel = new HighLowWeek52Columns(host, dataSource.stockInfo, rootView);
            } else if (StockCategory.INDEX.getValue().equals(dataSource.stockName)) {
                summaryPanel = new PlainOhlcColumns(host, dataSource.stockInfo, rootView);
            } else {
                summaryPanel = new HighLowWeek52Columns(host, dataSource.stockInfo, rootView);
            }
        } else {
            summaryPanel = new AfterHoursColumns(host, dataSource.stockInfo, rootView);
        }
        infoModule = summaryPanel;
        // The summary panel reports quotes back through onQuoteDetail on this fragment.
        summaryPanel.quoteListener = this;
        // One main-looper handler is created per build and handed to every tab panel built below.
        dataSource.handler = new Handler(Looper.getMainLooper());
        // 根据不同的类型展示不同的tab
        if (Market.CN.getValue().equals(dataSource.marketType)) {
            if (StockCategory.BASE.getValue().equals(dataSource.stockName)) {
                tabModule = dataSource.createDetailTabs(host, rootView, getChildFragmentManager());
            } else if (StockCategory.B.getValue().equals(dataSource.stockName)) {
                ArrayList<Fragment> fragments = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isStockB", false);
                bundle.putString("code", dataSource.stockInfo.code);
                // page_tab_pos is the list size before each add, so the fragments receive 0, 1, 2
                // and 3 in insertion order.
                bundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, FundFlowFragment.class.getCanonicalName(), bundle));
                Bundle noticeBundle = new Bundle();
                noticeBundle.putString("code", dataSource.stockInfo.code);
                noticeBundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, NewsListFragment.class.getCanonicalName(), noticeBundle));
                Bundle profileBundle = new Bundle();
                // Each bundle's title_name is the same literal added to titles at the same index,
                // so fragment and tab label agree.
                profileBundle.putString("title_name", "\u7b80\u51b5");
                profileBundle.putString("code", dataSource.stockInfo.code);
                profileBundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, CompanyProfileTab.class.getCanonicalName(), profileBundle));
                Bundle financeBundle = new Bundle();
                financeBundle.putString("title_name", "\u8d22\u52a1");
                financeBundle.putString("code", dataSource.stockInfo.code);
                financeBundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, FinanceReportTab.class.getCanonicalName(), financeBundle));
                titles.add("\u8d44\u91d1");
                titles.add("\u516c\u544a");
                titles.add("\u7b80\u51b5");
                titles.add("\u8d22\u52a1");
                // The initial tab comes from the saved options' rightPadding, with negatives
                // clamped to 0. For example, -1 becomes 0 and 2 stays 2; the index must exist
                // among the tabs just built.
                int tabIndex = dataSource.stockInfo.getOptions().rightPadding > 0 ? dataSource.stockInfo.getOptions().rightPadding : 0;
                tabModule = new ChartTabPanel(host, dataSource.stockInfo, rootView, titles, fragments, getChildFragmentManager(), tabIndex, dataSource.handler);
            } else if (StockCategory.FUND.getValue().equals(dataSource.stockName)) {
                ArrayList<Fragment> fragments = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                Bundle bundle = new Bundle();
                bundle.putString("code", dataSource.stockInfo.code);
                bundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, NewsListFragment.class.getCanonicalName(), bundle));
                Bundle profileBundle = new Bundle();
                profileBundle.putString("title_name", "\u7b80\u51b5");
                profileBundle.putString("code", dataSource.stockInfo.code);
                profileBundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, FundDetailTab.class.getCanonicalName(), profileBundle));
                titles.add("\u516c\u544a");
                titles.add("\u7b80\u51b5");
                int tabIndex = dataSource.stockInfo.getOptions().rightPadding > 0 ? dataSource.stockInfo.getOptions().rightPadding : 0;
                tabModule = new ChartTabPanel(host, dataSource.stockInfo, rootView, titles, fragments, getChildFragmentManager(), tabIndex, dataSource.handler);
            } else if (StockCategory.DEBT.getValue().equals(dataSource.stockName)) {
                ArrayList<Fragment> fragments = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                Bundle bundle = new Bundle();
                bundle.putString("code", dataSource.stockInfo.code);
                bundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, NewsListFragment.class.getCanonicalName(), bundle));
                Bundle profileBundle = new Bundle();
                profileBundle.putString("title_name", "\u7b80\u51b5");
                profileBundle.putString("code", dataSource.stockInfo.code);
                profileBundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, BondRatingFragment.class.getCanonicalName(), profileBundle));
                titles.add("\u516c\u544a");
                titles.add("\u7b80\u51b5");
                int tabIndex = dataSource.stockInfo.getOptions().rightPadding > 0 ? dataSource.stockInfo.getOptions().rightPadding : 0;
                tabModule = new ChartTabPanel(host, dataSource.stockInfo, rootView, titles, fragments, getChildFragmentManager(), tabIndex, dataSource.handler);
            } else if (StockCategory.INDEX.getValue().equals(dataSource.stockName)) {
                ArrayList<Fragment> fragments = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                Bundle bundle = new Bundle();
                bundle.putString("title_name", "\u6210\u4efd\u80a1");
                // CompositionFragment receives type 1 here and in the PLATE branch, so index and
                // plate pages share the same list mode.
                bundle.putInt("type", 1);
                bundle.putString("code", dataSource.stockInfo.code);
                bundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, CompositionFragment.class.getCanonicalName(), bundle));
                titles.add("\u6210\u4efd\u80a1");
                int tabIndex = dataSource.stockInfo.getOptions().rightPadding > 0 ? dataSource.stockInfo.getOptions().rightPadding : 0;
                tabModule = new ChartTabPanel(host, dataSource.stockInfo, rootView, titles, fragments, getChildFragmentManager(), tabIndex, dataSource.handler);
            } else if (StockCategory.DEBT_REVE.getValue().equals(dataSource.stockName)) {
                ArrayList<Fragment> fragments = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                Bundle bundle = new Bundle();
                bundle.putString("title_name", "\u6295\u8d44\u987b\u77e5");
                bundle.putString("code", dataSource.stockInfo.code);
                bundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, ExtraDetailFragment.class.getCanonicalName(), bundle));
                titles.add("\u6295\u8d44\u987b\u77e5");
                int tabIndex = dataSource.stockInfo.getOptions().rightPadding > 0 ? dataSource.stockInfo.getOptions().rightPadding : 0;
                tabModule = new ChartTabPanel(host, dataSource.stockInfo, rootView, titles, fragments, getChildFragmentManager(), tabIndex, dataSource.handler);
            } else if (StockCategory.PLATE.getValue().equals(dataSource.stockName)) {
                ArrayList<Fragment> fragments = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                Bundle bundle = new Bundle();
                bundle.putString("title_name", "\u6210\u4efd\u80a1");
                bundle.putInt("type", 1);
                bundle.putString("code", dataSource.stockInfo.code);
                bundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, CompositionFragment.class.getCanonicalName(), bundle));
                titles.add("\u6210\u4efd\u80a1");
                int tabIndex = dataSource.stockInfo.getOptions().rightPadding > 0 ? dataSource.stockInfo.getOptions().rightPadding : 0;
                tabModule = new ChartTabPanel(host, dataSource.stockInfo, rootView, titles, fragments, getChildFragmentManager(), tabIndex, dataSource.handler);
            } else {
                tabModule = dataSource.createDetailTabs(host, rootView, getChildFragmentManager());
            }
        } else if (Market.US.getValue().equals(dataSource.marketType)) {
            // 美股不同子目录的tab
            if (StockCategory.BASE.getValue().equals(dataSource.stockName)) {
                // US stocks of the base category and unknown US categories both get the factory's
                // summary tab set.
                tabModule = dataSource.createSummaryTabs(host, rootView, getChildFragmentManager());
            } else if (StockCategory.FUND.getValue().equals(dataSource.stockName)) {
                ArrayList<Fragment> fragments = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                Bundle bundle = new Bundle();
                // The three US fund tabs carry their titles in both the bundle and the titles
                // list, in identical order.
                bundle.putString("title_name", "\u57fa\u672c\u8d44\u6599");
                bundle.putString("code", dataSource.stockInfo.code);
                bundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, USStockBaseInfoPageFragment.class.getCanonicalName(), bundle));
                Bundle positionBundle = new Bundle();
                positionBundle.putString("title_name", "\u57fa\u91d1\u4ed3\u4f4d");
                positionBundle.putString("code", dataSource.stockInfo.code);
                positionBundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, USStockFundFragment.class.getCanonicalName(), positionBundle));
                Bundle categoryBundle = new Bundle();
                categoryBundle.putString("title_name", "\u540c\u7c7b\u522b");
                categoryBundle.putString("code", dataSource.stockInfo.code);
                categoryBundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, USStockETFSameCategoryFragment.class.getCanonicalName(), categoryBundle));
                titles.add("\u57fa\u672c\u8d44\u6599");
                titles.add("\u57fa\u91d1\u4ed3\u4f4d");
                titles.add("\u540c\u7c7b\u522b");
                int tabIndex = dataSource.stockInfo.getOptions().rightPadding > 0 ? dataSource.stockInfo.getOptions().rightPadding : 0;
                tabModule = new ChartTabPanel(host, dataSource.stockInfo, rootView, titles, fragments, getChildFragmentManager(), tabIndex, dataSource.handler);
            } else if (StockCategory.INDEX.getValue().equals(dataSource.stockName)) {
                ArrayList<Fragment> fragments = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                Bundle bundle = new Bundle();
                bundle.putString("title_name", "\u6210\u4efd\u80a1");
                bundle.putString("code", dataSource.stockInfo.code);
                bundle.putInt("page_tab_pos", fragments.size());
                fragments.add(Fragment.instantiate(host, UsStockIndexFragment.class.getCanonicalName(), bundle));
                titles.add("\u6210\u4efd\u80a1");
                int tabIndex = dataSource.stockInfo.getOptions().rightPadding > 0 ? dataSource.stockInfo.getOptions().rightPadding : 0;
                tabModule = new ChartTabPanel(host, dataSource.stockInfo, rootView, titles, fragments, getChildFragmentManager(), tabIndex, dataSource.handler);
            } else {
                tabModule = dataSource.createSummaryTabs(host, rootView, getChildFragmentManager());
            }
        } else if (Market.HK.getValue().equals(dataSource.marketType)) {
            // 港股不同子目录的tab
            if (StockCategory.BASE.getValue().equals(dataSource.stockName)) {
                // HK base-category and unknown HK categories both use the factory's announcement
                // tab set.
                tabModule = dataSource.createAnnouncementTabs(host, rootView, getChildFragmentManager());
            } else if (StockCategory.INDEX.getValue().equals(dataSource.stockName)) {
                // HK indexes get a tab panel built from empty fragment and title lists.
                ArrayList<Fragment> fragments = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                int tabIndex = dataSource.stockInfo.getOptions().rightPadding > 0 ? dataSource.stockInfo.getOptions().rightPadding : 0;
                tabModule = new ChartTabPanel(host, dataSource.stockInfo, rootView, titles, fragments, getChildFragmentManager(), tabIndex, dataSource.handler);
            } else {
                tabModule = dataSource.createAnnouncementTabs(host, rootView, getChildFragmentManager());
            }
        } else {
            // 其他市场
            tabModule = dataSource.createDetailTabs(host, rootView, getChildFragmentManager());
        }
        // The favorite button wires itself to rootView; no reference to it is kept here.
        new StockFavoriteButton(host, dataSource.stockInfo, rootView);

        // Registered in summary, chart, tab order, after all three have been assigned.
        modules.add(infoModule);
        modules.add(quoteModule);
        modules.add(tabModule);

        //轮播图
        HttpRequest bannerRequest = new HttpRequest<>();
        bannerRequest.createWithType(host, DetailApi.class, 2);
        bannerRequest.observe(new BannerDataCallback(this)
                , ((DetailApi) bannerRequest.service).getAdverts("stock_detail_banner").subscribeOn(Schedulers.io()));
        // Added last, so offset callbacks only arrive once every panel exists.
        abAsset.addOnOffsetChangedListener(new DetailAppBarListener(this));
    }

    /**
     * 只有code的时候，拉取股票其他信息
     */
    public final void requestStockInfo() {
        // The security-info endpoint takes a list of codes; a single code is sent.
        ArrayList<String> arr = new ArrayList<>();
        arr.add(stockInfo.getString("code"));
        HttpRequest request = new HttpRequest<>();
        request.createWithType(host, DetailApi.class, 1);
        // 只有用户选中的数据进行显示加载
        request.setShowDialog(position == selectedPosition);
        request.observe(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // Only the first returned entry is used; a null or empty result keeps the
                // code-only entry.
                SecInfos result = (SecInfos) data;
                if (result != null && result.getSecInfos() != null && result.getSecInfos().size() > 0) {
                    stockInfo = result.getSecInfos().get(0);
                }
                // initPage runs after both success and failure, so its own mainType check decides
                // whether the retry view appears.
                initPage();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                initPage();
            }

            @Override
            public void onComplete() {
            }
        }, ((DetailApi) request.service).getSecInfos(arr).subscribeOn(Schedulers.io()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only acts if the chart panel already exists, since that panel is created in initPage.
        if (quoteModule != null) {
            quoteModule.initChart();
        }
    }

    @Override
    public void onQuoteDetail(QtBean quote, List<WtBean> withBargain, String requestCode) {
        // Quotes arriving before dataSource exists, or null quotes, are dropped.
        if (dataSource == null || quote == null) {
            return;
        }
        quoteBean = quote;
        DetailState state = dataSource.stockInfo;
        // The quote's name and the request code are stored in the shared state for later title
        // rendering.
        state.name = quote.getString("name");
        state.requestCode = requestCode;
        if (stockInfo != null) {
            // Name and mainType are copied from the quote only when the entry lacks them; existing
            // values are never overwritten.
            if (StockUtils2.isEmptyString(stockInfo.getString("name"))) {
                stockInfo.setString("name", quote.getString("name"));
            }
            if (StockUtils2.isEmptyString(stockInfo.getString("mainType"))) {
                stockInfo.setString("mainType", quote.getString("mtype"));
            }
            // The header is refreshed only for the page the user is viewing.
            if (position == selectedPosition) {
                restoreState();
            }
        }
        if (infoModule != null) {
            infoModule.bindQuote(quote);
        }
        // The adapter is told the page changed only if the item currently shown has the same code
        // as this state. For example, current item 5 with 2 entries checks index 1.
        if (detailContainer != null && dataSource != null) {
            String code = dataSource.stockInfo.code;
            StockDetailContainerActivity activity = (StockDetailContainerActivity) detailContainer;
            ViewPager pager = activity.pager;
            if (pager != null) {
                StockDetailPagerAdapter adapter = activity.adapter;
                if (adapter != null) {
                    int currentItem = pager.getCurrentItem();
                    List<BaseInfoBean> list = adapter.infos;
                    if (list != null && list.size() != 0) {
                        int pos = currentItem % adapter.infos.size();
                        List<BaseInfoBean> infoList = adapter.infos;
                        if (infoList != null && infoList.get(pos) != null && code != null
                                && code.equals(adapter.infos.get(pos).getString("code"))) {
                            adapter.notifyPageChanged(pos);
                        }
                    }
                }
            }
        }
        // 更新行情
        if (quoteModule != null && quoteModule.chartView != null) {
            // The chart receives the quote together with the bargain list last, after the state
            // and header have been updated.
            quoteModule.chartView.updateQuote(quote, withBargain);
        }
    }

    /**
     * 刷新分时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TimerRefreshEvent event) {
        // Skips the tick entirely while data is loading or pending, so refreshes do not overlap.
        boolean checked = !isDataLoading && !isDataPending;
        if (!checked) {
            return;
        }
        // Trade status is checked on every tick for every resumed page; only the selected page
        // reloads its chart data.
        StockUtils2.checkTradeStatus(host);
        // 定时刷新
        if (selectedPosition == position && quoteModule != null && quoteModule.chartView != null) {
            quoteModule.chartView.loadChartData();
        }
    }

    @Override
    public DetailState getState() {
        // Returns null until onViewCreated has created the factory.
        return dataSource != null ? dataSource.stockInfo : null;
    }

    /**
     * Persists the current chart and tab choices into the shared display options. The option
     * fields are reused for chart state: selectedIndex goes to textSize, mainType to lineCount,
     * unit to colorIndex, candleType to leftPadding, indicatorType to topPadding, and the tab
     * pager index to bottomPadding. Any reader of these options has to use the same mapping.
     */
    @Override
    public void saveState() {
        // The summary's visible flag is stored as the inverse of its folded flag.
        if (dataSource != null && dataSource.stockInfo != null) {
            DetailState.DisplayOptions options = dataSource.stockInfo.getOptions();
            if (infoModule != null) {
                options.visible = !infoModule.folded;
            }
            if (quoteModule != null) {
                ChartTabController controller = quoteModule.chartView;
                options.textSize = controller == null ? 0 : controller.state.selectedIndex;
                options.lineCount = controller == null ? 0 : controller.state.mainType;
                options.colorIndex = controller == null ? 0 : controller.state.unit;
                // With no chart controller, candle type defaults to 2 while the other chart fields
                // default to 0.
                options.leftPadding = controller == null ? 2 : controller.state.candleType;
                options.topPadding = controller == null ? 0 : controller.state.indicatorType;
            }
            if (tabModule != null) {
                // A tab panel without a pager saves index 0.
                options.bottomPadding = tabModule.viewPager != null ? tabModule.viewPager.getCurrentItem() : 0;
            }
            // Saved under the state's own key, so other pages with the same market and symbol read
            // the same values.
            dataSource.stockInfo.saveOptions(host, options);
        }
    }

    @Override
    public void restoreState() {
        // Does nothing until header has been assigned and a state with a non-empty code exists.
        if (header != null && dataSource != null) {
            DetailState state = dataSource.stockInfo;
            QtBean bean = quoteBean;
            if (state != null && !StockUtils2.isEmptyString(state.code)) {
                // AU and AG markets show the display name followed by the unique code. Other
                // markets show the name with the code in parentheses.
                if (!Market.AU.getValue().equals(state.market) && !Market.AG.getValue().equals(state.market)) {
                    // 代码中带"-"时只显示其后的部分
                    String shownCode;
                    // Only the text after the first '-' is shown. For example, "X-100" becomes
                    // "100", while a code without '-' is shown whole.
                    if (state.code.indexOf("-") > -1) {
                        shownCode = state.code.substring(state.code.indexOf("-") + 1);
                    } else {
                        shownCode = state.code;
                    }
                    header.mainTitleText.setText(String.format("%s(%s)", state.getDisplayName(), shownCode));
                } else {
                    header.mainTitleText.setText(String.format("%s %s", state.getDisplayName(), state.uniqueCode));
                }
                header.updateTitle(state, bean);
                // Tag images are rebuilt only when the entry's code differs from the one last
                // drawn, so repeated quote updates do not stack duplicate views.
                if (stockInfo != null && header.tagsLayout != null && !stockInfo.getString("code").equals(header.pendingCode)) {
                    header.pendingCode = stockInfo.getString("code");
                    header.tagsLayout.removeAllViews();
                    header.endTagsLayout.removeAllViews();
                    String tag = stockInfo.getString("tag");
                    // One tag produces two images: the normal-size one in tagsLayout and the small
                    // one in endTagsLayout, each with a 4dp right margin.
                    if (tag != null) {
                        ImageView tagView = new ImageView(header.activity);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = AppUtils.dp2px(header.activity, 4);
                        tagView.setLayoutParams(params);
                        StockUtils.setTagImage(tagView, tag);
                        header.tagsLayout.addView(tagView);
                        ImageView subTagView = new ImageView(header.activity);
                        LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        subParams.rightMargin = AppUtils.dp2px(header.activity, 4);
                        subTagView.setLayoutParams(subParams);
                        StockUtils.setSmallTagImage(subTagView, tag);
                        header.endTagsLayout.addView(subTagView);
                    }
                }
            }
        }
    }

    @Override
    public void selectTab(int pos) {
        // Called with the pager's selected index; every page compares it with its own position.
        this.selectedPosition = pos;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserHabitSwitchEvent event) {
        // Acts only on pages other than the selected one whose market equals the event's fromName
        // and whose stock type equals its toName. Habit changes made on one page are thereby
        // pushed to matching pages.
        boolean checked = position != this.selectedPosition && market.equals(event.fromName) && stockType.equals(event.toName);
        if (!checked) {
            return;
        }
        String fromName = this.market;
        String toName = this.stockType;
        DetailState.DisplayOptions options = event.habitBean;
        if (dataSource != null && quoteModule != null) {
            // The options from the event are persisted and also installed in the state, so a later
            // getOptions reads them.
            dataSource.stockInfo.saveOptions(host, options);
            DetailState state = dataSource.stockInfo;
            state.options = options;
            if (quoteModule != null) {
                // The chart panel is pointed at the state object that now holds the new options.
                quoteModule.stockInfo = state;
                ChartTabManager chartView = quoteModule.chartView;
                if (chartView != null) {
                    DetailState.DisplayOptions current = state.getOptions();
                    // The chart is only reapplied when its stockCode equals fromName and its
                    // marketType equals toName, and options are present.
                    if (chartView.stockCode.equals(fromName) && chartView.marketType.equals(toName) && current != null) {
                        ChartTabController.TabState chartState = chartView.state;
                        // The flag records whether the new candle type (kept in leftPadding)
                        // differs from the chart's current one.
                        chartState.flag = chartState.candleType != current.leftPadding;
                        // After applying the options, the chart re-runs its tab change for the
                        // selected index and informs the tab layout's click listener, so the chart
                        // and its tab strip show the same tab.
                        chartView.applyParams(current);
                        chartView.onTabChanged(false, chartView.state.selectedIndex);
                        StockChartTabLayout tabLayout = chartView.tabLayout;
                        if (tabLayout != null) {
                            int selectedIndex = chartView.state.selectedIndex;
                            StockChartTabLayout.ChartTabClickListener listener = tabLayout.chartTabClickListener;
                            if (listener != null) {
                                listener.onTabSelected(selectedIndex);
                            }
                        }
                    }
                }
            }
        }
    }

}
