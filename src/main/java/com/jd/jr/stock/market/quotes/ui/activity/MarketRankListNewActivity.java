/*
 * Displays a paged ranking table of securities whose columns, title and default sort come from the
 * launch parameters. parseSkipParam turns those parameters into page, sort and column settings
 * through ListColumnConfig. onCreate then builds the sortable header with HeaderHolder, wires the
 * list, scroll, refresh and empty-view listeners, and requests the first page with loadRankData.
 * On a first load or refresh, the response goes to showRankData, which rebuilds the position-keyed
 * row and stock maps; later pages are merged into the same maps at their absolute positions. The
 * adapter is given these maps directly, so the activity and RankListAdapter share them as state.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import app.activity.base.BaseStockActivity;
import app.ui.titlebar.TitleBar2;
import app.prefs.StockUtils2;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;
import app.ui.widget.scroll2.SyncScrollHelper;
import app.market.quotes.api.DetailApi;
import app.market.adapter2.RankListAdapter;
import app.market.quotes.sort.ListColumnConfig;
import market.listener.MarketRankListReloadListener;
import market.listener.MarketRankListResetClickListener;
import market.listener.MarketRankListScrollListener;
import market.listener.RankSortListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.frame.widget.ObserverView.ObserverHScrollView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.MarketRankingListBean;
import com.weldezo.sk.widget.stocksortview.StockSortView;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 直达排行榜页面
 */
@Route(path = "/jdRouterGroupMarket/goranklist")
public class MarketRankListNewActivity extends BaseStockActivity {

    public EmptyNewView emptyView;
    public CustomRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public int selectedPosition = -1;

    public int pageNum = 1;
    // 起始页码
    public int startPage = 1;
    public MySwipeRefreshLayout refreshLayout;

    /**
     * This one helper is attached to the header's scroll view in HeaderHolder and also passed to
     * RankListAdapter, so the header and the rows use the same instance.
     */
    public SyncScrollHelper scrollSync = new SyncScrollHelper();
    //量比Header位置
    public int volumeRatioIndex;
    public ArrayList<Integer> selectedColumns;

    public String paletteCode = "";//板块code
    public int plateType;//板块类型
    public int pageSize = 20;
    public int listType;//列表类型
    public int column;//榜单类型

    // 表头的名称
    public String[] columnNames;
    // 表头的顺序
    public int[] columnIndexes;
    // 支持的排序项
    public List<Integer> columnKeys;
    public List<Integer> columnFlags;

    public int rankIndex;
    public List<Integer> priceFlags;
    public String title;
    public ListColumnConfig rankConfig;

    public RankListAdapter adapter;

    /**
     * Keyed by absolute row position rather than by list index, so rows from a later page can be
     * stored at start + i without filling the earlier slots.
     */
    public SparseArray<List<String>> dataRows;//列表数据
    public SparseArray<BaseInfoBean> stockInfos;//股票信息

    public int sortOrder;//排序方式

