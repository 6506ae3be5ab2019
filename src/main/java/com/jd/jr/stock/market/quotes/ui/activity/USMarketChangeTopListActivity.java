/*
 * Lists US stock movement entries for one market, paged through USMarketStockChangeTopListRequest.
 * parseSkipParam sets the market number and name. onCreate builds the header, refresh layout,
 * empty view and adapter, gives this activity to the header, refresh and load-more listeners, and
 * loads the first page. loadPage cancels any request still held, then either replaces or appends
 * the adapter's rows. The activity also acts as the request's state listener through onResult,
 * which stops the refresh spinner.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.os.Bundle;
import android.view.View;

import app.callback.BooleanCallback;
import app.activity.base.BaseStockActivity;
import app.ui.titlebar.TitleBar2;
import app.prefs.StockUtils2;
import app.util2.ConvertUtils;
import app.ui.widget.EmptyView;
import app.stock.us.request.USMarketStockChangeTopListRequest;
import app.market.adapter2.UsStockChangeAdapter;
import market.listener.USChangeTopHeaderListener;
import market.listener.USChangeTopRefreshListener;
import market.listener.USChangeTopReloadListener;
import market.listener.USChangeTopTypeListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.us.bean.USMarketStockChangeTopListBean;
import com.jd.jr.stock.market.quotes.ui.view.ChangeTopHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 美股异动列表
 */
@Route(path = "/jdRouterGroupMarket/gousranklist")
public class USMarketChangeTopListActivity extends BaseStockActivity implements BooleanCallback {

    public static final int TYPE_INIT;

    static {
        TYPE_INIT = 0;
    }

    /**
     * 参数
     */
    // 市场名称
    public String marketName;
    public int pageNumber;
    // 排序字段
    public int sortColumn = 4;
    // 排序方式
    public int sortDirection = 0;

    /**
     * 视图元素
     */
    public ChangeTopHeaderView headerView;
    public MySwipeRefreshLayout refreshLayout;
    public CustomRecyclerView recyclerView;
    public EmptyView emptyViewHelper;
    public UsStockChangeAdapter adapter;

    /**
     * 请求
     */
    public USMarketStockChangeTopListRequest requestTask;

    @Override
    public void onResult(boolean refreshing) {
        if (!refreshing) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_change_top_company);

        TitleBar2 titleBar2 = new TitleBar2(this, marketName, getResources().getDimension(R.dimen.stock_title_bar_middle_font_size));
        addTitleMiddle(titleBar2);

        headerView = findViewById(R.id.header_view);
        // The header shows the default sort column 4 before any data loads.
        headerView.applyOrderType(sortColumn);
        headerView.setOnOrderItemClickListener(new USChangeTopHeaderListener(this));

        refreshLayout = findViewById(R.id.srl_market_change_top_company);
        refreshLayout.setOnRefreshListener(new USChangeTopRefreshListener(this));

        recyclerView = findViewById(R.id.recVi_market_change_top_company);

        emptyViewHelper = new EmptyView(this, refreshLayout);
        emptyViewHelper.emptyImageRes = R.mipmap.ic_common_no_data;
        emptyViewHelper.emptyText = getResources().getString(R.string.us_market_no_data);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        adapter = new UsStockChangeAdapter(this, new USChangeTopTypeListener(this), "1");
        adapter.rankTitle = marketName;
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new USChangeTopReloadListener(this));

        // The first load shows a loading indicator and replaces the content, because loadMode is
        // false.
        loadPage(true, false);
    }

    @Override
    public void parseSkipParam() {
        super.parseSkipParam();
        if (!StockUtils2.isEmptyString(pageParam)) {
            pageNumber = ConvertUtils.parseInt(pageParam);
        }

        if (!StockUtils2.isEmptyString(pageName)) {
            marketName = pageName;
        }
        pageTitle = "美股" + marketName + "列表";
        if (pageNumber == 0) {
            pageNumber = 1;
        }
    }

    /**
     * showLoading controls the request's loading indicator. loadMode true appends the next page;
     * false resets the list's page counter to 1 and replaces the rows.
     */
    public final void loadPage(final boolean showLoading, final boolean loadMode) {
        // The previous request is cancelled before a new one is created, so requestTask holds at
        // most one request.
        if (requestTask != null) {
            requestTask.execCancel(true);
        }

        if (!loadMode) {
            recyclerView.setPageNum(1);
        }
        requestTask = new USMarketStockChangeTopListRequest(this, showLoading, pageNumber, recyclerView.getPageNum(), 1000, sortColumn) {

            @Override
            public void onExecSuccess(Object result) {
                USMarketStockChangeTopListBean data = (USMarketStockChangeTopListBean) result;
                super.onExecSuccess(data);
                if (data != null && data.data != null) {
                    List<USMarketStockChangeTopListBean.Item> itemList = data.data.result;
                    // A null result list is treated as empty, so both append and refresh still run
                    // and the empty check below still happens.
                    if (itemList == null) {
                        itemList = new ArrayList<>();
                    }
                    if (loadMode) {
                        adapter.appendToList(itemList);
                    } else {
                        adapter.refresh(itemList);
                    }

                    // If the list is empty after the update, whether from a refresh or from an
                    // append to an empty list, the no-data view shows and the header stays
                    // visible.
                    if (adapter.getListSize() == 0) {
                        headerView.setVisibility(View.VISIBLE);
                        emptyViewHelper.showEmpty(null);
                    }
                } else {
                    // When an append gets no data, the full-page error stays hidden and the
                    // loaded rows are kept.
                    if (!loadMode) {
                        // 显示整页的错误提示
                        headerView.setVisibility(View.GONE);
                        emptyViewHelper.showError();
                        adapter.clear();
                    }
                }
            }
        };
        requestTask.setEmptyView(emptyViewHelper, false);
        requestTask.setOnTaskExecStateListener(this);
        requestTask.exec();
    }

    public final void clearPending() {
    }
}
