/*
 * Shows paged block-trade records for one stock, six rows per request. parseSkipParam takes the
 * stock code and name from the page parameters. onCreate builds the title bar, the list and an
 * EmptyView over the content layout, then loads page one. loadData resets paging on refresh,
 * cancels any running request and then either replaces or appends rows. It falls back to the empty
 * view when a first page returns nothing. reload, called through the EmptyView, starts again from
 * page one.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.activity.base.BaseStockActivity;
import app.market.adapter2.BlockTradingDetailAdapter;
import app.market.etf.request.BlockTradingDetailRequest;
import app.prefs.StockUtils2;
import app.ui.titlebar.TitleBar2;
import app.ui.widget.EmptyView;
import market.listener.BlockTradingDetailRefreshListener;
import market.listener.BlockTradingDetailShareClickListener;

import app.callback.BooleanCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.BlockTradingBean;
import com.jd.jr.stock.market.quotes.bean.BlockTradingDetailBean;

import java.util.List;

/***
 * 大宗交易详情业务
 */
@Route(path = "/jdRouterGroupMarket/godzjydetail")
public class BlockTradingDetailActivity extends BaseStockActivity implements BooleanCallback, EmptyView.OnReloadListener {

    public LinearLayout refreshLayout;
    public CustomRecyclerView recyclerView;
    public BlockTradingDetailAdapter adapter;
    public EmptyView emptyView;

    /**
     * Sent with every request. It stays unset unless pageParam is non-empty.
     */
    public String stockCode;
    public String stockName;

    /**
     * Holds the rows of the latest first page only. Appended pages go to the adapter but not into
     * this field.
     */
    public List<BlockTradingBean> dataList;

    public final static int DEFAULT_VALUE = 0;
    public BlockTradingDetailRequest loadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_trading_detail);
        pageTitle = "大宗交易详情";
        TitleBar2 titleMiddle = new TitleBar2(this, stockName + "大宗交易详情", getResources().getDimension(R.dimen.stock_title_bar_middle_font_size));
        addTitleMiddle(titleMiddle);
        TitleBar2 titleRight = new TitleBar2(this, "行情", getResources().getDimension(R.dimen.stock_title_bar_middle_font_size), new BlockTradingDetailShareClickListener(this));
        addTitleRight(titleRight);

        refreshLayout = findViewById(R.id.srl_block_trading_refresh);


        recyclerView = findViewById(R.id.rv_block_trading_list);
        recyclerView.setHasFixedSize(true);
        // Six rows per request. The value is passed to the request as the page size.
        recyclerView.setPageSize(6);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(customLinearLayoutManager);

        adapter = new BlockTradingDetailAdapter(this);
        recyclerView.setAdapter(adapter);

        emptyView = new EmptyView(this, refreshLayout);
        // The empty view's reload goes to reload(View), which repeats a full first-page load.
        emptyView.reloadListener = this;

        adapter.setOnLoadMoreListener(new BlockTradingDetailRefreshListener(this));

        loadData(true, false);
    }


    @Override
    public void parseSkipParam() {
        super.parseSkipParam();
        // Empty values leave the previous code or name in place.
        if (!StockUtils2.isEmptyString(pageParam)) {
            stockCode = pageParam;
        }
        if (!StockUtils2.isEmptyString(pageName)) {
            stockName = pageName;
        }
    }

    public final void loadData(boolean isShowDialog, final boolean isLoadMore) {
        if (loadTask != null) {
            loadTask.execCancel(true);
        }
        if (!isLoadMore) {
            // A refresh always asks for page 1. A load-more keeps the page number that advancePage
            // last set.
            recyclerView.setPageNum(1);
        }

        // The page size and number are read at construction, so the page-1 reset above must come
        // first.
        loadTask = new BlockTradingDetailRequest(this, isShowDialog, stockCode, recyclerView.getPageSize(), recyclerView.getPageNum()) {
            @Override
            public void onExecSuccess(Object obj) {
                BlockTradingDetailBean blockTradingDetailBean = (BlockTradingDetailBean) obj;
                if (blockTradingDetailBean != null && blockTradingDetailBean.data != null && blockTradingDetailBean.data.size() > 0) {
                    if (!isLoadMore) {
                        // The empty view is hidden only when a first page has rows. A load-more
                        // does not change it.
                        emptyView.hide();
                        adapter.refresh(blockTradingDetailBean.data);
                        dataList = blockTradingDetailBean.data;
                    } else {
                        adapter.appendToList(blockTradingDetailBean.data);
                    }
                    // Advances paging by the count received. For example, 6 rows on a page of 6
                    // can report more, while a count of 0 in the else branch cannot.
                    adapter.setHasMore(recyclerView.advancePage(blockTradingDetailBean.data.size()));
                } else {
                    adapter.setHasMore(recyclerView.advancePage(0));
                    if (!isLoadMore) {
                        // The type is set before showEmpty so the message is shown in that style.
                        emptyView.type = 1;
                        emptyView.showEmpty("暂无数据");
                    }
                }

            }

        };
        // The request also gets the empty view and the load-more flag, so it can tell which kind
        // of load it is serving.
        loadTask.setEmptyView(this.emptyView, isLoadMore);
        loadTask.setOnTaskExecStateListener(this);
        loadTask.exec();
    }

    @Override
    public void onResult(boolean isSuccess) {

    }

    @Override
    public void reload(View v) {
        // Shows a dialog and restarts from page 1.
        loadData(true, false);
    }
}