    /**
     * Shows the empty view with the given type and hides the list. When emptyView is null nothing
     * changes, and the list also stays visible.
     */
    public static void showEmptyView(MarketRankListNewActivity activity, EmptyNewView.EmptyViewType emptyType) {
        if (activity.emptyView != null) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.emptyView.setEmptyViewType(emptyType);
            if (activity.recyclerView != null) {
                activity.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces all loaded rows with a first-page or refresh response. Both maps are created only
     * once, sized by total, and are cleared here, so rows from earlier pages do not survive a
     * refresh.
     */
    public static void showRankData(MarketRankListNewActivity activity, MarketRankingListBean data) {
        if (activity.emptyView != null) {
            activity.emptyView.setVisibility(View.GONE);
        }
        if (activity.recyclerView != null) {
            activity.recyclerView.setVisibility(View.VISIBLE);
        }
        List<List<String>> itemList = data.data;
        List<BaseInfoBean> stockInfoList = data.secInfos;

        // total is the count reported by the server, not the number of rows received. It becomes
        // the adapter's item count, so the list can report more rows than dataRows holds until
        // later pages arrive.
        activity.total = data.total;

        if (activity.dataRows == null) {
            activity.dataRows = new SparseArray<>(activity.total);
        }

        if (activity.stockInfos == null) {
            activity.stockInfos = new SparseArray<>(activity.total);
        }

        activity.dataRows.clear();
        activity.stockInfos.clear();

        try {
            for (int i = 0; i < itemList.size(); i++) {
                activity.dataRows.put(i, itemList.get(i));
                // secInfos may be shorter than data. Positions beyond its size get no stock entry
                // instead of failing.
                if (i < stockInfoList.size()) {
                    activity.stockInfos.put(i, stockInfoList.get(i));
                }
            }

            // pageName and pageId are set only when column is a valid index into columnNames; for
            // example, column 3 needs at least 4 names. Otherwise the adapter keeps its previous
            // values.
            if (activity.columnNames != null && activity.column <= activity.columnNames.length - 1) {
                activity.adapter.pageName = activity.title;
                activity.adapter.pageId = activity.columnNames[activity.column];
            }
            activity.adapter.rowTexts = activity.dataRows;
            activity.adapter.stockBeans = activity.stockInfos;
            activity.adapter.itemCount = activity.total;
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    public int total;
    /**
     * The value 2 is passed unchanged to both ranking endpoints in loadRankData.
     */
    public int requestMode = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shhxj_market_ranklist_activity_layout);
        TitleBar2 titleBar2 = new TitleBar2(this, title, getResources().getDimension(R.dimen.stock_title_bar_middle_font_size));
        addTitleMiddle(titleBar2);
        setTitleHideLine(true);
        View headerView = findViewById(R.id.header_layout_id);
        emptyView = findViewById(R.id.rank_empty_view);
        refreshLayout = findViewById(R.id.refresh_rank);
        HeaderHolder holder = new HeaderHolder(headerView);
        // These values are copied from the holder after it has built the header, so the adapter
        // gets the same column positions the header found.
        volumeRatioIndex = holder.volumeRatioIndex;
        selectedColumns = holder.sortableIndexes;

        recyclerView = findViewById(R.id.rcv_id);
        layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter needs both the column configuration from parseSkipParam and the header
        // results above, so it must be created after them.
        adapter = new RankListAdapter(this, scrollSync, columnIndexes, columnFlags, rankIndex, columnKeys, volumeRatioIndex, selectedColumns, priceFlags, recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new MarketRankListScrollListener(this));
        refreshLayout.setOnRefreshListener(new MarketRankListReloadListener(this));

        if (this.emptyView != null) {
            this.emptyView.setOnClickListener(new MarketRankListResetClickListener(this));
        }

        selectedPosition = -1;
        // The first request covers positions 0 through pageSize. With pageSize 20 the count sent
        // is 20 - 0 + 1 = 21, and a loading dialog shows because isFirst and showDialog are both
        // true.
        loadRankData(0, pageSize, true, true);
    }

    @Override
    public void parseSkipParam() {
        super.parseSkipParam();
        if (pageParams == null) {
            finish();
            return;
        }
        plateType = ConvertUtils.getInt(pageParams, "plateType");
        listType = ConvertUtils.getInt(pageParams, "type");
        column = ConvertUtils.getInt(pageParams, "column");
        // A missing or zero column is treated as column 1.
        if (column == 0) {
            column = 1;
        }
        // The plate code is read from the key spelled "palteCode".
        paletteCode = ConvertUtils.getString(pageParams, "palteCode");
        String order = ConvertUtils.getString(pageParams, "order");
        // An empty order gives sortOrder 0. Any other value must be a decimal integer and becomes
        // sortOrder as is.
        if (StockUtils2.isEmptyString(order)) {
            sortOrder = 0;
        } else {
            sortOrder = Integer.parseInt(order);
        }

        // Column 1 gives start page 0 and column 2 gives 1. Any column above 2 gives 0 when
        // plateType is 1 and 1 otherwise.
        if (column > 2) {
            pageNum = startPage = plateType == 1 ? 0 : 1;
        } else {
            pageNum = startPage = column - 1;
        }

        rankConfig = new ListColumnConfig(listType, column, plateType);
        title = rankConfig.sectionName;
        columnNames = rankConfig.columnNames;
        columnIndexes = rankConfig.columnOrder;
        columnKeys = rankConfig.sortCodes;
        columnFlags = rankConfig.sortIndexes;
        rankIndex = rankConfig.riseFallIndex;
        priceFlags = rankConfig.openAndPrevCloseIndexes;

        if (StockUtils2.isEmptyString(title)) {
            title = "排行榜";
        }
    }

    /**
     * Builds the header row with one StockSortView per column, in the order given by
     * columnIndexes. It records which display positions hold the volume ratio and the sortable
     * price columns. It reads the activity's column fields, so parseSkipParam must have filled
     * them first.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        public final MarketRankListNewActivity activity = MarketRankListNewActivity.this;
        public ObserverHScrollView scrollView;
        public LinearLayout headerContainer;

        //量比Header位置
        public int volumeRatioIndex = -1;

        //支持排序的表头角标集合
        public ArrayList<Integer> sortableIndexes = new ArrayList<>();

        public HeaderHolder(View itemView) {
            super(itemView);
            sortableIndexes.clear();
            scrollView = itemView.findViewById(R.id.ohv_smart_select_stock_event_item);
            scrollView.attach(scrollSync);
            headerContainer = itemView.findViewById(R.id.ll_head_items_container);
            TextView textView = itemView.findViewById(R.id.head_tv_name);
            if (headerContainer != null) {
                headerContainer.removeAllViews();
                //左右边界去掉一个标准字号的宽度，第一个Item单独一个区域，其余区域按Item数拆分
                //如果列数小于等于2列，将第一项和接下来的几列分别各自分配空间
                int nameWidth = (columnNames != null && columnNames.length <= 2) ?
                        ((DeviceInfo2.getInstance(MarketRankListNewActivity.this).getScreenWidth() - ConvertUtils.dpToPxIfPositive(MarketRankListNewActivity.this, 42))
                                / (columnNames.length + 1)) : (ConvertUtils.dpToPxIfPositive(MarketRankListNewActivity.this, 100));
                // Example: two columns on a 1080 px screen where 42 dp is 126 px give (1080 - 126)
                // / 3 = 318 px per cell; three or more columns use a fixed 100 dp. This one params
                // object is reused for the name cell and every sort view, so all cells share one
                // width.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(nameWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(layoutParams);
                try {
                    if (columnNames != null) {
                        for (int index = 0; index < columnNames.length; index++) {
                            final StockSortView sortView = new StockSortView(MarketRankListNewActivity.this, null);
                            sortView.setSortStatus(1);//默认禁用点击事件
                            sortView.setLayoutParams(layoutParams);
                            // columnIndexes maps a display position to a columnNames index, so
                            // position 0 shows columnNames[columnIndexes[0]]. columnIndexes needs
                            // at least as many entries as columnNames.
                            sortView.setTitleText(columnNames[columnIndexes[index]]);
                            if (plateType == 1) {//板块二级页面
                                if ("领涨股".equals(columnNames[columnIndexes[index]])) {
                                    if (sortView.sortIconView != null) {//隐藏排序icon
                                        sortView.sortIconView.setVisibility(View.GONE);
                                    }
                                    sortView.setClickable(false);
                                } else {
                                    if (sortView.sortIconView != null) {
                                        sortView.sortIconView.setVisibility(View.VISIBLE);
                                    }
                                    sortView.setClickable(true);
                                }
                            }

                            // This stores the display position, not the columnNames index. It
                            // stays -1 when no title reads "量比".
                            if ("量比".equals(columnNames[columnIndexes[index]])) {
                                volumeRatioIndex = index;
                            }

                            //支持排序的表头角标收集
                            if ("最新".equals(columnNames[columnIndexes[index]])
                                    || "最高".equals(columnNames[columnIndexes[index]])
                                    || "最低".equals(columnNames[columnIndexes[index]])
                                    || "今开".equals(columnNames[columnIndexes[index]])
                            ) {
                                sortableIndexes.add(index);
                            }

                            if (column > 2) {//默认排序列为第二列
                                if (index == 1) {
                                    sortView.setSortType(sortOrder == 0 ? 1 : 2);
                                }
                            } else {
                                // For column 1 or 2, the marked header is display position column
                                // - 1; for example, column 2 marks position 1. In both branches,
                                // sortOrder 0 sets sort type 1 and any other value sets type 2.
                                if (index == column - 1) {
                                    sortView.setSortType(sortOrder == 0 ? 1 : 2);
                                }
                            }

                            // Each listener gets this holder and the view's display position.
                            sortView.setOnSortTypeChangeListener(new RankSortListener(this, index, index, sortView, index));
                            headerContainer.addView(sortView);
                        }
                    }
                } catch (final Exception e) {
                    // Any exception stops further columns from being added. Views already added
                    // stay in place, and only a log entry is written.
                    LogUtils.e("MarketRankListNewActivity", pageTitle + "initViews()出错");
                }
            }
        }
    }

    /**
     * 获取排行榜数据
     */
    public void loadRankData(final int start, final int end, final boolean isFirst, final boolean showDialog) {
        final HttpRequest<DetailApi> request = new HttpRequest<>();
        request.createWithType(this, DetailApi.class, 1);
        //首次进入排行榜才显示dialog
        request.setShowDialog(isFirst && showDialog);

        HttpCallback<MarketRankingListBean> callback = new HttpCallback<MarketRankingListBean>() {
            @Override
            public void onSuccess(MarketRankingListBean entity) {
                if (isFirst) {//列表第一次加载和下拉刷新调用
                    // A null response or a total of 0 shows the no-data view.
                    if (entity != null && entity.total != 0) {
                        showRankData(MarketRankListNewActivity.this, entity);
                    } else {
                        showEmptyView(MarketRankListNewActivity.this, EmptyNewView.EmptyViewType.TAG_NO_DATA);
                    }
                } else {//上拉加载调用
                    if (entity != null) {
                        // A later page is dropped if no first load has created the maps yet.
                        if (dataRows == null || stockInfos == null)
                            return;
                        List<List<String>> itemList = entity.data;
                        List<BaseInfoBean> stockInfoList = entity.secInfos;
                        try {
                            // Row i of this response is stored at key start + i; for example,
                            // start 21 puts the first row at key 21. If secInfos is shorter than
                            // data, the loop stops at the first missing entry and the catch skips
                            // the adapter update.
                            for (int i = 0; i <= itemList.size() - 1; i++) {
                                dataRows.put(start + i, itemList.get(i));
                                stockInfos.put(start + i, stockInfoList.get(i));
                            }

                            if (columnNames != null && column <= columnNames.length - 1) {
                                adapter.pageName = title;
                                adapter.pageId = columnNames[column];
                            }
                            adapter.rowTexts = dataRows;
                            adapter.stockBeans = stockInfos;
                            // The item count stays at the total from the first load.
                            adapter.itemCount = total;
                            //更新adapter
                            adapter.notifyItemRangeChanged(start, end);

                        } catch (Exception e) {

                        }
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Any failure, including a load-more page, replaces the list with the exception
                // view.
                showEmptyView(MarketRankListNewActivity.this, EmptyNewView.EmptyViewType.TAG_EXCEPTION);
            }

            @Override
            public void onComplete() {
            }
        };

        // Plate lists (plateType 1) call getPlatePlateRank, which takes no plate code; every other
        // type calls getSecRank with paletteCode. Both subscribe on the io scheduler.
        request.observe(callback, plateType != 1
                ? request.service.getSecRank(listType, column, sortOrder, requestMode, start, (end - start + 1), paletteCode).subscribeOn(Schedulers.io())
                : request.service.getPlatePlateRank(listType, column, sortOrder, requestMode, start, (end - start + 1)).subscribeOn(Schedulers.io()));

    }
}
